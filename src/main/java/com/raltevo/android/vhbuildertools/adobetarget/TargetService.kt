/*
 * Declares the callback-based fetch that AdobeTargetClient implements, plus a key/value parameter
 * type. fetchTarget reports its outcome only through completion. AdobeTargetParameter's factories
 * build the version and environment entries. Its equals and hashCode compare by key and value.
 */
package com.raltevo.android.vhbuildertools.adobetarget

import com.raltevo.android.vhbuildertools.adobetarget2.ExperienceContent
import com.raltevo.android.vhbuildertools.adobetarget2.Placement

interface TargetService {
    fun fetchTarget(targetType: Placement, targetId: String, additionalParameters: Map<String, String>, completion: (Result<ExperienceContent>) -> Unit)

    class AdobeTargetParameter(val key: String, val value: String) {
        companion object Factory {
            fun version(appVersion: String) = AdobeTargetParameter("version", appVersion)

            fun environment(environment: String) = AdobeTargetParameter("environment", environment)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AdobeTargetParameter) return false

            if (key != other.key) return false
            if (value != other.value) return false

            return true
        }

        override fun hashCode(): Int {
            var result = key.hashCode()
            // Combines key then value with the usual multiplier of 31, matching the fields equals
            // compares.
            result = 31 * result + value.hashCode()
            return result
        }

        override fun toString(): String {
            return "AdobeTargetParameter(key=$key, value=$value)"
        }
    }
}
