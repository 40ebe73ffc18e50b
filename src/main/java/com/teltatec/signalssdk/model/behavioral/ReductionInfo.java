package com.teltatec.signalssdk.model.behavioral;

import java.io.Serializable;

/**
 * Represents general info about the reduction process.
 *
 */
public class ReductionInfo implements Serializable {
    //Epsilon hyperparameter applied during the reduction process.
    private final double epsilon;
    //Length of the array of touch points, before the reduction algorithm
    private final int originalLength;
    //Length of the array of touch points, after the reduction algorithm
    private final int keptLength;

    /**
     * Values are stored unchecked; keptLength is normally no more than originalLength, but nothing
     * here enforces it.
     */
    public ReductionInfo(double epsilon, int originalLength, int keptLength) {
        this.epsilon = epsilon;
        this.originalLength = originalLength;
        this.keptLength = keptLength;
    }
}
