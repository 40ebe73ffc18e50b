/*
 * Gson model for one entry that pairs a box name with an enabled flag. toModel turns it into a
 * FeatureToggleData. Equality, hash and text form all use both fields.
 */
package com.raltevo.android.vhbuildertools.featuretogglemodels

import com.raltevo.android.vhbuildertools.featuretoggles2.FeatureToggleData
import com.google.gson.annotations.SerializedName as c

class LDMBoxData {
    /**
     * This lateinit field must be set, normally by Gson from mbox_name, before toModel, equals,
     * hashCode or toString run, because each of them reads it.
     */
    @c("mbox_name")
    private lateinit var mBoxName: String

    @c("isEnabled")
    private var isEnabled: Boolean = false

    fun toModel(): FeatureToggleData {
        return FeatureToggleData(mBoxName, FeatureToggleData.FeatureToggleValue(isEnabled))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LDMBoxData) return false

        if (mBoxName != other.mBoxName) return false
        if (isEnabled != other.isEnabled) return false

        return true
    }

    override fun hashCode(): Int {
        var result = mBoxName.hashCode()
        result = 31 * result + isEnabled.hashCode()
        return result
    }

    override fun toString(): String {
        return "LDMBoxData(mBoxName=$mBoxName, isEnabled=$isEnabled)"
    }
}
