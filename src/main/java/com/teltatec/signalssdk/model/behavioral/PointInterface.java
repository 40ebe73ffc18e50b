/*
 * Exposes a point's x and y coordinates as doubles.
 */
package com.teltatec.signalssdk.model.behavioral;

public interface PointInterface {
    double getX();
    double getY();
}
