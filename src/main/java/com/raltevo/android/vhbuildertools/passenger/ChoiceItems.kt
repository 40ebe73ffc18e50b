/*
 * Immutable pairing of choice labels with an optional selected index, where equality and hashing
 * use both values.
 */
package com.raltevo.android.vhbuildertools.passenger

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class ChoiceItems(private val list: List<String?>, private val index: Int?) {
    fun getIndex(): Int? = index

    fun getList(): List<String?> = list

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChoiceItems) return false

        if (list != other.list) return false
        if (index != other.index) return false

        return true
    }

    override fun hashCode(): Int {
        var result = list.hashCode()
        // A null index contributes 0, so null and index 0 hash alike but still differ in equals.
        result = 31 * result + (index?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ChoiceItems(list=$list, index=$index)"
    }
}
