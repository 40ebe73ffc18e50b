package com.raltevo.android.vhbuildertools.Fa

/**
 * A sealed class representing different directions of scrolling.
 */
sealed class ScrollDirection {
    /** Indicates vertical scrolling */
    data object Vertical : ScrollDirection()
    
    /** Indicates horizontal scrolling */
    data object Horizontal : ScrollDirection()
    
    /** Indicates no scrolling direction */
    data object None : ScrollDirection()
}
