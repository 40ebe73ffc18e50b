/*
 * Holds two probe strings and a check of whether a Paint's font can draw a given string as a
 * glyph.
 */
package com.soltefen.mobile.capture2;

import android.graphics.Paint;

import androidx.annotation.Nullable;

public final class FontGlyphs {

    public static final String probeLetter = "m";
    public static final String glyphProbe = "\udb3f\udffd";

    public static boolean hasGlyph(@Nullable Paint paint,@Nullable String glyph){
        return paint.hasGlyph(glyph);
    }
}
