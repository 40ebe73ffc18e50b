/*
 * Builds one shared T on the first getInstance using double-checked locking; later arguments are
 * ignored.
 */
package com.teltatec.pingidsdkv2.types

open class SingletonCompanion<out T, in A>(creator: (A) -> T) {
    private var creator: ((A) -> T)? = creator

    @Volatile
    private var instance: T? = null

    fun getInstance(argument: A): T = instance ?: synchronized(this) {
        instance ?: creator!!(argument).also { instance = it; creator = null }
    }
}
