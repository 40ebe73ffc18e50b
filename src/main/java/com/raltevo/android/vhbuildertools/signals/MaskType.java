/*
 * Declares five masking kinds as a closed set of constants.
 */
package com.raltevo.android.vhbuildertools.signals;

enum MaskType {
    PLAIN,
    OBFUSCATE,
    EMAIL_DOMAIN,
    ZIP,
    LENGTH
}
