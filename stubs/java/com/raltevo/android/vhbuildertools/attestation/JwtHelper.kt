package com.raltevo.android.vhbuildertools.attestation

import android.content.Context
import android.util.Base64
import com.teltatec.pingidsdkv2.communication.beans.Request
import com.teltatec.pingidsdkv2.communication.beans.UpdatePublicKeyRequest
import java.nio.charset.StandardCharsets
import java.security.KeyFactory
import java.security.KeyStore
import java.security.PrivateKey
import java.security.spec.X509EncodedKeySpec
import org.jose4j.jws.AlgorithmIdentifiers
import org.jose4j.jws.JsonWebSignature

/**
 * Stand-in for the MFA sign-in SDK's JWT helper, which the tree names and does not hold (sign-in
 * services are not rebuilt): requests are signed (jose4j) with the device's current key (ES256 with the
 * EC key, else RS256 with the RSA key, kid = SdkSettings.getPublicKeyId()); answers are verified with the
 * server's public key that pairing stored, or only decoded where the caller says so.
 */
object JwtHelper {

    private fun sign(payload: String, key: PrivateKey, kid: String?): String = JsonWebSignature().apply {
        this.payload = payload
        this.key = key
        algorithmHeaderValue = if (key.algorithm == "EC") AlgorithmIdentifiers.ECDSA_USING_P256_CURVE_AND_SHA256
            else AlgorithmIdentifiers.RSA_USING_SHA256
        if (kid != null) keyIdHeaderValue = kid
    }.compactSerialization

    @JvmStatic
    fun createJwt(context: Context, payload: String?, request: Request?): String {
        val settings = SdkSettings.getInstance(context)
        val alias = if (settings.keyAlgorithm == "ES256") settings.ecKeyAlias else settings.rsaKeyAlias
        val key = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }.getKey(alias, null) as PrivateKey
        return sign(payload ?: request!!.toJsonString(), key, settings.getPublicKeyId())
    }

    @JvmStatic
    fun createKeyRotationVerificationString(context: Context, request: UpdatePublicKeyRequest, key: PrivateKey): String =
        sign(request.toJsonString(), key, SdkSettings.getInstance(context).getPublicKeyId())

    /** The payload of a compact JWS, not verified. */
    @JvmStatic
    fun decodePayload(jwt: String): String =
        String(Base64.decode(jwt.split(".")[1], Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING), StandardCharsets.UTF_8)

    /** The payload of a compact JWS after its signature is checked with the server's public key. */
    @JvmStatic
    fun verifyJwt(context: Context, jwt: String): String {
        val encoded = Base64.decode(SdkSettings.getInstance(context).serverPublicKey, Base64.NO_WRAP)
        val jws = JsonWebSignature().apply { compactSerialization = jwt }
        val spec = X509EncodedKeySpec(encoded)
        jws.key = if (jws.algorithmHeaderValue.startsWith("ES")) KeyFactory.getInstance("EC").generatePublic(spec)
            else KeyFactory.getInstance("RSA").generatePublic(spec)
        if (!jws.verifySignature()) throw SecurityException("JWT signature does not verify")
        return jws.payload
    }
}
