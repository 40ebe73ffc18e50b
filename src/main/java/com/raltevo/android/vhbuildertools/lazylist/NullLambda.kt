/*
 * A shared mapper that ignores its input and always returns null.
 */
package com.raltevo.android.vhbuildertools.lazylist

object NullLambda : Function1<Any?, Nothing?> {
    override fun invoke(item: Any?): Nothing? = null
}
