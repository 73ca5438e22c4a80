/*
 * Gives message classes field-by-field decoding by reflection, without any per-class code.
 */
package com.lanrovan.idl;

import com.lanrovan.idl.msgpacklite.FieldInfo;
import com.lanrovan.idl.msgpacklite.MarshalMeta;

/**
 * An object sent as a map {fieldId -> value} of its own @FieldId fields. decode sets one field from
 * a value already cast to the field's type; a class may declare its own.
 */
public interface Marshal {

    default void decode(int fieldId, Object value) throws Exception {
        // Linear scan for each key; an id that matches no field is ignored without error.
        for (FieldInfo info : MarshalMeta.get(getClass()).fields) {
            if (info.fieldId == fieldId) {
                info.field.setAccessible(true);
                // Field.set throws IllegalArgumentException when the value does not fit, such as a
                // Long put into an Integer field.
                info.field.set(this, value);
                return;
            }
        }
    }
}
