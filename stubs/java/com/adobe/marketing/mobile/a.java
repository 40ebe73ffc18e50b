/*
 * Stand-in for one of the Adobe Mobile SDK's extensions that the app registers by class (see Extension).
 */
package com.adobe.marketing.mobile;

public final class a extends Extension {
    public static final Class<? extends Extension> a = a.class;
}
