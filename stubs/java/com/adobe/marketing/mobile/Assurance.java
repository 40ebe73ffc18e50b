/*
 * Stand-in for the Adobe Mobile SDK's assurance (debug session) extension (see Extension).
 */
package com.adobe.marketing.mobile;

public final class Assurance extends Extension {
    public static final Class<? extends Extension> EXTENSION = Assurance.class;
}
