/*
 * A ViewModel built from a config store, a priority-travel repository and Android resources. It
 * keeps a ViewState whose fields only ViewState itself can change, along with a concurrent map and
 * a LiveData exposing that map type.
 */
package com.raltevo.android.vhbuildertools.viewmodel

import android.content.res.Resources
import androidx.annotation.ColorInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.raltevo.android.vhbuildertools.config.AppConfigStore
import com.raltevo.android.vhbuildertools.priorityinventory.PriorityTravelRepository
import java.util.concurrent.ConcurrentHashMap

class FlightViewModel(
    private val config: AppConfigStore,
    private val repository: PriorityTravelRepository,
    private val resources : Resources
) : ViewModel() {

    /**
     * Private setters let only code inside this class change the fields; a new instance holds 0
     * and nulls.
     */
    class ViewState {
        @ColorInt
        var iconColor: Int = 0; private set

        var label: String? = null; private set
        var subtitle: String? = null; private set
        var description: String? = null; private set
    }

    /**
     * ConcurrentHashMap rejects null keys and values, so every cached entry must be non-null.
     */
    private val cache: ConcurrentHashMap<String, Any> = ConcurrentHashMap()
    /**
     * Typed as read-only LiveData over a MutableLiveData, so callers cannot post to it; it starts
     * with no value.
     */
    private val liveData: LiveData<ConcurrentHashMap<String, Any>> = MutableLiveData()
}
