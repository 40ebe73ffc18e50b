/*
 * The two ASN.1 tag forms; encode sets bit 0x20 for Constructed.
 */
package com.raltevo.android.vhbuildertools.asn1

internal enum class Asn1TagForm {
    Primitive,
    Constructed,
}
