/*
 * A growable double buffer seeded with existing data; append adds values after it, and build
 * returns a copy trimmed to position.
 */
package com.raltevo.android.vhbuildertools.serializers

import kotlin.PublishedApi

@PublishedApi
internal class DoubleArrayBuilder(
    bufferWithData: DoubleArray
) : PrimitiveArrayBuilder<DoubleArray>() {
    private var buffer: DoubleArray = bufferWithData
    /**
     * Position starts at the seed's size, so appended values follow the data already there.
     */
    override var position: Int = bufferWithData.size
        private set

    init {
        ensureCapacity(10)
    }

    override fun ensureCapacity(requiredCapacity: Int) {
        if (buffer.size < requiredCapacity) {
            // Capacity at least doubles; a buffer of size 10 that needs 11 becomes 20.
            buffer = buffer.copyOf(requiredCapacity.coerceAtLeast(buffer.size * 2))
        }
    }

    override fun build(): DoubleArray {
        return buffer.copyOf(position)
    }

    fun append(c: Double) {
        ensureCapacity()
        buffer[position++] = c
    }
}
