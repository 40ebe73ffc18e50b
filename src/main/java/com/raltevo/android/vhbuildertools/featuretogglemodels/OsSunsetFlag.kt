/*
 * Gson model for a sunset notice: a type string plus title and info text, all nullable, with value
 * equality over the three fields.
 */
package com.raltevo.android.vhbuildertools.featuretogglemodels

import com.google.gson.annotations.SerializedName as c

class OsSunsetFlag(
    @c("sunsetType")
    val sunsetType: String? = null,
    @c("title")
    val title: String? = null,
    @c("info")
    val info: String? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OsSunsetFlag) return false

        if (sunsetType != other.sunsetType) return false
        if (title != other.title) return false
        if (info != other.info) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash folds the same fields that equals compares, in order with factor 31, and nulls
        // count as 0.
        var result = sunsetType?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (info?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OsSunsetFlag(sunsetType=$sunsetType, title=$title, info=$info)"
    }
}
