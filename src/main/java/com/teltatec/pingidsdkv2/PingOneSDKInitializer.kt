/*
 * Runs at app start via androidx.startup: builds an Attestation, calls Attestation.initialize,
 * registers a StartupLifecycleObserver on the process lifecycle, and returns the built attestation
 * as the initializer's result.
 */
package com.teltatec.pingidsdkv2

import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.Initializer
import com.raltevo.android.vhbuildertools.attestation.Attestation
import com.raltevo.android.vhbuildertools.attestation.AttestationBuilder
import com.raltevo.android.vhbuildertools.g8.StartupLifecycleObserver

class PingOneSDKInitializer : Initializer<Any> {
    override fun create(context: Context): Any {
        val attestationBuilder =  AttestationBuilder(context)
        val attestation = attestationBuilder.build()
        Attestation.initialize(context)
        ProcessLifecycleOwner.get().lifecycle.addObserver(
                StartupLifecycleObserver(context)
            )
        return attestation;
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        // An empty list means androidx.startup does not run any other initializer before this one.
        return listOf()
    }
}
