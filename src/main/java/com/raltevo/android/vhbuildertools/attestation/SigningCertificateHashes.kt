/*
 * Lists SHA-256 digests of the app's signing certificates as a Gson JsonArray of URL-safe Base64
 * strings. packageInfoFor and signingCertificateHashes split on the same SDK level: API 28 and
 * below read the deprecated signatures field, and newer levels read signingInfo. Package,
 * certificate and digest errors are printed and end the loop early, so the method returns whatever
 * was collected.
 */
package com.raltevo.android.vhbuildertools.attestation

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.Base64
import com.google.gson.JsonArray
import com.google.gson.Gson
import java.io.ByteArrayInputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import android.content.pm.PackageInfo

object SigningCertificateHashes {

    private fun packageInfoFor(
        packageManager: PackageManager,
        packageName: String,
    ): PackageInfo =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // API 33 and up need the PackageInfoFlags overload, while API 29 to 32 take the int
            // flag.
            packageManager.getPackageInfo(
                packageName,
                PackageManager.PackageInfoFlags.of(
                    PackageManager.GET_SIGNING_CERTIFICATES.toLong(),
                )
            )
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            @Suppress("deprecation")
            packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES)
        } else {
            @Suppress("deprecation")
            packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
        }

    fun signingCertificateHashes(context: Context): JsonArray {
        val publickeys = ArrayList<String>()
        try {
            val packageName = context.packageName
            val packageManager = context.packageManager
            val packageInfo = packageInfoFor(packageManager, packageName)
            // A null signatures or signer array throws from !!, and none of the catch clauses
            // below handle that.
            val signers = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                @Suppress("deprecation")
                packageInfo.signatures!!
            } else {
                packageInfo.signingInfo?.apkContentsSigners!!
            }
            signers.forEach { signature ->
                val base64Cert = signature.toByteArray()
                val certificateFactory = CertificateFactory.getInstance("X509")
                // Each signature's bytes are parsed as an X.509 certificate.
                val x509Cert = certificateFactory.generateCertificate(ByteArrayInputStream(base64Cert)) as X509Certificate
                val messageDigest = MessageDigest.getInstance("SHA-256")
                // The digest covers the whole encoded certificate, not only its key; its 32 bytes
                // encode to 43 characters without padding.
                val publicKeyBase64 = Base64.encodeToString(messageDigest.digest(x509Cert.encoded), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
                publickeys.add(publicKeyBase64)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        } catch (e: CertificateException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        // The array is empty if an error occurred before the first entry was added.
        return Gson().toJsonTree(publickeys).asJsonArray
    }
}
