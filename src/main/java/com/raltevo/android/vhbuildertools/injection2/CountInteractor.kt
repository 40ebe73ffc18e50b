/*
 * Exposes a profile's points balance as a coroutine flow and reads one boolean feature flag.
 * CountFlow wraps the profile status Rx source after it is converted to a Flow, and its
 * CountCollector turns each emitted status into its pointsBalance before passing it on.
 */
package com.raltevo.android.vhbuildertools.injection2

import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.raltevo.android.vhbuildertools.featureflag.FeatureFlagService2
import com.raltevo.android.vhbuildertools.featuretogglemodels.FeatureFlag
import com.raltevo.android.vhbuildertools.profilestore.ProfilePreferences.StatusPreferences
import kotlinx.coroutines.rx2.asFlow

@StabilityInferred(parameters = 0)
class CountInteractor(
    private val profileStatus: StatusPreferences,
    featureFlagService: FeatureFlagService2,
) {

    /**
     * Read once when the interactor is built, so later flag changes are not seen through this
     * property.
     */
    val featureEnabled: Boolean? = featureFlagService.value(FeatureFlag.BooleanFlag.NfsCalendarPricing)

    /**
     * Because this is a getter, each access builds a new CountFlow over a fresh asFlow conversion,
     * and each collection subscribes to the status subject on its own.
     */
    val countFlow: Flow<Long?> get() = CountFlow(profileStatus.stateSubject.asFlow())

    // Maps each profile status emitted by the source flow to its points balance.
    class CountFlow(private val flow: Flow<StatusPreferences>) : Flow<Long?> {

        override suspend fun collect(collector: FlowCollector<Long?>) {
            // Nothing is read from the source until a collector arrives.
            flow.collect(CountCollector(collector))
        }

        class CountCollector(private val collector: FlowCollector<Long?>) : FlowCollector<StatusPreferences> {

            override suspend fun emit(value: StatusPreferences) {
                collector.emit(value.pointsBalance)
            }
        }
    }
}
