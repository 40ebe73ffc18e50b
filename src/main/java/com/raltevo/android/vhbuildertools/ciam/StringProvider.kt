package com.raltevo.android.vhbuildertools.ciam

import androidx.annotation.StringRes

/**
 * Interface for providing localized string resources.
 */
interface StringProvider {
    /**
     * Lets callers resolve strings without holding a Context, so they can be tested with a fake.
     */
    fun getString(@StringRes resId: Int): String
}
