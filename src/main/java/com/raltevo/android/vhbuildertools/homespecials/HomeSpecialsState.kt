/*
 * Models the home specials screen as one of four states, and each state exposes a nullable current
 * location. Loading always reports null. SpecialsLoading carries a location but no content.
 * NoSpecialLoaded and SpecialsLoaded both carry the permission-dialog flag and the permission
 * state. NoSpecialLoaded holds at most one card model, which may be null, while SpecialsLoaded
 * holds a list of them.
 */
package com.raltevo.android.vhbuildertools.homespecials

import com.raltevo.android.vhbuildertools.specials2.SpecialsContentCardDisplayModel
import com.raltevo.android.vhbuildertools.fare.SpecialsLocationInfo
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState

/**
 * The opt-in is required because MultiplePermissionsState comes from accompanist's experimental
 * permissions API.
 */
@OptIn(ExperimentalPermissionsApi::class)
sealed class HomeSpecialsState {
    abstract val currentLocation: SpecialsLocationInfo?

    data class SpecialsLoading(
        override val currentLocation: SpecialsLocationInfo?
    ) : HomeSpecialsState()

    data class NoSpecialLoaded(
        override val currentLocation: SpecialsLocationInfo?,
        val shouldShowLocationPermissionDialog: Boolean,
        val permissionState: MultiplePermissionsState?,
        val cardDisplayModel: SpecialsContentCardDisplayModel?,
    ) : HomeSpecialsState()

    data class SpecialsLoaded(
        override val currentLocation: SpecialsLocationInfo?,
        val shouldShowLocationPermissionDialog: Boolean,
        val permissionState: MultiplePermissionsState?,
        val cardDisplayModel: List<SpecialsContentCardDisplayModel>,
    ) : HomeSpecialsState()

    /**
     * A data object has no fields to compare, so every Loading is equal to every other, and its
     * location is fixed to null.
     */
    data object Loading : HomeSpecialsState() {
        override val currentLocation: SpecialsLocationInfo? = null
    }
}
