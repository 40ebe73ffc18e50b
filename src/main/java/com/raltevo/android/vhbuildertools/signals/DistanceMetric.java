/*
 * Simplifies a polyline of any point type in two passes. An optional radial pass drops points too
 * close to the last kept point. A Douglas-Peucker pass then keeps only points that lie far enough
 * from the chord between their kept neighbours. Subclasses supply distance and
 * perpendicularDistance, and both passes compare those results against the squared tolerance.
 */
package com.raltevo.android.vhbuildertools.signals;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

public abstract class DistanceMetric<T> {
    public List<T> simplify(final List<T> list, double tolerance) {
        return simplifyOptionally(list, tolerance, false);
    }

    /**
     * Null lists and lists of at most two points are returned unchanged. Otherwise the tolerance
     * is squared once, so a tolerance of 3 becomes 9 for both passes.
     */
    public List<T> simplifyOptionally(final List<T> list, double tolerance, boolean skipRadial) {
        if (list != null && list.size() > 2) {
            final double squaredTolerance = tolerance * tolerance;
            final List<T> source = skipRadial ? list : radialDistanceFilter(list, squaredTolerance);
            return douglasPeucker(source, squaredTolerance);
        }
        return list;
    }

    /**
     * A stack of index ranges replaces recursion, and the BitSet marks kept indices, starting with
     * both ends. Each popped range keeps its farthest interior point if that point exceeds
     * tolerance and pushes both halves; otherwise its whole interior is dropped. Reading the set
     * bits upward returns the kept points in their original order.
     */
    List<T> douglasPeucker(final List<T> list, final double tolerance) {
        final BitSet bitSet = new BitSet(list.size());
        bitSet.set(0);
        bitSet.set(list.size() - 1);
        List<Segment> segmentList = new ArrayList<>();
        segmentList.add(new Segment(0, list.size() - 1));
        while (!segmentList.isEmpty()) {
            Segment segment = segmentList.remove(segmentList.size() - 1);

            // find max distance
            int maxDistanceIndex = -1;
            double maxDistance = 0.;
            for (int i = segment.start + 1; i < segment.end; i++) {
                double d = perpendicularDistance(list.get(i), list.get(segment.start), list.get(segment.end));
                if(d > maxDistance) {
                    maxDistanceIndex = i;
                    maxDistance = d;
                }

            }

            if (maxDistance > tolerance) {
                bitSet.set(maxDistanceIndex);
                segmentList.add(new Segment(segment.start, maxDistanceIndex));
                segmentList.add(new Segment(maxDistanceIndex, segment.end));
            }
        }

        final List<T> result = new ArrayList<>(bitSet.cardinality());
        for (int i = bitSet.nextSetBit(0); i >= 0; i = bitSet.nextSetBit(i + 1)) {
            result.add(list.get(i));
        }
        return result;
    }

    /**
     * Keeps the first point, then each point farther than tolerance from the last kept point. The
     * final input point is appended if the loop did not already keep it.
     */
    List<T> radialDistanceFilter(final List<T> list, final double tolerance) {
        T first = list.get(0);
        T last = first;
        T previous = null;
        final List<T> result = new ArrayList<>();
        result.add(first);
        for (int i = 1; i < list.size(); i++) {
            previous = list.get(i);
            double distance = distance(previous, last);
            if (distance > tolerance) {
                result.add(previous);
                last = previous;
            }
        }

        // Compares references: previous holds the last input element, and it equals last only if
        // the loop kept that element.
        if (last != previous) {
            result.add(previous);
        }
        return result;
    }

    public abstract double distance(T first, T second);
    public abstract double perpendicularDistance(T p, T lineStart, T lineEnd);

    private static class Segment {
        int start, end;
        private Segment(int start, int end) {
            this.start = start;
            this.end = end;
        }
    }
}
