/*
 * Converts bytes to text and back using 32 symbols (A to Z, then 2 to 7), five bits per character,
 * through one shared instance. That instance holds the alphabet, the mask and a reverse lookup
 * map. Both directions stream bits through an int buffer: encode pulls in another byte whenever
 * fewer than five bits are left, and decode emits a byte once eight bits have gathered.
 */
package com.raltevo.android.vhbuildertools.attestation;

import com.teltatec.pingonemfa.MfaMessageException;

import java.util.HashMap;
import java.util.Locale;

public final class Base32 {
    private static final Base32 instance = new Base32();
    private char[] alphabet;
    private int mask;
    private int bitsPerChar;
    private HashMap charValues;

    @Override
    public final Object clone() throws CloneNotSupportedException {
        throw new CloneNotSupportedException();
    }

    protected Base32() {
        this.alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567".toCharArray();

        // With 32 symbols the mask is 31 and bitsPerChar is 5. Both values are correct only while
        // the alphabet length is a power of two.
        this.mask = this.alphabet.length - 1;
        this.bitsPerChar = Integer.numberOfTrailingZeros(this.alphabet.length);
        this.charValues = new HashMap();
        for (int i = 0; i < this.alphabet.length; i++) {
            this.charValues.put(this.alphabet[i], Integer.valueOf(i));
        }
    }

    public static String encode(byte[] data) {
        if (data.length == 0) return "";
        // At this size data.length * 8 would pass Integer.MAX_VALUE and overflow the output length
        // below.
        if (data.length >= (1 << 28)) {
            throw new IllegalArgumentException();
        }

        // Rounds up to whole characters, e.g. one byte gives (8 + 4) / 5 = 2; no '=' padding is
        // appended.
        int outLength = (data.length * 8 + instance.bitsPerChar - 1) / instance.bitsPerChar;
        StringBuilder result = new StringBuilder(outLength);

        int buffer = data[0];
        int next = 1;
        int bitsLeft = 8;
        while (bitsLeft > 0 || next < data.length) {
            if (bitsLeft < instance.bitsPerChar) {
                if (next < data.length) {
                    buffer <<= 8;
                    buffer |= (data[next++] & 0xff);
                    bitsLeft += 8;
                } else {
                    // Zero-fills the last partial group. For the single byte 0xFF, the first
                    // character takes 11111 ('7'); the remaining 111 is then shifted left by 2 to
                    // 11100 = 28 ('4'), so the output is "74".
                    int pad = instance.bitsPerChar - bitsLeft;
                    buffer <<= pad;
                    bitsLeft += pad;
                }
            }
            int index = instance.mask & (buffer >> (bitsLeft - instance.bitsPerChar));
            bitsLeft -= instance.bitsPerChar;
            result.append(instance.alphabet[index]);
        }
        return result.toString();
    }

    public static byte[] decode(String encoded) throws MfaMessageException {
        // Hyphens, spaces and trailing '=' are dropped and letters are upper-cased, so "7-4=="
        // decodes like "74".
        encoded = encoded.trim().replaceAll("-", "").replaceAll(" ", "").replaceFirst("[=]*$", "").toUpperCase(Locale.US);
        if (encoded.length() == 0) return new byte[0];

        // Bits that do not fill a whole byte are dropped. For "74" this gives 2 * 5 / 8 = 1 byte;
        // the buffer ends as 1020 holding 10 bits, and 1020 >> 2 = 255 is stored as 0xFF.
        byte[] result = new byte[encoded.length() * instance.bitsPerChar / 8];
        int buffer = 0;
        int next = 0;
        int bitsLeft = 0;

        for (char c: encoded.toCharArray()) {
            if (!instance.charValues.containsKey(c)) {
                throw new MfaMessageException("Illegal character: " + c);
            }
            buffer <<= instance.bitsPerChar;
            buffer |= (Integer) instance.charValues.get(c) & instance.mask;
            bitsLeft += instance.bitsPerChar;

            if (bitsLeft >= 8) {
                result[next++] = (byte) (buffer >> (bitsLeft - 8));
                bitsLeft -= 8;
            }
        }

        return result;
    }
}
