/*
 * Sealed root of UI events, so a when over its subtypes can be exhaustive.
 */
package com.raltevo.android.vhbuildertools.events

sealed interface UiEvent
