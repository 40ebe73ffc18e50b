/*
 * Gson target for a response body that holds a meta block of three optional update flags and a
 * featureToggles block whose v1 key lists FeatureToggleData entries. The fields are filled by
 * deserialization, and their private setters mean outside code can only read featureToggles. Each
 * nested class defines value equality over its own fields.
 */
package com.raltevo.android.vhbuildertools.featuretoggles2

import com.google.gson.annotations.SerializedName as c

class MetaNetworkModel {

    @c("meta")
    private var meta: Meta? = null

    @c("featureToggles")
    internal var featureToggles: Versions? = null
        private set

    /**
     * Wraps the v1 list; equals compares the lists element by element, which relies on
     * FeatureToggleData.equals.
     */
    internal class Versions {
        @c("v1")
        internal var versions: List<FeatureToggleData>? = null
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Versions) return false

            if (versions != other.versions) return false

            return true
        }

        override fun hashCode(): Int {
            return versions!!.hashCode()
        }

        override fun toString(): String {
            return "Versions(version1=${versions})"
        }
    }

    /**
     * Each flag stays null when its key is missing from the JSON.
     */
    class Meta(
        @c("operational") private val operational: Boolean? = null,
        @c("promptUpdate") private val promptUpdate: Boolean? = null,
        @c("forceUpdate") private val forceUpdate: Boolean? = null
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Meta) return false

            if (operational != other.operational) return false
            if (promptUpdate != other.promptUpdate) return false
            if (forceUpdate != other.forceUpdate) return false

            return true
        }

        override fun hashCode(): Int {
            // hashCode on a nullable Boolean is Kotlin's extension that returns 0 for null, so
            // absent flags hash as 0.
            var result = operational.hashCode()
            result = 31 * result + (promptUpdate.hashCode())
            result = 31 * result + (forceUpdate.hashCode())
            return result
        }

        override fun toString(): String {
            return "Meta(operational=$operational, promptUpdate=$promptUpdate, forceUpdate=$forceUpdate)"
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MetaNetworkModel) return false

        if (meta != other.meta) return false
        if (featureToggles != other.featureToggles) return false

        return true
    }

    override fun hashCode(): Int {
        var result = meta!!.hashCode()
        // featureToggles may be null, in which case the nullable hashCode extension yields 0.
        result = 31 * result + (featureToggles.hashCode())
        return result
    }

    override fun toString(): String {
        return "MetaNetworkModel(meta=$meta, featureToggles=$featureToggles)"
    }
}
