package com.raltevo.android.vhbuildertools.presentation2

/**
 * Tag interface.
 */
interface PresentationMarker
