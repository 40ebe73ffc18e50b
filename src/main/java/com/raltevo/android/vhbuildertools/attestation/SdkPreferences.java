/*
 * Reads and writes SDK settings in one private SharedPreferences file through static methods, each
 * of which opens the file from the given Context. Most values are stored as plain strings, ints or
 * booleans. putSecureValue and getSecureValue encrypt a value with a key from KeyStoreHelper and
 * keep the Base64 ciphertext under the key and its IV under the key plus "_iv"; the migration
 * status uses that encrypted pair. Getters fall back to fixed defaults when an entry is missing.
 */
package com.raltevo.android.vhbuildertools.attestation;

import static android.content.Context.MODE_PRIVATE;

import android.content.Context;
import android.util.Base64;

import androidx.core.util.Pair;

import com.teltatec.pingidsdkv2.migration.MigrationStatus;
import com.teltatec.pingidsdkv2.types.NotificationProvider;

import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.interfaces.RSAKey;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class SdkPreferences {
    /**
     * Created when the class loads; getInstance rebuilds it only if the field is null, and no
     * other method here uses it.
     */
    private static SdkPreferences sdkPreferences = new SdkPreferences();
    private static final Logger LOG = LoggerFactory.getLogger(SdkPreferences.class);

    private SdkPreferences() {
    }

    public static SdkPreferences getInstance() {
        if (sdkPreferences == null) {
            sdkPreferences = new SdkPreferences();
        }
        return sdkPreferences;
    }

    public static void clearPairingData(Context context) {
        // Each removal is its own edit and apply, so the eight entries leave memory right away
        // while each is written to disk asynchronously as a separate commit.
        context.getSharedPreferences("pingidsdkv2.prefs", MODE_PRIVATE).edit().remove("spk").apply();
        context.getSharedPreferences("pingidsdkv2.prefs", MODE_PRIVATE).edit().remove("mobile_device_id").apply();
        context.getSharedPreferences("pingidsdkv2.prefs", MODE_PRIVATE).edit().remove("mobile_device_market_name").apply();
        context.getSharedPreferences("pingidsdkv2.prefs", MODE_PRIVATE).edit().remove("installed_app_id").apply();
        context.getSharedPreferences("pingidsdkv2.prefs", MODE_PRIVATE).edit().remove("totp_secret").apply();
        context.getSharedPreferences("pingidsdkv2.prefs", MODE_PRIVATE).edit().remove("window_size").apply();
        context.getSharedPreferences("pingidsdkv2.prefs", MODE_PRIVATE).edit().remove("data_center").apply();
        context.getSharedPreferences("pingidsdkv2.prefs", MODE_PRIVATE).edit().remove("application_status").apply();
    }

    public static void clearLoggingKey(Context context) {
        // Removes a key together with its "_iv" companion, matching the layout putSecureValue
        // writes.
        context.getSharedPreferences("pingidsdkv2.prefs", MODE_PRIVATE).edit().remove("logging_encryption_key").apply();
        context.getSharedPreferences("pingidsdkv2.prefs", MODE_PRIVATE).edit().remove("logging_encryption_key_iv").apply();
    }

    public static void setWindowSize(Context context, int windowSize) {
        context.getSharedPreferences("pingidsdkv2.prefs", MODE_PRIVATE).edit().putInt("window_size", windowSize).apply();
    }

    public static void setTotpSecret(Context context, String secret) {
        // Stored as given in plain text, not through putSecureValue.
        context.getSharedPreferences("pingidsdkv2.prefs", MODE_PRIVATE).edit().putString("totp_secret", secret).apply();
    }

    public static String getTotpSecret(Context context) {
        return context.getSharedPreferences("pingidsdkv2.prefs", MODE_PRIVATE).getString("totp_secret", null);
    }

    /**
     * Encrypts value and stores it as Base64 without line wraps. A null value instead writes null,
     * which SharedPreferences treats as removing the key; any "_iv" entry stays in place.
     */
    static void putSecureValue(Context context, String key, String value) {
        if (value == null) {
            context.getSharedPreferences("pingidsdkv2.prefs", MODE_PRIVATE).edit().putString(key, null).apply();
            return;
        }
        Pair<String, byte[]> fWithHeaderTuple;
        try {
            SecretKey secretKey = KeyStoreHelper.getOrCreateAesKey();
            Cipher cipher;
            // If the keystore returns an RSA private key, an AES key is derived from it and
            // AES-CBC with PKCS7 padding is used; otherwise the key goes straight to AES-GCM.
            if (secretKey instanceof PrivateKey) {
                cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
                // Derive an AES key from the SHA-256 of the RSA modulus
                byte[] modulus = ((RSAKey) secretKey).getModulus().toByteArray();
                // BigInteger.toByteArray prepends a zero sign byte when the top bit is set, e.g.
                // 257 bytes for a 2048-bit modulus. Dropping it hashes the bare 256-byte modulus.
                if (modulus[0] == 0) {
                    byte[] newModulus = new byte[modulus.length - 1];
                    System.arraycopy(modulus, 1, newModulus, 0, newModulus.length);
                    modulus = newModulus;
                }
                MessageDigest sha256 = MessageDigest.getInstance("SHA-256", "AndroidOpenSSL");

                byte[] rsaHash = sha256.digest(modulus);
                // 256 / 8 = 32 bytes, the whole SHA-256 output, which gives an AES-256 key;
                // getSecureValue derives it the same way.
                SecretKey rsaWrapKey = new SecretKeySpec(rsaHash, 0, 256 / Byte.SIZE, "AES");
                secretKey = rsaWrapKey;

                // SecretKeySpec keeps its own copy of the bytes, so zeroing these arrays leaves
                // the key intact.
                Arrays.fill(modulus, (byte) 0);
                Arrays.fill(rsaHash, (byte) 0);
            } else {
                cipher = Cipher.getInstance("AES/GCM/NoPadding");
            }
            // No IV is passed, so the cipher generates one. It is read back with getIV and must be
            // stored beside the ciphertext.
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
            byte[] _fWithHeader = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
            fWithHeaderTuple = new Pair<>(Base64.encodeToString(_fWithHeader, Base64.NO_WRAP), cipher.getIV());
        } catch (NoSuchAlgorithmException |
                 NoSuchPaddingException |
                 NoSuchProviderException |
                 InvalidKeyException |
                 BadPaddingException |
                 IllegalBlockSizeException e) {
            // After any of these failures nothing is written, so a value stored earlier under this
            // key stays as it was.
            fWithHeaderTuple = null;
            e.printStackTrace();
        }
        if (fWithHeaderTuple != null) {
            String fWithHeader = fWithHeaderTuple.first;
            context.getSharedPreferences("pingidsdkv2.prefs", MODE_PRIVATE).edit().putString(key, fWithHeader).apply();
            String encryptionIvKey = key + "_iv";
            String encryptionIv = Base64.encodeToString(fWithHeaderTuple.second, Base64.NO_WRAP);
            // Ciphertext and IV are written by two separate applies, and getSecureValue needs
            // both.
            context.getSharedPreferences("pingidsdkv2.prefs", MODE_PRIVATE).edit().putString(encryptionIvKey, encryptionIv).apply();
        } else {
            LOG.error("Couldn't get encryption result, the value of " + key + " is not stored");
        }
    }

    /**
     * Returns null both when nothing is stored under key and when decryption fails, so callers
     * cannot tell the two cases apart.
     */
    static String getSecureValue(Context context, String key) {
        String fWithHeaderEncoded1 = context.getSharedPreferences("pingidsdkv2.prefs", MODE_PRIVATE).getString(key, null);
        if (fWithHeaderEncoded1 == null) {
            return null;
        }
        String encryptionIvKey = key + "_iv";
        byte[] iv = Base64.decode(context.getSharedPreferences("pingidsdkv2.prefs", MODE_PRIVATE).getString(encryptionIvKey, null), Base64.NO_WRAP);
        SecretKey secretKey = KeyStoreHelper.getOrCreateAesKey();
        try {
            Cipher cipher = null;
            if (secretKey != null && !(secretKey instanceof PrivateKey)) {
                cipher = Cipher.getInstance("AES/GCM/NoPadding");
                // Uses a 128-bit tag. A wrong key or IV, or altered ciphertext, fails the tag
                // check, and the catch below turns that into null.
                cipher.init(Cipher.DECRYPT_MODE, secretKey, new GCMParameterSpec(128, iv));
            } else if (secretKey instanceof PrivateKey) {
                cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
                // Repeats the derivation in putSecureValue so the same RSA key yields the same AES
                // key.
                byte[] modulus = ((RSAKey) secretKey).getModulus().toByteArray();
                if (modulus[0] == 0) {
                    byte[] newModulus = new byte[modulus.length - 1];
                    System.arraycopy(modulus, 1, newModulus, 0, newModulus.length);
                    modulus = newModulus;
                }
                MessageDigest sha256 = MessageDigest.getInstance("SHA-256", "AndroidOpenSSL");
                byte[] rsaHash = sha256.digest(modulus);
                SecretKey rsaWrapKey = new SecretKeySpec(rsaHash, 0, 256 / Byte.SIZE, "AES");

                cipher.init(Cipher.DECRYPT_MODE, rsaWrapKey, new IvParameterSpec(iv));
                Arrays.fill(rsaHash, (byte) 0);

            }
            byte[] fromJbase64 = cipher.doFinal(Base64.decode(fWithHeaderEncoded1, Base64.NO_WRAP));
            // Decodes with the platform default charset, which on Android is UTF-8, the encoding
            // putSecureValue used.
            return new String(fromJbase64);
        } catch (NoSuchPaddingException |
                 NoSuchAlgorithmException |
                 InvalidAlgorithmParameterException |
                 InvalidKeyException |
                 BadPaddingException |
                 IllegalBlockSizeException |
                 NoSuchProviderException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void setNotificationProvider(Context context, NotificationProvider notificationProvider) {
        // A null provider leaves any stored choice unchanged.
        if (notificationProvider != null) {
            String notificationType = notificationProvider.name();
            context.getSharedPreferences("pingidsdkv2.prefs", MODE_PRIVATE).edit().putString("notification_provider", notificationType).apply();
        }
    }

    public static NotificationProvider getNotificationProvider(Context context) {
        String notificationProviderString = context.getSharedPreferences("pingidsdkv2.prefs", MODE_PRIVATE).getString("notification_provider", null);
        // Only a stored name equal to HMS returns HMS. Any other name, an empty string or a
        // missing entry gives FCM; e.g. lower-case "hms" gives FCM.
        if (notificationProviderString != null && !notificationProviderString.isEmpty()) {
            for (NotificationProvider notificationProvider : NotificationProvider.values()) {
                if (notificationProvider.name().equals(notificationProviderString)) {
                    if (NotificationProvider.HMS.name().equals(notificationProviderString)) {
                        return NotificationProvider.HMS;
                    } else {
                        break;
                    }
                }
            }
        }
        return NotificationProvider.FCM;
    }

    public static void setAllowNotifications(Context context, boolean allowNotifications) {
        context.getSharedPreferences("pingidsdkv2.prefs", MODE_PRIVATE).edit().putBoolean("allow_notifications", allowNotifications).apply();
    }

    public static boolean isAllowNotifications(Context context) {
        // Defaults to true when never set.
        return context.getSharedPreferences("pingidsdkv2.prefs", MODE_PRIVATE).getBoolean("allow_notifications", true);
    }

    public static void setDataVersion(Context context, int dataVersion) {
        String dataVersionString = String.valueOf(dataVersion);
        context.getSharedPreferences("pingidsdkv2.prefs", MODE_PRIVATE).edit().putString("data_version", dataVersionString).apply();
    }

    public static int getDataVersion(Context context) {
        String dataVersionString = context.getSharedPreferences("pingidsdkv2.prefs", MODE_PRIVATE).getString("data_version", null);
        if (dataVersionString == null) {
            return 0;
        } else {
            // A missing entry means version 0; stored text that is not an int makes parseInt throw
            // NumberFormatException.
            return Integer.parseInt(dataVersionString);
        }
    }

    public static MigrationStatus getMigrationStatus(Context context) {
        MigrationStatus migrationStatus;
        String migrationStatusStr = getSecureValue(context, "migration_status");
        // Only NOT_NEEDED, in any letter case, yields NOT_NEEDED. A missing entry, a failed
        // decryption or any other text counts as IN_PROGRESS.
        if (migrationStatusStr == null) {
            migrationStatus = MigrationStatus.IN_PROGRESS;
        } else if (migrationStatusStr.equalsIgnoreCase(MigrationStatus.NOT_NEEDED.name())) {
            migrationStatus = MigrationStatus.NOT_NEEDED;
        } else {
            migrationStatus = MigrationStatus.IN_PROGRESS;
        }
        return migrationStatus;
    }

    public static void setTotpState(Context context) {
        // Writes only true; no method here writes false.
        context.getSharedPreferences("pingidsdkv2.prefs", MODE_PRIVATE).edit().putBoolean("totp_state", true).apply();
    }

    public static void setMigrationStatus(Context context, String migrationStatusStr) {
        // Encrypted like other secure values. Passing null removes the entry, which
        // getMigrationStatus then reads as IN_PROGRESS.
        putSecureValue(context, "migration_status", migrationStatusStr);
    }
}
