/*
 * A ViewModel that edits a passenger's contact email, phone number with country code, and loyalty
 * membership, then saves them through the repository. The flow starts when setMembershipSelection
 * pushes a pair into membershipSubject. Two streams are built from that subject. One combines the
 * repository passenger with the phone-country and membership-index events into a State, and
 * onStateCombined uses it to seed the LiveData inputs. The other records the stored values in
 * dbStateLive, and dirtyLive compares those against buildEditData. Each subscription to
 * updateFlowable validates the passenger, maps it to an update action and sends the results to
 * saveResultSubject.
 */
package com.telmebex.vaapp.legacy.screens.passenger

import android.content.res.Resources
import android.util.Patterns
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.raltevo.android.vhbuildertools.bindings.AppLogger
import com.raltevo.android.vhbuildertools.bindings.debounce
import com.raltevo.android.vhbuildertools.bindings.digitsOnly
import com.raltevo.android.vhbuildertools.bindings.getStringFormatted
import com.raltevo.android.vhbuildertools.bindings.matchesPattern
import com.raltevo.android.vhbuildertools.bindings.nullIfEmpty
import com.raltevo.android.vhbuildertools.bindings.postedValue
import com.raltevo.android.vhbuildertools.bindings.toFlowableBuffered
import com.raltevo.android.vhbuildertools.config.AppConfigStore
import com.raltevo.android.vhbuildertools.dao.PassengerWithInclusions
import com.raltevo.android.vhbuildertools.flightcard3.Resource
import com.raltevo.android.vhbuildertools.model.Passenger
import com.raltevo.android.vhbuildertools.reservationsync.UpdatePassengerDetailsResult
import com.raltevo.android.vhbuildertools.reservationsync.UpdatePassengerDetailsAction
import com.raltevo.android.vhbuildertools.passenger.ChoiceItems
import com.raltevo.android.vhbuildertools.passenger.Event
import com.raltevo.android.vhbuildertools.passenger.FieldErrorType
import com.raltevo.android.vhbuildertools.reservationsync.ReservationRepository2
import com.raltevo.android.vhbuildertools.utils2.toLowerCaseSafe
import com.telmebex.vaapp.R
import com.telmebex.vaapp.domain.repositories.reservations.InvalidEmailAddressException
import com.telmebex.vaapp.domain.repositories.reservations.InvalidLoyaltyMembershipException
import com.telmebex.vaapp.domain.repositories.reservations.InvalidVFFNumberException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import java.net.ConnectException
import kotlin.properties.Delegates

/**
 * resources supplies the phone validation strings. repository supplies the stream transformers.
 * config supplies notificationTypes, pairs whose second part is the integer dialling code, and
 * frequentFlyerPrograms.
 */
