/*
 * Stateless singleton event marking the save-search tooltip as viewed.
 */
package com.raltevo.android.vhbuildertools.events

data object OnSaveSearchTooltipViewed : UiEvent
