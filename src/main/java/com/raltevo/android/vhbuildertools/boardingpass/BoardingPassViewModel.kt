/*
 * Turns the repository's stream of boarding pass details and special service requests into display
 * items and a header flight, and publishes them through LiveData for the boarding pass screens.
 * Each detail becomes one item, and a passenger travelling with an infant gets a second item that
 * shares the adult's pass data and Aztec barcode. Callers set recordLocator and flightId, then
 * call loadBoardingPasses. Later, updateColors and selectPassAt read the published list by
 * position. saveToGoogle checks connectivity, requests a JWT and publishes the result in
 * googleResponse, toggling loading around the request.
 */
package com.raltevo.android.vhbuildertools.boardingpass

import android.animation.ValueAnimator
import android.content.res.Resources
import android.net.ConnectivityManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.zxing.BarcodeFormat
import com.google.zxing.aztec.AztecWriter
import com.google.zxing.common.BitMatrix
import com.raltevo.android.vhbuildertools.boardingpass2.BoardingPassRepository
import io.reactivex.schedulers.Schedulers
import com.raltevo.android.vhbuildertools.utils2.toCapitalized
import com.raltevo.android.vhbuildertools.baggage.TripService
import com.raltevo.android.vhbuildertools.bindings.AppLogger
import com.raltevo.android.vhbuildertools.bindings.bitMatrixToString
import com.raltevo.android.vhbuildertools.bindings.daysBetween
import com.raltevo.android.vhbuildertools.bindings.formatDigitGroups
import com.raltevo.android.vhbuildertools.bindings.getStringFormatted
import com.raltevo.android.vhbuildertools.bindings.getStringFormattedFromResIds
import com.raltevo.android.vhbuildertools.bindings.getStringFormattedOrNull
import com.raltevo.android.vhbuildertools.bindings.isoLocalDateFormatter
import com.raltevo.android.vhbuildertools.bindings.connected
import com.raltevo.android.vhbuildertools.bindings.resolveColor
import com.raltevo.android.vhbuildertools.bindings.postedValue
import com.raltevo.android.vhbuildertools.bindings.shortDateFormatter
import com.raltevo.android.vhbuildertools.bindings.time24Formatter
import androidx.core.net.toUri
import com.raltevo.android.vhbuildertools.config.AppConfigStore
import com.raltevo.android.vhbuildertools.dao.BoardingPassDetails
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import io.reactivex.disposables.Disposable
import com.raltevo.android.vhbuildertools.model.BoardingPass as ModelBoardingPass
import com.raltevo.android.vhbuildertools.model.SpecialServiceRequest
import com.raltevo.android.vhbuildertools.strings.ColorIds
import com.raltevo.android.vhbuildertools.tiers.VelocityTier

/**
 * Internal view model for boarding passes
 *
 */
