/*
 * Reads one msgpack value per getNextValue call from a StreamInput, recursing into array elements
 * and map entries, so one call returns a whole nested message. The StreamInput caps the bytes
 * consumed, so a truncated message or a length past the end fails with MessageException. Results
 * stay untyped: strings are not decoded.
 */
package com.lanrovan.idl;

import com.lanrovan.idl.msgpacklite.MessageException;
import com.lanrovan.idl.msgpacklite.unpacker.StreamInput;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Decodes one msgpack value: nil to null, integers to Integer (Long when they do not fit), floats
 * to Float/Double, strings and binaries to raw byte[], arrays to Object[], maps to a HashMap.
 */
public class MessageReader {

    private final StreamInput input;

    public MessageReader(StreamInput input) {
        this.input = input;
    }

    public Object getNextValue() throws IOException, ClassNotFoundException {
        int b = input.readByte();
        if (b <= 0x7f) {
            return b;
        } else if (b >= 0xe0) {
            // Negative fixint: 0xe0 gives -32 and 0xff gives 0xff - 0x100 = -1.
            return b - 0x100;
        } else if (b >= 0x80 && b <= 0x8f) {
            return readMap(b & 0x0f);
        } else if (b >= 0x90 && b <= 0x9f) {
            return readArray(b & 0x0f);
        } else if (b >= 0xa0 && b <= 0xbf) {
            // fixstr: the length sits in the low five bits, so 0xa5 means 5 bytes, returned as raw
            // bytes.
            return input.readBytes(b & 0x1f);
        }
        switch (b) {
            case 0xc0:
                return null;
            case 0xc2:
                return Boolean.FALSE;
            case 0xc3:
                return Boolean.TRUE;
            case 0xc4:
            case 0xd9:
                // bin and str forms share a branch, so the caller cannot tell text from binary.
                return input.readBytes((int) input.readNumber(1));
            case 0xc5:
            case 0xda:
                return input.readBytes((int) input.readNumber(2));
            case 0xc6:
            case 0xdb:
                return input.readBytes((int) input.readNumber(4));
            case 0xca:
                return Float.intBitsToFloat((int) input.readNumber(4));
            case 0xcb:
                return Double.longBitsToDouble(input.readNumber(8));
            case 0xcc:
                return (int) input.readNumber(1);
            case 0xcd:
                return (int) input.readNumber(2);
            case 0xce:
                return number(input.readNumber(4));
            case 0xcf:
                // uint64 always comes back as Long, whatever its size.
                return input.readNumber(8);
            case 0xd0:
                // The casts sign-extend: 0xd0 0xff gives -1, and 0xd1 0xff 0xfe gives -2.
                return (int) (byte) input.readNumber(1);
            case 0xd1:
                return (int) (short) input.readNumber(2);
            case 0xd2:
                return (int) input.readNumber(4);
            case 0xd3:
                // int64 is narrowed to Integer when it fits, so 0xd3 with seven 0x00 bytes and
                // then 0x05 gives Integer 5.
                return number(input.readNumber(8));
            case 0xdc:
                return readArray((int) input.readNumber(2));
            case 0xdd:
                return readArray((int) input.readNumber(4));
            case 0xde:
                return readMap((int) input.readNumber(2));
            case 0xdf:
                return readMap((int) input.readNumber(4));
            default:
                // 0xc1 and every ext type land here, so an ext value aborts the whole read.
                throw new MessageException("unknown type 0x" + Integer.toHexString(b));
        }
    }

    private static Object number(long v) {
        // Example: 4294967295 from a uint32 exceeds Integer.MAX_VALUE and stays Long, while 7
        // becomes Integer.
        return v >= Integer.MIN_VALUE && v <= Integer.MAX_VALUE ? (Object) (int) v : (Object) v;
    }

    private Object[] readArray(int n) throws IOException, ClassNotFoundException {
        Object[] values = new Object[n];
        for (int i = 0; i < n; i++) {
            values[i] = getNextValue();
        }
        return values;
    }

    private Map<Object, Object> readMap(int n) throws IOException, ClassNotFoundException {
        Map<Object, Object> map = new HashMap<Object, Object>();
        for (int i = 0; i < n; i++) {
            // The key is read before its value, in wire order; a repeated key keeps the later
            // value.
            Object key = getNextValue();
            map.put(key, getNextValue());
        }
        return map;
    }
}
