package com.raltevo.android.vhbuildertools.F9

/**
 * An abstract class for transforming data from one type to another.
 * @param T The data type to transform.
 * @param R The return type after transformation.
 */
abstract class Transformer<T, R> {

    /**
     * Transforms the given data into type `R`.
     *
     * @param data The data to transform, of type `T`.
     * @return The transformed data, of type `R`.
     */
    abstract fun transform(data: T): R
}
