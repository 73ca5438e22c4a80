/*
 * Produces a lowercase hex MD5 of the path bytes followed by the body bytes, so swapping the
 * arguments changes the result.
 */
package com.lanrovan.idl.client;

import java.security.MessageDigest;

/**
 * Request signature: hex MD5 over the path and the body.
 */
public class MD5Util {

    public static String checkSum(byte[] path, byte[] body) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(path);
            md.update(body);
            StringBuilder sb = new StringBuilder();
            for (byte b : md.digest()) {
                // b & 0xff with %02x avoids sign extension and keeps leading zeros, so byte -1
                // becomes ff and the result is always 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // Any exception, a null argument included, yields null instead of a signature.
            return null;
        }
    }
}
