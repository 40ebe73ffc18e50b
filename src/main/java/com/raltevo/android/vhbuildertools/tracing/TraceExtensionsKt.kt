/*
 * Unwraps AttributeKey and AttributeValue to strings for Trace.putAttribute; putStringAttribute
 * accepts a raw string value instead.
 */
package com.raltevo.android.vhbuildertools.tracing

import com.google.firebase.perf.metrics.Trace

fun Trace.putEnumAttribute(attributeKey: AttributeKey, attributeValue: AttributeValue) {
    putAttribute(attributeKey.value, attributeValue.value)
}

fun Trace.putStringAttribute(attributeKey: AttributeKey, attributeValue: String) {
    putAttribute(attributeKey.value, attributeValue)
}
