/*
 * Stand-in for one of the Adobe Mobile SDK's extensions that the app registers by class (moved under this package in
 * the tree; see com.adobe.marketing.mobile.Extension in stubs/). Nothing is sent out of the process.
 */
package com.raltevo.android.vhbuildertools.extensions;

import com.adobe.marketing.mobile.Extension;

public final class PrimaryExtension extends Extension {
    public static final Class<? extends Extension> EXTENSION = PrimaryExtension.class;
}
