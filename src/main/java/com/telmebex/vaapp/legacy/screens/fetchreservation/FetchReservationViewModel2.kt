/*
 * Holds the reservation lookup form's code and surname as LiveData. It recomputes a submit-enable
 * flag whenever either field changes, and checks both fields on demand into a list of validation
 * errors.
 */
package com.telmebex.vaapp.legacy.screens.fetchreservation

import android.content.Intent
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.raltevo.android.vhbuildertools.bindings.nonEmptyOrNull

class FetchReservationViewModel2 : ViewModel() {

    enum class ValidationError {
        PNR_LENGTH,
        PNR_PATTERN,
        SURNAME_EMPTY,
        NONE
    }

    val loading = MutableLiveData<Boolean>().apply { value = true }
    val pnr = MutableLiveData<String>()
    val surname = MutableLiveData<String>()

    /**
     * Starts false and is recomputed from both fields whenever pnr or surname emits, so a change
     * to either one re-evaluates the whole form.
     */
    val canSubmit = MediatorLiveData<Boolean>().apply { value = false; addSource(pnr) { updateCanSubmit(this, this@FetchReservationViewModel2, it) }; addSource(surname) { updateCanSubmit(this, this@FetchReservationViewModel2, it) } }
    /**
     * Checks only the trimmed code length and a non-blank surname, not the character pattern; for
     * example pnr "ab12c " trims to five characters and gives false.
     */
    private fun updateCanSubmit(data: MediatorLiveData<Boolean>, viewModel: FetchReservationViewModel2, s: String) { data.value = ((viewModel.pnr.value ?: "").isNotBlank() && viewModel.pnr.value?.trim()?.length == 6) && (viewModel.surname.value ?: "").isNotBlank() }

    private val pnrRegex = Regex("[0-9a-zA-Z]{6}")

    /**
     * Absent extras become empty strings, which leave canSubmit false.
     */
    fun populateFromIntent(intent: Intent) { val pnrValue = intent.getStringExtra("passengerNameRecord") ?: ""; val surnameValue = intent.getStringExtra("passengerSurname") ?: ""; pnr.value = pnrValue; surname.value = surnameValue }

    fun validateInputs(): Triple<String, String, List<ValidationError>> {
        val pnrValue = pnr.value?.trim().orEmpty()
        val surnameValue = surname.value?.trim()
        // Length is checked before pattern, so "abc" gives PNR_LENGTH while "ab-12c" gives
        // PNR_PATTERN; a null pnr becomes empty and fails on length.
        val pnrError = when {
            pnrValue.length != 6 -> ValidationError.PNR_LENGTH
            !pnrValue.matches(pnrRegex) -> ValidationError.PNR_PATTERN
            else -> null
        }
        val surnameError = if (surnameValue.isNullOrEmpty()) ValidationError.SURNAME_EMPTY else null
        // When nonEmptyOrNull yields null, the elvis fallback makes NONE the only entry.
        val errors = listOfNotNull(pnrError, surnameError).nonEmptyOrNull() ?: listOf(ValidationError.NONE)
        return Triple(pnrValue, surnameValue.orEmpty(), errors)
    }
}
