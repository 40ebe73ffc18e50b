package com.raltevo.android.vhbuildertools.base64;

import org.apache.commons.codec.binary.Base64;

/**
 * Each call builds a fresh Base64, and no coder is kept between calls.
 */
public class Base64Utils {

    public static byte[] decode(final String base64Str) {
        return createCodec().decode(base64Str);
    }

    public static String encode(final byte[] bytes) {
        return createCodec().encodeToString(bytes);
    }

    private static Base64 createCodec() {
        return new Base64();
    }

}
