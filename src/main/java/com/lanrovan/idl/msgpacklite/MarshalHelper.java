/*
 * Decides which reflected fields count as message fields.
 */
package com.lanrovan.idl.msgpacklite;

import com.lanrovan.idl.FieldId;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class MarshalHelper {

    /** Instance fields that carry @FieldId. */
    public static boolean canMarshal(Field field) {
        int mod = field.getModifiers();
        // static and transient fields are excluded even when annotated, so the annotation alone
        // does not make a field sent.
        return !Modifier.isStatic(mod) && !Modifier.isTransient(mod) && field.isAnnotationPresent(FieldId.class);
    }
}
