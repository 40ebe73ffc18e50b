/*
 * A CharSequence of one character repeated a fixed number of times, without storing the
 * characters.
 */
package com.soltefen.mobile.capture2;

import android.text.TextUtils;

import androidx.annotation.NonNull;

public class RepeatedCharSequence implements CharSequence{

    public final char character;
    public final int length;

    public RepeatedCharSequence(int length, char characterToMask) {
        this.length = length;
        this.character = characterToMask;
    }

    @Override
    public int length() {
        return length;
    }

    @Override 
    public char charAt(int index) {
        // Every index returns the same character; the index is not used.
        return character;
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        // The slice keeps the character and has length end - start, so subSequence(2, 5) has
        // length 3.
        return new RepeatedCharSequence(end - start, character);
    }

    @NonNull
    @Override
    public String toString() {
        // Builds a String by reading each index up to length, so length 4 with '*' gives "****".
        return TextUtils.substring(this, 0 , this.length);
    }
}
