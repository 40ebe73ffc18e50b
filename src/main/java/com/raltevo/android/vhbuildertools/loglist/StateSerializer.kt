/*
 * Rewrites a single-key JSON object so State.serializer() can decode it, turning the key into a
 * "type" field. Non-object elements pass through unchanged.
 */
package com.raltevo.android.vhbuildertools.loglist

import com.appmattus.certificatetransparency.internal.loglist.model.v3.State
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonTransformingSerializer

internal class StateSerializer :
    JsonTransformingSerializer<State>(State.serializer()) {
    override fun transformDeserialize(element: JsonElement): JsonElement {
        return if (element is JsonObject) {
            // Only the first key is used, and its value must be an object. For example,
            // {"k":{"a":1}} becomes {"a":1,"type":"k"}, with "type" overwriting any inner one.
            val state = element.keys.first()

            val parameters =
                (element[state] as JsonObject) + ("type" to JsonPrimitive(state))

            JsonObject(parameters)
        } else {
            element
        }
    }
}
