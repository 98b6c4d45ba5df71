/*
 * Submits a lead inquiry with consent. The method runs three mappers on the same lead model and
 * packs the lead and consent parts into one payload. It builds the original-listing flags from the
 * model and hands everything to the repository. Whatever the repository returns becomes the
 * result.
 */
package com.belvelix.leadform.forsalejepsen.domain.usecase.internal

import com.apollographql.apollo3.exception.ApolloNetworkException
import com.belvelix.ldplib.data.exception.JepsenException
import com.belvelix.leadform.forsalejepsen.data.model.InquiryConsentSubmissionInputDataModel
import com.belvelix.leadform.forsalejepsen.data.model.SubmitInquiryResultModel
import com.belvelix.leadform.forsalejepsen.data.repository.SubmitInquiryConsentInquiryRepository
import com.belvelix.leadform.forsalejepsen.domain.mapper.ConsentInputDomainToDataMapper
import com.belvelix.leadform.forsalejepsen.domain.mapper.LeadInputDomainToDataMapper
import com.belvelix.leadform.forsalejepsen.domain.mapper.YMALInputDomainToDataMapperImpl
import com.belvelix.leadform.forsalejepsen.domain.usecase.SubmitInquiryConsentUseCase
import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionModel
import com.belvelix.realtor_core.javalib.model.domain.YmalOriginalListingData
import kotlin.coroutines.cancellation.CancellationException

internal class SubmitInquiryConsentUseCaseImpl(
    val repository: SubmitInquiryConsentInquiryRepository,
    private val ymalMapper: YMALInputDomainToDataMapperImpl,
    private val consentInputMapper: ConsentInputDomainToDataMapper
) : SubmitInquiryConsentUseCase {

    /**
     * Maps the lead, consent and YMAL input and submits them through the repository.
     * Any exception other than cancellation is returned as a failed [Result].
     *
     * @param input Lead submission data
     * @param leadInputMapper mapper which transforms the domain model to the lead input data model
     */
    override suspend operator fun invoke(
        input: LeadSubmissionModel,
        leadInputMapper: LeadInputDomainToDataMapper
    ): Result<SubmitInquiryResultModel> {

        // The try also covers the three mapper calls, so a mapping failure comes back as a failed
        // Result, just like a network failure.
        return try {
            val leadInput = leadInputMapper.fromDomainModel(input)
            val consent = consentInputMapper.fromDomainModel(input)
            val ymalInput = ymalMapper.fromDomainModel(input)

            val payloadModel = InquiryConsentSubmissionInputDataModel(
                leadInput = leadInput,
                consent = consent
            )
            // The flip-the-market flag is passed on as isHomeAddressSearch, and the new-home flag
            // as isNewConstruction.
            val flipTheMarketOriginal = YmalOriginalListingData(
                isHomeAddressSearch = input.isFlipTheMarketEnabled,
                isNewConstruction = input.isNewHome
            )
            // The repository already returns a Result, so its value is returned unchanged, success
            // or failure.
            repository.submitInquiryConsent(
                leadSubmissionModel = input,
                dataModel = payloadModel,
                ymalInput = ymalInput,
                originalListingData = flipTheMarketOriginal
            )
        } catch (ex: ApolloNetworkException) {
            Result.failure(ex)
        } catch (ex: JepsenException) {
            Result.failure(ex)
        } catch (ex: CancellationException) {
            // Rethrowing lets coroutine cancellation reach the caller. This catch must come before
            // the catch for Exception, because CancellationException is itself an Exception and
            // would otherwise be turned into a failure.
            throw ex
        } catch (ex: Exception) {
            // Errors that are not Exceptions are not caught here and still propagate.
            Result.failure(ex)
        }
    }
}
