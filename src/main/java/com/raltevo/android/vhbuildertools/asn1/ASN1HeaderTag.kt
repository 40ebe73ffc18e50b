/*
 * Models an ASN.1 identifier: tag class, form, tag number and a read length, which the secondary
 * constructor fills from blockLength. encode() turns class, form and number into identifier bytes.
 * The match helpers compare the tag number only when it fits in a Long, so very large numbers
 * never match an Int.
 */
package com.raltevo.android.vhbuildertools.asn1

import java.math.BigInteger

internal data class ASN1HeaderTag(
    val tagClass: Asn1TagClass,
    val tagForm: Asn1TagForm,
    val tagNumber: BigInteger,
    val readLength: Int
) {
    // null when the tag number does not fit below Long.MAX_VALUE
    private val tagNumberAsLong = if (tagNumber < BigInteger.valueOf(Long.MAX_VALUE)) tagNumber.toLong() else null

    constructor(
        tagClass: Asn1TagClass,
        tagForm: Asn1TagForm,
        tagNumber: Int,
        blockLength: Int
    ) : this(tagClass, tagForm, BigInteger.valueOf(tagNumber.toLong()), blockLength)

    fun encode(): ByteArray {
        val classBits = when (tagClass) {
            Asn1TagClass.Universal -> 0x00
            Asn1TagClass.Application -> 0x40
            Asn1TagClass.ContextSpecific -> 0x80
            Asn1TagClass.Private -> 0xC0
        }
        val formBits = when (tagForm) {
            Asn1TagForm.Primitive -> 0x00
            Asn1TagForm.Constructed -> 0x20
        }
        when {
            // Low tag numbers sit in the same byte as class and form, e.g. context-specific
            // constructed tag 3 gives 0x80+0x20+3 = 0xA3.
            tagNumberAsLong != null && tagNumberAsLong <= 30 -> {
                return byteArrayOf((classBits + formBits + tagNumberAsLong).toByte())
            }

            // 31 in the low bits marks a long-form tag, and 31..127 fits in one following byte.
            tagNumberAsLong != null && tagNumberAsLong <= 127 -> {
                return byteArrayOf((classBits + formBits + 31).toByte(), tagNumberAsLong.toByte())
            }

            else -> {
                val header = classBits + formBits + 31
                var remainingBigInteger = tagNumber
                var firstByte = true
                // Digits are collected lowest first with the header last, then reversed. For
                // example, tag 200 in Universal Primitive yields 0x48 then 0x81, then 0x1F, and
                // encodes as 1F 81 48.
                return buildList {
                    while (remainingBigInteger != BigInteger.ZERO) {
                        // base-128 digits, lowest first; every digit but the lowest carries the continuation bit
                        add(((remainingBigInteger.toInt() and 0x7f) + if (firstByte) 0 else 0x80).toByte())
                        remainingBigInteger = remainingBigInteger.shiftRight(7)
                        firstByte = false
                    }
                    add(header.toByte())
                }.reversed().toByteArray()
            }
        }
    }

    /**
     * Only context-specific tags can match, and isConstructed picks which form is required, so a
     * primitive tag fails under the default.
     */
    fun matchesTag(tagNumber: Int, isConstructed: Boolean = true) = this.tagClass == Asn1TagClass.ContextSpecific && hasTagNumber(tagNumber) &&
            ((isConstructed && this.tagForm == Asn1TagForm.Constructed) ||
                    (!isConstructed && this.tagForm == Asn1TagForm.Primitive))

    /**
     * Returns false when tagNumberAsLong is null, since such a number cannot equal any Int.
     */
    fun hasTagNumber(tagNumber: Int): Boolean = this.tagNumberAsLong != null && this.tagNumberAsLong == tagNumber.toLong()

    fun isUniversalTag(tagNumber: Int): Boolean {
        return tagClass == Asn1TagClass.Universal && hasTagNumber(tagNumber)
    }
}
