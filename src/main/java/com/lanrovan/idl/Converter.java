/*
 * Decodes a message-pack byte array into typed Java values and encodes objects back into bytes.
 * convertBytes2Object reads one raw value with MessageReader and hands it to castByType, which
 * sends each declared type down one of three paths: plain classes go to cast, List and Map types
 * go to asList and asMap, and other generic types are rejected. cast then recurses into arrays,
 * Marshal entities and element values. Each converted element goes back through cast.
 */
package com.lanrovan.idl;

import com.lanrovan.idl.msgpacklite.FieldInfo;
import com.lanrovan.idl.msgpacklite.MarshalMeta;
import com.lanrovan.idl.msgpacklite.MarshalMeta.MarshalObjectMeta;
import com.lanrovan.idl.msgpacklite.MessageException;
import com.lanrovan.idl.msgpacklite.unpacker.StreamInput;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Converter {

    /**
     * base deserialize function of message pack
     * @param clazz object class of convert type
     * @param messageAsBytes bytes data send to convert
     * @return object which is Integer, Long, Boolean, String, Double, List etc
     */
    @SuppressWarnings("unchecked")
	public static Object  convertBytes2Object(Class<?> clazz, byte [] messageAsBytes)  {

        // The stream length is passed to StreamInput so the reader is bounded by this byte array.
        ByteArrayInputStream inputStream = new ByteArrayInputStream(messageAsBytes);
        Object msg = null;
        try {
            MessageReader reader = new MessageReader(new StreamInput(inputStream, messageAsBytes.length));
            Object obj = reader.getNextValue();
            // Any failure while reading or casting is printed and swallowed, so callers get null
            // both for a null value and for a failed decode.
            msg = castByType(clazz, obj);
        } catch (IOException e1) {
            e1.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                inputStream.close();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
        return msg;
    }

	/**
	 * Converts one raw decoded value to the requested class, returning null for null input.
	 */
	public static Object cast(Class<?> clazz, Object object) throws UnsupportedEncodingException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException{
    	
    	if(object == null){
    		return null;
    	}
    
    	if(clazz.isArray()){
    		// Primitive-to-primitive arrays, such as byte[] requested as byte[], are returned as
    		// decoded without copying each element.
    		if(clazz.getComponentType().isPrimitive() && object.getClass().getComponentType().isPrimitive()){
    			return object;
    		}else{
    			return asArray(clazz.getComponentType(), object);
    		}
    	}else if(Marshal.class.isAssignableFrom(clazz)){
    		return asMarshalObject(clazz, object);
    	}else if(clazz == String.class ){
    		if(object instanceof byte [] ){
    			// Strings arrive as raw bytes and are decoded as UTF-8; a value that is not a byte
    			// array falls through to primitive unchanged.
    			return new String((byte[]) object, "UTF-8");
    		}
    	}else if(clazz == List.class || clazz == Map.class){
    		// A bare List or Map class carries no element types, so it is refused here; typed
    		// collections must come through castByType or a Marshal field's generic type.
    		throw new MessageException("object can not be nest list & map:"+clazz);
    	}

    	//基础数据类型转换
        return primitive(clazz, object);
    }
    
	/**
	 * Narrows or widens a decoded Number to the wanted wrapper or primitive; e.g. Long 5 requested
	 * as int becomes Integer 5. Values that are not Numbers, or already of the exact class, are
	 * returned unchanged.
	 */
	private static Object primitive(Class<?> clazz, Object object) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException{
		if(object.getClass() != clazz && object instanceof Number){
			Number num = ((Number)object);
			if((clazz == Integer.class || clazz == int.class)){
	    		object = num.intValue();
	    	}else if((clazz == Long.class || clazz == long.class)){
				object = num.longValue();
			}else if((clazz == Short.class || clazz == short.class)){
				object = num.shortValue();
			}else if((clazz == Float.class || clazz == float.class)){
				object = num.floatValue();
			}else if((clazz == Double.class || clazz == double.class)){
				object = num.doubleValue();
			}else if((clazz == Byte.class || clazz == byte.class)){
				object = num.byteValue();
			}else if(clazz == Date.class){
				// A Date is rebuilt from a number read as epoch milliseconds.
				object = new Date(num.longValue());
			}else if(clazz.isEnum()){
				// Enums are resolved through their static get(int) method, so each enum used here
				// must declare one.
				object = clazz.getMethod("get", int.class).invoke(null, num.intValue());
			}	
		}
		return object;
	}

	/**
	 * Turns a decoded array into an ArrayList, casting each element to clazz; elements cannot
	 * themselves be List or Map because cast rejects those.
	 */
	public static Object asList(Class<?> clazz, Object object) throws UnsupportedEncodingException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException{
    	if(object == null) return null;
    	
		if(!object.getClass().isArray()){
			throw new MessageException("object not Array "+object.getClass()+", need:"+clazz);
		}

		ArrayList<Object> list = new ArrayList<Object>();
		int len = java.lang.reflect.Array.getLength(object);
		for(int i=0; i<len; i++){
			list.add(cast(clazz, java.lang.reflect.Array.get(object, i)));
		}
		return list;
    }
    
    /**
     * Casts every key and value; if two raw keys cast to equal keys, the later entry overwrites
     * the earlier one in the HashMap.
     */
    public static Object asMap(Class<?> classKey, Class<?> classValue, Object object) throws UnsupportedEncodingException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException{
        if(object == null) return null;
        HashMap<Object, Object> map = new HashMap<Object, Object>();
        Map<?,?> map2 = (Map<?, ?>) object;
        for(Map.Entry<?,?> entry : map2.entrySet()){
			map.put(cast(classKey, entry.getKey()), cast(classValue, entry.getValue()));
        }
       return map;
        
    }
    
    
    /**
     * Builds an array of the exact component class so it can be assigned to a typed array field;
     * e.g. a raw Object[] of Longs for Integer[] becomes Integer[] via primitive.
     */
    private static Object asArray(Class<?> clazz, Object object)throws UnsupportedEncodingException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException{
		if(!object.getClass().isArray()){
			throw new MessageException("object not Array "+object.getClass()+", need:"+clazz);
		}
		Object typedArray;
		int len = java.lang.reflect.Array.getLength(object);
		typedArray = java.lang.reflect.Array.newInstance(clazz, len);
		for(int i=0; i<len; i++){
			java.lang.reflect.Array.set(typedArray, i, cast(clazz, java.lang.reflect.Array.get(object, i)));
		}
		
		return typedArray;
    }

    
    /**
     * Fills a new Marshal entity from a map keyed by field id; the class needs a public
     * no-argument constructor for newInstance.
     */
    private static Object asMarshalObject(Class<?> clazz, Object object) throws UnsupportedEncodingException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException{
    	if(!(object instanceof Map)){
			throw new MessageException("object not Map "+object.getClass()+", need:"+clazz);
    	}
		Marshal entity = (Marshal) clazz.newInstance();
    	MarshalObjectMeta meta = MarshalMeta.get(clazz);
    	Map<?,?> map = (Map<?, ?>)object;
    	
    	for(FieldInfo field : meta.fields){
    		Object value = map.get(field.fieldId);
    		// Absent or null fields are skipped, leaving the entity's default value.
    		if(value == null) continue;
    		
    		// A Map-typed field whose value is not a Map falls to the last branch, where cast
    		// rejects Map.class with a MessageException.
    		if(field.fieldClazz == Map.class && value instanceof Map){
    			ParameterizedType type = (ParameterizedType) field.genericType;
    			// Type arguments are cast straight to Class, so a field like Map<String, List<X>>
    			// fails with a ClassCastException.
    			Class<?> classKey = (Class<?>) type.getActualTypeArguments()[0];
    			Class<?> classValue = (Class<?>) type.getActualTypeArguments()[1];
    			value = asMap(classKey, classValue, value);
    		}else if(field.fieldClazz == List.class){
    			ParameterizedType type = (ParameterizedType) field.genericType;
    			Class<?> classValue = (Class<?>) type.getActualTypeArguments()[0];
    			value = asList(classValue, value);
    		}else{
    			value = cast(field.fieldClazz, value);
    		}
    		
    		try {
				entity.decode(field.fieldId, value);
			} catch (Exception e) {
				System.out.println("set feild fail:"+e.getMessage());
			}
    	}
    	
    	return entity;
    }

    
    /**
     * Casts positional values against parallel types, e.g. method parameters, requiring equal
     * lengths.
     */
    public static Object [] batchCast(Type [] types, Object [] values) throws UnsupportedEncodingException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException{
    	if((types.length != values.length)){
    		throw new MessageException("types num is not match values");
    	}
    	
    	List<Object> castValueList = new ArrayList<Object>(types.length);
        for(int i = 0; i < types.length; i++){
            castValueList.add(castByType(types[i], values[i]));
        }
        return castValueList.toArray();
    }

    
	/**
	 * Only a plain Class, or List or Map with plain Class arguments, is accepted; wildcards, type
	 * variables and other generic types throw.
	 */
	public static Object castByType(Type type, Object obj) throws UnsupportedEncodingException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException{
		
		if(type instanceof Class<?>){
			return cast((Class<?>)type, obj);
		}else if(type instanceof ParameterizedType){
			ParameterizedType pType = (ParameterizedType)type;
			
			type = pType.getRawType();
			if(type instanceof Class<?>){
				Class<?> clazz = (Class<?>)type;
				if(clazz == List.class){
					return asList((Class<?>) pType.getActualTypeArguments()[0], obj);
				}else if(clazz == Map.class){
					return asMap((Class<?>) pType.getActualTypeArguments()[0], (Class<?>) pType.getActualTypeArguments()[1], obj);
				}
			}
	    	throw new MessageException("type can not be nest generic type");
			
		}
		throw new MessageException("type forbbinden :"+type);
	}

    
    /**
     * Serializes msg with MessageWriter; the writer is closed even when writing fails, and errors
     * from close are ignored.
     */
    @SuppressWarnings("unchecked")
	public static byte[] marshal(Object msg) throws IOException, IllegalAccessException {
        MessageWriter writer = new MessageWriter();
        try {
            writer.write(msg);
            return writer.toByteArray();
        } finally {
            try {
                writer.close();
            } catch (Exception e) {
            }
        }
    }
}
