/*
 * Holds what is recorded about one view: its window position when recorded, a type category, its
 * index among views of that category, its class-name path and whether it sits under a scroll
 * container. Every field is final. The view is held through a WeakReference, so callers must
 * handle get() returning null once the view is gone.
 */
package com.raltevo.android.vhbuildertools.signals;

import android.view.View;

import java.lang.ref.WeakReference;

public class ViewRecord {

    // view category such as "button", "checkbox", "input" or "view"
    private final String abstractType;
    private final Integer positionByAbstractType;
    private final String xpath;
    private final WeakReference<View> viewRef;
    private final Boolean isInsideScroll;
    /**
     * These coordinates are fixed at construction and do not follow the view if it later moves.
     */
    private final int topLeftX;
    private final int topLeftY;

    public ViewRecord(int topLeftX, int topLeftY,
                      String abstractType,
                      Integer positionByAbstractType,
                      String xpath,
                      Boolean isInsideScroll,
                      WeakReference<View> viewRef) {
        this.topLeftX = topLeftX;
        this.topLeftY = topLeftY;
        this.abstractType = abstractType;
        this.positionByAbstractType = positionByAbstractType;
        this.xpath = xpath;
        this.isInsideScroll = isInsideScroll;
        this.viewRef = viewRef;
    }


    public String getAbstractType() {
        return abstractType;
    }

    public Boolean isInsideScroll() {
        return isInsideScroll;
    }

    public Integer getPositionByAbstractType() {
        return positionByAbstractType;
    }

    public WeakReference<View> getViewRef() {
        return viewRef;
    }

    public int getTopLeftX() {
        return topLeftX;
    }

    public String getXpath() {
        return xpath;
    }

    public int getTopLeftY() {
        return topLeftY;
    }

}