@StabilityInferred(parameters = 0)
class PassengerEditViewModel(
    private val resources: Resources,
    private val repository: ReservationRepository2,
    private val config: AppConfigStore,
) : ViewModel() {
    /**
     * validatePassenger builds this with emailError equal to the negation of its own email check,
     * so true here means the email failed. A non-empty phoneError is the message shown for the
     * phone field.
     */
    @StabilityInferred(parameters = 0)
    class UIException(val emailError: Boolean, val phoneError: String) : Exception()

    /**
     * Raised by validatePassenger when nothing differs from the stored passenger; handleSaveError
     * reports it as SAVED with a success resource.
     */
    @StabilityInferred(parameters = 0)
    class UnchangedException : Exception()

    /**
     * A data class, so distinctUntilChanged in the combined stream compares snapshots by value.
     */
    private data class State(
        val passenger: Passenger,
        var phoneCountryIndex: Int?,
        var membershipProgramIndex: Int?,
    )

    /**
     * The normalized form compared for dirtiness; both sides lower-case the email and membership
     * fields so a case-only difference does not count as a change.
     */
    private data class PassengerEditData(
        val email: String,
        val phoneCountry: String,
        val phoneNumber: String,
        val membershipProgram: String,
        val membershipNumber: String,
    )

    /**
     * Null until setPastFlight is called; every check is written as != true, so null behaves like
     * a current flight.
     */
    private var pastFlight: Boolean? = null

    /**
     * Null until setMembershipSelection has supplied a non-null pair.
     */
    val membershipSelection: Pair<String, String>?
        get() = membershipSubject.value

    val errorMessage: MutableLiveData<String> = MutableLiveData()
    /**
     * Starts as GENERAL with a null resource, so new subscribers get a value before any save has
     * run.
     */
    val saveResultSubject: BehaviorSubject<Pair<FieldErrorType, Resource<UpdatePassengerDetailsResult?>?>> =
        BehaviorSubject.createDefault(FieldErrorType.GENERAL to null)
    val nameEditable: MutableLiveData<String> = MutableLiveData()
    val adultFlag: MutableLiveData<Boolean> = MutableLiveData()
    val emailInput: MutableLiveData<String> = MutableLiveData()
    val saveInProgress: MutableLiveData<Boolean> = MutableLiveData()
    val phoneEditable: MutableLiveData<Boolean> = MutableLiveData()
    val phoneNumberInput: MutableLiveData<String> = MutableLiveData()
    val membershipVisible: MutableLiveData<Boolean> = MutableLiveData()
    val phoneCountryText: MutableLiveData<String> = MutableLiveData()
    val membershipClickListener: MutableLiveData<View.OnClickListener> = MutableLiveData()
    val inclusionEnabled: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Each label has the form "first (+second)", for example "Name (+61)"; the order matches
     * notificationTypes, so a chosen label index is also a notificationTypes index.
     */
    private val countryLabels: List<String> = config.notificationTypes.map { "${it.first} (+${it.second})" }

    private val phoneSubject: BehaviorSubject<String> = BehaviorSubject.createDefault("")
    /**
     * Carries the phone error text; an empty string means no error.
     */
    val phoneLiveData: LiveData<String> = (phoneSubject.toFlowableBuffered()).toLiveData()
    /**
     * Each entry's first part is the program id that gets saved and compared; second.first is the
     * display label.
     */
    private val membershipPrograms = config.frequentFlyerPrograms.toList()
    val loyaltyError: MutableLiveData<Boolean> = MutableLiveData()
    val membershipEditable: MutableLiveData<Boolean> = MutableLiveData()
    val membershipProgramLabel: MutableLiveData<String> = MutableLiveData()
    val membershipClick: MutableLiveData<View.OnClickListener> = MutableLiveData()
    val membershipSelectedVisible: MutableLiveData<Boolean> = MutableLiveData()
    val membershipNumberLive: MutableLiveData<String> = MutableLiveData()

    /**
     * Declared read-only but cast to MutableLiveData wherever choices are posted.
     */
    val membershipProgramChoices: LiveData<ChoiceItems> = MutableLiveData()
    val phoneCountryChoices: LiveData<ChoiceItems> = MutableLiveData()

    /**
     * The Event(null) default lets combineLatest emit before the user picks a country.
     */
    internal val phoneCountrySubject: BehaviorSubject<Event<Int>> =
        BehaviorSubject.createDefault(Event(null))
    /**
     * Every assignment, including one with the same value, emits on phoneCountrySubject and so
     * re-runs the combined state stream.
     */
    private var phoneCountryInput: Int? by Delegates.observable<Int?>(null) { _, _, newValue ->
        phoneCountrySubject.onNext(Event(newValue))
    }
    /**
     * Has no default value, so neither passenger stream emits until setMembershipSelection
     * supplies a pair.
     */
    private val membershipSubject: BehaviorSubject<Pair<String, String>> = BehaviorSubject.create()
    internal val membershipIndexSubject: BehaviorSubject<Event<Int>> =
        BehaviorSubject.createDefault(Event(null))
    private var membershipProgramInput: Int? by Delegates.observable<Int?>(null) { _, _, newValue ->
        membershipIndexSubject.onNext(Event(newValue))
    }

    /**
     * Repeated identical selections are dropped before the repository lookup; each resulting
     * passenger refreshes dbStateLive on the main thread.
     */
    private val passengerChanges: Flowable<PassengerWithInclusions> =
        membershipSubject.toFlowableBuffered()
            .distinctUntilChanged()
            .compose(repository.passengerWithInclusions())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(::onPassengerDoOnNext)

    /**
     * Subscribed eagerly so that dbStateLive fills even when nobody subscribes to updateFlowable.
     */
    private val passengerSubscription: Disposable = passengerChanges.subscribe()
    private val dbStateLive: MutableLiveData<PassengerEditData> = MutableLiveData()

    /**
     * Recomputes dirtiness whenever the stored state, the email, the phone number, the membership
     * index or the membership number changes; the result passes through debounce(150L).
     */
    val dirtyLive: MediatorLiveData<Boolean> =
        MediatorLiveData<Boolean>().apply {
            value = false
            // A single observer is shared by all sources; the emitted value is ignored because
            // onDirtyCheck rebuilds everything from current state.
            val dirtyCheckObserver: (Any) -> Unit = { onDirtyCheck(this, it) }
            addSource(dbStateLive, dirtyCheckObserver)
            addSource(emailInput, dirtyCheckObserver)
            addSource(phoneNumberInput, dirtyCheckObserver)
            addSource(
                (membershipIndexSubject.toFlowableBuffered()).toLiveData(),
                dirtyCheckObserver
            )
            addSource(membershipNumberLive, dirtyCheckObserver)
        }.debounce(150L)

    val dirtySubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    /**
     * combineLatest waits until all three sources have emitted. The two event subjects have
     * defaults, so in practice it waits for the first passenger.
     */
    private val disposable: Disposable =
        Flowable
            .combineLatest(
                membershipSubject.toFlowableBuffered()
                    .compose(repository.passenger()),
                phoneCountrySubject.toFlowableBuffered(),
                membershipIndexSubject.toFlowableBuffered(),
                ::combineState
            )
            .observeOn(AndroidSchedulers.mainThread())
            .distinctUntilChanged()
            .subscribe(::onStateCombined)

    /**
     * Until the stored data arrives, it compares against all-empty fields, so any non-empty input
     * counts as dirty. The result goes both to the mediator and to dirtySubject.
     */
    private fun onDirtyCheck(data: MediatorLiveData<Boolean>, it: Any) {
        val input = buildEditData()
        val dbState = dbStateLive.value ?: PassengerEditData("", "", "", "", "")
        AppLogger.d(
            MediatorLiveData::class.java.simpleName,
            "===== isDirty changing \n ${membershipSelection} ${data.value} \n input = $input \n dbState = $dbState"
        )
        val dirty = dbState != input
        dirtySubject.onNext(dirty)
        data.value = dirty
    }

    /**
     * This Flowable is cold: each subscriber starts its own chain, including another pass through
     * onPassengerDoOnNext. A validation exception thrown in map becomes onError, which is reported
     * through handleSaveError before it reaches the subscriber.
     */
    val updateFlowable: Flowable<Resource<UpdatePassengerDetailsResult?>> =
        passengerChanges
            .observeOn(AndroidSchedulers.mainThread())
            .map(::mapPassengerToAction)
            .flatMap {
                // Each action is wrapped in its own Flowable so the repository transformer can
                // emit several resources for one save, such as loading and then a result.
                Flowable.just(it).compose(repository.updatePassengerDetails())
            }
            .doOnNext(::onPassengerUpdate)
            .doOnError { throwable: Throwable ->
                AppLogger.e(
                    PassengerEditViewModel::class.java.simpleName,
                    "did not update ${membershipSelection?.second}",
                    throwable
                )
                handleSaveError(Resource.error(throwable))
            }

    /**
     * The phone country falls back to the stored code when none is selected. The program counts
     * only when the index is non-negative and a number is entered, so picking a program with an
     * empty number leaves it blank and not dirty.
     */
    private fun buildEditData() = PassengerEditData(
        email = (emailInput.value).toLowerCaseSafe(),
        phoneCountry = phoneCountryInput?.let {
            config.notificationTypes[it].second.toString()
        } ?: (dbStateLive.value?.phoneCountry ?: ""),
        phoneNumber = phoneNumberInput.value?.digitsOnly() ?: "",
        membershipProgram = (membershipProgramInput
            ?.takeIf { it >= 0 && !membershipNumberLive.value.isNullOrEmpty() }
            ?.let { membershipPrograms[it].first }).toLowerCaseSafe(),
        membershipNumber = membershipNumberLive.value.toLowerCaseSafe()
    )

    /**
     * Only unexpected error types are named in errorMessage. For UIException, ConnectException and
     * UnchangedException, loggedError is null.
     */
    private fun handleSaveError(resource: Resource<UpdatePassengerDetailsResult?>) {
        val loggedError = resource.error?.takeIf {
            it !is UIException && it !is ConnectException && it !is UnchangedException
        }
        errorMessage.postedValue = "${loggedError?.javaClass?.simpleName} ${loggedError?.message ?: ""}"
        when (val error = resource.error) {
            is UIException -> {
                // saveInProgress takes the email failure flag here, and phoneSubject shows the
                // phone message, which may be empty.
                saveInProgress.postedValue = error.emailError
                phoneSubject.onNext(error.phoneError)
                saveResultSubject.onNext(
                    when {
                        // When both email and phone fail, a single INPUT result is reported.
                        error.emailError && error.phoneError.isNotEmpty() -> {
                            FieldErrorType.INPUT
                        }

                        error.emailError -> {
                            FieldErrorType.EMAIL
                        }

                        else -> {
                            FieldErrorType.PHONE
                        }
                    } to resource
                )
                return
            }

            is InvalidVFFNumberException -> {
                saveResultSubject.onNext(FieldErrorType.VFF_NUMBER_DOES_NOT_MATCH to resource)
            }

            is ConnectException -> {
                saveResultSubject.onNext(FieldErrorType.CONNECTION to resource)
            }

            is UnchangedException -> {
                // A save with nothing changed is reported as SAVED with a fresh success resource,
                // not the error resource.
                saveResultSubject.onNext(FieldErrorType.SAVED to Resource.success())
            }

            is InvalidEmailAddressException -> {
                // This mirrors the UIException email case by setting saveInProgress to true.
                saveInProgress.postedValue = true
                saveResultSubject.onNext(FieldErrorType.EMAIL to resource)
            }

            is InvalidLoyaltyMembershipException -> {
                // loyaltyError stays true until a LOADING or successful save clears it.
                loyaltyError.postedValue = true
                saveResultSubject.onNext(FieldErrorType.LOYALTY to resource)
            }

            else -> {
                saveResultSubject.onNext(FieldErrorType.GENERAL to resource)
            }
        }
    }

    private fun isAdult(passenger: Passenger): Boolean {
        return passenger.getPassengerType() == Passenger.PassengerType.ADULT
    }

    private fun isValidEmail(value: String): Boolean {
        return value.matchesPattern(Patterns.EMAIL_ADDRESS)
    }

    private fun isValidPhone(value: String): Boolean {
        return value.matchesPattern(Patterns.PHONE)
    }

    /**
     * Only these two subscriptions are held here; a subscription to updateFlowable belongs to its
     * subscriber.
     */
    override fun onCleared() {
        disposable.dispose()
        passengerSubscription.dispose()
    }

    /**
     * A null argument is ignored, so the selection cannot be cleared once it is set.
     */
    fun setMembershipSelection(value: Pair<String, String>?) {
        value?.let { membershipSubject.onNext(it) }
    }

    /**
     * After a successful save, the current inputs become the new baseline, so the next dirty check
     * compares equal.
     */
    private fun resetAfterSave() {
        dirtySubject.onNext(false)
        saveInProgress.postedValue = false
        loyaltyError.postedValue = false
        phoneSubject.onNext("")
        dbStateLive.postedValue = buildEditData()
    }

    /**
     * Stores the repository values normalized like buildEditData, with missing fields as empty
     * strings and lower-cased email and loyalty fields.
     */
    private fun onPassengerDoOnNext(passengerWithInclusions: PassengerWithInclusions) {
        AppLogger.d(PassengerEditViewModel::class.java.simpleName, "===== passengerInclusionFlowable doOnNext")
        passengerWithInclusions.passenger.let { passenger ->
            dbStateLive.postedValue = PassengerEditData(
                    email = (passenger.contactEmail ?: "").toLowerCaseSafe(),
                    phoneCountry = (passenger.contactPhoneCountryCode ?: ""),
                    phoneNumber = (passenger.contactPhoneNumber ?: ""),
                    membershipProgram = (passenger.loyalty?.programId).toLowerCaseSafe(),
                    membershipNumber = (passenger.loyalty?.membershipId).toLowerCaseSafe()
                )
        }
    }

    /**
     * LOADING clears earlier error indicators before the result arrives. Any other non-error
     * status is treated as success.
     */
    private fun onPassengerUpdate(resource: Resource<UpdatePassengerDetailsResult?>) {
        AppLogger.d(PassengerEditViewModel::class.java.simpleName, "===== updatePassenger doOnNext")
        when (resource.status) {
            Resource.Status.LOADING -> {
                saveInProgress.postedValue = false
                loyaltyError.postedValue = false
                phoneSubject.onNext("")
                saveResultSubject.onNext(FieldErrorType.GENERAL to resource)
            }

            Resource.Status.ERROR -> {
                handleSaveError(resource)
            }

            else -> {
                resetAfterSave()
                saveResultSubject.onNext(FieldErrorType.SAVED to resource)
            }
        }
    }

    /**
     * Choices are offered only when inclusionEnabled is true, which setPastFlight sets for flights
     * that are not past.
     */
    private fun onPhoneCountryClick(index: Int?, view: View) {
        if (inclusionEnabled.value == true) {
            (phoneCountryChoices as MutableLiveData<ChoiceItems>).postedValue = ChoiceItems(countryLabels, index)
        }
    }

    /**
     * The program list opens only when membership is editable, the passenger has no membership id
     * and the flight is not past.
     */
    private fun onMembershipProgramClick(passenger: Passenger, index: Int?, view: View) {
        AppLogger.d(PassengerEditViewModel::class.java.simpleName, "===== membershipProgram Listener clicked")
        if (membershipEditable.value == true) {
            // A membership number already on the passenger keeps the program uneditable
            if (passenger.loyalty?.membershipId.isNullOrBlank()) {
                if (pastFlight != true) {
                    updateMembershipChoices(index)
                }
            }
        }
    }

    /**
     * Mutates the passenger in place before building the action. A validation exception stops the
     * stream here, because it is thrown inside map.
     */
    private fun mapPassengerToAction(passengerWithInclusions: PassengerWithInclusions): UpdatePassengerDetailsAction {
        val passenger = passengerWithInclusions.passenger

        validatePassenger(passenger)?.run { throw this }
        if (isAdult(passenger)) {
            // update email and phone number
            val oldEmail =
                (passenger.contactEmail).toLowerCaseSafe()
            val newEmail = (emailInput.value).toLowerCaseSafe()
            // An unchanged email is sent as null; a changed one is sent as the new value, or null
            // if empty.
            passenger.contactEmail = if (newEmail == oldEmail) null else newEmail.nullIfEmpty()
            val oldPhoneNumber = passenger.contactPhoneNumber ?: ""
            val newPhoneNumber = phoneNumberInput.value?.digitsOnly() ?: ""

            val oldPhoneCountry = passenger.contactPhoneCountryCode ?: ""
            val phoneCountry = phoneCountryInput?.let {
                config.notificationTypes[it]
            }?.second?.toString() ?: oldPhoneCountry
            // Example: with the number unchanged at "0400" and the country changed from 61 to 64,
            // both fields are written; with the country changed and the number empty, neither is
            // written.
            if (oldPhoneNumber != newPhoneNumber || (newPhoneNumber.isNotEmpty() && oldPhoneCountry != phoneCountry)) {
                passenger.contactPhoneNumber = newPhoneNumber
                passenger.contactPhoneCountryCode = phoneCountry
            }
        }

        // update loyalty
        var membershipNumber =
            if (passenger.loyalty == null) membershipNumberLive.value else null
        // A number is kept only if the passenger had no loyalty and a program index is set.
        membershipNumber = if (membershipProgramInput == null) null else membershipNumber
        // A new Loyalty is built only when the kept number is non-empty; in every other case the
        // field is assigned null. membershipProgramInput is non-null here because a null index
        // already forced membershipNumber to null.
        passenger.loyalty =
            if (membershipNumber?.nullIfEmpty() == null) null else Passenger.Loyalty(
                membershipPrograms[membershipProgramInput!!].first, membershipNumberLive.value,
                null
            )

        val recordLocator = passenger.recordLocator
        val passengerOld = passengerWithInclusions
        // Uses an empty flight id when the passenger has no inclusions.
        val flightId = passengerOld.inclusions?.flightId ?: ""
        val action = UpdatePassengerDetailsAction(
            recordLocator, flightId, listOf(passengerWithInclusions)
        )
        return action
    }

    private fun combineState(
        passenger: Passenger,
        phoneCountry: Event<Int>,
        membershipProgram: Event<Int>
    ): State =
        State(
            passenger = passenger,
            phoneCountryIndex = phoneCountry.getData(),
            membershipProgramIndex = membershipProgram.getData()
        )

    /**
     * Inputs are seeded only while they are still null, so later emissions do not overwrite the
     * user's edits.
     */
    private fun onStateCombined(state: State) {
        val passenger = state.passenger
        nameEditable.postedValue = passenger.fullName(true)
        if (emailInput.value == null) {
            emailInput.postedValue = passenger.contactEmail.toLowerCaseSafe()
        }
        if (phoneNumberInput.value == null) {
            phoneNumberInput.postedValue = passenger.contactPhoneNumber ?: ""
        }
        if (adultFlag.value == null)
            adultFlag.postedValue = isAdult(passenger)
        var phoneCountryIndex = state.phoneCountryIndex
        // With no chosen country, the stored code is matched against notificationTypes. For
        // example, stored "61" selects the first entry whose code is 61, and a missing or
        // unmatched code leaves the index null.
        if (phoneCountryIndex == null) {
            val phoneCountryCode = passenger.contactPhoneCountryCode?.toIntOrNull()
            phoneCountryIndex =
                config.notificationTypes.indexOfFirst { phoneCountryCode != null && it.second == phoneCountryCode }
                    .takeIf { it >= 0 }
        }

        // This assignment emits on phoneCountrySubject and feeds back into combineLatest;
        // distinctUntilChanged drops the repeat when the resulting State equals the previous one.
        selectPhoneCountry(phoneCountryIndex)
        // Despite its name, this listener opens the phone-country choices, using the index
        // captured at this emission.
        membershipClickListener.postedValue = View.OnClickListener {
            onPhoneCountryClick(
                phoneCountryIndex,
                it
            )
        }
        val membershipId = passenger.loyalty?.membershipId

        // Membership is editable only when the passenger has no membership id and the flight is
        // not known to be past.
        membershipEditable.postedValue = if (membershipId.isNullOrBlank()) {
                pastFlight != true
            } else false
        AppLogger.d(
            PassengerEditViewModel::class.java.simpleName, "==== membershipEditable posting ${
                membershipId.isNullOrBlank()
            }"
        )
        // A user choice takes precedence; otherwise the stored programId is looked up, and null is
        // used when it does not match.
        val membershipProgramIndex =
            state.membershipProgramIndex
                ?: (membershipPrograms.indexOfFirst { it.first == passenger.loyalty?.programId }
                    .takeIf { it >= 0 })
        selectMembershipProgram(membershipProgramIndex)
        membershipClick.postedValue = View.OnClickListener {
            onMembershipProgramClick(
                passenger, membershipProgramIndex, it
            )
        }
        // The membership number is seeded once from the stored loyalty, and only when a program
        // index is known.
        if (membershipProgramIndex != null) {
            membershipSelectedVisible.postedValue = true
            if (membershipNumberLive.value == null)
                membershipNumberLive.postedValue = passenger.loyalty?.membershipId ?: ""
        }
    }

    /**
     * Posts every program label, with the current index as the selection.
     */
    private fun updateMembershipChoices(membershipProgramIndex: Int?) {
        (membershipProgramChoices as MutableLiveData<ChoiceItems>).postedValue = ChoiceItems(
                membershipPrograms.map { it.second.first },
                membershipProgramIndex
            )
    }

    /**
     * A past flight turns off inclusions, the membership section and phone editing together;
     * pastFlight also gates the membership click and the editable flag.
     */
    fun setPastFlight(mPastFlight: Boolean) {
        this.pastFlight = mPastFlight
        inclusionEnabled.postedValue = !mPastFlight
        membershipVisible.postedValue = !mPastFlight
        phoneEditable.postedValue = !mPastFlight
    }

    /**
     * Posting an empty list with no selection clears the phone-country choices.
     */
    fun clearPhoneCountryChoices() {
        (phoneCountryChoices as MutableLiveData<ChoiceItems>).postedValue = ChoiceItems(emptyList(), null)
    }

    /**
     * Posting an empty list with no selection clears the membership choices.
     */
    fun clearMembershipChoices() {
        (membershipProgramChoices as MutableLiveData<ChoiceItems>).postedValue = ChoiceItems(emptyList(), null)
    }

    /**
     * For adults, emailError actually means the email is acceptable. It is true when unchanged, or
     * when the new email is at most 57 characters and matches Patterns.EMAIL_ADDRESS. The empty
     * inner branch leaves it false when an existing email is cleared.
     */
    private fun validatePassenger(passenger: Passenger): Exception? {
        if (isAdult(passenger)) {

            // check it's a valid email
            val origEmail = (passenger.contactEmail).toLowerCaseSafe()
            val newEmail = (emailInput.value).toLowerCaseSafe()
            val oldPhoneNumber = passenger.contactPhoneNumber ?: ""
            val newPhoneNumber = phoneNumberInput.value?.digitsOnly() ?: ""
            val oldPhoneCountry = passenger.contactPhoneCountryCode ?: ""
            val phoneCountry = phoneCountryInput?.let {
                config.notificationTypes[it]
            }?.second?.toString() ?: oldPhoneCountry
            var emailError = (newEmail == origEmail)
            if (!emailError && newEmail.length <= 57 && isValidEmail(newEmail)) {
                //verified length is ok and it's valid
                if (origEmail.isNotEmpty() && newEmail.isEmpty()) {
                    //cannot delete email. must replace with newEmail
                } else {
                    emailError = true
                }
            }
            // The phone is checked only when its digits changed. Over 20 digits, a failed
            // Patterns.PHONE match, or clearing an existing number all give the same message.
            val phoneError: String =
                if (oldPhoneNumber != newPhoneNumber) {
                    if (newPhoneNumber.length > 20) {
                        resources.getStringFormatted(R.string.errorValidationPhone2)
                    } else if (!isValidPhone(newPhoneNumber)) {
                        resources.getStringFormatted(R.string.errorValidationPhone2)
                    } else if (oldPhoneNumber.isNotEmpty() && newPhoneNumber.isEmpty()) {
                        //must have a phone number. cannot delete the existing one
                        resources.getStringFormatted(R.string.errorValidationPhone2)
                    } else {
                        ""
                    }
                } else {
                    ""
                }
            // Validation errors take precedence. An adult with no field changes, including the
            // membership number, gets UnchangedException.
            if (!emailError || phoneError.isNotBlank()) {
                return UIException(!emailError, phoneError)
            } else if (origEmail == newEmail
                && oldPhoneCountry == phoneCountry
                && oldPhoneNumber == newPhoneNumber
                && (passenger.loyalty?.membershipId ?: "") == (membershipNumberLive.value ?: "")
            ) {
                return UnchangedException()
            }
        } else if ((passenger.loyalty?.membershipId ?: "") == (membershipNumberLive.value ?: "")) {
            return UnchangedException()
        }
        return null
    }

    /**
     * Sets the input, which emits an event, and returns the display text. For example, an entry
     * with code 61 gives "+61", while null or a negative index gives an empty string.
     */
    fun selectPhoneCountry(index: Int?): String {
        phoneCountryInput = index
        val text = index?.takeIf { it >= 0 }?.let { "+${config.notificationTypes[it].second}" } ?: ""
        phoneCountryText.postedValue = text
        return text
    }

    /**
     * Sets the membership index, which emits an event, and posts the program's display label; null
     * or a negative index gives an empty string.
     */
    fun selectMembershipProgram(index: Int?): String {
        membershipProgramInput = index
        val label = index?.takeIf { it >= 0 }?.let { membershipPrograms[it].second.first } ?: ""
        membershipProgramLabel.postedValue = label
        return label
    }
}
