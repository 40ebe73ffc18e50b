/*
 * Carries screen and activity context for one interaction. The activity name is required when the
 * object is built, while orientation and pixel sizes are added afterwards. Each of those setters
 * returns this, so the calls can be chained in one expression.
 */
package com.teltatec.signalssdk.model.behavioral;

import java.io.Serializable;

public class InteractionAdditionalData implements Serializable {
    private final String activityName;
    /**
     * These boxed Integer fields stay null until their setter runs, which keeps an unset value
     * apart from a real zero.
     */
    private Integer deviceOrientation;
    private Integer heightPixels;
    private Integer realSizeX;
    private Integer realSizeY;
    private Integer widthPixels;

    public InteractionAdditionalData(String activityName) {
        this.activityName = activityName;
    }

    public InteractionAdditionalData setDeviceOrientation(Integer deviceOrientation) {
        this.deviceOrientation = deviceOrientation;
        return this;
    }

    public InteractionAdditionalData setHeightPixels(Integer heightPixels) {
        this.heightPixels = heightPixels;
        return this;
    }

    public InteractionAdditionalData setRealSizeX(Integer realSizeX) {
        this.realSizeX = realSizeX;
        return this;
    }

    public InteractionAdditionalData setRealSizeY(Integer realSizeY) {
        this.realSizeY = realSizeY;
        return this;
    }

    public InteractionAdditionalData setWidthPixels(Integer widthPixels) {
        this.widthPixels = widthPixels;
        return this;
    }
}
