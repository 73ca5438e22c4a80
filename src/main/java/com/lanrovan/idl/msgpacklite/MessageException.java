/*
 * Unchecked, so decode and encode failures propagate without throws clauses.
 */
package com.lanrovan.idl.msgpacklite;

public class MessageException extends RuntimeException {

    public MessageException(String message) {
        super(message);
    }
}
