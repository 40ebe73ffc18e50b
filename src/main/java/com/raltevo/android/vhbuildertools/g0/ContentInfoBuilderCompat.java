/*
 * Wraps the platform ContentInfo.Builder constructor, building a builder from clip data and an int
 * source value.
 */
package com.raltevo.android.vhbuildertools.g0;

import android.content.ClipData;
import android.view.ContentInfo;

public final class ContentInfoBuilderCompat {
    
    public static ContentInfo.Builder createContentInfoBuilder(ClipData data, int source) {
        return new ContentInfo.Builder(data, source);
    }
}
