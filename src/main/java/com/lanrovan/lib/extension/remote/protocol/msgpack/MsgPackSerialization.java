/*
 * Wraps the shared MessagePack instance to encode and decode objects, and reports the MessagePack
 * content type.
 */
package com.lanrovan.lib.extension.remote.protocol.msgpack;

import java.io.IOException;

import unnamed.MessagePackHolder2;

public class MsgPackSerialization {


    public String type() {
        return RemoteClient.CONTENT_TYPE_MSGPACK;
    }

    public byte[] serialize(Object dataObject) {
        try {
            // An IOException is swallowed, so serialize returns an empty array and deSerialize
            // returns null; other exceptions still propagate.
            return MessagePackHolder2.getMessagePack().write(dataObject);
        } catch (IOException ex) {

        }

        return new byte[]{};
    }

    public <R> R deSerialize(byte[] data, Class<R> clazz) {
        try {
            return MessagePackHolder2.getMessagePack().read(data, clazz);
        } catch (IOException ex) {

        }

        return null;
    }

}
