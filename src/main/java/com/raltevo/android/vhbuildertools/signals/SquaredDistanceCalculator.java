/*
 * Distance metric over points that returns squared Euclidean distances, so results compare
 * correctly without taking a square root.
 */
package com.raltevo.android.vhbuildertools.signals;

import com.teltatec.signalssdk.model.behavioral.PointInterface;

public class SquaredDistanceCalculator<T extends PointInterface> extends DistanceMetric<T> {

    /**
     * {@inheritDoc}
     */
    @Override
    public double distance(T p1, T p2) {
        double dx = p1.getX() - p2.getX();
        double dy = p1.getY() - p2.getY();
        // (x1 - x2)^2 + (y1 - y2)^2
        return dx * dx + dy * dy;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public double perpendicularDistance(T p, T v, T w) {
        double x1 = v.getX(), y1 = v.getY(),
                x2 = w.getX(), y2 = w.getY(),
                px = p.getX(), py = p.getY();
        // The segment direction is w minus v; if v equals w, lx and ly are both zero and the
        // result is the squared distance from p to v.
        double lx = x2 - x1;
        double ly = y2 - y1;
        if (lx != 0 || ly != 0) {
            // t is the projection of p onto the line through v and w. Above 1 it snaps to w, at or
            // below 0 it keeps v, and otherwise it moves to the projected point. Example: v=(0,0),
            // w=(4,0), p=(2,3) gives t=0.5, nearest point (2,0) and a result of 9.
            double t = ((px - x1) * lx + (py - y1) * ly) / (lx*lx + ly*ly);
            if (t > 1) {
                x1 = x2;
                y1 = y2;
            } else if (t > 0) {
                x1 += lx * t;
                y1 += ly * t;
            }
        }
        double dx = px - x1;
        double dy = py - y1;
        return dx*dx + dy*dy; // distance = sqrt(dx*dx + dy*dy);
    }
}
