/*
 * Holds a resolved toggle, an id and its final on/off state, with equality and hashing over both
 * fields.
 */
package com.raltevo.android.vhbuildertools.featuretoggles2

class FeatureToggle(internal val id: String, internal val isEnabled: Boolean) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeatureToggle) return false
        if (id != other.id) return false
        if (isEnabled != other.isEnabled) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + isEnabled.hashCode()
        return result
    }

    override fun toString(): String {
        return "FeatureToggle(id=$id, isEnabled=$isEnabled)"
    }
}
