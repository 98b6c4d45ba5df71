/*
 * Models the stages of sending one lead: ready, loading, contacted, success carrying the
 * submission result, or error with an optional message.
 */
package com.belvelix.leadform.onetap.data

import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionModel

sealed interface LeadSendingState {
    data object Ready : LeadSendingState
    data object Loading : LeadSendingState
    data object Contacted : LeadSendingState
    data class Success(
        val data: LeadSubmissionModel
    ) : LeadSendingState
    data class Error(
        val message: String? = ""
    ) : LeadSendingState
}
