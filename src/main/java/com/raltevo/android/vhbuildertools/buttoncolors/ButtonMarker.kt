/*
 * Declares an interface with no members, which a type can implement only as a tag.
 */
package com.raltevo.android.vhbuildertools.buttoncolors

interface ButtonMarker
