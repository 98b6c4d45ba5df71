/*
 * Submits a lead in the background and reports the outcome through a callback. User data is saved
 * first, and then the inquiry step runs in a coroutine on the injected dispatcher. An error in the
 * Result, or a result without a non-empty inquiry id, ends in the callback's failure with a fixed
 * title. Otherwise it records the contacted listing, stores the id on the lead, calls success, and
 * then sends tracking.
 */
package com.belvelix.leadform.forsalejepsen.domain.usecase

import com.belvelix.leadform.SubmitLeadConsentCallback
import com.belvelix.leadform.forsalejepsen.domain.mapper.LeadInputDomainToDataMapper
import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionModel
import com.belvelix.realtor_core.utils.Strings
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SubmitLeadConsentManagerImpl(
    val saveUserDataUseCase: SaveUserDataUseCase,
    val submitInquiryConsentUseCase: SubmitInquiryConsentUseCase,
    private val ioDispatcher: CoroutineDispatcher,
    val leadTrackingUseCase: SendLeadTrackingEventUseCase,
    val saveContactedListingUseCase: SaveContactedListingUseCase
) : SubmitLeadConsentManager {

    companion object {
        /**
         * This title is passed to every onFailure call made by this class.
         */
        const val INQUIRY_SUBMISSION_FAILURE_ERROR_TITLE = "Lead Submission Failed"
    }

    // Currently a no-op.
    private fun logNewRelicEventSuccess() {

    }

    // Currently a no-op.
    private fun logNewRelicEventFailure() {

    }

    /**
     * Changes the caller's lead data state in place, and onSuccess later receives this same lead
     * object.
     */
    private fun updateLeadGuid(leadSubmissionModel: LeadSubmissionModel, leadGuid: String?) {
        leadSubmissionModel.leadDataState.apply {
            this.leadGuid = leadGuid
        }
    }

    private fun onInquirySubmitFailed(callback: SubmitLeadConsentCallback, errorMessage: String) {
        logNewRelicEventFailure()
        callback.onFailure(
            INQUIRY_SUBMISSION_FAILURE_ERROR_TITLE,
            errorMessage
        )
    }

    override fun submitLead(
        leadSubmissionModel: LeadSubmissionModel,
        mapper: LeadInputDomainToDataMapper,
        callback: SubmitLeadConsentCallback
    ) {
        saveUserDataUseCase(leadSubmissionModel.leadDataState)
        // submitLead returns before the inquiry finishes, and the callback runs on an ioDispatcher
        // thread rather than the caller's thread.
        CoroutineScope(ioDispatcher).launch {
            val inquiry = submitInquiryConsentUseCase(leadSubmissionModel, mapper)
            // If the exception message is null, toString() gives the callback the text "null".
            inquiry.exceptionOrNull()?.run {
                onInquirySubmitFailed(callback, this.message.toString())
            } ?: run {
                val resultModel = inquiry.getOrNull()
                // A call that succeeds but whose inquiryId fails this non-empty check still goes
                // to the failure branch below.
                if (Strings.isNonEmpty(resultModel?.inquiryId)) {
                    leadSubmissionModel.propertyIndex?.run {
                        saveContactedListingUseCase(this)
                    }
                    // The id is written before onSuccess, so the callback sees the new leadGuid.
                    updateLeadGuid(leadSubmissionModel, resultModel?.inquiryId)
                    callback.onSuccess(leadSubmissionModel, resultModel?.ymalResults ?: emptyList())
                    leadTrackingUseCase(leadSubmissionModel)
                    logNewRelicEventSuccess()
                } else {
                    // For example, a result with inquiryConsentSubmitted true and an empty id
                    // yields "submitted is true, inquiry id is empty", and a null flag reports
                    // false.
                    onInquirySubmitFailed(
                        callback,
                        "submitted is ${resultModel?.inquiryConsentSubmitted == true}, inquiry id is empty"
                    )
                }
            }
        }
    }
}
