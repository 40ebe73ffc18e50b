/*
 * Creates a platform ContentInfo.Builder seeded with the fields of an existing ContentInfo.
 */
package com.raltevo.android.vhbuildertools.g0;

import android.view.ContentInfo;

public final class ContentInfoCompat {
    
    public static ContentInfo.Builder createContentInfoBuilder(ContentInfo data) {
        return new ContentInfo.Builder(data);
    }
}
