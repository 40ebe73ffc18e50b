/*
 * Stand-in for a piece of the device-signals SDK core that the tree lacks (sign-in services are not rebuilt).
 * Only the members that the SDK code in the tree calls; nothing is collected or sent out of the process.
 */
package com.raltevo.android.vhbuildertools.signals;

import androidx.annotation.NonNull;

/** The fields of a captured view, by the key that the pointer configuration uses for them. */
public enum ElementConfigKey {
    SCREEN("screen"),
    ABSTRACT_TYPE("abstractType"),
    OBJECT_TYPE("objectType"),
    POSITION_BY_ABSTRACT_TYPE("positionByAbstractType"),
    XPATH("xpath"),
    IS_INSIDE_SCROLL("isInsideScroll"),
    TOP_LEFT_X("topLeftX"),
    TOP_LEFT_Y("topLeftY"),
    ACTUAL_HEIGHT("actualHeight"),
    ACTUAL_WIDTH("actualWidth"),
    CONTENT_DESCRIPTION("contentDescription"),
    ELEMENT_ID("elementId"),
    WIDTH("width"),
    HEIGHT("height"),
    TAG("tag"),
    INPUT_TYPE("inputType"),
    PLACEHOLDER("placeholder"),
    BUTTON_LABEL("buttonLabel"),
    ACCESSIBILITY_ELEMENT("accessibilityElement"),
    ACCESSIBILITY_TYPE("accessibilityType");

    @NonNull
    private final String key;

    ElementConfigKey(@NonNull String key) {
        this.key = key;
    }

    @NonNull
    public String getKey() {
        return key;
    }
}
