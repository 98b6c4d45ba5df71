/*
 * Submits a new-homes tour lead through a LeadManager obtained from LeadManagerProvider and turns
 * the manager's callback-based outcome into a Result. submitLead creates and seeds the manager,
 * checks that it exposes submission input, then suspends in awaitLeadSubmission until an
 * ILeadSubmission callback resumes the coroutine. Successful callbacks go through the mapper's
 * buildCompletedModel. Failure callbacks, null models and exceptions thrown along the way all end
 * as Result.failure instead of propagating to the caller.
 */
package com.melrirex.leadforms.business.new_homes.requestatour.data.repository

import android.view.View
import com.melrirex.leadforms.business.new_homes.requestatour.data.mapper.NewHomesEmailLeadSubmissionMapper
import com.melrirex.leadforms.business.new_homes.requestatour.domain.model.NewHomesSubmissionCompletedModel
import com.melrirex.leadforms.business.shared.domain.provider.LeadManagerProvider
import com.belvelix.ldplib.domain.model.MightAlsoLikeListingModel
import com.belvelix.leadform.ILeadSubmission
import com.belvelix.leadform.listener.hestiaLeadSubmission.LeadManager
import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionModel
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Data-layer implementation that uses [LeadManagerProvider] to create a
 * [LeadManager] instance and wraps its callback-based API into a
 * suspending function, mapping all outcomes into [Result] objects.
 */
internal class NewHomesRequestATourSubmitLeadRepositoryImpl @Inject constructor(
    private val leadManagerProvider: LeadManagerProvider,
    private val mapper: NewHomesEmailLeadSubmissionMapper,
) : NewHomesRequestATourSubmitLeadRepository {

    override suspend fun submitLead(
        leadSubmissionModel: LeadSubmissionModel
    ): Result<NewHomesSubmissionCompletedModel> =
        try {
            // The provider already receives the model here; any exception it throws is caught
            // below and returned as a failure.
            val leadManager = leadManagerProvider.createLeadManager(
                leadSubmissionModel = leadSubmissionModel
            )

            // Seed the manager with the model to submit
            leadManager.setLeadSubmissionModel(leadSubmissionModel)

            // Fail early when the manager has no submission input
            leadManager.getLeadSubmissionInput()
                ?: kotlin.run {
                    // This return leaves submitLead itself, which works because run is inline, so
                    // no submission is started when the manager yields null input.
                    return failureResult("Null LeadSubmissionModel")
                }

            // Exceptions passed to resumeWithException are rethrown at this call and land in the
            // catch below; for example, onFailure with description "Timeout" yields Result.failure
            // holding an Exception whose message is "Timeout".
            Result.success(awaitLeadSubmission(leadManager))
        } catch (e: Exception) {
            Result.failure(e)
        }

    // Suspends until the lead manager reports the outcome of the submission
    private suspend fun awaitLeadSubmission(leadManager: LeadManager): NewHomesSubmissionCompletedModel =
        suspendCoroutine { continuation ->
            leadManager.onSubmit(
                null,
                object : ILeadSubmission {
                    override fun onRequest() {
                        // no-op
                    }

                    // A plain success carries no might-also-like list, so the completed model's
                    // mightAlsoLikeResults stays null.
                    override fun onSuccess(leadSubmissionModel: LeadSubmissionModel?) {
                        if (leadSubmissionModel != null) {
                            val mapped = mapper.buildCompletedModel(leadSubmissionModel)
                            // Each callback path resumes the continuation once, and
                            // suspendCoroutine throws IllegalStateException if the same
                            // continuation is resumed a second time.
                            continuation.resume(mapped)
                        } else {
                            // A success with a null model is treated as a failure and reaches
                            // submitLead as a NullPointerException result.
                            continuation.resumeWithException(
                                createNullPointerException("Null LeadSubmissionModel")
                            )
                        }
                    }

                    // Handles null the same way as onSuccess, but passes the listing results on to
                    // the completed model.
                    override fun onSuccessWithYMAL(
                        mightAlsoLikeResults: List<MightAlsoLikeListingModel>,
                        leadSubmissionModel: LeadSubmissionModel?,
                    ) {
                        if (leadSubmissionModel != null) {
                            val mapped = mapper.buildCompletedModel(
                                leadSubmissionModel = leadSubmissionModel,
                                mightAlsoLikeResults = mightAlsoLikeResults,
                            )
                            continuation.resume(mapped)
                        } else {
                            continuation.resumeWithException(
                                createNullPointerException("Null LeadSubmissionModel")
                            )
                        }
                    }

                    // Only errorDescription becomes the exception message; errorTitle is dropped.
                    override fun onFailure(errorTitle: String, errorDescription: String) {
                        continuation.resumeWithException(
                            Exception(errorDescription)
                        )
                    }

                    // Neither view callback touches the continuation, so neither one ends the
                    // wait.
                    override fun displayLeadSubmissionMessage(view: View) {
                        // nothing to display here
                    }

                    override fun onViewDetachedFromWindow() {
                        // there are no views we need to remove here
                    }
                }
            )
        }

    private fun createNullPointerException(text: String): NullPointerException {
        return NullPointerException(text)
    }

    /**
     * Builds the early-exit failure for a manager without submission input, using the same
     * NullPointerException type that the callbacks raise for null models.
     */
    private fun failureResult(text: String) : Result<NewHomesSubmissionCompletedModel> {
        return Result.failure(
            exception = NullPointerException(text)
        )
    }
}
