/*
 * Builds the Tealium-backed AnalyticsSink from an AnalyticsProvider. It reads account, profile,
 * environment and data source from the provider's config and assembles config with one dispatcher
 * and one module. It then obtains the instance under the configured instance name, passing a setup
 * lambda, and wraps it in TealiumWrapper. The setup lambda registers a callback that copies each
 * visitor profile into SharedContextManager.
 */
package com.raltevo.android.vhbuildertools.analytics5

import com.raltevo.android.vhbuildertools.A8.c
import com.raltevo.android.vhbuildertools.A8.e
import com.raltevo.android.vhbuildertools.p8.b
import com.raltevo.android.vhbuildertools.analytics8.AnalyticsProvider
import com.raltevo.android.vhbuildertools.q8.f
import com.raltevo.android.vhbuildertools.q8.o
import com.raltevo.android.vhbuildertools.q8.r
import com.raltevo.android.vhbuildertools.q8.s
import com.raltevo.android.vhbuildertools.sharedcontext.SharedContextManager
import com.raltevo.android.vhbuildertools.g9.AnalyticsSink

class TealiumFactory {
    fun create(analyticsService: AnalyticsProvider): AnalyticsSink {
        // The cast throws ClassCastException for any provider that is not
        // AnalyticsProvider.Tealium, so only that variant may be passed here.
        val tealiumService = analyticsService as AnalyticsProvider.Tealium
        // Dispatcher and module sets for the config
        val dispatchers = mutableSetOf<com.raltevo.android.vhbuildertools.q8.e>().apply {
            add(b.a(f.a))
        }
        val modules = mutableSetOf<o>().apply {
            add(e.e)
        }
        val config = s(
            tealiumService.application,
            tealiumService.tealiumConfig.accountName,
            tealiumService.tealiumConfig.profileName,
            tealiumService.tealiumEnvironment.environment(),
            tealiumService.tealiumConfig.dataSourceId,
            dispatchers = dispatchers,
            modules = modules
        )
        val tealium = r.E.a(
            tealiumService.tealiumConfig.instanceName,
            config,
            TealiumConfigLambda
        )
        return TealiumWrapper(tealium)
    }

    /**
     * This is passed as the third argument to r.E.a and invoked with an r instance, on which it
     * hands a new VisitorProfileCallback to create.n().a.
     */
    private object TealiumConfigLambda : (r) -> Unit {
        override fun invoke(create: r) {
            create.n().a(VisitorProfileCallback())
        }

        private class VisitorProfileCallback : com.raltevo.android.vhbuildertools.A8.f {
            /**
             * Forwards each received profile unchanged to
             * SharedContextManager.updateVisitorProfile, called on the type, not on an instance.
             */
            override fun d(visitorProfile: c) {
                SharedContextManager.updateVisitorProfile(visitorProfile)
            }
        }
    }
}
