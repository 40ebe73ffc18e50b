/*
 * Describes one EditText by id, input type, tag text and on-screen position, and tests whether a
 * live EditText has all five of the same values.
 */
package com.raltevo.android.vhbuildertools.signals;

import android.widget.EditText;

import androidx.annotation.NonNull;

class EditTextMatcher {

    private final int id, inputType;
    private final String tag;
    private final float x, y;

    public EditTextMatcher(int id, int inputType, String tag, float x, float y) {
        this.id = id;
        this.inputType = inputType;
        this.tag = tag;
        this.x = x;
        this.y = y;
    }

    private int[] getLocation(@NonNull EditText container) {
        int[] location = new int[2];
        container.getLocationOnScreen(location);
        return location;
    }

    /**
     * An untagged field compares as "untagged", so a matcher built with a null tag never matches.
     */
    private String getTagOrDefault(@NonNull EditText container) {
        if (container.getTag() != null) {
            return String.valueOf(container.getTag());
        }
        return "untagged";
    }

    boolean matches(@NonNull EditText container) {
        // The integer screen coordinates are widened to float for the comparison with x and y.
        int[] location = getLocation(container);
        return container.getId() == id  &&
                container.getInputType() == inputType &&
                getTagOrDefault(container).equals(tag) &&
                location[0] == x &&
                location[1] == y;
    }
}
