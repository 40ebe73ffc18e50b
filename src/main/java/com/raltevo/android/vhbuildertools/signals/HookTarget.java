/*
 * Runtime-retained annotation for types, carrying a package name, a decider name and an
 * extendsClass flag, with empty-string or false defaults.
 */
package com.raltevo.android.vhbuildertools.signals;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface HookTarget {
    String packageName() default "";
    String decider() default "";
    boolean extendsClass() default false;
}
