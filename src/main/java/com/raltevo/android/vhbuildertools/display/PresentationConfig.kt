package com.raltevo.android.vhbuildertools.display

/**
 * A presentation's configuration (presentation2.NullPresentation has none).
 */
interface PresentationConfig
