/*
 * RUNTIME retention lets MarshalHelper.canMarshal see it by reflection; ids should be unique
 * within a class, since decode stops at the first match.
 */
package com.lanrovan.idl;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The key a Marshal field is written under in the message map.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface FieldId {
    int value();
}
