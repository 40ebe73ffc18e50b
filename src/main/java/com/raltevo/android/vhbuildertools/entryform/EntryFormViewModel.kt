/*
 * Backs a passenger entry form: it validates the fields as they change and submits the entry
 * through an Rx chain. Changes to the title key, email, phone, birthDate and the two check flags
 * feed formValid through a MediatorLiveData, whose callbacks also copy the new value into
 * passengerState. setPassenger has to run first: until then passengerState is null, those copies
 * stay null and submitPassenger returns null. On submit, the membership id comes from birthDate, a
 * cached lookupCode, a bypass toggle or a lite-account registration; then the entry is sent and
 * the passenger is saved locally. Results come back through submitting, submitResult and one-shot
 * Unit events, and failures count toward a retry limit.
 */
package com.raltevo.android.vhbuildertools.entryform

import android.content.res.Resources
import android.util.Patterns
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.raltevo.android.vhbuildertools.g9.AnalyticsEventListener
import com.raltevo.android.vhbuildertools.bindings.isValidChecksum
import com.raltevo.android.vhbuildertools.bindings.UriParser
import com.raltevo.android.vhbuildertools.bindings.getStringFormatted
import com.raltevo.android.vhbuildertools.booking3.MSLEntryError
import com.raltevo.android.vhbuildertools.booking3.PassengerDetails
import com.raltevo.android.vhbuildertools.config.AppConfigStore
import com.raltevo.android.vhbuildertools.config.FeatureToggle
import io.reactivex.disposables.Disposable
import com.raltevo.android.vhbuildertools.featuretoggles.FeatureToggleService
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.liteaccount.LiteAccountRegistration
import io.reactivex.android.schedulers.AndroidSchedulers
import com.raltevo.android.vhbuildertools.model.MSLEnteredPassenger
import com.raltevo.android.vhbuildertools.mslpassenger.MslPassengerRepository
import io.reactivex.Completable
import io.reactivex.Single
import com.raltevo.android.vhbuildertools.registration.ServiceRepository
import io.reactivex.schedulers.Schedulers
import com.raltevo.android.vhbuildertools.selector.TitleSelector
import com.raltevo.android.vhbuildertools.tealium.TealiumTracker
import com.raltevo.android.vhbuildertools.tracking2.AnalyticsEvent
import com.raltevo.android.vhbuildertools.tracking2.TrackingScreen
import com.google.gson.Gson
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import retrofit2.HttpException

/**
 * Reads salutation labels from config.salutations and runs network work on the io scheduler. Most
 * state writes use postValue, which is delivered later on the main thread, so reading .value right
 * after a post can still return the old value.
 */
