/*
 * Sends one consent inquiry as a GraphQL mutation on the IO dispatcher and turns the first
 * returned inquiry, plus any "you might also like" listings, into a result model. The input models
 * are converted by the injected mappers, and the response is tracked before it is checked.
 * Failures other than coroutine cancellation are returned as Result.failure rather than thrown.
 * GraphQL errors and a missing inquiry become JepsenException first, so they end up there too.
 */
package com.belvelix.leadform.forsalejepsen.data.repository

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.ldplib.data.exception.JepsenException
import com.belvelix.ldplib.utils.trackGraphQLResponse
import com.belvelix.leadform.forsalejepsen.data.mapper.InquiryConsentResultMapper
import com.belvelix.leadform.forsalejepsen.data.mapper.SubmitInquiryConsentMapper
import com.belvelix.leadform.forsalejepsen.data.mapper.YMALInputMapper
import com.belvelix.leadform.forsalejepsen.data.model.InquiryConsentSubmissionInputDataModel
import com.belvelix.leadform.forsalejepsen.data.model.SubmitInquiryResultModel
import com.belvelix.leadform.forsalejepsen.data.model.YMALInputDataModel
import com.belvelix.leadform.util.LeadSubmissionUtils
import com.belvelix.network.RDCNetworking
import com.belvelix.realtor.mutations.SubmitInquiryConsentMutation
import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionModel
import com.belvelix.realtor_core.javalib.model.domain.YmalOriginalListingData
import com.belvelix.realtor_core.network.tracking.enums.Action
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class SubmitInquiryConsentInquiryRepositoryImpl(
  private val networkManager: RDCNetworking,
  private val trackerManager: RDCTrackerManager,
  private val inputMapper: SubmitInquiryConsentMapper,
  private val resultMapper: InquiryConsentResultMapper,
  private val ymalInputMapper: YMALInputMapper,
  private val ioDispatcher: CoroutineDispatcher
) : SubmitInquiryConsentInquiryRepository {

  override suspend fun submitInquiryConsent(
    leadSubmissionModel: LeadSubmissionModel,
    inputDataModel: InquiryConsentSubmissionInputDataModel,
    ymalInput: YMALInputDataModel?,
    ymalOriginData: YmalOriginalListingData
  ): Result<SubmitInquiryResultModel> = withContext(ioDispatcher) {
    var response: ApolloResponse<*>? = null
    try {
      // The mutation always receives a list of exactly one mapped input, and a null ymalInput is
      // still passed through its mapper.
      response = networkManager.submitInquiryConsent(
        listOf(inputMapper.fromDataModel(inputDataModel)),
        ymalInputMapper.fromDataModel(ymalInput)
      )
      // Tracking runs before the error check, so both successful and failed responses are
      // reported, with params built from the response itself.
      response.trackGraphQLResponse(
        trackerManager,
        Action.GRAPHQL_SUBMIT_INQUIRY_CONSENT_MUTATION_SUCCESS,
        Action.GRAPHQL_SUBMIT_INQUIRY_CONSENT_MUTATION_FAILURE,
        DevAnalyticGroup.LEAD,
        LeadSubmissionUtils.getLeadConsentSubmissionTrackingParams(
          leadSubmissionModel,
          inputDataModel,
          response
        )
      )

      if (response.hasErrors()) {
        // The error list's string form becomes the message, and the generic catch below turns this
        // into a failed Result.
        throw JepsenException(response.errors.toString())
      }

      val data = response.data as? SubmitInquiryConsentMutation.Data
      // Only the first inquiry is used, so a null or empty list leaves inquiry null and leads to
      // the "result is null" exception.
      val inquiry = data?.submit_inquiry_consent?.inquiry?.getOrNull(0)
      val youMightLikeListings = data?.submit_inquiry_consent?.you_might_also_like

      val consentResult = inquiry?.let {
        resultMapper.fromSubmitInquiryConsent(
          leadSubmissionModel,
          it,
          youMightLikeListings,
          ymalOriginData
        )
      } ?: throw JepsenException("result is null")

      Result.success(consentResult)
    } catch (e: ApolloNetworkException) {
      Result.failure(e)
    } catch (e: CancellationException) {
      // Cancellation is rethrown so the caller's coroutine is cancelled instead of seeing a
      // failure. It must precede the Exception catch because CancellationException is itself an
      // Exception.
      throw e
    } catch (e: Exception) {
      Result.failure(e)
    }
  }
}
