package com.raltevo.android.vhbuildertools.attestation

import android.content.Context
import android.content.SharedPreferences
import com.teltatec.pingidsdkv2.types.SingletonCompanion
import java.util.UUID
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Stand-in for the MFA sign-in SDK's settings store, which the tree names and does not hold (sign-in
 * services are not rebuilt). It keeps the values that the SDK's code reads and writes in the app's
 * shared preferences, one per context through the tree's SingletonCompanion; nothing is sent anywhere.
 */
class SdkSettings private constructor(context: Context) {

    private val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences("pingone_sdk_settings", Context.MODE_PRIVATE)

    private fun stored() = object : ReadWriteProperty<Any, String?> {
        override fun getValue(thisRef: Any, property: KProperty<*>) = prefs.getString(property.name, null)
        override fun setValue(thisRef: Any, property: KProperty<*>, value: String?) =
            prefs.edit().putString(property.name, value).apply()
    }

    var applicationId by stored()
    var deviceId by stored()
    var pushToken by stored()
    var marketingName by stored()
    var serverPublicKey by stored()
    var activationCode by stored()
    var metadata by stored()
    var keyAlgorithm by stored()
    var rsaKeyId by stored()
    var esKeyId by stored()
    var registrationData by stored()
    var ecKeyAlias by stored()
    var rsaKeyAlias by stored()
    var cloudProjectNumber by stored()
    var mobileDeviceId by stored()
    var installedApplicationId by stored()

    /** The id of the key that signs requests: the EC key's under ES256, else the RSA key's. */
    fun getPublicKeyId(): String? = if (keyAlgorithm == "ES256") esKeyId else rsaKeyId

    /** The installation's own id, made on first use and kept. */
    val uuid: String
        get() = prefs.getString("uuid", null) ?: UUID.randomUUID().toString().also {
            prefs.edit().putString("uuid", it).apply()
        }

    var lastPullTimestamp: Long?
        get() = prefs.getLong("lastPullTimestamp", 0L)
        set(value) = prefs.edit().putLong("lastPullTimestamp", value ?: 0L).apply()

    var lastCacheResetTime: Long
        get() = prefs.getLong("lastCacheResetTime", 0L)
        set(value) = prefs.edit().putLong("lastCacheResetTime", value).apply()

    companion object : SingletonCompanion<SdkSettings, Context>(::SdkSettings)
}
