/*
 * Supplies the string that putEnumAttribute stores as a trace attribute's value.
 */
package com.raltevo.android.vhbuildertools.tracing

interface AttributeValue {
    val value: String
}
