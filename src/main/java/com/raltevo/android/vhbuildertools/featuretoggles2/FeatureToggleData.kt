/*
 * Models one toggle as it is received: an id plus a value made of an enabled flag and optional
 * start and end date strings. It converts between three forms: Gson JSON through the serialized
 * names, the protobuf message through toProto and fromProto, and a resolved FeatureToggle through
 * toFeatureToggle. The last of these applies the date window against the current clock. Equality
 * and hashing cover the id and all three value fields.
 */
package com.raltevo.android.vhbuildertools.featuretoggles2

import com.google.gson.annotations.SerializedName as c
import com.telmebex.core.proto.FeatureTogglesProto
import java.time.ZonedDateTime

class FeatureToggleData(@c("id") internal val id: String, @c("value") internal val value: FeatureToggleValue) {

    fun toProto(): FeatureTogglesProto.FeatureToggleProto {
        val featureToggleProtoBuilder = FeatureTogglesProto.FeatureToggleProto.newBuilder()
        featureToggleProtoBuilder.setId(id)

        val featureToggleValueProtoBuilder = FeatureTogglesProto.FeatureToggleValueProto.newBuilder()
        featureToggleValueProtoBuilder.setEnabled(value.enabled)
        // Null or blank dates leave the proto field unset, so fromProto later sees hasStartDate
        // false and restores null rather than the blank text.
        if (!value.startDateString.isNullOrBlank()) featureToggleValueProtoBuilder.setStartDate(value.startDateString)
        if (!value.endDateString.isNullOrBlank()) featureToggleValueProtoBuilder.setEndDate(value.endDateString)

        featureToggleProtoBuilder.setValue(featureToggleValueProtoBuilder.build())

        return featureToggleProtoBuilder.build()
    }

    /**
     * Each takeUnless turns the flag into null, and the following == true turns that into false,
     * when its date test holds. A missing or unparseable date makes the comparison null, so that
     * bound never disables the toggle. Example: enabled true with a start one hour ahead gives
     * null, then false; with the start passed and the end still ahead, it stays true.
     */
    fun toFeatureToggle(): FeatureToggle {
        // Off before the start date and after the end date
        val enabled: Boolean = (value.enabled
            .takeUnless { value.getStartDateTime()?.compareTo(ZonedDateTime.now())?.let { it > 0 } == true } == true)
            .takeUnless { value.getEndDateTime()?.compareTo(ZonedDateTime.now())?.let { it < 0 } == true } == true

        return FeatureToggle(id, enabled)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is FeatureToggleData) return false
        if (other.id != id) return false
        if (other.value.startDateString != value.startDateString) return false
        if (other.value.endDateString != value.endDateString) return false
        if (other.value.enabled != value.enabled) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // Hashes the nested value, whose hashCode uses the same three fields that equals compares
        // here, so equal objects hash equally.
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String {
        return "FeatureToggleData(id=${id}, value=${value})"
    }

    companion object {
        /**
         * Maps absent proto dates to null through hasStartDate and hasEndDate instead of reading
         * the field's default.
         */
        fun fromProto(proto: FeatureTogglesProto.FeatureToggleProto): FeatureToggleData {
            return FeatureToggleData(
                proto.id, FeatureToggleValue(
                    proto.value.enabled, if (proto.value.hasStartDate()) {
                        proto.value.startDate
                    } else {
                        null
                    },
                    if (proto.value.hasEndDate()) {
                        proto.value.endDate
                    } else {
                        null
                    }
                )
            )
        }
    }

    class FeatureToggleValue(
        @c("enabled") internal val enabled: Boolean,
        @c("startDate") internal val startDateString: String? = null,
        @c("endDate") internal val endDateString: String? = null) {

        /**
         * ZonedDateTime.parse throws on null or malformed text; runCatching turns both into null,
         * which toFeatureToggle treats as no bound.
         */
        fun getEndDateTime(): ZonedDateTime? = runCatching { ZonedDateTime.parse(endDateString) }.getOrNull()

        fun getStartDateTime(): ZonedDateTime? = runCatching { ZonedDateTime.parse(startDateString) }.getOrNull()

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FeatureToggleValue) return false
            if (enabled != other.enabled) return false
            if (startDateString != other.startDateString) return false
            if (endDateString != other.endDateString) return false

            return true
        }

        override fun hashCode(): Int {
            var result = enabled.hashCode()
            result = 31 * result + (startDateString?.hashCode() ?: 0)
            result = 31 * result + (endDateString?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "FeatureToggleValue(enabled=$enabled, startDateString=$startDateString, endDateString=$endDateString)"
        }
    }
}
