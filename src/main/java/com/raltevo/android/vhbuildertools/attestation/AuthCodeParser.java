/*
 * Pulls an eight-character code of uppercase letters and digits out of a pairing string: either
 * from just after a fixed marker inside a longer URL, or from a string that is itself such a code.
 * Anything else gives null.
 */
package com.raltevo.android.vhbuildertools.attestation;

import java.util.regex.Pattern;

public abstract class AuthCodeParser {
    public static String parseAuthCode(String pairingUrl) {
        if (pairingUrl == null) {
            return null;
        }

        if (pairingUrl.contains("pingonesdk?authentication_code")) {
            // The code follows the marker and its '=' sign
            int indexStart = pairingUrl.indexOf("pingonesdk?authentication_code") + 31;
            String authenticationCode;
            try {
                // A fixed eight characters are taken, so "...authentication_code=AB12CD34&x=1"
                // yields AB12CD34. When fewer than eight characters remain, substring throws and
                // the method returns null.
                authenticationCode = pairingUrl.substring(indexStart, indexStart + 8);
            } catch (IndexOutOfBoundsException e) {
                return null;
            }
            if (Pattern.matches("[A-Z0-9]{8}", authenticationCode)) {
                return authenticationCode;
            }

        } else if (Pattern.matches("[A-Z0-9]{8}", pairingUrl)) {
            return pairingUrl;
        }
        return null;
    }

    public static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }
}
