/*
 * Plain public holder, read by Marshal.decode and MessageWriter through field and fieldId.
 */
package com.lanrovan.idl.msgpacklite;

import java.lang.reflect.Field;
import java.lang.reflect.Type;

public class FieldInfo {

    public Field field;

    public int fieldId;

    public Class<?> fieldClazz;

    public Type genericType;
}
