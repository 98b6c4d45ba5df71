/*
 * Turns Apollo GraphQL responses into New Relic custom events. trackSuccessAndFailureOnNewRelic
 * judges a raw response directly. The lead flows instead parse a mutation response into a
 * SubmitLeadResult with parseYmalLeadResult or parseInquiryConsentResult and pass that to
 * trackLeadResult. addYmalParams and addInquiryIdParam add ids from the same response to a params
 * map. Every tracking method copies the caller's params, adds the error keys only when something
 * failed, and logs one event to NEW_RELIC. The class holds no state besides its key constants.
 */
package com.belvelix.ldplib.utils

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Error
import com.apollographql.apollo3.network.http.HttpInfo
import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.foundation.analytics.TrackingDestination
import com.belvelix.foundation.analytics.TrackingEvent
import com.belvelix.ldplib.domain.model.GraphQLErrors
import com.belvelix.ldplib.model.SubmitLeadResult
import com.belvelix.realtor.mutations.SubmitInquiryConsentMutation
import com.belvelix.realtor.mutations.SubmitLeadYMALMutation
import com.belvelix.realtor_core.extensions.orDefault
import com.belvelix.realtor_core.network.tracking.enums.Action

class ApolloResponseNewRelicHandlerImpl :
    ApolloResponseNewRelicHandler {

    override fun trackSuccessAndFailureOnNewRelic(
        response: ApolloResponse<*>,
        trackerManager: RDCTrackerManager,
        successAction: Action,
        failureAction: Action,
        devAnalyticGroup: DevAnalyticGroup,
        trackingParams: Map<String, Any?>,
        allowEmptyResponse: Boolean?,
        logFullError: Boolean?
    ) {
        // isFailedResponse returns true for success, so true selects successAction. A null
        // allowEmptyResponse counts as false. For example, with allowEmptyResponse false, data
        // present and no errors, the result is success. Null data with no errors is failure. With
        // allowEmptyResponse true, null data with no errors is success.
        val action = if (isFailedResponse(response, allowEmptyResponse == true)) {
            // Success
            successAction
        } else {
            // Failure
            failureAction
        }

        // Copies the map so the caller's map is never modified.
        val params = trackingParams.toMutableMap()

        // Only send error details/status code to New Relic if it exists
        if (response.hasErrors()) {
            // With logFullError true, the whole errors list is logged as text. Otherwise only the
            // first error's message is logged, and an empty string when it is absent.
            params[KEY_ERROR] = if (logFullError == true) {
                response.errors?.toString() ?: ""
            } else {
                response.errors?.firstOrNull()?.message ?: ""
            }

            // Append optional HTTP status code
            val httpInfo = response.executionContext[HttpInfo]
            // The status code comes from the HttpInfo in the execution context. It is -1 when that
            // entry is missing.
            params[KEY_ERROR_STATUS_CODE] = httpInfo?.statusCode ?: -1
        }

        // The cast is unchecked, so any null values in trackingParams reach the event unchanged.
        trackerManager.logEvent(
            TrackingEvent.Custom(
                action = action,
                attributes = @Suppress("UNCHECKED_CAST") (params as Map<String, Any>),
                group = devAnalyticGroup
            ), TrackingDestination.NEW_RELIC
        )
    }

    /**
     * Works from an already parsed result rather than the response. run exposes isSuccessful,
     * errorDetails and errorCode directly.
     */
    override fun trackLeadResult(
        trackerManager: RDCTrackerManager,
        successAction: Action,
        failureAction: Action,
        devAnalyticGroup: DevAnalyticGroup,
        submitLeadResult: SubmitLeadResult,
        trackingParams: Map<String, Any?>,
    ) = submitLeadResult.run {
        val action = if (isSuccessful) {
            // Happy Path
            successAction
        } else {
            // Mutation/Backend error
            failureAction
        }

        val params = trackingParams.toMutableMap()

        // On success both error keys are left out, even if errorCode is non-empty.
        if (!isSuccessful) {
            params[KEY_ERROR] = errorDetails
            params[KEY_ERROR_STATUS_CODE] = errorCode
        }

        trackerManager.logEvent(
            TrackingEvent.Custom(
                action = action,
                attributes = @Suppress("UNCHECKED_CAST") (params as Map<String, Any>),
                group = devAnalyticGroup
            ), TrackingDestination.NEW_RELIC
        )
    }

    /**
     * Null data returns a failure with "Invalid data.". Data of another type fails the cast with
     * ClassCastException. Success needs a non-empty lead id and no coded GraphQL error. Errors
     * without a "code" field are ignored, so data with lead id "123" plus one uncoded error counts
     * as successful.
     */
    override fun parseYmalLeadResult(response: ApolloResponse<*>): SubmitLeadResult {
        val submitLeadYMALMutationData =
            response.data as SubmitLeadYMALMutation.Data? ?: return SubmitLeadResult(
                isSuccessful = false,
                errorDetails = "Invalid data.",
            )

        val graphqlErrors = parseGraphQLErrors(response.errors)

        val leadId = submitLeadYMALMutationData.submit_lead?.lead?.id ?: ""
        val isSuccessful = !graphqlErrors.hasError && leadId.isNotEmpty()

        return SubmitLeadResult(
            isSuccessful = isSuccessful,
            errorDetails = if (isSuccessful) "" else graphqlErrors.errorDetails,
            errorCode = graphqlErrors.errorCode
        )
    }

    /**
     * Follows the same rules as parseYmalLeadResult. The id checked is the inquiry_id of the first
     * inquiry entry, and an empty inquiry list means failure.
     */
    override fun parseInquiryConsentResult(response: ApolloResponse<*>): SubmitLeadResult {
        val submitLeadInquiryConsentMutationData =
            response.data as SubmitInquiryConsentMutation.Data? ?: return SubmitLeadResult(
                isSuccessful = false,
                errorDetails = "Invalid data.",
            )

        val graphqlErrors = parseGraphQLErrors(response.errors)

        val leadId =
            submitLeadInquiryConsentMutationData.submit_inquiry_consent?.inquiry?.firstOrNull()?.inquiry_consent?.inquiry_id
                ?: ""
        val isSuccessful = !graphqlErrors.hasError && leadId.isNotEmpty()

        return SubmitLeadResult(
            isSuccessful = isSuccessful,
            errorDetails = if (isSuccessful) "" else graphqlErrors.errorDetails,
            errorCode = graphqlErrors.errorCode
        )
    }

    /**
     * Picks the first error whose nonStandardFields has a non-empty "code". For errors [A without
     * code, B with code 400], it returns B's text and "400". A null list, or no coded error, gives
     * hasError false with empty details and code.
     */
    fun parseGraphQLErrors(errorList: List<Error>?): GraphQLErrors {
        return errorList?.firstNotNullOfOrNull { error ->
            error.nonStandardFields?.let { customAttributes ->
                val errorCode = customAttributes[KEY_ERROR_CODE]
                if (errorCode != null && errorCode.toString().isNotEmpty()) {
                    GraphQLErrors(
                        hasError = true,
                        errorDetails = error.toString(),
                        errorCode = errorCode.toString()
                    )
                } else {
                    null
                }
            }
        } ?: GraphQLErrors(false, "", "")
    }

    // Returns true when the response should be tracked as a success
    fun isFailedResponse(
        response: ApolloResponse<*>,
        allowEmptyResponse: Boolean,
    ) =
        // Success
        // Response returned data and has no errors OR ...
        // Can accept no data/Data class AND Response has no errors
        !allowEmptyResponse && response.data != null && !response.hasErrors() ||
                allowEmptyResponse && !response.hasErrors()

    /**
     * The inquiry id is stored under KEY_LEAD_ID, or an empty string when any step is null. The
     * input map is copied, not changed.
     */
    override fun addInquiryIdParam(
        trackingParams: Map<String, Any?>,
        data: ApolloResponse<*>
    ): Map<String, Any?> {
        val submitInquiryConsentMutationData =
            data.data as SubmitInquiryConsentMutation.Data?
        val params = trackingParams.toMutableMap()

        val leadId =
            submitInquiryConsentMutationData?.submit_inquiry_consent?.inquiry?.firstOrNull()?.inquiry_consent?.inquiry_id
                ?: ""
        params[KEY_LEAD_ID] = leadId
        return params
    }

    /**
     * Adds the lead id, or an empty string, plus the number of "you might also like" results. When
     * the results list is missing, the count falls back to orDefault's value.
     */
    override fun addYmalParams(
        trackingParams: Map<String, Any?>,
        data: ApolloResponse<*>
    ): Map<String, Any?> {
        val params = trackingParams.toMutableMap()
        val submitLeadYMALMutationData = data.data as SubmitLeadYMALMutation.Data?
        val leadId =
            submitLeadYMALMutationData?.submit_lead?.lead?.id ?: ""
        params[KEY_LEAD_ID] = leadId
        params[KEY_YMAL_RESULTS_COUNT] =
            submitLeadYMALMutationData?.submit_lead?.you_might_also_like?.results?.size.orDefault()
        return params
    }

    private companion object {
        /**
         * This key and KEY_ERROR_STATUS_CODE are shared by both tracking methods, so success and
         * lead events use the same error attribute names.
         */
        private const val KEY_ERROR = "error"
        private const val KEY_ERROR_STATUS_CODE = "errorStatusCode"
        /**
         * Read from each error's nonStandardFields and never written to the event params.
         */
        private const val KEY_ERROR_CODE = "code"
        private const val KEY_LEAD_ID = "leadId"
        private const val KEY_YMAL_RESULTS_COUNT = "ymalResultsCount"
    }
}
