/*
 * Parses an otpauth URI into OTP settings and generates HOTP or TOTP codes from them. The
 * constructor first runs validateUri, which checks the scheme and sets the type from the
 * authority. It then splits the label into issuer and account and reads the algorithm, digits,
 * period, counter and Base32 secret, turning each malformed value into
 * MfaInvalidResponseException. generateCodes builds code windows with generateCode, which applies
 * the standard HOTP HMAC and dynamic truncation. toString rebuilds an otpauth URI from the parsed
 * fields.
 */
package com.raltevo.android.vhbuildertools.attestation;

import android.net.Uri;

import com.teltatec.pingonemfa.MfaInvalidResponseException;

import java.nio.ByteBuffer;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * <p>Validates and parses an OTPAUTH URI</p>
 */
public final class OtpAuthUri {
    /**
     * 26-character alphabet for codes whose label issuer is Steam. Each output character is chosen
     * by the code modulo 26.
     */
    private static char[] STEAM_CHARS = new char[]{ '2', '3', '4', '5', '6', '7', '8', '9', 'B', 'C', 'D', 'F', 'G', 'H', 'J', 'K', 'M', 'N', 'P', 'Q', 'R', 'T', 'V', 'W', 'X', 'Y' };
    private String issuerFromLabel;
    private String issuer;
    private String account;
    private String algorithm;
    private int digits;
    /**
     * Next HOTP counter. It is advanced after each HOTP code is generated and is written back out
     * by toString.
     */
    private long counter;
    private byte[] secret;
    // 1 = HOTP, 2 = TOTP
    private int type;
    private int period;

    /**
     * <p>Default constructor for OTPAUTH URI</p>
     *
     * @param uri   OTPAUTH URI to parse.
     */
    public OtpAuthUri(Uri uri) throws MfaInvalidResponseException {
        // Must run first, because it sets type, which the counter parsing and code generation
        // read.
        validateUri(uri);

        // parse label into issuer and account
        String label = uri.getPath().replaceFirst("/", "");
        // replaceFirst removes only the leading slash, so a path of just "/" gives an empty label
        // and is rejected.
        if (label.length() == 0)
            throw new MfaInvalidResponseException();

        // For "Issuer:user" the label issuer is "Issuer" and the account is "user". Without a
        // colon, the label issuer is "" and the account is the whole label.
        int pos = label.indexOf(':');
        this.issuerFromLabel = pos >= 0 ? label.substring(0, pos) : "";
        this.issuer = uri.getQueryParameter("issuer");
        this.account = label.substring(pos >= 0 ? pos + 1 : 0);

        // algorithm
        // must be a supported Hmac algorithm. default is sha1
        this.algorithm = uri.getQueryParameter("algorithm");
        if (this.algorithm == null)
            this.algorithm = "sha1";
        // Locale.US keeps the uppercasing independent of the device locale, so "sha256" becomes
        // "SHA256" and the MAC name becomes "HmacSHA256".
        this.algorithm = this.algorithm.toUpperCase(Locale.US);

        try {
            // The instance is discarded; the call only proves the platform supports this HMAC
            // before any code is generated.
            Mac.getInstance("Hmac" + this.algorithm);
        } catch (NoSuchAlgorithmException e) {
            throw new MfaInvalidResponseException();
        }

        // number of digits, must be 6 or 8. default is 6
        // Steam issuers are not limited to these values
        try {
            String parameter = uri.getQueryParameter("digits");
            this.digits = Integer.parseInt(parameter != null ? parameter : "6");

            // The Steam exemption checks the label prefix, not the issuer query parameter.
            if (!issuerFromLabel.equals("Steam") && (this.digits != 6 && this.digits != 8))
                throw new MfaInvalidResponseException();
        } catch (NumberFormatException e) {
            throw new MfaInvalidResponseException();
        }

        // time period, default is 30
        try {
            String parameter = uri.getQueryParameter("period");
            this.period = Integer.parseInt(parameter != null ? parameter : "30");
            // A zero or negative period silently becomes 30, while a non-numeric period is
            // rejected.
            if (this.period <= 0)
                this.period = 30;
        } catch (NumberFormatException e) {
            throw new MfaInvalidResponseException();
        }

        // counter start, if not provided will default to 0. For HOTP only
        if (this.type == 1)
            try {
                // Read only when validateUri set type to 1 (HOTP). For TOTP the counter keeps its
                // default of 0.
                String parameter = uri.getQueryParameter("counter");
                this.counter = Long.parseLong(parameter != null ? parameter : "0");
            } catch (NumberFormatException e) {
                throw new MfaInvalidResponseException();
            }

        // secret value
        // must be base-32 encoded
        try {
            // Any decoding error, including a missing secret, becomes MfaInvalidResponseException.
            this.secret = Base32.decode(uri.getQueryParameter("secret"));
        } catch (Exception e) {
            // Covers any decoding error, including a missing secret parameter.
            throw new MfaInvalidResponseException();
        }

        // image parameter is read but not used
        uri.getQueryParameter("image");
    }

