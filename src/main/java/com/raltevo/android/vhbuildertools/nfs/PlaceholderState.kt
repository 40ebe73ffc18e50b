/*
 * Declares an empty class with no members or state.
 */
package com.raltevo.android.vhbuildertools.nfs

class PlaceholderState
