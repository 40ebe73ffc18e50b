package com.raltevo.android.vhbuildertools.display

/**
 * A presentation's style (presentation2.NullPresentation has none).
 */
interface PresentationStyle
