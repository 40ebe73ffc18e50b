/*
 * Turns a list of promo banners into a flow of maps from banner to fetched Target content. Each
 * emission of enabled toggle ids re-filters the banners, then fetches every remaining banner one
 * after another on the IO dispatcher. A successful fetch is passed through the caller's
 * transformation, and a failed one becomes a null value.
 */
package com.raltevo.android.vhbuildertools.adobetarget

import com.raltevo.android.vhbuildertools.adobetarget2.ExperienceContent
import com.raltevo.android.vhbuildertools.adobetarget2.Placement
import com.raltevo.android.vhbuildertools.adobetarget2.PromoBanner
import com.raltevo.android.vhbuildertools.featureflag.LaunchDarklyMboxService
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.withContext

class ExperimentRepository(
    launchDarklyMBoxService: LaunchDarklyMboxService,
    adobeExperienceService: TargetService,
    ioDispatcher: CoroutineDispatcher
) : ExperimentFetcher {
    private val adobeService = adobeExperienceService
    private val ioDispatcher = ioDispatcher

    /**
     * Only ids of toggles whose value is enabled are kept, so a disabled toggle acts as if it were
     * absent.
     */
    private val enabledMboxNames = launchDarklyMBoxService.toggles.mapLatest { flags ->
        flags.filter { it.value.enabled }.map { it.id }
    }

    override fun <T> fetchExperiments(
        experiments: List<PromoBanner>,
        additionalParameters: Map<String?, String?>?,
        transformation: (PromoBanner, ExperienceContent) -> T
    ): Flow<Map<PromoBanner, T>> {
        // Target takes named, valued parameters only.
        val parameters = additionalParameters.orEmpty().entries
            .mapNotNull { (key, value) -> if (key != null && value != null) key to value else null }.toMap()
        // A banner is kept if its trackingId is toggled on or it reports itself enabled, and then
        // only if it is eligible for the parameters. For example, with toggles [A] and banners A
        // and B, where B is not enabled, only A is fetched.
        return enabledMboxNames.mapLatest { enabledNames ->
            experiments
                .filter { enabledNames.contains(it.trackingId) || it.isEnabled() }
                .filter { it.isEligible(parameters) }
        }.map {
            // A failed fetch's null entry stands in the map as the callers' nullable content.
            @Suppress("UNCHECKED_CAST")
            loadExperiments(it, parameters, transformation) as Map<PromoBanner, T>
        }
    }

    private suspend fun <T> loadExperiments(
        mboxExperiments: List<PromoBanner>,
        additionalParameters: Map<String, String>,
        transformation: (PromoBanner, ExperienceContent) -> T
    ): Map<PromoBanner, T?> {
        // Banners are fetched in sequence, not in parallel. When the upgrade banner has non-null
        // content, the result then loses its extra-bag entries that have non-null content.
        return mboxExperiments.associate { experiment ->
            withContext(ioDispatcher) {
                // The callback must resume the continuation once. Resuming with null on failure
                // keeps one failing banner from failing the whole map.
                experiment to suspendCoroutine { continuation: Continuation<T?> ->
                    adobeService.fetchTarget(
                        Placement.TEST_AND_LEARN_MBOX,
                        experiment.trackingId,
                        if (experiment.isEnabled()) emptyMap() else additionalParameters
                    ) { result ->
                        result.onSuccess { content: ExperienceContent ->
                            continuation.resume(transformation(experiment, content))
                        }
                        result.onFailure {
                            continuation.resume(null)
                        }
                    }
                }
            }
        }.dropBlankMboxEntries()
    }
}
