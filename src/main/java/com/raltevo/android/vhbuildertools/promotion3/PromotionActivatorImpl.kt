package com.raltevo.android.vhbuildertools.promotion3

import android.content.Context
import com.raltevo.android.vhbuildertools.activation.ActivationResponse
import com.raltevo.android.vhbuildertools.utils.sha256
import com.raltevo.android.vhbuildertools.logging.RemoteLogger
import com.raltevo.android.vhbuildertools.logging.LogData
import com.raltevo.android.vhbuildertools.model2.BaseRequest
import com.raltevo.android.vhbuildertools.model2.BaseResponse
import com.raltevo.android.vhbuildertools.model2.LoyaltyPromotionRequest
import com.raltevo.android.vhbuildertools.profilestore.ProfilePreferences
import com.raltevo.android.vhbuildertools.promotion.PromotionRepository
import com.raltevo.android.vhbuildertools.loyalty.PromotionsApi
import com.raltevo.android.vhbuildertools.resources.R
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.telmebex.vaapp.domain.services.promotion.model.ActivationError
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.io.IOException

/**
 * Implementation of [PromotionActivator] that handles the activation of promotions.
 *
 * @property promotionsApiService The API service for handling promotion-related requests.
 * @property remoteLogger The logger for remote logging.
 * @property profileSummary The member's profile preferences, which hold the member number.
 * @property promotionCacheRepository The repository for handling caching of promotions.
 * @property dispatcher The dispatcher the activation runs on.
 * @property context The context, used for retrieving string resources.
 */
internal class PromotionActivatorImpl(
    private val promotionsApiService: PromotionsApi,
    private val remoteLogger: RemoteLogger,
    private val profileSummary: ProfilePreferences.MemberPreferences,
    private val promotionCacheRepository: PromotionRepository,
    private val dispatcher: CoroutineDispatcher,
    private val context: Context
) : PromotionActivator {

    /**
     * Activates a promotion.
     *
     * @param request The request object containing details of the promotion to be activated.
     * @param campaignExpiry The expiry date of the campaign, if applicable.
     * @return A [Result] containing [BaseResponse] with [ActivationResponse] if successful, or an error otherwise.
     */
    override suspend fun activate(
        request: LoyaltyPromotionRequest,
        campaignExpiry: String?
    ): Result<BaseResponse<ActivationResponse>> = withContext(dispatcher) {
        val code = request.promotionCode
        val accountId = profileSummary.velocityNumber?.sha256()
        // Check if the promotion has already been activated
        val cachedOffers = promotionCacheRepository.getOffersForAccount(accountId)
        // A cached offer with the same promotion code ends the call before any network request;
        // cached offers are looked up by the hashed member number, which is null when no member
        // number is stored.
        if (cachedOffers.any { it.promoCode == code }) {
            return@withContext Result.failure(
                ActivationError.OfferAlreadyActivatedError(
                    context.getString(R.string.offer_already_activated_detail)
                )
            )
        }

        try {
            val activationResponse = promotionsApiService.registerPromotion(BaseRequest(data = request))
            // The promo is cached only after registerPromotion returns; if the request throws,
            // nothing is cached here except in the 40084 branch of handleError.
            promotionCacheRepository.activatePromo(code, campaignExpiry, accountId)
            Result.success(activationResponse)
        } catch (e: Throwable) {
            handleError(e, code, campaignExpiry, accountId)
        }
    }

    /**
     * Handles errors that occur during the activation process.
     *
     * @param exception The error that occurred.
     * @param promoCode The promotion code being activated.
     * @param expiry The expiry date of the campaign.
     * @param accountId The hashed account id the promotion belongs to.
     * @return A failure response with the appropriate [ActivationError].
     */
    private fun handleError(
        exception: Throwable,
        promoCode: String,
        expiry: String?,
        accountId: String?
    ): Result<BaseResponse<ActivationResponse>> {
        when (exception) {
            is HttpException -> {
                // errorBody().string() reads the body once; a second read of the same response
                // would not return it again.
                val body = exception.response()?.errorBody()?.string()
                val error = parseActivationError(body)
                remoteLogger.log(LogData.ErrorLogData(javaClass.simpleName, error))
                if (error is ActivationError.ApiError) {
                    // An API error with code 40084 is treated as already activated: the promo is
                    // cached so later calls fail early from the cache check, and the caller gets
                    // OfferAlreadyActivatedError with the server's detail.
                    if (error.code == 40084) {
                        promotionCacheRepository.activatePromo(promoCode, expiry, accountId)
                        return Result.failure(ActivationError.OfferAlreadyActivatedError(error.detail))
                    }
                    return Result.failure(error)
                }
                return Result.failure(error)
            }

            is IOException -> {
                // Falls back to a fixed message when the IOException has no message, so
                // NetworkError always gets text.
                val networkError = ActivationError.NetworkError(exception.message
                    ?: "Network error occurred while trying to communicate with the server. Please check your internet connection.")
                remoteLogger.log(LogData.ErrorLogData(javaClass.simpleName, exception))
                return Result.failure(networkError)
            }

            is JsonSyntaxException -> {
                val malformedError = ActivationError.MalformedResponse(exception.message
                    ?: "The response from the server was malformed or could not be parsed. This may indicate a problem with the server response.")
                remoteLogger.log(LogData.ErrorLogData(javaClass.simpleName, exception))
                return Result.failure(malformedError)
            }

            else -> {
                val unknownError = ActivationError.UnknownError(exception.message
                    ?: "Something went wrong.")
                remoteLogger.log(LogData.ErrorLogData(javaClass.simpleName, exception))
                return Result.failure(unknownError)
            }
        }
    }

    /**
     * Parses the error body of an HTTP error response into an [ActivationError].
     *
     * @param message The error body string.
     * @return The corresponding [ActivationError].
     */
    private fun parseActivationError(message: String?): ActivationError {
        // An HTTP error with no body, or an empty one, maps to UnknownError, so the ApiError
        // branch in handleError is skipped.
        if (message.isNullOrEmpty()) {
            return ActivationError.UnknownError("Something went wrong.")
        }
        return try {
            // The !! throws a NullPointerException if Gson yields null; only JsonSyntaxException
            // is caught below, so that exception leaves handleError.
            Gson().fromJson(message, ActivationError.ApiError::class.java)!!
        } catch (e: JsonSyntaxException) {
            remoteLogger.log(LogData.ErrorLogData(javaClass.simpleName, e))
            ActivationError.MalformedResponse("The response from the server was malformed or could not be parsed. This may indicate a problem with the server response.")
        }
    }

    companion object
}