    /**
     * Computes one code for a counter or time step. The counter is hashed as 8 big-endian bytes,
     * as the HOTP standard requires.
     */
    private String generateCode(long counter) {
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.putLong(counter);
        // mod is 10 raised to digits, for example 1000000 for 6 digits.
        int mod = 1;
        for (int i = this.digits; i > 0; i--)
            mod *= 10;
        try {
            Mac mac = Mac.getInstance("Hmac" + this.algorithm);
            mac.init(new SecretKeySpec(this.secret, "Hmac" + this.algorithm));
            byte[] hash = mac.doFinal(buffer.array());
            // Dynamic truncation: the low 4 bits of the last hash byte give an offset from 0 to
            // 15, and the 4 bytes starting there form the code.
            int offset = hash[hash.length - 1] & 0xf;
            // Masking the first byte with 0x7f clears the sign bit, so code is never negative.
            int code = ((hash[offset] & 0x7f) << 24)
                    | ((hash[offset + 1] & 0xff) << 16)
                    | ((hash[offset + 2] & 0xff) << 8)
                    | (hash[offset + 3] & 0xff);

            if (issuerFromLabel.equals("Steam")) {
                String result = "";
                for (int i = 0; i < this.digits; i++) {
                    // Produces digits characters, least significant first, by repeatedly taking
                    // code modulo 26 and dividing by 26.
                    result += STEAM_CHARS[code % STEAM_CHARS.length];
                    code = code / STEAM_CHARS.length;
                }
                return result;
            }
            // The value is reduced modulo 10^digits and left-padded with zeros. For example, with
            // 6 digits, 1234567 gives "234567" and 42 gives "000042".
            String result = Integer.toString(code % mod);
            while (result.length() != this.digits)
                result = "0" + result;
            return result;
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // A key or algorithm failure yields an empty code rather than an exception.
        return "";
    }

    /**
     * <p>Validates a received OTPAUTH URI.</p>
     * @param uri   OTPAUTH URI to validate.
     * @throws MfaInvalidResponseException   Thrown if the URI is malformed.
     */
    private void validateUri(Uri uri) throws MfaInvalidResponseException {
        // scheme
        if (uri == null)
            throw new MfaInvalidResponseException();
        // The comparison is case-sensitive, so only the exact lowercase scheme is accepted.
        if (uri.getScheme() == null || !uri.getScheme().equals("otpauth"))
            throw new MfaInvalidResponseException();

        // type
        if (uri.getAuthority() == null)
            throw new MfaInvalidResponseException();
        // "totp" sets type 2 and "hotp" sets type 1; any other authority is rejected.
        if (uri.getAuthority().equals("totp"))
            this.type = 2;
        else if (uri.getAuthority().equals("hotp"))
            this.type = 1;
        else
            throw new MfaInvalidResponseException();

        // label
        if (uri.getPath() == null)
            throw new MfaInvalidResponseException();
    }

    /**
     * <p>Regenerates the TOTP/HOTP codes from the current time.</p>
     * @return  {@see TimeWindow}   Reference to the object storing the TOTP/HOTP codes.
     */
    public TimeWindow generateCodes() {
        TimeWindow result;
        long now = System.currentTimeMillis();

        // Switches on the kind that OtpTypeMapper returns for type, with cases labeled HOTP and
        // TOTP.
        switch (OtpTypeMapper.typeToKind(this.type)) {
            case 0: // HOTP
                // The post-increment uses up the current counter, so each call yields the next
                // HOTP code. Its window runs from now for one period.
                result = new TimeWindow(generateCode(this.counter++), now, now + (this.period * 1000));
                break;
            case 1: // TOTP
                // pre-compute the codes of the current and the next interval
                long current = (now / 1000) / this.period;
                // Worked example with period 30 and now 1000000000 ms: the step is 1000000/30 =
                // 33333, and the window runs from 999990000 to 1000020000 ms. The nested window
                // holds the code for step 33334.
                result = new TimeWindow(generateCode(current), (current * this.period) * 1000, ((current + 1) * this.period) * 1000,
                         new TimeWindow(generateCode(current + 1), ((current + 1) * this.period) * 1000, ((current + 2) * this.period) * 1000));
                break;
            default:
                result = null;
                break;
        }

        return result.getCurrent();
    }

    @Override
    public String toString() {
        // The issuer prefix appears in the label only when one was parsed from it. The issuer
        // parameter falls back to that label issuer.
        String label = !this.issuerFromLabel.equals("") ? this.issuerFromLabel + ":" + this.account : this.account;
        Uri.Builder builder = new Uri.Builder()
            .scheme("otpauth")
            .path(label)
            .appendQueryParameter("secret", Base32.encode(this.secret))
            .appendQueryParameter("issuer", this.issuer != null ? this.issuer : this.issuerFromLabel)
            .appendQueryParameter("algorithm", this.algorithm)
            .appendQueryParameter("digits", Integer.toString(this.digits))
            .appendQueryParameter("period", Integer.toString(this.period));

        // Only the HOTP case writes the counter, using the value after any codes already
        // generated.
        switch (OtpTypeMapper.typeToKind(this.type)) {
            case 0: // HOTP
                builder.authority("hotp");
                builder.appendQueryParameter("counter", Long.toString(this.counter));
                break;
            case 1: // TOTP
                builder.authority("totp");
                break;
            default:
                break;
        }

        return builder.build().toString();
    }
}
