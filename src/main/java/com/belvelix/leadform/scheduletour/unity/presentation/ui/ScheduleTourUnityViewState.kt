/*
 * Models the schedule-tour form screen as a sealed set of states, so an exhaustive when must cover
 * loading, error, failed submission, ready form and post-submission. The ready and post-submission
 * states both carry the ScheduleTourDisplayData, which keeps the form data available after
 * submitting.
 */
package com.belvelix.leadform.scheduletour.unity.presentation.ui

import com.belvelix.leadform.scheduletour.ScheduleTourDisplayData
import com.belvelix.realtor_core.javalib.model.domain.enums.PostSubmitExperience

sealed class ScheduleTourUnityViewState {
  data object Loading : ScheduleTourUnityViewState()

  /**
   * Represents an error state for the ScheduleTour Unity form.
   */
  data object Error : ScheduleTourUnityViewState()

  /**
   * Both texts default to empty, so a failure can be built with no title or message.
   */
  data class LeadSubmissionFailure(
    val title: String = "",
    val message: String = ""
  ) : ScheduleTourUnityViewState()

  data class LeadFormReady(
    val scheduleTourData: ScheduleTourDisplayData,
    val showVUConfirmationDialog: Boolean = false,
    val leadGuid: String = ""
  ) : ScheduleTourUnityViewState()

  /**
   * The nullable fields default to null, so consumers must handle them being absent.
   */
  data class PostSubmission(
    val scheduleTourData: ScheduleTourDisplayData,
    val isEligibleForVUMessage: Boolean = false,
    val confirmationText: String = "",
    val isArnAllocation: Boolean = false,
    val arnLeadId: String? = null,
    val postSubmitExperience: PostSubmitExperience? = null,
    val arnFollowUpOriginalInquiryId: String? = null
  ) : ScheduleTourUnityViewState()
}
