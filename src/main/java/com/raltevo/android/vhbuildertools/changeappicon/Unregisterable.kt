package com.raltevo.android.vhbuildertools.changeappicon

/**
 * Allow dependencies referencing Android classes to be readily removed
 */
interface Unregisterable {

    /**
     * Actions of unregistering required dependencies - null out any references to them
     */
    fun unregister()
}
