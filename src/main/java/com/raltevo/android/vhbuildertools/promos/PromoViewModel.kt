/*
 * A ViewModel that holds content and error LiveData and a map of named disposable subscriptions,
 * and disposes all of them when it is cleared. TargetResponseContent is the Gson-mapped shape of a
 * targeted promo response.
 */
package com.raltevo.android.vhbuildertools.promos

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.raltevo.android.vhbuildertools.disposables.Disposable
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class PromoViewModel : ViewModel() {

    private val contentLiveData = MutableLiveData<TargetResponseContent>()
    private val errorLiveData = MutableLiveData<TargetResponseContent>()
    /**
     * The map holds one subscription per string key, and onCleared disposes every entry in it.
     */
    private val subscriptions = hashMapOf<String, Disposable>()

    override fun onCleared() {
        super.onCleared()
        // Each subscription is disposed before the map is cleared, so none keeps running after the
        // ViewModel is gone.
        subscriptions.forEach { it.value.dispose() }
        subscriptions.clear()
    }

    /**
     * Each SerializedName key matches its property name. experienceName, experienceType and
     * campaignId are non-null in Kotlin, but Gson can still leave them null when the JSON omits
     * them.
     */
    data class TargetResponseContent(
        @SerializedName("experienceName") var experienceName: String,
        @SerializedName("experienceType") var experienceType: String,
        @SerializedName("campaignId") var campaignId: String,
        @SerializedName("campaignDestination") var campaignDestination: String?,
        @SerializedName("title") var title: String?,
        @SerializedName("subtitle") var subtitle: String?,
        @SerializedName("bodyText") var bodyText: String?,
        @SerializedName("ctaText") var ctaText: String?,
        @SerializedName("termsText") var termsText: String?,
        @SerializedName("termsPath") var termsPath: String?,
        @SerializedName("imagesV2") var imagesV2: List<String>?
    )
}
