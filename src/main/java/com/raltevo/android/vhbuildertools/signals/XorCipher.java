/*
 * XORs each byte with the key character at index i modulo key length, keeping that character's low
 * 8 bits; running it again with the same key restores the input.
 */
package com.raltevo.android.vhbuildertools.signals;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class XorCipher {
    @Nullable
    public static byte[] xorWith(byte[] input, @NonNull String with) {
        try {
            byte[] output = new byte[input.length];
            for (int i = 0; i < input.length; i++) {
                int keyCharIndex = i % with.length();
                byte keyChar = (byte) with.charAt(keyCharIndex);
                output[i] = (byte) (input[i] ^ keyChar);
            }

            return output;
        } catch (Exception e) {
            // Failures such as null input are logged and give null.
            PingLogger.logWarningWithThrowable(e, "xor encryption failed. something went wrong");
        }
        return null;
    }
}
