/*
 * Describes one on-screen UI element by twenty nullable attributes and lets one element act as a
 * pattern for another. Instances come from the all-argument constructor, the empty constructor or
 * the nested builder, whose build passes its fields to that constructor in a fixed order. matches
 * compares a candidate against the attributes set on its argument, treating each null there as a
 * wildcard. Apart from matches, only getElementId exposes a field.
 */
package com.teltatec.signalssdk.model.UIModeling;

import androidx.annotation.Nullable;

import java.io.Serializable;

public class UIElement implements Serializable {
    /**
     * Every field is nullable; when an element is passed to matches as the pattern, a null field
     * means that attribute is not checked.
     */
    @Nullable
    private String screen;
    @Nullable
    private String elementId;
    @Nullable
    private String abstractType;
    @Nullable
    private String objectType;

    @Nullable
    private String accessibilityType;
    /**
     * Integer and Boolean fields are boxed so they can be null; matches compares them with equals,
     * which compares values, so two separately boxed 1000s still match.
     */
    @Nullable
    private Integer positionByAbstractType;
    @Nullable
    private String xPath;
    @Nullable
    private Boolean isInsideScroll;
    /**
     * Coordinates and sizes must match exactly: a pattern with topLeftX 10 rejects an element
     * whose topLeftX is 11, as there is no tolerance.
     */
    @Nullable
    private Integer topLeftX;
    @Nullable
    private Integer topLeftY;
    /**
     * actualWidth, actualHeight, width and height are four independent fields, each compared on
     * its own in matches.
     */
    @Nullable
    private Integer actualWidth;
    @Nullable
    private Integer actualHeight;

    @Nullable
    private Integer width;
    @Nullable
    private Integer height;
    @Nullable
    private String contentDescription;
    @Nullable
    private String tag;

    @Nullable
    private Boolean accessibilityElement;
    @Nullable
    private String buttonLabel;
    @Nullable
    private String placeholder;

    @Nullable
    private String inputType;

    /**
     * Takes all twenty attributes by position; several neighbours share a type, such as the four
     * Integer size arguments, so a swapped argument compiles without complaint, which is why build
     * must pass them in exactly this order.
     */
    public UIElement(@Nullable String screen,
                     @Nullable String elementId,
                     @Nullable String abstractType,
                     @Nullable String objectType,
                     @Nullable String accessibilityType,
                     @Nullable Integer positionByAbstractType,
                     @Nullable String xPath,
                     @Nullable Boolean isInsideScroll,
                     @Nullable Integer topLeftX,
                     @Nullable Integer topLeftY,
                     @Nullable Integer actualWidth,
                     @Nullable Integer actualHeight,
                     @Nullable Integer width,
                     @Nullable Integer height,
                     @Nullable String contentDescription,
                     @Nullable String tag,
                     @Nullable Boolean accessibilityElement,
                     @Nullable String buttonLabel,
                     @Nullable String placeholder,
                     @Nullable String inputType) {
        this.screen = screen;
        this.elementId = elementId;
        this.abstractType = abstractType;
        this.objectType = objectType;
        this.accessibilityType = accessibilityType;
        this.positionByAbstractType = positionByAbstractType;
        this.xPath = xPath;
        this.isInsideScroll = isInsideScroll;
        this.topLeftX = topLeftX;
        this.topLeftY = topLeftY;
        this.actualWidth = actualWidth;
        this.actualHeight = actualHeight;
        this.width = width;
        this.height = height;
        this.contentDescription = contentDescription;
        this.tag = tag;
        this.accessibilityElement = accessibilityElement;
        this.buttonLabel = buttonLabel;
        this.placeholder = placeholder;
        this.inputType = inputType;
    }

    /**
     * Returns a fresh builder with every attribute null; this is the only way to get one from
     * outside the package, since the builder's constructor is package-private.
     */
    public static UIElementBuilder builder() {
        return new UIElementBuilder();
    }

    @Nullable
    public String getElementId() {
        return elementId;
    }

    /**
     * Creates an element with all attributes null; used as a pattern in matches it matches every
     * element, and as a candidate it is matched only by patterns whose attributes are also all
     * null.
     */
    public UIElement() {
    }

