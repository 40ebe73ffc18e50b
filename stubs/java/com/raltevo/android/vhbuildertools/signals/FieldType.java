package com.raltevo.android.vhbuildertools.signals;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for the device-signals SDK's field annotation, which the tree does not hold: marks a model
 * field for the SDK's JSON writer with its container type, its element type and whether it is an
 * object of its own (complex).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface FieldType {
    boolean complex() default false;

    Class<?> type() default Object.class;

    Class<?> value() default Object.class;
}
