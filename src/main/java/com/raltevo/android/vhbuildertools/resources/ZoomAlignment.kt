/*
 * Enumerates three zoom alignment choices: CENTER, TOP_LEFT and BOTTOM_RIGHT.
 */
package com.raltevo.android.vhbuildertools.resources

enum class ZoomAlignment{CENTER,TOP_LEFT,BOTTOM_RIGHT}
