/*
 * Provides two kinds of encryption: AES-GCM on strings, using caller-held random 256-bit keys and
 * 16-byte IVs, and RSA on byte arrays, using a key pair kept in the Android keystore. Ciphertexts
 * cross the API as unwrapped Base64 text produced and read by the same encode/decode pair. The
 * first RSA call creates the key pair under a fixed alias, and later calls reuse it.
 */
package com.raltevo.android.vhbuildertools.security

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import java.math.BigInteger
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.KeyStore.PrivateKeyEntry
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.SecureRandom
import java.security.UnrecoverableEntryException
import java.util.Calendar
import java.util.GregorianCalendar
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.KeyGenerator
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import javax.security.auth.x500.X500Principal

/**
 * The injected keystore must be the loaded AndroidKeyStore, because the pair is generated there
 * and looked up by alias.
 */
class KeycloakAuthManager(private val keyStore: KeyStore) {
  fun decodeBase64(s: String): ByteArray =
    Base64.decode(s, Base64.NO_WRAP)

  // Creates the RSA key pair in the Android keystore on first use.
  @Throws(
    InvalidAlgorithmParameterException::class,
    KeyStoreException::class,
    NoSuchAlgorithmException::class,
    NoSuchProviderException::class,
    UnrecoverableEntryException::class
  )
  private fun getOrCreatePrivateKeyEntry(): PrivateKeyEntry {
    val alias = "TelmeBexAlias"
    // Generation runs only when the alias is absent, so changed parameters never affect an
    // existing key.
    if (!keyStore.containsAlias(alias)) {
      var generator =
        KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, "AndroidKeyStore")
      val start = GregorianCalendar()
      val end = GregorianCalendar()
      // The self-signed certificate is valid from now until 40 years later.
      end.add(Calendar.YEAR, 40)

      // The paddings and ECB block mode authorized here must match the transformations in
      // encryptRsa and decryptRsa, or the keystore rejects cipher init.
      generator.initialize(
        KeyGenParameterSpec.Builder(
          alias,
          KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT or
            KeyProperties.PURPOSE_SIGN or KeyProperties.PURPOSE_VERIFY
        )
          .setCertificateSubject(X500Principal("CN=$alias"))
          .setDigests(KeyProperties.DIGEST_SHA256)
          .setSignaturePaddings(KeyProperties.SIGNATURE_PADDING_RSA_PKCS1)
          .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
          .setBlockModes(KeyProperties.BLOCK_MODE_ECB)
          .setCertificateSerialNumber(BigInteger.TEN)
          .setCertificateNotBefore(start.time)
          .setCertificateNotAfter(end.time)
          .build()
      )
      generator.generateKeyPair()
    }
    // The cast throws if the alias holds something other than a private-key entry.
    return keyStore.getEntry(alias, null) as PrivateKeyEntry
  }


  fun encodeBase64(bytes: ByteArray): String =
    Base64.encodeToString(bytes, Base64.NO_WRAP)

  /**
   * A new SecureRandom draw on each call gives every encryption its own IV.
   */
  fun randomIv(): ByteArray {
    return ByteArray(16).also { SecureRandom().nextBytes(it) }
  }

  /**
   * Returns the raw 32 bytes of the new key, which the AES methods wrap in SecretKeySpec.
   */
  fun generateAesKey(): ByteArray {
    var keyGenerator = KeyGenerator.getInstance("AES")
    keyGenerator.init(256)
    return keyGenerator.generateKey().encoded
  }

  /**
   * Needs the same key and IV that encryptAesGcm used, because doFinal checks the appended GCM tag
   * and throws on any mismatch. The bytes are decoded as UTF-8, matching toByteArray.
   */
  fun decryptAesGcm(keyBytes: ByteArray, ivBytes: ByteArray, ciphertextB64: String): String {
    val key = SecretKeySpec(keyBytes, "AES")
    val iv = IvParameterSpec(ivBytes)
    val cipher = decodeBase64(ciphertextB64)
    var cipherInstance = Cipher.getInstance("AES/GCM/NOPADDING")
    cipherInstance.init(Cipher.DECRYPT_MODE, key, iv)
    val plain = cipherInstance.doFinal(cipher)
    return String(plain)
  }

  @Throws(
    InvalidAlgorithmParameterException::class,
    InvalidKeyException::class,
    NoSuchAlgorithmException::class,
    BadPaddingException::class,
    IllegalBlockSizeException::class,
    NoSuchPaddingException::class
  )
  /**
   * Returns Base64 of the ciphertext with its 16-byte tag. For example, a 5-character ASCII string
   * gives 21 bytes, which encode to 28 characters.
   */
  fun encryptAesGcm(keyBytes: ByteArray, ivBytes: ByteArray, plaintext: String): String {
    val key = SecretKeySpec(keyBytes, "AES")
    val iv = IvParameterSpec(ivBytes)
    var cipherInstance = Cipher.getInstance("AES/GCM/NOPADDING")
    cipherInstance.init(Cipher.ENCRYPT_MODE, key, iv)
    val encrypted = cipherInstance.doFinal(plaintext.toByteArray())
    return encodeBase64(encrypted)
  }

  /**
   * If the pair is created during this call, earlier ciphertexts cannot be decrypted with it.
   */
  fun decryptRsa(ciphertextB64: String): ByteArray {
    val ciphertext = decodeBase64(ciphertextB64)
    val cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_RSA + "/ECB/PKCS1Padding")
    cipher.init(Cipher.DECRYPT_MODE, getOrCreatePrivateKeyEntry().privateKey)
    return cipher.doFinal(ciphertext)
  }

  /**
   * Uses the certificate's public key. PKCS#1 padding limits the input to the modulus length minus
   * 11 bytes, so a 32-byte AES key fits.
   */
  fun encryptRsa(plaintextBytes: ByteArray): String {
    val cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_RSA + "/ECB/PKCS1Padding")
    cipher.init(Cipher.ENCRYPT_MODE, getOrCreatePrivateKeyEntry().certificate.publicKey)
    val encrypted = cipher.doFinal(plaintextBytes)
    return encodeBase64(encrypted)
  }

  companion object
}