class EntryFormViewModel(
    private val resources: Resources,
    private val analyticsManager: AnalyticsEventListener,
    private val entryFormRepository: ServiceRepository,
    private val passengerRepository: MslPassengerRepository,
    private val featureToggleService: FeatureToggleService,
    private val config: AppConfigStore
) : ViewModel() {

    /**
     * Set by setPassenger and updated by the source callbacks in init; submitPassenger reads the
     * title, pnr, flight, seat and ids from it. While it is null, every copy stays null and no
     * submit happens.
     */
    private val passengerState = MutableLiveData<MSLEntryFormPassenger?>()

    /**
     * One-shot signals: each request method only posts Unit here, and the observer does the actual
     * work.
     */
    val nextEvent = MutableLiveData<Unit>()
    val backEvent = MutableLiveData<Unit>()
    val retryEvent = MutableLiveData<Unit>()
    val clearEvent = MutableLiveData<Unit>()
    val resetEvent = MutableLiveData<Unit>()

    /**
     * True when every check in validateForm passes; both the source callbacks in init and
     * validateForm itself write to it.
     */
    val formValid = MediatorLiveData<Boolean>()

    val submitting = MutableLiveData(false)
    /**
     * On success, carries the passenger and whether lookupCode held a non-blank membership id at
     * that moment.
     */
    val submitResult = MutableLiveData<Pair<MSLEntryFormPassenger, Boolean>>()

    /**
     * Error outcomes of submitPassenger, chosen by MSLEntryError category; once the retry limit is
     * reached, maxRetriesEvent fires instead.
     */
    val duplicateEvent = MutableLiveData<Unit>()
    val invalidAccountEvent = MutableLiveData<Unit>()
    val unknownErrorEvent = MutableLiveData<Unit>()
    val vffExistsEvent = MutableLiveData<Unit>()
    val maxRetriesEvent = MutableLiveData<Unit>()

    val selectedCountryName = MutableLiveData<String?>()
    /**
     * Key into config.salutations, while selectedCountryName holds the matching value;
     * selectCountry sets both together, and only for keys present in the map.
     */
    private val selectedCountryKey = MutableLiveData<String?>()
    val countryPickerEnabled = MutableLiveData(true)
    val countryPickerState = MutableLiveData<TitleSelector?>()

    val firstName = MutableLiveData<String>()
    val firstNameEmpty = MutableLiveData<Boolean>()
    val lastName = MutableLiveData<String>()
    val lastNameEmpty = MutableLiveData<Boolean>()
    val email = MutableLiveData<String>()
    /**
     * An empty string means no message; on failure the validators post a formatted resource string
     * here, and the same holds for phoneError and commonError.
     */
    val emailError = MutableLiveData("")
    val emailHintVisible = MutableLiveData(true)
    val phone = MutableLiveData<String>()
    val phoneHintVisible = MutableLiveData(true)
    val phoneError = MutableLiveData("")
    val commonError = MutableLiveData("")
    val middleNameEnabled = MutableLiveData(true)
    val birthDate = MutableLiveData<String>()
    val passportFieldVisible = MutableLiveData(true)

    /**
     * When true, birthDate is not validated and submitPassenger gets the membership id another
     * way; noOtherNameChecked, by contrast, must be true for the form to be valid.
     */
    private val noMiddleNameChecked = MutableLiveData(false)
    private val noOtherNameChecked = MutableLiveData(false)

    /**
     * Number of failed submits so far in this ViewModel, compared with MAX_RETRIES in the error
     * handler.
     */
    private var retryCount = 0
    /**
     * Membership id obtained on the no-middle-name path; it is kept across submits, so a retry
     * reuses it instead of registering again.
     */
    private var lookupCode: String? = null

    /**
     * XXX prints the zone offset as +hh:mm, or as Z for a zero offset.
     */
    private val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX")

    init {
        // Each callback copies the changed value into passengerState (the copy stays null if it is
        // null) and reruns validateForm. firstName and lastName are not sources, so editing only a
        // name does not refresh formValid until another source changes.
        formValid.addSource(selectedCountryKey) {
            val current = passengerState.value
            passengerState.postValue(current?.copy(title = selectedCountryKey.value))
            formValid.value = validateForm()
        }

        formValid.addSource(email) {
            val current = passengerState.value
            passengerState.postValue(current?.copy(email = email.value))
            formValid.value = validateForm()
        }

        formValid.addSource(phone) {
            val current = passengerState.value
            passengerState.postValue(current?.copy(phoneNumber = phone.value))
            formValid.value = validateForm()
        }

        // birthDate is stored in passengerState as velocityNumber and later sent as
        // loyaltyMembershipId.
        formValid.addSource(birthDate) {
            val current = passengerState.value
            passengerState.postValue(current?.copy(velocityNumber = birthDate.value))
            formValid.value = validateForm()
        }

        // The check flags only trigger revalidation; they are not copied into passengerState.
        formValid.addSource(noMiddleNameChecked) {
            formValid.value = validateForm()
        }

        formValid.addSource(noOtherNameChecked) {
            formValid.value = validateForm()
        }
    }

    fun requestNext() {
        nextEvent.postValue(Unit)
    }

    fun showCountryPicker() {
        if (countryPickerEnabled.value == true) {
            // Shows nothing while the picker is disabled. Labels are the map values, and onSelect
            // maps the chosen index back through the keys list, which relies on keys and values
            // iterating in the same order.
            val countryList = config.salutations.values.toList()
            // When the current name is not in the list, indexOfFirst gives -1, which is raised to
            // 0, so the picker opens on the first entry.
            val initialIndex = countryList.indexOfFirst { it == selectedCountryName.value }.coerceAtLeast(0)
            countryPickerState.postValue(
                TitleSelector(
                    countryList,
                    initialIndex,
                    onSelect = { config.salutations.keys.toList()[it].let { country -> selectCountry(country) } },
                    onCancel = {}
                )
            )
        }
    }

    @VisibleForTesting
    fun validateEmail(): Boolean {
        // A null email (field never touched) fails without showing a message; a typed but invalid
        // one posts the error text.
        val email = email.value ?: run {
            emailError.postValue("")
            return false
        }
        // The limit is 57 characters, so a 58-character address fails even if it matches the
        // pattern.
        return if (email.isNotBlank() &&
            email.length <= EMAIL_MAX_LENGTH &&
            UriParser.matchesPattern(
                email,
                Patterns.EMAIL_ADDRESS
            )
        ) {
            emailError.postValue("")
            true
        } else {
            emailError.postValue(resources.getStringFormatted(ResourceIds.invalidEmailMessage))
            false
        }
    }

    @VisibleForTesting
    fun validateForm(): Boolean {
        // listOf evaluates every check before all runs, so each field posts its own message in one
        // pass even after an earlier check fails.
        val isValid = listOf(
            isCountrySelected(),
            isNameFilled(),
            validatePhone(),
            validateEmail(),
            validateBirthDateOptional(),
            isNoOtherNameChecked()
        ).all { it }
        // Posted here as well because validateForm is also called outside the mediator, for
        // example from submitPassenger.
        formValid.postValue(isValid)
        return isValid
    }

    @VisibleForTesting
    fun isNameFilled(): Boolean =
        !firstName.value.isNullOrEmpty() && !lastName.value.isNullOrEmpty()

    @VisibleForTesting
    fun validatePhone(): Boolean {
        // Length checks apply to the normalized value, not the raw input: 7 characters after
        // normalizing fail, while 8 to 20 pass only if Patterns.PHONE also matches.
        val phoneValue = phone.value?.let { UriParser.normalizePhoneNumber(it) }
        return when {
            phoneValue == null -> {
                phoneError.postValue("")
                false
            }

            phoneValue.isEmpty() || phoneValue.length > PHONE_MAX_LENGTH ||
                    phoneValue.length < PHONE_MIN_LENGTH ||
                    !UriParser.matchesPattern(phoneValue, Patterns.PHONE) -> {
                phoneError.postValue(resources.getStringFormatted(ResourceIds.invalidPhoneMessage))
                false
            }

            else -> {
                phoneError.postValue("")
                true
            }
        }
    }

    @VisibleForTesting
    fun isNoOtherNameChecked() = noOtherNameChecked.value == true

    @VisibleForTesting
    fun isCountrySelected(): Boolean = !selectedCountryKey.value.isNullOrEmpty()

    @VisibleForTesting
    fun validateBirthDateOptional(): Boolean {
        // With no middle name checked, the membership id is obtained at submit time, so birthDate
        // is not required and any earlier message is cleared.
        return if (noMiddleNameChecked.value == true) {
            commonError.postValue("")
            true
        } else {
            validateBirthDate()
        }
    }

    private fun validateBirthDate(): Boolean {
        // An untouched field is invalid but shows no message, the same as the email and phone
        // checks.
        if (birthDate.value == null) {
            commonError.postValue("")
            return false
        }
        // A blank entry is rejected; anything else must pass the validator
        return if (
            birthDate.value?.isBlank() != true &&
            birthDate.value?.let {
                it.isValidChecksum()
            } != false
        ) {
            commonError.postValue("")
            true
        } else {
            commonError.postValue(resources.getStringFormatted(ResourceIds.invalidVelocityNumberMessage))
            false
        }
    }

    /**
     * Posts the flag and disables the middle name input; the mediator reruns validation once the
     * posted value lands.
     */
    fun setNoMiddleNameChecked(checked: Boolean) {
        noMiddleNameChecked.postValue(checked)
        middleNameEnabled.postValue(!checked)
        commonError.postValue("")
    }

    fun requestReset() {
        resetEvent.postValue(Unit)
    }

    fun requestClear() {
        clearEvent.postValue(Unit)
    }

    fun setNoOtherNameChecked(checked: Boolean) {
        noOtherNameChecked.postValue(checked)
    }

    fun requestRetry() {
        retryEvent.postValue(Unit)
    }

    fun requestBack() {
        backEvent.postValue(Unit)
    }

    /**
     * Seeds the form from a passenger. Names, title and passengerState are always set. Email,
     * phone and birthDate are filled only when toPreFillPassengerInfo is true, and email and phone
     * only when they are non-blank.
     */
    fun setPassenger(p: MSLEntryFormPassenger) {
        passengerState.postValue(p)
        firstName.postValue(p.firstName ?: "")
        firstNameEmpty.postValue(p.firstName.isNullOrBlank())
        lastName.postValue(p.lastName ?: "")
        lastNameEmpty.postValue(p.lastName.isNullOrBlank())
        // A null title is passed as an empty key; selectCountry changes nothing for a key that is
        // missing from config.salutations.
        selectCountry(p.title ?: "")
        // The picker stays enabled only when the title has no non-blank salutation, so a
        // recognised title locks it.
        countryPickerEnabled.postValue(p.title?.let { config.salutations[it] }.isNullOrBlank())
        if (p.toPreFillPassengerInfo) {
            if (p.email.isNullOrBlank().not()) {
                email.postValue(p.email)
                emailHintVisible.postValue(false)
            }
            if (p.phoneNumber.isNullOrBlank().not()) {
                phone.postValue(p.phoneNumber)
                phoneHintVisible.postValue(false)
            }
            birthDate.postValue(p.velocityNumber)
            middleNameEnabled.postValue(false)
        }
    }

    /**
     * Unknown keys are ignored, which leaves the previous selection in place.
     */
    fun selectCountry(key: String) {
        config.salutations[key]?.let { countryValue ->
            selectedCountryKey.postValue(key)
            selectedCountryName.postValue(countryValue)
        }
    }

    /**
     * Returns the subscription, which the caller owns. It returns null when the form is invalid or
     * no passenger was set; in that case the only effect is the messages validateForm posts.
     */
    fun submitPassenger(): Disposable? {
        val passenger = passengerState.value
        // When enabled, lite-account registration is skipped and "0" is used as the membership id.
        val isFake = featureToggleService.isEnabled(FeatureToggle.MSL_LITE_JOIN_BYPASS.toggleKey)
        return if (validateForm() && passenger != null) {
            val passengerDetails = PassengerDetails(
                title = passenger.title ?: "",
                firstName = firstName.value ?: "",
                lastName = lastName.value ?: "",
                pnr = passenger.pnr ?: "",
                pnrDateTime = (passenger.pnrDateTime ?: ZonedDateTime.now()).let {
                    // pnrDateTime falls back to the current time when the passenger has none.
                    dateFormatter.format(
                        it
                    )
                },
                flightCode = passenger.flightCode ?: "",
                seat = passenger.seat ?: "",
                mobileNumber = phone.value ?: "",
                emailAddress = email.value ?: "",
                loyaltyMembershipId = birthDate.value ?: ""
            )
            // Picks the source of loyaltyMembershipId. With no middle name checked, it reuses a
            // cached lookupCode (only when not bypassed), else uses "0" when bypassed, else
            // registers a lite account; otherwise birthDate is used as given. The registration
            // Single is only built here and runs when subscribed below.
            val correspondingData =
                if (noMiddleNameChecked.value == true && isFake.not() && lookupCode.isNullOrEmpty()
                        .not()
                ) {
                    Single.just(
                        passengerDetails.copy(loyaltyMembershipId = lookupCode!!)
                    )
                } else if (noMiddleNameChecked.value == true && isFake) {
                    lookupCode = "0"
                    Single.just(
                        passengerDetails.copy(loyaltyMembershipId = "0")
                    )
                } else if (
                    noMiddleNameChecked.value == true
                ) {
                    // Without a membership number, a lite account is registered to obtain one
                    entryFormRepository.register(
                        LiteAccountRegistration(
                            firstname = passengerDetails.firstName,
                            lastname = passengerDetails.lastName,
                            title = passengerDetails.title,
                            email = passengerDetails.emailAddress,
                            mobile = passengerDetails.mobileNumber,
                            bookingReferenceNumber = passengerDetails.pnr
                        )
                    ).map {
                        // Cached before fetchEntry runs, so if the entry call fails, the next
                        // submit skips registration and reuses this id.
                        lookupCode = it.account.membershipId
                        passengerDetails.copy(loyaltyMembershipId = it.account.membershipId)
                    }
                } else {
                    Single.just(passengerDetails)
                }
            // With subscribeOn(io), submitting turns true off the main thread before any network
            // call. checkPassenger is wrapped in defer, so its !! checks and save run only after
            // fetchEntry succeeds; built eagerly, a null id would throw from submitPassenger
            // itself instead of reaching the error handler.
            Single.fromCallable {
                submitting.postValue(true)
            }
                .flatMap { correspondingData }
                .flatMapCompletable { details -> entryFormRepository.fetchEntry(details) }
                .observeOn(Schedulers.io())
                .andThen(Completable.defer { checkPassenger(passenger) })
                .onErrorResumeNext { error ->
                    val apiError = parseApiError(error)
                    // Errors from registration, the entry call or the local save all arrive here
                    // and are rethrown as MSLEntryError. A duplicate still saves the passenger
                    // locally first, so it counts as entered; if that save fails, its error
                    // replaces the duplicate one.
                    when (apiError.categorize()) {
                        MSLEntryError.ErrorCategory.DUPLICATE -> checkPassenger(passenger).andThen(
                            Completable.fromCallable { throw apiError }
                        )

                        else -> Completable.fromCallable { throw apiError }
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        submitting.postValue(false)
                        // True on the registration and bypass paths; on the birthDate path it
                        // reflects any lookupCode left over from an earlier submit.
                        val hasMembershipId = lookupCode.isNullOrBlank().not()
                        submitResult.postValue(Pair(passenger, hasMembershipId))
                    },
                    { error ->
                        submitting.postValue(false)
                        // Because the chain rethrows as MSLEntryError, the else branch sees only
                        // errors raised outside that mapping, such as a failed local save in the
                        // duplicate branch.
                        when (error) {
                            is MSLEntryError -> {
                                TealiumTracker.trackAction(
                                    analyticsManager,
                                    TrackingScreen.MSL_ENTRY_FORM,
                                    AnalyticsEvent.MSL_SUBMIT_ERROR,
                                    hashMapOf(
                                        "error.code" to error.status,
                                        "error.type" to error.categorize().name,
                                        "error.message" to error.detail
                                    )
                                )
                                // Once retryCount reaches MAX_RETRIES (3), every later
                                // MSLEntryError shows only the max-retries event. The count rises
                                // after each failed submit of any kind and is never reset, so from
                                // the fourth failure on only that event fires.
                                if (retryCount >= MAX_RETRIES) {
                                    maxRetriesEvent.postValue(Unit)
                                } else {
                                    when (error.categorize()) {
                                        MSLEntryError.ErrorCategory.DUPLICATE -> duplicateEvent.postValue(
                                            Unit
                                        )

                                        MSLEntryError.ErrorCategory.INVALID_ACCOUNT -> invalidAccountEvent.postValue(
                                            Unit
                                        )

                                        MSLEntryError.ErrorCategory.VFF_ALREADY_EXISTS -> vffExistsEvent.postValue(
                                            Unit
                                        )

                                        MSLEntryError.ErrorCategory.UNKNOWN -> unknownErrorEvent.postValue(
                                            Unit
                                        )
                                    }
                                }
                            }

                            else -> {
                                TealiumTracker.trackAction(
                                    analyticsManager,
                                    TrackingScreen.MSL_ENTRY_FORM,
                                    AnalyticsEvent.MSL_SUBMIT_ERROR
                                )
                                unknownErrorEvent.postValue(Unit)
                            }
                        }
                        // Counts every failed submit, including failures that are not
                        // MSLEntryError.
                        retryCount++
                    }
                )
        } else {
            null
        }
    }

    /**
     * Records the passenger as entered. flightId, passengerId and seat must be non-null; otherwise
     * !! throws, and inside the deferred chain that becomes a submit error.
     */
    private fun checkPassenger(passenger: MSLEntryFormPassenger): Completable {
        return passengerRepository.saveEnteredPassenger(
            MSLEnteredPassenger(
                passenger.flightId!!,
                passenger.passengerId!!,
                passenger.seat!!
            )
        )
    }

    /**
     * Turns any throwable into an MSLEntryError. An HttpException's error body is parsed as JSON.
     * Anything else, or a parse failure, gives a default MSLEntryError.
     */
    private fun parseApiError(e: Throwable): MSLEntryError {
        return try {
            if (e is HttpException) {
                val gson = Gson()
                val response = e.response()
                gson.fromJson(
                    response?.errorBody()?.string(),
                    MSLEntryError::class.java
                )
            } else {
                MSLEntryError()
            }
        } catch (ex: Throwable) {
            MSLEntryError()
        }
    }

    companion object {
        /**
         * Limits used by validateEmail and validatePhone; MAX_RETRIES is the failure count at
         * which only maxRetriesEvent is shown for MSLEntryError failures.
         */
        private const val EMAIL_MAX_LENGTH = 57
        private const val PHONE_MAX_LENGTH = 20
        private const val PHONE_MIN_LENGTH = 8
        private const val MAX_RETRIES = 3
    }
}
