/*
 * Wraps an optional payload of any type, with equality, hash and text derived only from that
 * payload.
 */
package com.raltevo.android.vhbuildertools.passenger

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class Event<T>(private val data: T? = null) {
    fun getData(): T? = data

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Event<*>) return false

        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        // Null data hashes to 0.
        return data?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "Event(data=$data)"
    }
}
