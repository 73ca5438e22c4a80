/*
 * Builds and caches per-class marshalling metadata. On the first request for a class it scans that
 * class's own declared fields and keeps those that MarshalHelper.canMarshal accepts, together with
 * their @FieldId value, type and generic type. It also records whether the class itself declares a
 * method named decode. The result is stored in a static concurrent map keyed by class and returned
 * on later calls.
 */
package com.lanrovan.idl.msgpacklite;

import com.lanrovan.idl.FieldId;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class MarshalMeta {

    private static ConcurrentHashMap<Class<?>, MarshalObjectMeta> marshalMetas = new ConcurrentHashMap<>();

    public static MarshalObjectMeta get(Class<?> marshalClass) {
        MarshalObjectMeta marshalObjectMeta = marshalMetas.get(marshalClass);
        if (marshalObjectMeta == null) {
            Field[] allDeclaredFields = marshalClass.getDeclaredFields();
            List<FieldInfo> fieldInfos = new ArrayList<>();
            for (Field field : allDeclaredFields) {
                if (MarshalHelper.canMarshal(field)) {
                    FieldInfo fieldInfo = new FieldInfo();
                    fieldInfo.field = field;
                    // Every field that canMarshal accepts must carry @FieldId, because its value
                    // is read here without a check.
                    fieldInfo.fieldId = field.getAnnotation(FieldId.class).value();
                    fieldInfo.fieldClazz = field.getType();
                    fieldInfo.genericType = field.getGenericType();
                    fieldInfos.add(fieldInfo);
                }
            }

            boolean canAccessDecodeMethod = false;
            Method[] allDeclaredMethods = marshalClass.getDeclaredMethods();
            // Only methods declared directly on the class count here, with any parameters or
            // visibility, so an inherited decode leaves the flag false.
            for (Method method : allDeclaredMethods) {
                if ("decode".equals(method.getName())) {
                    canAccessDecodeMethod = true;
                    break;
                }
            }

            marshalObjectMeta = new MarshalObjectMeta(marshalClass, fieldInfos, canAccessDecodeMethod);
            // Two threads that miss the cache at the same time each build and return their own
            // meta, and putIfAbsent keeps only the first one in the map.
            marshalMetas.putIfAbsent(marshalClass, marshalObjectMeta);
        }
        return marshalObjectMeta;
    }

    public static class MarshalObjectMeta {

        public Class<?> marshalClass;

        public List<FieldInfo> fields;

        public boolean canAccessDecodeMethod = true;

        MarshalObjectMeta(Class<?> marshalClass, List<FieldInfo> fields, boolean canAccessDecodeMethod) {
            this.marshalClass = marshalClass;
            this.fields = fields;
            this.canAccessDecodeMethod = canAccessDecodeMethod;
        }

    }

}
