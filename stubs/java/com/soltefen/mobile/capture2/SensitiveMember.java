// Stand-in (session-recording SDK core, not served): marks a member that decides about sensitive
// (masked) content.
package com.soltefen.mobile.capture2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.FIELD})
public @interface SensitiveMember {
}
