package com.raltevo.android.vhbuildertools.seatmap

import android.content.DialogInterface
import androidx.annotation.StringRes
import com.raltevo.android.vhbuildertools.seatmap2.GridItem

/**
 * UI model for seat map display.
 *
 * @property state Current state of the seat map.
 * @property error Optional error to display.
 * @property onDismissListener Dismiss listener for the dialog.
 * @property endActivityAfterSave Should the activity be ended when the save succeeds.
 * @property announcementTextResId A string resource to be announced for accessibility.
 * @property hasUnsavedSelections Whether there are seat selections that have not been saved.
 * @property spanCount Number of columns of the seat map grid.
 * @property items Items shown in the seat map grid.
 * @property exitRowTermsAndConditions Terms and conditions for exit row seats.
 * @property showSelectionDisabled Whether to show that seat selection is disabled.
 */
public data class SeatMapUiModel(
    public val state: SeatMapState,
    public val error: Throwable? = null,
    public val onDismissListener: DialogInterface.OnDismissListener? = null,
    public val endActivityAfterSave: Boolean = false,
    @param:StringRes public val announcementTextResId: Int? = null,
    public val hasUnsavedSelections: Boolean = false,
    public val spanCount: Int? = null,
    public val items: List<GridItem>? = null,
    public val exitRowTermsAndConditions: String? = null,
    public val showSelectionDisabled: Boolean = false
) {
    /**
     * Lifecycle phase of the seat map screen. SAVING marks a save in progress, which can end the
     * activity afterwards when endActivityAfterSave is set; LOADING marks data being fetched; IDLE
     * accepts interaction. Error, selections and grid items are carried separately, so any state
     * can be paired with an error or unsaved selections.
     */
    public enum class SeatMapState {
        SAVING,
        LOADING,
        IDLE
    }
}
