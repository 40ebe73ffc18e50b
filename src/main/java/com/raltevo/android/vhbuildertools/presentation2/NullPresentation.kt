/*
 * Presentation with no listener whose config and style getters always return null; its constructor
 * is protected, so outside code cannot create one.
 */
package com.raltevo.android.vhbuildertools.presentation2

import com.raltevo.android.vhbuildertools.display.PresentationConfig
import com.raltevo.android.vhbuildertools.display.PresentationStyle

class NullPresentation protected constructor() : Presentation<NullPresentation>(null) {
    val config: PresentationConfig?
        get() = null

    val style: PresentationStyle?
        get() = null
}
