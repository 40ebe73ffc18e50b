/*
 * Enumerates the five gesture states: NONE, DRAG, ZOOM, FLING and ANIMATE_ZOOM.
 */
package com.raltevo.android.vhbuildertools.resources

enum class GestureState{NONE,DRAG,ZOOM,FLING,ANIMATE_ZOOM}
