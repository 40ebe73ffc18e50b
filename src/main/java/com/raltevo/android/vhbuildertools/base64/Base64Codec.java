package com.raltevo.android.vhbuildertools.base64;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.binary.StringUtils;

/**
 * Base64 wrapper which delegates encoding/decoding to {@link Base64}.
 */
public class Base64Codec {

    /**
     * Created once per instance by the constructor and used for every encode and decode.
     */
    private Base64 codec;

    public Base64Codec() {
        codec = new Base64(-1, null, true);
    }

    /**
     * Returns a new {@link Base64Codec}.
     */
    private static Base64Codec newInstance() {
        return new Base64Codec();
    }

    /**
     * Returns a new {@link Base64Codec} and decodes the input string.
     */
    public static byte[] decodeBase64(String input) {
        // Builds a new instance on every call, so no codec is kept between static calls.
        return newInstance().decode(input);
    }

    /**
     * Returns a new {@link Base64Codec} and encodes the input bytes.
     */
    public static String encodeBase64(byte[] input) {
        // Uses a new instance per call, the same way decodeBase64 does.
        return newInstance().encode(input);
    }

    /**
     * Decodes a Base64-encoded string back into binary data. The resulting
     * {@code byte[]} contains the data from the original string before it was encoded.
     * 
     * @param base64String
     *            The data encoded with Base64 to convert back to string binary data.
     * 
     * @return The binary data denoted by the string, as decoded with Base64.
     */
    public byte[] decode(String base64String) {
        return codec.decode(base64String);
    }

    /**
     * Decodes Base64-encoded data into a string value using the specified character encoding to parse the bytes.
     * @param base64String The Base64-encoded bytes.
     * @param characterEncoding The character set encoding for parsing.
     * @return the decoded string representation.
     */
    public String decodeToString(String base64String, String characterEncoding) {
        // Decodes first, then turns the bytes into text with the named character encoding.
        return StringUtils.newString(decode(base64String), characterEncoding);
    }

    /**
     * Decodes Base64-encoded data into a string value using UTF-8 to parse the bytes.
     * @param base64String The Base64-encoded bytes.
     * @return the decoded string representation.
     */
    public String decodeUtf8(String base64String) {
        // The charset name is fixed as UTF-8. Other encodings go through decodeToString.
        return decodeToString(base64String, "UTF-8");
    }

    /**
     * Encodes binary data to a Base64-encoded string. The {@code binaryData} is
     * converted to bytes using UTF-8.
     * 
     * @param binaryData
     *            The binary data to encode.
     * 
     * @return A Base64-encoded string.
     */
    public String encodeUtf8(String binaryData) {
        return encodeToString(binaryData, "UTF-8");
    }

    /**
     * Encodes binary data to a Base64-encoded string. The {@code binaryData} is
     * converted to bytes using the provided character encoding.
     * 
     * @param binaryData
     *            The binary data to encode.
     * 
     * @param characterEncoding
     *            The character set of the input {@code binaryData}.
     * 
     * @return A Base64-encoded string.
     */
    public String encodeToString(String binaryData, String characterEncoding) {
        // Text becomes bytes in the given encoding before it is Base64-encoded, so the same text
        // in different encodings can give different output.
        return encode(StringUtils.getBytesUnchecked(binaryData, characterEncoding));
    }

    /**
     * Encodes bytes to a Base64-encoded string.
     * 
     * @param bytes
     *            The bytes to encode.
     * @return A Base64-encoded string.
     */
    public String encode(byte[] bytes) {
        return codec.encodeToString(bytes);
    }

}
