/*
 * Sealed state whose only case, Loaded, holds one ExperienceContent privately.
 */
package com.raltevo.android.vhbuildertools.adobetarget2

sealed class ContentState {

    class   Loaded(private val targetContent: ExperienceContent) : ContentState()
}
