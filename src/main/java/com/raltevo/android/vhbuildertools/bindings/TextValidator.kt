@file:JvmName("TextValidator")

package com.raltevo.android.vhbuildertools.bindings

import android.text.TextUtils

// The last digit must equal the sum of the preceding digits modulo 7.
fun String?.isValidChecksum(): Boolean {
    if (this.isNullOrBlank()) {
        return false
    }

    if (this.length < 10) {
        return false
    }

    // This guarantees each toInt below cannot throw.
    if (!TextUtils.isDigitsOnly(this)) {
        return false
    }

    val checkDigit = this.last().toString().toInt()

    val checksum = this
        .dropLast(1)
        .toList()
        .map { it.toString().toInt() }
        .sum()

    // Only check digits 0–6 can pass; "1111111112" passes because 9 % 7 = 2.
    return checksum % 7 == checkDigit

}
