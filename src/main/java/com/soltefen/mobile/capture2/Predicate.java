package com.soltefen.mobile.capture2;

/**
 * The <code>Predicate</code> is a simple interface used to execute basic predicates with a single argument.
 */
public interface Predicate<T> {

    /**
     * Applies this predicate to the given value.
     *
     * @param value the input used for this predicate
     * @return true if the value satisfies the predicate
     */
    boolean apply(T value);
}
