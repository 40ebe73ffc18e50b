/*
 * Fetches content for one placement from the Adobe Target SDK and turns the reply string into a
 * Result of ExperienceContent. fetchTarget merges fixed parameters with the caller's and sends one
 * TargetRequest. That request's callback runs parseResponse and passes its Result to completion.
 * Parsing checks for an empty reply, then the default marker, then decodes JSON with Gson and maps
 * it by placement through the shared TargetResponseMapper.
 */
package com.raltevo.android.vhbuildertools.adobetarget

import com.adobe.marketing.mobile.Target
import com.adobe.marketing.mobile.target.TargetParameters
import com.adobe.marketing.mobile.target.TargetRequest
import com.raltevo.android.vhbuildertools.adobetarget.TargetService.AdobeTargetParameter
import com.raltevo.android.vhbuildertools.adobetarget2.AdobeTargetNetworkResponse
import com.raltevo.android.vhbuildertools.adobetarget2.ContentState
import com.raltevo.android.vhbuildertools.adobetarget2.ExperienceContent
import com.raltevo.android.vhbuildertools.adobetarget2.Placement
import com.raltevo.android.vhbuildertools.errors2.ApplicationException
import com.google.gson.Gson
import java.util.concurrent.CancellationException

internal class AdobeTargetClient : TargetService {

    /**
     * Sent with every request; they sit on the left of the map sum in fetchTarget, so a caller's
     * "version" or "environment" key replaces them.
     */
    private val defaultParameters: Map<String, String> =
        listOf(
            AdobeTargetParameter.version("2.50.0"),
            AdobeTargetParameter.environment("prod")
        ).associate { it.key to it.value }

    /**
     * Given to the request as its default content; a reply exactly equal to it is read as
     * AdobeContentDefault, not parsed as JSON.
     */
    private val defaultContent = "defaultContent"

    private fun requireResponseEvent(event: ContentState) {
        return when (event) {
            is ContentState.Loaded -> Unit
        }
    }

    private fun createRequest(
        targetType: Placement,
        targetId: String,
        targetParameters: TargetParameters,
        completion: (Result<ExperienceContent>) -> Unit
    ): TargetRequest {
        // The SDK calls this with the reply text, so parsing happens here and completion only ever
        // receives a Result.
        val promoBannerCallbackOne: (String) -> Unit = { response ->
            val parsingResult: Result<ExperienceContent> =
                parseResponse(targetType, response)
            parsingResult.onSuccess {
                requireResponseEvent(ContentState.Loaded(it))
            }
            completion(parsingResult)
        }

        return TargetRequest(
            targetId,
            targetParameters,
            defaultContent,
            promoBannerCallbackOne
        )
    }

    private fun parseResponse(type: Placement, response: String): Result<ExperienceContent> {
        // An empty reply fails before the default marker or JSON are considered.
        if (response.isEmpty()) {
            return Result.failure(ApplicationException.ErrorWithMessage())
        }

        if (response == defaultContent) {
            return Result.success(ExperienceContent.AdobeContentDefault())
        }

        // Any decode error except cancellation becomes a failure holding
        // ApplicationException.ErrorWithCause around the original exception.
        val gson = (
            try {
                Result.success(Gson().fromJson(response, AdobeTargetNetworkResponse::class.java))
            } catch (e: CancellationException) {
                // Cancellation is propagated instead of being wrapped into a failure
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
        ).recoverCatching { throw ApplicationException.ErrorWithCause(cause = it) }

        // The recoverCatching below also sees a decode failure carried through mapCatching, so bad
        // JSON ends as ErrorDefault wrapping ErrorWithCause.
        val contentResult =
            gson.mapCatching {
                when (type) {
                    Placement.HOME_OUTAGE_BANNER_MAIN -> {
                        TargetResponseMapper.instance.toOutageBanner(it)
                    }

                    Placement.HOME_TRENDING_BANNER_MAIN -> {
                        TargetResponseMapper.instance.toTrendingBanner(it)
                    }

                    Placement.TEST_AND_LEARN_MBOX -> {
                        val mbox = TargetResponseMapper.instance.toTestAndLearn(it, response)
                        mbox
                    }

                    else -> {
                        // Placements with no mapper give default content even when the JSON
                        // decoded.
                        ExperienceContent.AdobeContentDefault()
                    }
                }
            }.recoverCatching { throw ApplicationException.ErrorDefault(cause = it) }
        return contentResult
    }

    override fun fetchTarget(
        targetType: Placement,
        targetId: String,
        additionalParameters: Map<String, String>,
        completion: (Result<ExperienceContent>) -> Unit
    ) {
        val combinedParameters = defaultParameters + additionalParameters

        val parameters = TargetParameters.Builder().g(combinedParameters).build()
        Target.retrieveLocationContent(listOf(createRequest(targetType, targetId, parameters, completion)), parameters)
    }
}
