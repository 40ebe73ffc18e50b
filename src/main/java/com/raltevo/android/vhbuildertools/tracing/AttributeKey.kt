/*
 * Supplies the string name under which a trace attribute is stored.
 */
package com.raltevo.android.vhbuildertools.tracing

interface AttributeKey {
    val value: String
}
