/*
 * Wraps an InputStream with a byte budget: every read is checked against remaining and subtracts
 * from it, so a reader can never consume past the message length, even when the stream holds more.
 */
package com.lanrovan.idl.msgpacklite.unpacker;

import com.lanrovan.idl.msgpacklite.MessageException;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads at most len bytes of a message from a stream.
 */
public class StreamInput {

    private final InputStream in;
    /**
     * Counts down from len and never grows.
     */
    private int remaining;

    public StreamInput(InputStream in, int len) {
        this.in = in;
        this.remaining = len;
    }

    public int readByte() throws IOException {
        if (remaining <= 0) {
            throw new MessageException("message ends early");
        }
        int b = in.read();
        if (b < 0) {
            throw new MessageException("message ends early");
        }
        remaining--;
        return b;
    }

    public byte[] readBytes(int n) throws IOException {
        // Checked before allocating, so a claimed length above what is left fails at once, as does
        // a negative length from a wrapped cast.
        if (n < 0 || n > remaining) {
            throw new MessageException("message ends early");
        }
        byte[] data = new byte[n];
        int off = 0;
        // read may return fewer bytes than asked, so the loop runs until all n are filled.
        while (off < n) {
            int r = in.read(data, off, n - off);
            if (r < 0) {
                throw new MessageException("message ends early");
            }
            off += r;
        }
        remaining -= n;
        return data;
    }

    public long readNumber(int size) throws IOException {
        long v = 0;
        for (int i = 0; i < size; i++) {
            // Big-endian and unsigned: bytes 0x01 0x02 give 258, and each byte counts against
            // remaining.
            v = (v << 8) | readByte();
        }
        return v;
    }
}
