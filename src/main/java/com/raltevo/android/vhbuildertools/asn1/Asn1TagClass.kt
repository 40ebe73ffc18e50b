/*
 * The four ASN.1 tag classes; encode maps each to the top two bits.
 */
package com.raltevo.android.vhbuildertools.asn1

internal enum class Asn1TagClass {
    Universal,
    Application,
    ContextSpecific,
    Private,
}
