package com.soltefen.mobile.capture2;

/**
 * Defines an accumulative function that combines an element with an ongoing
 * accumulator and returns the result.
 *
 * @param <S>
 *            The elements source type.
 * @param <D>
 *            The result type.
 */
public interface Accumulator<S, D> {

    /**
     * Evaluates the function for the specific elements and returns the result.
     *
     * @param accumulator
     *            The accumulator.
     * @param element
     *            The element.
     * @return The result.
     */
    D accumulate(D accumulator, S element);
}
