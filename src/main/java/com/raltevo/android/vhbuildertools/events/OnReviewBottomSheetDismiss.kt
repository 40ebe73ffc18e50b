/*
 * Stateless singleton event signalling that the review bottom sheet was dismissed.
 */
package com.raltevo.android.vhbuildertools.events

data object OnReviewBottomSheetDismiss : UiEvent
