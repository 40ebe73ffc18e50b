package com.raltevo.android.vhbuildertools.nativeflightsearch

import kotlin.jvm.internal.Lambda

// Applies the mapper to the item at the given index.
class IndexedItemLambda(
    private val mapper: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * The boxed argument must be a Number. Any other type throws ClassCastException, and an
     * out-of-range index throws IndexOutOfBoundsException from the list lookup.
     */
    override fun invoke(value: Any?): Any? {
        return invoke((value as Number).toInt())
    }

    /**
     * For example, an index of 2 maps items[2] through the mapper.
     */
    fun invoke(index: Int): Any? = mapper.invoke(items[index])
}