    // Every non-null attribute of the given element must equal the one of this element.
    public boolean matches(UIElement uiElement) {
        // The same instance matches at once, skipping the field checks.
        if (this == uiElement) {
            return true;
        }

        // A null pattern never matches, so callers get false rather than a NullPointerException.
        if (uiElement == null) {
            return false;
        }

        // Each check is one-sided: the argument's value must be non-null to be tested, and a
        // non-null value fails against a null here because equals returns false for null. For
        // example, pattern screen "login" against this screen null returns false, while pattern
        // screen null against this screen "login" passes. So a.matches(b) and b.matches(a) can
        // differ.
        if (uiElement.screen != null && !uiElement.screen.equals(screen)) {
            return false;
        }

        // Checks run in field order and the first mismatch returns false, so later fields are not
        // examined.
        if (uiElement.elementId != null && !uiElement.elementId.equals(elementId)) {
            return false;
        }

        if (uiElement.abstractType != null && !uiElement.abstractType.equals(abstractType)) {
            return false;
        }

        if (uiElement.objectType != null && !uiElement.objectType.equals(objectType)) {
            return false;
        }

        if (uiElement.accessibilityType != null && !uiElement.accessibilityType.equals(accessibilityType)) {
            return false;
        }

        if (uiElement.positionByAbstractType != null && !uiElement.positionByAbstractType.equals(positionByAbstractType)) {
            return false;
        }

        if (uiElement.xPath != null && !uiElement.xPath.equals(xPath)) {
            return false;
        }

        // For the Boolean, a pattern of false demands false here; a null here satisfies neither
        // true nor false.
        if (uiElement.isInsideScroll != null && !uiElement.isInsideScroll.equals(isInsideScroll)) {
            return false;
        }

        if (uiElement.topLeftX != null && !uiElement.topLeftX.equals(topLeftX)) {
            return false;
        }

        if (uiElement.topLeftY != null && !uiElement.topLeftY.equals(topLeftY)) {
            return false;
        }

        if (uiElement.actualWidth != null && !uiElement.actualWidth.equals(actualWidth)) {
            return false;
        }

        if (uiElement.actualHeight != null && !uiElement.actualHeight.equals(actualHeight)) {
            return false;
        }

        if (uiElement.width != null && !uiElement.width.equals(width)) {
            return false;
        }

        if (uiElement.height != null && !uiElement.height.equals(height)) {
            return false;
        }

        if (uiElement.contentDescription != null && !uiElement.contentDescription.equals(contentDescription)) {
            return false;
        }

        if (uiElement.tag != null && !uiElement.tag.equals(tag)) {
            return false;
        }

        if (uiElement.accessibilityElement != null && !uiElement.accessibilityElement.equals(accessibilityElement)) {
            return false;
        }

        if (uiElement.buttonLabel != null && !uiElement.buttonLabel.equals(buttonLabel)) {
            return false;
        }

        if (uiElement.placeholder != null && !uiElement.placeholder.equals(placeholder)) {
            return false;
        }

        // The last attribute returns its own result directly, giving true when every earlier check
        // passed and inputType is null in the pattern or equal here. A pattern with only elementId
        // "submit" set matches any element whose elementId is "submit", whatever its other
        // attributes.
        return uiElement.inputType == null || uiElement.inputType.equals(inputType);
    }

    /**
     * Mutable, chainable builder; each setter stores one value and returns the same builder, so
     * calls can come in any order and a later call to the same setter overwrites the earlier
     * value.
     */
    public static class UIElementBuilder {
        /**
         * Fields start null, so any attribute never set becomes null in the built element and thus
         * a wildcard if that element is used as a pattern.
         */
        private String screen;
        private String elementId;
        private String abstractType;
        private String objectType;
        private String accessibilityType;
        private Integer positionByAbstractType;
        private String xPath;
        private Boolean isInsideScroll;
        private Integer topLeftX;
        private Integer topLeftY;
        private Integer actualWidth;
        private Integer actualHeight;
        private Integer width;
        private Integer height;
        private String contentDescription;
        private String tag;
        private Boolean accessibilityElement;
        private String buttonLabel;
        private String placeholder;
        private String inputType;

        /**
         * Package-private, so code in other packages must go through UIElement.builder().
         */
        UIElementBuilder() {
        }

        /**
         * Passing null clears a previously set value, as with every setter here.
         */
        public UIElementBuilder setAbstractType(@Nullable String abstractType) {
            this.abstractType = abstractType;
            return this;
        }

