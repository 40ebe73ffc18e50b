/*
 * Converts an OTP type number to a switch case index.
 */
package com.raltevo.android.vhbuildertools.attestation;

/** Maps OtpAuthUri's type (1 = hotp, 2 = totp) to the case of its switches: 0 = HOTP, 1 = TOTP, -1 = neither. */
final class OtpTypeMapper {

    private OtpTypeMapper() {
    }

    /**
     * Example: 1 gives 0 and 2 gives 1; 0, 3 or any other value gives -1.
     */
    static int typeToKind(int type) {
        return type == 1 || type == 2 ? type - 1 : -1;
    }
}