class BoardingPassViewModel(
    // Injected parameters
    private val config: AppConfigStore,
    private val resources: Resources,
    private val repository: BoardingPassRepository,
    private val connectivityManager: ConnectivityManager
) : ViewModel() {

    /* Initialized parameters */

    var recordLocator = ""
    /**
     * loadBoardingPasses reads both this and recordLocator when it subscribes, so set them before
     * calling it; saveToGoogle also sends recordLocator with every JWT request.
     */
    var flightId = ""

    /* LiveData */

    /**
     *  Boarding passes for a flight
     */
    val boardingPasses: LiveData<List<BoardingPass>> = MutableLiveData()
    /**
     *  Boarding pass scroller primary color
     */
    val primaryColor: LiveData<Int> = MutableLiveData()
    /**
     *  Boarding pass scroller secondary color
     */
    val secondaryColor: LiveData<Int> = MutableLiveData()
    /**
     *  Selected boarding pass
     */
    val selectedPass = MutableLiveData<BoardingPass>()
    /**
     *  Header's flight info
     */
    val flight: LiveData<Flight?> = MutableLiveData()
    /**
     *  Currently displayed boarding pass
     */
    val currentPass: LiveData<BoardingPass> = MutableLiveData()
    /**
     *  Boolean for displaying spinner
     */
    val loading = MutableLiveData(false)
    /**
     *  Result of saving a boarding pass to Google
     */
    val googleResponse: LiveData<GoogleResponse> = MutableLiveData()

    /* Data Access */

    private var passesDisposable: Disposable? = null
    /**
     * Each field holds the latest subscription of its kind; a new call disposes the previous one
     * before replacing it, so only the newest request publishes results.
     */
    private var saveDisposable: Disposable? = null

    /* Helper methods */

    private fun buildItems(dbData: Pair<List<BoardingPassDetails>, List<SpecialServiceRequest>>)
            : Pair<Flight?, List<BoardingPass>> {

        // The SSR list covers every passenger, and createPassItem filters it down to each pass.
        val (passes, ssrs) = dbData

        // Builds one display item; for an infant item the same pass details and barcode are reused
        // with the infant as passenger, and boardingPassCounter gives the item's 1-based position
        // in the flattened list and the list size.
        fun createPassItem(
            passDetails: BoardingPassDetails,
            forInfant: Boolean,
            passenger: ModelBoardingPass.Passenger?,
            allSsrs: List<SpecialServiceRequest>,
            bitMatrix: BitMatrix?,
            flightCode: String?,
            boardingPassCounter: Pair<Int, Int> // <current, total>
        ): com.raltevo.android.vhbuildertools.boardingpass.BoardingPass {

            val boardingPass = passDetails.boardingPass
            val departure = boardingPass?.departure
            val arrival = boardingPass?.arrival

            // Returns null for infant items so the caller's elvis default applies; for example
            // isVelocity becomes false and programId becomes empty for an infant.
            fun <T> pickForInfant(value: T?): T? = if (forInfant) null else value

            val loyalty = passDetails.loyalty
            // Day offset between departure and arrival dates; for example 1 becomes "+1" in
            // toDateOffset, -1 becomes "-1", and 0 leaves it empty.
            val day = daysBetween(Pair(departure?.date, arrival?.date))
            val departureTerminal = passDetails.departureTerminal

            // Flags are computed only from the SSRs handed in, so the caller must already have
            // narrowed them to this passenger and flight.
            fun computeSeatFlags(ssrs: List<SpecialServiceRequest>, seat: String?): SSRTypes {
                // Seat related flags only apply when a seat is assigned
                if (seat.isNullOrBlank()) {
                    return SSRTypes(false, false)
                }
                val isLove =
                    ssrs.any { it.code == SpecialServiceRequest.SpecialServiceCode.LOVE.value }
                val isStar =
                    ssrs.any { it.code == SpecialServiceRequest.SpecialServiceCode.STAR.value }
                return SSRTypes(isLove, isStar)
            }

            // Keeps SSRs whose passengerId matches this pass and whose flightId is blank or equals
            // the pass's flightId.
            val ssrFlags = computeSeatFlags(
                allSsrs.filter {
                    boardingPass?.passengerId == it.passengerId &&
                            (it.flightId.isNullOrBlank() || boardingPass?.flightId == it.flightId)
                }, boardingPass?.seat,
            )

            // Virtual airline loyalty sets isVelocity and a digit-grouped membership number, while
            // any other program supplies programId and a name looked up in
            // config.frequentFlyerPrograms.
            val airworldLoyalty = loyalty?.takeIf { it.isVirtualAirline }
            val notAirworldLoyalty = loyalty?.takeIf { !it.isVirtualAirline }

            // International passes show an empty seat; otherwise the assigned seat is used, or the
            // priority list text when checked in on the priority list, or "-" as the last
            // fallback.
            val seat = if (passDetails.isInternational == true) ""
            else boardingPass?.seat ?: if (boardingPass?.checkInStatus == ModelBoardingPass.CheckInStatus.ON_PRIORITY_LIST) resources.getStringFormatted(
                ResourceIds.priorityListSeat) else "-"

            return com.raltevo.android.vhbuildertools.boardingpass.BoardingPass(
                givenName = passenger?.givenName?.toCapitalized() ?: "",
                fullName = passenger?.fullName(false) ?: "",
                isVelocity = pickForInfant(airworldLoyalty != null) ?: false,
                programId = pickForInfant(notAirworldLoyalty?.programId) ?: "",
                programName = pickForInfant(
                    config.frequentFlyerPrograms[notAirworldLoyalty?.programId]?.first
                ) ?: "",
                membership = pickForInfant(
                    airworldLoyalty?.membershipId?.formatDigitGroups()
                        ?: loyalty?.membershipId
                ) ?: "",
                tier = loyalty?.getTier()?.let {
                    // Infant items get a null tier, which updateColors maps to the default
                    // scroller colours.
                    pickForInfant(it)
                },
                tierName = resources.getStringFormattedOrNull(loyalty?.getTier()?.stringRes) ?: "",
                tierDescription = resources.getStringFormattedFromResIds(
                    ResourceIds.tierDescriptionFormat,
                    loyalty?.getTier()?.stringRes) ?: "",
                tierColor = resources.resolveColor(
                    loyalty?.getTier()?.colorRes,
                    ColorIds.colorRef30,
                ),
                fromTime = departure?.let { it.estimatedTime?.format(time24Formatter) ?: it.date?.format(
                time24Formatter) } ?: "",
                fromPortCode = departure?.port?.code ?: "",
                fromPortName = departure?.port?.name ?: "",
                toTime = arrival?.let { it.estimatedTime?.format(time24Formatter) ?: it.date?.format(
                    time24Formatter) } ?: "",
                toDateOffset = if (day != 0L) String.format("%+d", day) else "",
                toPortCode = arrival?.port?.code ?: "",
                toPortName = arrival?.port?.name ?: "",
                boardingTime = boardingPass?.boardingTime?.format(time24Formatter) ?: "-",
                boardingGate = boardingPass?.gate ?: "-",
                seat = seat,
                cabin = boardingPass?.cabin?.name ?: "-",
                fareBrand = boardingPass?.fareBrand?.name ?: "-",
                pnr = boardingPass?.recordLocator ?: "-",
                passengerId = boardingPass?.passengerId?.let {
                    // Appending "inf" gives the infant item a different id from the adult's. Both
                    // ids are 32-bit string hashes widened to Long, and the id is 0 when there is
                    // no passengerId.
                    if (forInfant) {
                        (it + "inf").hashCode().toLong()
                    } else {
                        it.hashCode().toLong()
                    }
                } ?: 0,
                ssrTypes = ssrFlags,
                barcodeText = bitMatrix?.bitMatrixToString() ?: "",
                barcodeColumnCount = bitMatrix?.width ?: 0,
                barcodeRowCount = bitMatrix?.height ?: 0,
                onGPayClicked = ::updateSelectedPass, // Passing function that is referenced to this function in view model
                surname = passenger?.surname ?: "",
                title = passenger?.title ?: "",
                flightCode = flightCode ?: "",
                flightDate = departure?.date?.format(isoLocalDateFormatter) ?: "",
                shareWebLink = boardingPass?.webLink ?: "",
                shareName = passenger?.fullName(false) ?: "",
                forInfant = forInfant,
                terminal = departureTerminal ?: "-",
                count = boardingPassCounter.second,
                currentBoardingPass = boardingPassCounter.first,
                nameContentDescription = pickForInfant(passenger?.fullName(false))
                    ?: resources.getString(ResourceIds.passengerNameDescription, passenger?.fullName(false)),
                seatContentDescription = pickForInfant(
                    resources.getString(ResourceIds.seatLabel) + seat
                ) ?: run {

                    // For infants the description names the adult whose item in the currently
                    // published list has the same seat as selectedPass, falling back to a generic
                    // adult string when none matches.
                    resources.getString(
                        ResourceIds.infantSeatDescription,
                        (boardingPasses.value?.find { it.seat == selectedPass.value?.seat && !it.forInfant }?.fullName // The adult's pass, not the infant's
                            ?: resources.getString(ResourceIds.adultPassengerFallback)),
                        seat
                    )
                }


            )
        }

        // The first pass supplies the flight designator for every item and all header fields.
        val firstPass = passes.firstOrNull()?.boardingPass
        // Infants count as extra items; for example three passes with one infant give a total of
        // 4.
        val totalCount = passes.size + passes.count { it.boardingPass?.infant != null }

        // Position in the flattened list. With an adult and infant first, the adult gets (1,4),
        // index moves to 1 for the infant's (2,4), and the final increment makes the next adult
        // (3,4).
        var index = 0
        val items = buildList<com.raltevo.android.vhbuildertools.boardingpass.BoardingPass> {
            // The barcode is encoded once per detail and shared by the adult and infant items.
            // Width and height 0 leave the Aztec matrix at the code's own size.
            passes.forEach { passDetail ->
                val boardingPass = passDetail.boardingPass

                // Aztec code
                val bitMatrix = boardingPass?.barcode?.data?.let { barcode ->
                        AztecWriter().encode(barcode, BarcodeFormat.AZTEC, 0, 0)
                }

                // The flight code passed here is the first pass's designator, not the one on this
                // pass.
                add(createPassItem(passDetail,
                    false,
                    boardingPass?.passenger,
                    ssrs,
                    bitMatrix,
                    firstPass?.flightDesignator,
                    Pair(index + 1, totalCount)))
                // Smart cast makes boardingPass non-null inside this branch.
                if (boardingPass?.infant != null) {
                    index++
                    add(createPassItem(passDetail,
                        true,
                        boardingPass.infant,
                        ssrs,
                        bitMatrix,
                        firstPass?.flightDesignator,
                        Pair(index + 1, totalCount)))

                }
                // Runs once per detail, after any infant increment, so indices stay contiguous.
                index++
            }
        }

        // Extract information for header
        var destinationCity = firstPass?.arrival?.port?.name ?: ""

        // Removes the parenthesised suffix from the first " (" through the last ")", so
        // "Springfield (Main)" becomes "Springfield". The name is left unchanged unless both
        // markers are found.
        destinationCity.indexOf(" (").let {
            val endIndex = destinationCity.lastIndexOf(")")
            if (it != -1 && endIndex != -1) {
                destinationCity = destinationCity.removeRange(it, endIndex + 1)
            }
        }


        // Empty when the first pass or its arrival port is missing.
        val destinationCode = firstPass?.arrival?.port?.code ?: ""

        // The header flight is null when there are no passes, and its passenger count includes
        // infants.
        return Pair(
            firstPass?.let {
                Flight(
                    destinationCity,
                    destinationCode,
                    it.flightDesignator,
                    it.departure?.date?.format(shortDateFormatter) ?: "",
                    totalCount,
                )
            },
            items
        )
    }

    /**
     * Passed to each item as onGPayClicked and only changes currentPass, not selectedPass.
     */
    private fun updateSelectedPass(currentPass: com.raltevo.android.vhbuildertools.boardingpass.BoardingPass) {
        var passToView = currentPass

        // If the infant item isn't in the list, indexOf returns -1, getOrNull(-2) is null, and the
        // infant item itself is kept.
        if (passToView.forInfant) {
            // Selecting an infant's item shows the adult's pass, placed right before it, instead.
            // If no adult item matches, the infant item itself is kept.
            passToView = boardingPasses.value?.let { list -> list.getOrNull(list.indexOf(passToView) - 1) }?.takeIf { !it.forInfant } ?: passToView
        }

        // Change the current pass only
        (this.currentPass as MutableLiveData<BoardingPass>).postedValue = passToView
    }

    /**
     * Called from doOnError, so it only logs; the error still reaches publishSaveError.
     */
    private fun logJwtError(error: Throwable) {
        AppLogger.error(this::class.java.simpleName, "failed to fetch JWT", error)
    }

    /**
     * A JWT is accepted only with SUCCESS status and non-blank text. Otherwise the PassException
     * thrown inside map becomes the stream's error and goes to publishSaveError.
     */
    private fun extractJwt(jwtResp: TripService.JwtResponse): String {
        if (jwtResp.status == TripService.ResultStatus.SUCCESS && jwtResp.jwt.isNotBlank()) {
            return jwtResp.jwt
        }
        // Failed to extract JWT , fall through to error handling
        throw PassException()
    }

    /**
     * Clears the spinner and publishes a response keyed by the item's passengerId, with a URI
     * built by formatting the JWT into the save URL resource.
     */
    private fun publishSaveSuccess(boardingPass: com.raltevo.android.vhbuildertools.boardingpass.BoardingPass, jwt: String) {
        loading.postValue(false)
        (googleResponse as MutableLiveData<GoogleResponse>).postedValue =
            GoogleResponse(
                boardingPass.passengerId,
                resources.getStringFormatted(ResourceIds.googleSaveUrl, jwt).toUri()
            )

    }

    /**
     * Same key as the success response, so the observer can tell which pass the failure belongs
     * to.
     */
    private fun publishSaveError(boardingPass: com.raltevo.android.vhbuildertools.boardingpass.BoardingPass, error: Throwable) {
        loading.postValue(false)
        (googleResponse as MutableLiveData<GoogleResponse>).postedValue = GoogleResponse(boardingPass.passengerId, throwable = error)
    }

    /* Public API */

    /**
     * Updates the boarding pass scroller color of the nth boarding pass
     */
    fun updateColors(position: Int, animate: Boolean) {
        // An out-of-range position or a null list gives a null tier, which selects the default
        // colour pair.
        val veloTier = boardingPasses.value?.getOrNull(position)?.tier

        data class Colors(val primary: Int, val secondary: Int)

        // Only the null case uses different primary and secondary colours; partner tiers reuse the
        // ids of their matching tiers.
        val (newPrimaryColor, newSecondaryColor) = when (veloTier) {
            null -> Colors(ColorIds.colorRef50, ColorIds.colorRef40)
            VelocityTier.RED -> Colors(ColorIds.colorRef30, ColorIds.colorRef30)
            VelocityTier.SILVER -> Colors(ColorIds.colorRef32, ColorIds.colorRef32)
            VelocityTier.GOLD -> Colors(ColorIds.colorRef26, ColorIds.colorRef26)
            VelocityTier.PLATINUM -> Colors(ColorIds.colorRef28, ColorIds.colorRef28)
            VelocityTier.VIP -> Colors(ColorIds.colorRef38, ColorIds.colorRef38)
            VelocityTier.PARTNER_SILVER -> Colors(ColorIds.colorRef32, ColorIds.colorRef32)
            VelocityTier.PARTNER_GOLD -> Colors(ColorIds.colorRef26, ColorIds.colorRef26)
            VelocityTier.PARTNER_PLATINUM -> Colors(ColorIds.colorRef28, ColorIds.colorRef28)
        }
            .run {
                // Turns the chosen colour resource ids into colour ints.
                Colors(resources.resolveColor(primary), resources.resolveColor(secondary))
            }

        // Uses setValue, so it must run on the main thread. When animate is true, liveData must
        // already hold a colour, so the first call has to pass animate false.
        fun setColorAnimated(liveData: MutableLiveData<Int>, newColor: Int, animate: Boolean) {
            if (animate) {
                val updateColorFromAnimator: (ValueAnimator) -> Unit = {
                    liveData.value = it.animatedValue as Int
                }

                // ofArgb interpolates each colour channel, and every animation frame writes into
                // the LiveData over 500 ms.
                ValueAnimator.ofArgb(liveData.value!!, newColor).also {
                    it.duration = 500
                    it.addUpdateListener(updateColorFromAnimator)
                }.start()
            } else {
                liveData.value = newColor
            }
        }

        // Both colours run on independent animators started together.
        setColorAnimated(primaryColor as MutableLiveData<Int>, newPrimaryColor, animate)
        setColorAnimated(secondaryColor as MutableLiveData<Int>, newSecondaryColor, animate)
    }

    /**
     * Post selected pass position
     */
    fun selectPassAt(position: Int) {
        // Posts null when the position is out of range or no list has been published yet.
        selectedPass.postValue(boardingPasses.value?.getOrNull(position))
    }

    /**
     * Save boarding pass to Google and publish the result
     */
    fun saveToGoogle(boardingPass: com.raltevo.android.vhbuildertools.boardingpass.BoardingPass) {
        // The JWT request runs only after the connectivity check completes. Any failure, whether
        // connectivity, request or JWT extraction, ends in publishSaveError, which also clears
        // loading.
        AppLogger.debug(this::class.java.simpleName, "saveToGoogle")
        loading.postValue(true)
        // Disposing the previous save stops an earlier request from posting a stale response after
        // this one.
        saveDisposable?.dispose()
        saveDisposable =
            connectivityManager.connected()
                .subscribeOn(Schedulers.io())
                .andThen(
                    repository.requestJwt(
                        recordLocator,
                        boardingPass.flightCode,
                        boardingPass.flightDate,
                        boardingPass.fromPortCode,
                        boardingPass.givenName,
                        boardingPass.surname,
                        boardingPass.title,
                        boardingPass.toPortCode
                    )
                )
                .doOnError(::logJwtError)
                .map(::extractJwt)
                .subscribe(
                    { jwt -> publishSaveSuccess(boardingPass, jwt) },
                    { error -> publishSaveError(boardingPass, error) }
                )
    }

    /**
     * Subscribes to the repository and loads boarding passes for display
     */
    fun loadBoardingPasses() {
        passesDisposable?.dispose()
        // Every repository emission rebuilds all items, and buildItems runs before the observeOn
        // switch. Results are posted from the io scheduler, and errors are only logged, leaving
        // the previous LiveData values in place.
        passesDisposable = repository.fetchDetailsAndSsrs(recordLocator, flightId)
                .map { dbData -> buildItems(dbData) }
                .doOnNext {
                    AppLogger.debug(this.javaClass.simpleName,
                        "===== Loaded Boarding Passes with record_locator: $recordLocator, flight_id: $flightId")
                }
                .observeOn(Schedulers.io())
                .subscribe({ (flightItem, items) ->
                    (flight as MutableLiveData<Flight?>).postedValue = flightItem
                    (boardingPasses as MutableLiveData<List<BoardingPass>>).postedValue = items
                }, { error ->
                    AppLogger.error(this::class.java.simpleName, "failed to load boarding passes", error)
                })
    }

    /* Lifecycle */

    override fun onCleared() {
        // Disposes the passes subscription before the ViewModel is torn down.
        passesDisposable?.dispose()
        super.onCleared()
    }
}