        public UIElementBuilder setAccessibilityType(@Nullable String accessibilityType) {
            this.accessibilityType = accessibilityType;
            return this;
        }

        public UIElementBuilder setButtonLabel(@Nullable String buttonLabel) {
            this.buttonLabel = buttonLabel;
            return this;
        }

        public UIElementBuilder setContentDescription(@Nullable String contentDescription) {
            this.contentDescription = contentDescription;
            return this;
        }

        public UIElementBuilder setElementId(@Nullable String elementId) {
            this.elementId = elementId;
            return this;
        }

        public UIElementBuilder setInputType(@Nullable String inputType) {
            this.inputType = inputType;
            return this;
        }

        public UIElementBuilder setObjectType(@Nullable String objectType) {
            this.objectType = objectType;
            return this;
        }

        public UIElementBuilder setPlaceholder(@Nullable String placeholder) {
            this.placeholder = placeholder;
            return this;
        }

        public UIElementBuilder setScreen(@Nullable String screen) {
            this.screen = screen;
            return this;
        }

        public UIElementBuilder setTag(@Nullable String tag) {
            this.tag = tag;
            return this;
        }

        public UIElementBuilder setXPath(@Nullable String xPath) {
            this.xPath = xPath;
            return this;
        }

        /**
         * Lists all twenty builder fields in constructor order, printing unset ones as null.
         */
        @Override
        public String toString() {
            return "UIElement.UIElementBuilder(screen=" + this.screen + ", elementId=" + this.elementId + ", abstractType=" + this.abstractType + ", objectType=" + this.objectType + ", accessibilityType=" + this.accessibilityType + ", positionByAbstractType=" + this.positionByAbstractType + ", xPath=" + this.xPath + ", isInsideScroll=" + this.isInsideScroll + ", topLeftX=" + this.topLeftX + ", topLeftY=" + this.topLeftY + ", actualWidth=" + this.actualWidth + ", actualHeight=" + this.actualHeight + ", width=" + this.width + ", height=" + this.height + ", contentDescription=" + this.contentDescription + ", tag=" + this.tag + ", accessibilityElement=" + this.accessibilityElement + ", buttonLabel=" + this.buttonLabel + ", placeholder=" + this.placeholder + ", inputType=" + this.inputType + ")";
        }

        public UIElementBuilder setAccessibilityElement(@Nullable Boolean accessibilityElement) {
            this.accessibilityElement = accessibilityElement;
            return this;
        }

       public UIElementBuilder setActualWidth(@Nullable Integer actualWidth) {
            this.actualWidth = actualWidth;
            return this;
        }

        public UIElementBuilder setHeight(@Nullable Integer height) {
            this.height = height;
            return this;
        }

        public UIElementBuilder setPositionByAbstractType(@Nullable Integer positionByAbstractType) {
            this.positionByAbstractType = positionByAbstractType;
            return this;
        }

        public UIElementBuilder setTopLeftX(@Nullable Integer topLeftX) {
            this.topLeftX = topLeftX;
            return this;
        }

        public UIElementBuilder setTopLeftY(@Nullable Integer topLeftY) {
            this.topLeftY = topLeftY;
            return this;
        }

        public UIElementBuilder setWidth(@Nullable Integer width) {
            this.width = width;
            return this;
        }

        public UIElementBuilder setActualHeight(@Nullable Integer actualHeight) {
            this.actualHeight = actualHeight;
            return this;
        }

        /**
         * Named setInsideScroll but writes the isInsideScroll field, which build passes as the
         * eighth constructor argument.
         */
        public UIElementBuilder setInsideScroll(@Nullable Boolean insideScroll) {
            isInsideScroll = insideScroll;
            return this;
        }

        /**
         * Each call returns a new UIElement from the builder's current values, so the builder can
         * be reused; changing it afterwards does not alter elements already built, since the
         * fields hold immutable String, Integer and Boolean values.
         */
        public UIElement build() {
            return new UIElement(this.screen, this.elementId, this.abstractType, this.objectType, this.accessibilityType, this.positionByAbstractType, this.xPath, this.isInsideScroll, this.topLeftX, this.topLeftY, this.actualWidth,this.actualHeight,this.width, this.height, this.contentDescription, this.tag, this.accessibilityElement, this.buttonLabel, this.placeholder, this.inputType);
        }
    }
}
