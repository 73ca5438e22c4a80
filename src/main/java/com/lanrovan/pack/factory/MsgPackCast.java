package com.lanrovan.pack.factory;

import com.lanrovan.idl.Converter;
import com.lanrovan.idl.MessageReader;
import com.lanrovan.idl.msgpacklite.unpacker.StreamInput;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Type;

/**
 * The "p" format: msgpack. Arguments go as one array, or the first alone when single is set.
 */
public class MsgPackCast implements Cast {

    @Override
    public byte[] cast(Object[] args, boolean single) throws Exception {
        // Example: args {a} with single gives just a, while args {a, b} with single, or any args
        // without it, gives the whole array.
        return Converter.marshal(single && args.length == 1 ? args[0] : args);
    }

    @Override
    public Object cast(byte[] data, Type type) throws Exception {
        // Only the first msgpack value in data is read, and Converter.castByType then converts it
        // to the requested type.
        Object value = new MessageReader(new StreamInput(new ByteArrayInputStream(data), data.length)).getNextValue();
        return Converter.castByType(type, value);
    }
}
