/*
 * Callback that ignores its argument, sets onTransact on the shared insets instance and pushes
 * that same instance to the owner again.
 */
package com.telmebex.vaapp.book

import o.`KeyTrigger$Loader`
import o.`access$900`
import o.ensureContentInsets
import o.setPathMotionArc

internal class BookImageLoadCallback(
    private val insets: ensureContentInsets,
    private val impl: BookChangedObserver<*>,
) : setPathMotionArc(1), `KeyTrigger$Loader` {


    override fun invoke(o: Any): Any {
        insets.onTransact = true
        impl.owner.setDefaultImpl.onTransact(insets)
        return `access$900`.getDefaultImpl
    }

}
