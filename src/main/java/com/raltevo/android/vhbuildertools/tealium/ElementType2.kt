/*
 * Two element kinds, each holding its lowercase string form.
 */
package com.raltevo.android.vhbuildertools.tealium

enum class ElementType2(val value: String) {
    Link("link"),
    View("view")
}
