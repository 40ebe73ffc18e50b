// Stand-in (session-recording SDK core, not served): marks a member that the SDK keeps for its callers.
package com.soltefen.mobile.capture2;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.CLASS)
public @interface Exposed {
}
