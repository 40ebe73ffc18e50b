/*
 * Reduces a gesture's point list with a pluggable DistanceMetric simplifier and picks the epsilon
 * tolerance from the path length. Lists of 18 or fewer points are returned whole. Longer lists are
 * simplified first with a coarse epsilon, then with a fine one if too few points survive, and
 * finally with an epsilon interpolated between the two. The epsilon actually used is returned with
 * the points as the WeightedList weight.
 */
package com.raltevo.android.vhbuildertools.signals;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * An adaptive sampling algorithm that selects a reasonable sub set that will encapsulate a gesture's path.
 * <p>
 * - Swipes which have very low sample count are not reduced.
 * - The longer the path is, the more aggressively it is reduced.
 *
 * @param <T> point type
 */
public class AdaptiveSampler<T> implements Sampler<T> {

    private final DistanceMetric<T> reducer;

    public AdaptiveSampler(DistanceMetric<T> reducer) {
        this.reducer = reducer;
    }

    @NonNull
    @Override
    public WeightedList<T> sample(@NonNull List<T> points) {
        // Weight 0 marks a list that was not reduced.
        if (points.size() <= 18) {
            return new WeightedList<>(points, 0);
        }

        //determine aggression factor, the shorter the path is, the less we aggress reduce it
        final double aggressionFactor;
        if (points.size() < 50) {
            aggressionFactor = 0.55D;
        } else if (points.size() < 100) {
            aggressionFactor = 0.35D;
        } else {
            aggressionFactor = 0.2D;
        }

        //We first start with high epsilon
        final double highEpsilon;
        if (points.size() < 50) {
            highEpsilon = 1D;
        } else if (points.size() < 100) {
            highEpsilon = 3D;
        } else {
            highEpsilon = 7D;
        }

        List<T> result = reducer.simplify(points, highEpsilon);
        // Fraction of the input points that the coarse pass kept.
        final double reductionFactor = ((double) result.size()) / ((double) points.size());

        //When the high epsilon keeps too few points, fall back to a lower epsilon.
        if (result.size() < 10 || reductionFactor < aggressionFactor) {
            final double lowEpsilon;
            if (points.size() < 50) {
                lowEpsilon = 0.1D;
            } else if (points.size() < 100) {
                lowEpsilon = 0.3D;
            } else {
                lowEpsilon = 0.7D;
            }

            result = reducer.simplify(points, lowEpsilon);

            final double lowReductionFactor = ((double) result.size()) / ((double) points.size());

            //In cases where the higher epsilon was too aggressive and the lower epsilon keeps
            //enough points, we can do a reverse linear calculation to best reach the desired
            //aggression factor
            if (result.size() > 18 && lowReductionFactor > aggressionFactor) {
                // At this point reductionFactor is below aggressionFactor and lowReductionFactor
                // is above it, so the divisor is positive. A coarse result under 10 points also
                // lies below the target in every size band, for example 9/19 ≈ 0.47 < 0.55. Each
                // epsilon is weighted by how far the other pass's kept fraction is from the
                // target. Example with 60 points: the target is 0.35 and high epsilon 3 keeps 15
                // points (0.25). Low epsilon 0.3 keeps 45 points (0.75). The high term is
                // 3^(0.25/0.35) ≈ 2.19, so epsilon = (0.3·0.10 + 2.19·0.40) / 0.50 ≈ 1.81.
                final double epsilon = (lowEpsilon * Math.abs(reductionFactor - aggressionFactor) + Math
                    .min(highEpsilon, Math.pow(highEpsilon, reductionFactor / aggressionFactor)) * Math
                    .abs(lowReductionFactor - aggressionFactor)) / Math
                    .abs(reductionFactor - lowReductionFactor);

                // An out-of-range epsilon is only logged. The final simplification below still
                // uses it.
                if (epsilon < lowEpsilon || epsilon > highEpsilon) {
                    PingLogger.logWarning("linear weighted average - calculated epsilon is out of range, lowEpsilon: " + lowEpsilon + ", highEpsilon: " + highEpsilon + ", epsilon: " + epsilon);
                }

                return new WeightedList<>(reducer.simplify(points, epsilon), epsilon);
            }
            // The fine epsilon stands when its result still has 18 or fewer points, or keeps no
            // more than the target fraction.
            return new WeightedList<>(result, lowEpsilon);
        } else {
            return new WeightedList<>(result, highEpsilon);
        }
    }
}
