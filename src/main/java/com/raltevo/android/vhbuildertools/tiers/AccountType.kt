/*
 * Account kinds, each paired with a one-letter code.
 */
package com.raltevo.android.vhbuildertools.tiers

enum class AccountType(val code: Char) {
    STANDARD('S'),
    LIFETIME('L')
}
