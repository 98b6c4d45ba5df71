/*
 * Bridges the callback-based lead manager into a suspend call. invoke first stores the lead model
 * on the manager, then checks that input exists, then suspends in submitHestiaLead until the
 * manager's callback fires. A successful callback resumes with the returned model and then records
 * tracking for it. LeadSubmission supplies empty bodies for the callbacks this flow ignores.
 */
package com.belvelix.leadform.rentalapplication.domain.internal

import android.view.View
import com.belvelix.ldplib.domain.model.MightAlsoLikeListingModel
import com.belvelix.leadform.ILeadSubmission
import com.belvelix.leadform.listener.hestiaLeadSubmission.HestiaLeadManager
import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionModel
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class RentalEmailLeadSubmissionUseCaseImpl :
    RentalEmailLeadSubmissionUseCase {
    private fun nullError(text: String): NullPointerException = NullPointerException(text)

    override suspend operator fun invoke(
        leadSubmissionModel: LeadSubmissionModel,
        leadManager: HestiaLeadManager
    ): Result<LeadSubmissionModel> {
        // The model must be set on the manager before onSubmit runs, since the submission is sent
        // from the manager's own state.
        return leadManager.run {
            this.leadSubmissionModel = leadSubmissionModel

            // Missing input is returned as a failure without suspending; no request is made.
            if (leadManager.leadSubmissionInput == null) {
                Result.failure(NullPointerException("Null LeadSubmissionInput"))
            } else {
                Result.success(submitHestiaLead(leadManager = leadManager))
            }
        }
    }

    /**
     * suspendCoroutine allows only one resume, so the manager must call exactly one of onSuccess
     * or onFailure once. A second call throws IllegalStateException. Errors from the callbacks are
     * thrown out of this call rather than wrapped in a Result.
     */
    internal suspend fun submitHestiaLead(leadManager: HestiaLeadManager): LeadSubmissionModel =
        suspendCoroutine { continuation ->
            leadManager.onSubmit(null, object : LeadSubmission() {
                override fun onSuccess(leadSubmissionModel: LeadSubmissionModel?) {
                    leadSubmissionModel?.apply {
                        continuation.resumeWith(Result.success(this))
                        // Tracking runs after the resume call, so it happens only for a non-null
                        // model.
                        HestiaLeadManager.trackLeadSubmission(this)
                    } ?: run {
                        continuation.resumeWithException(
                            nullError("Null LeadSubmissionModel")
                        )
                    }
                }

                // Only the description is kept in the Exception; the title is dropped.
                override fun onFailure(errorTitle: String, errorDescription: String) {
                    continuation.resumeWithException(Exception(errorDescription))
                }
            })
        }

    /**
     * Supplies no-op bodies for the ILeadSubmission callbacks shown here, so anonymous subclasses
     * only need onSuccess and onFailure. Results passed to onSuccessWithYMAL are ignored.
     */
    abstract class LeadSubmission : ILeadSubmission {
        override fun onSuccessWithYMAL(
            mightAlsoLikeResults: List<MightAlsoLikeListingModel>,
            leadSubmissionModel: LeadSubmissionModel?
        ) {
        }

        override fun onRequest() {}

        override fun displayLeadSubmissionMessage(view: View) {}

        override fun onViewDetachedFromWindow() {}
    }
}
