/*
 * Moves a device that still holds v1 keys and preferences into a pairing request. migrate runs a
 * chain of checks: the stored migration status, the v1 private key, the v1 device id decrypted
 * from the v1 preferences file, and whether settings already show the device as paired. Each check
 * that stops the flow reports NOT_NEEDED to the callback. Otherwise it builds a pairing key
 * request with the data center, device id and a signed JWT, and sends it asynchronously.
 * PairingKeyCallback then continues the flow and reports the final status.
 */
package com.raltevo.android.vhbuildertools.attestation;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.teltatec.pingidsdkv2.PingOne;
import com.teltatec.pingidsdkv2.communication.beans.SDKMigrationPairingKeyRequest;
import com.teltatec.pingidsdkv2.communication.models.MigrationJWT;
import com.teltatec.pingidsdkv2.error.PingOneSDKErrorType;
import com.teltatec.pingidsdkv2.migration.MigrationStatus;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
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

import org.jose4j.lang.JoseException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Handles migration business logic.
 */
public final class MigrationManager {
  /**
   * Executes migration process.
   */
  public void migrate(Context context, PingOne.PingOneMigrationStatusCallback callback) {

    // Enum compareTo returning 0 means the same constant. The later stop points persist
    // NOT_NEEDED, so later calls end here without touching the keystore.
    MigrationStatus currentStatus = SdkPreferences.getInstance().getMigrationStatus(context);
    logger().info(String.format("flow=[CONVERGENCE] message=\"current migration status %s\"",
        currentStatus.toString()));
    if (currentStatus.compareTo(MigrationStatus.NOT_NEEDED) == 0) {
      logger().info("flow=[CONVERGENCE] message=\"migration process not needed\"");
      callback.onComplete(MigrationStatus.NOT_NEEDED, null, null);
      return;
    }

    // Without the v1 key pair there is nothing to migrate. Persisting NOT_NEEDED makes the check
    // at the top end every later call.
    PrivateKey v1Key =  KeyStoreHelper.getV1PrivateKey();
    if (v1Key == null) {
      logger().info("flow=[CONVERGENCE] message=\"skip migration process, keypair is not found\"");
      SdkPreferences.getInstance().setMigrationStatus(
          context, MigrationStatus.NOT_NEEDED.name());
      callback.onComplete(MigrationStatus.NOT_NEEDED, null, null);
      return;
    }

    // Retrieve deviceId using decryption method for v1
    SharedPreferences pref = context.getSharedPreferences("pingidsdk.prefs", Context.MODE_PRIVATE);
    String deviceId = null;
    // The v1 device id is stored encrypted, Base64 without line wraps, with its IV under a
    // separate key in the same preferences file.
    String deviceIdCipher = pref.getString("device_id", "");
    if (deviceIdCipher != null) {
      byte[] encryptedIV = Base64.decode(pref.getString("device_id_iv", ""), Base64.NO_WRAP);

      try {
        final Key v1EncryptionKey = KeyStoreHelper.getV1EncryptionKey();

        Cipher cipher = null;
        // Which cipher is used depends on the v1 key's type. An RSA private key means an AES-CBC
        // key derived from the modulus; a keystore secret key is used directly with AES-GCM.
        if (v1EncryptionKey instanceof PrivateKey) {
          byte[] prngKey;
          cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
          prngKey = ((RSAKey)v1EncryptionKey).getModulus().toByteArray();
          // BigInteger.toByteArray is two's complement, so a modulus with its top bit set gains a
          // leading zero byte. For example, a 2048-bit modulus gives 257 bytes, and stripping the
          // zero hashes the 256 unsigned bytes.
          if (prngKey[0] == 0) {
            byte[] tmp = new byte[prngKey.length -1];
            System.arraycopy(prngKey, 1, tmp, 0, tmp.length);
            prngKey = tmp;
          }

          // Derive a 256-bit AES key by hashing the modulus
          prngKey = DeviceInfo.sha256Digest(prngKey);
          // SHA-256 yields exactly 32 bytes, so offset 0 and length 32 take the whole digest as an
          // AES-256 key. The stored IV must be 16 bytes for CBC.
          cipher.init(Cipher.DECRYPT_MODE,
                      new SecretKeySpec(prngKey, 0, 32, "AES"),
                      new IvParameterSpec(encryptedIV));
          // SecretKeySpec keeps its own copy of the key bytes, so wiping the local digest after
          // init does not affect the cipher.
          Arrays.fill(prngKey, (byte) 0);
        }
        else if (v1EncryptionKey instanceof SecretKey) {
          cipher = Cipher.getInstance("AES/GCM/NoPadding");
          // The stored IV is used as the GCM nonce, and the tag is 128 bits, so decryption also
          // checks the tag.
          cipher.init(Cipher.DECRYPT_MODE, v1EncryptionKey, new GCMParameterSpec(128, encryptedIV));
        }

        byte[] deviceIdBytes =  cipher.doFinal(Base64.decode(deviceIdCipher, Base64.NO_WRAP));
        // Decodes with the platform default charset.
        deviceId = new String(deviceIdBytes);

      } catch (NoSuchPaddingException | BadPaddingException | IllegalBlockSizeException | InvalidKeyException |
          InvalidAlgorithmParameterException | NoSuchAlgorithmException e) {

        // On any of these crypto failures deviceId stays null, and the check below ends migration
        // as NOT_NEEDED.
        logger().error(String.format("flow=[CONVERGENCE] message=\"unable to decrypt shared preferences of v1 %s\"", e));
      }
    }

    if (deviceId == null) {
      logger().info("flow=[CONVERGENCE] message=\"skip migration process, deviceId is not found\"");
      SdkPreferences.getInstance().setMigrationStatus(
          context, MigrationStatus.NOT_NEEDED.name());
      callback.onComplete(MigrationStatus.NOT_NEEDED, null, null);
      return;
    }

    // Skip the migration if it is already paired
    SdkSettings settings = (SdkSettings) SdkSettings.Companion.getInstance(context);
    // An already paired device needs no migration, so the v1 key pair is deleted here. Unlike the
    // earlier stop points, the callback also gets a MIGRATION_NOT_NEEDED error.
    if (settings.isPaired()) {
      logger().info("flow=[CONVERGENCE] message=\"skip migration process, device already paired\"");
      SdkPreferences.getInstance().setMigrationStatus(
          context, MigrationStatus.NOT_NEEDED.name());

      KeyStoreHelper.deleteV1KeyPair();// we do not need it anymore so remove it.

      callback.onComplete(
          MigrationStatus.NOT_NEEDED, null,
          PingErrors.fromErrorType(PingOneSDKErrorType.MIGRATION_NOT_NEEDED)
      );
      return;
    }


    final String dataCenter =
        context.getSharedPreferences("pingidsdk.prefs", Context.MODE_PRIVATE)
            .getString("data_center", "");
    logger().info(String.format("flow=[CONVERGENCE] message=\"migration on dataCenter %s\"", dataCenter));

    SDKMigrationPairingKeyRequest request = new SDKMigrationPairingKeyRequest(context);
    // v1 stored the data center as "0", "1" or "2"
    DataCenter requestDataCenter;
    // A missing or empty value defaults to NA. Otherwise "1" maps to EU and "2" to AU, and "0" or
    // any unrecognised value falls to NA.
    if (dataCenter == null || dataCenter.length() == 0) {
      requestDataCenter = DataCenter.NA;
    } else {
      switch (dataCenter) {
        case "1":
          requestDataCenter = DataCenter.EU;
          break;
        case "2":
          requestDataCenter = DataCenter.AU;
          break;
        case "0":
        default:
          requestDataCenter = DataCenter.NA;
          break;
      }
    }
    request.setDataCenter(requestDataCenter);
    request.setDeviceId(deviceId);

    try {
      // The JWT binds the v1 device id to the base64 EC public key from the keystore.
      MigrationJWT jwt = new MigrationJWT(context);
      jwt.setDeviceId(deviceId);
      jwt.setPublicKey(KeyStoreHelper.getEcPublicKeyBase64(context));
      jwt.setPublicKeyAlg("EC");

      // If signing fails, the catch reports FAILED without changing the stored status or deleting
      // the v1 key, so a later migrate call runs the whole flow again.
      request.setSignedMigrationJWT(JwtHelper.createMigrationJwt(jwt.toJsonString()));

    } catch (JoseException e) {
      logger().error(String.format("flow=[CONVERGENCE] message=\"unable to create signed migration JWT %s\"", e));
      callback.onComplete(MigrationStatus.FAILED, null, PingErrors.fromException(e));
      return;
    }

    // Request Pairing Key
    ApiClient.getInstance().requestAsync(context, request, new PairingKeyCallback(this, context, callback));
  }

  /**
   * PairingKeyCallback and PairingCallback use this logger too, so their lines share this class's
   * logger name.
   */
  static Logger logger() {
    return LOG;
  }

  private static final Logger LOG = LoggerFactory.getLogger(MigrationManager.class);
}
