/*
 * Serializes values into an in-memory msgpack buffer: each write call appends one complete value,
 * recursing into Marshal fields, map entries and collection items, and toByteArray returns
 * everything written so far. Branch order matters: Float and Double come before other Numbers,
 * byte[] before the generic array case, and Marshal before Map or Collection.
 */
package com.lanrovan.idl;

import com.lanrovan.idl.msgpacklite.FieldInfo;
import com.lanrovan.idl.msgpacklite.MarshalMeta;
import com.lanrovan.idl.msgpacklite.MessageException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Encodes values as msgpack: a Marshal as a map {fieldId -> value} of its non-null fields, a
 * Date as epoch milliseconds, arrays and collections as arrays, strings as raw UTF-8.
 */
public class MessageWriter {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    public void write(Object value) throws IOException, IllegalAccessException {
        if (value == null) {
            out.write(0xc0);
        } else if (value instanceof Boolean) {
            out.write((Boolean) value ? 0xc3 : 0xc2);
        } else if (value instanceof Float) {
            out.write(0xca);
            number(Float.floatToIntBits((Float) value), 4);
        } else if (value instanceof Double) {
            out.write(0xcb);
            number(Double.doubleToLongBits((Double) value), 8);
        } else if (value instanceof Number) {
            // Integer, Long, Short and any other Number go through longValue(), so a fractional
            // BigDecimal loses its fraction.
            writeLong(((Number) value).longValue());
        } else if (value instanceof Date) {
            // Sent as a plain integer, so MessageReader hands it back as Integer or Long, not as a
            // Date.
            writeLong(((Date) value).getTime());
        } else if (value instanceof String) {
            writeRaw(((String) value).getBytes(UTF8));
        } else if (value instanceof byte[]) {
            writeRaw((byte[]) value);
        } else if (value instanceof Marshal) {
            // Non-null fields are gathered first because the map header must give the entry count
            // before any entry.
            List<Object[]> entries = new ArrayList<Object[]>();
            for (FieldInfo info : MarshalMeta.get(value.getClass()).fields) {
                info.field.setAccessible(true);
                Object fieldValue = info.field.get(value);
                // Null fields are left out, so decode is never called for them and they keep their
                // defaults; primitive fields are boxed here, never null, and always go out.
                if (fieldValue != null) {
                    entries.add(new Object[]{info.fieldId, fieldValue});
                }
            }
            header(entries.size(), 0x80, 0xde);
            for (Object[] entry : entries) {
                write(entry[0]);
                write(entry[1]);
            }
        } else if (value instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) value;
            header(map.size(), 0x80, 0xde);
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                write(entry.getKey());
                write(entry.getValue());
            }
        } else if (value instanceof Collection) {
            Collection<?> list = (Collection<?>) value;
            header(list.size(), 0x90, 0xdc);
            for (Object item : list) {
                write(item);
            }
        } else if (value.getClass().isArray()) {
            int len = java.lang.reflect.Array.getLength(value);
            header(len, 0x90, 0xdc);
            for (int i = 0; i < len; i++) {
                write(java.lang.reflect.Array.get(value, i));
            }
        } else {
            throw new MessageException("can not write " + value.getClass());
        }
    }

    public byte[] toByteArray() {
        return out.toByteArray();
    }

    public void close() throws IOException {
        out.close();
    }

    private void writeLong(long v) {
        // Example: -1 is written as 0xff, which MessageReader maps back to -1; 127 goes out as
        // 0x7f.
        if (v >= -32 && v <= 127) {
            out.write((int) v & 0xff);
        } else if (v >= Integer.MIN_VALUE && v <= Integer.MAX_VALUE) {
            out.write(0xd2);
            number(v, 4);
        } else {
            out.write(0xd3);
            number(v, 8);
        }
    }

    private void writeRaw(byte[] data) throws IOException {
        // fixstr under 32 bytes, otherwise str16 or str32, so a 40-byte string gets 0xda 0x00 0x28
        // before its bytes.
        if (data.length < 32) {
            out.write(0xa0 | data.length);
        } else if (data.length < 0x10000) {
            out.write(0xda);
            number(data.length, 2);
        } else {
            out.write(0xdb);
            number(data.length, 4);
        }
        out.write(data);
    }

    /**
     * fix ORs the count into the low nibble, so a map of 3 entries gives 0x83; code16 + 1 is the
     * 32-bit form, 0xdf or 0xdd.
     */
    private void header(int size, int fix, int code16) {
        if (size < 16) {
            out.write(fix | size);
        } else if (size < 0x10000) {
            out.write(code16);
            number(size, 2);
        } else {
            out.write(code16 + 1);
            number(size, 4);
        }
    }

    /**
     * Big-endian, keeping only the low size bytes: v = 0x1234 with size 2 writes 0x12 then 0x34.
     */
    private void number(long v, int size) {
        for (int i = size - 1; i >= 0; i--) {
            out.write((int) (v >>> (i * 8)) & 0xff);
        }
    }
}
