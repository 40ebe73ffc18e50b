package com.telmebex.vaapp.util

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment

import com.telmebex.vaapp.VirginApp

import o.`access$602`
import o.setSwitchMinWidth

/**
 * Base fragment that passes itself to asInterface on the application's getDefaultImpl_4 value
 * before super.onCreate. It calls onViewReady once the view exists, caches findViewById lookups
 * per view, and drops callback in onDestroy.
 */
abstract class ClearEnabledFragment: Fragment() {

    @field:`access$602`
    lateinit var analyticsManager: setSwitchMinWidth

    @JvmField
    var callback: Callback? = null

    // Views already looked up by id, cleared when the view is destroyed
    private var viewCache: HashMap<Int, View>? = null


    override fun onDestroy() {
        super.onDestroy()
        callback = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        (requireActivity().application as VirginApp).getDefaultImpl_4.value.asInterface(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewReady(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Without this, cached views would outlive their layout and be returned for a later,
        // recreated view.
        clearViewCache()
    }

    open fun clearViewCache() {
        viewCache?.clear()
    }

    open fun findCachedViewById(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        // A stored null counts as a miss, so an id that is absent from the layout is searched
        // again on every call.
        var cached = viewCache!![id]
        if (cached == null) {
            // When there is no view, before creation or after onDestroyView, this returns null and
            // caches nothing.
            val root = view ?: return null
            cached = root.findViewById(id)
            viewCache!![id] = cached
        }
        return cached
    }

    protected abstract fun isReady(): Boolean

    abstract fun refresh()

    protected abstract fun canRetry(): Boolean

    abstract fun createIntent(): Intent

    protected abstract fun onViewReady(savedInstanceState: Bundle?)

    interface Callback {
        fun onResult(first: Boolean, second: Boolean)
    }
}
