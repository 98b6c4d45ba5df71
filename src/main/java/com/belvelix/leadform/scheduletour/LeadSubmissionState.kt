/*
 * Result of a lead submission: cleared, success, or an error carrying a title and message for
 * display.
 */
package com.belvelix.leadform.scheduletour

sealed class LeadSubmissionState {
    object LeadSubmissionCleared : LeadSubmissionState()
    object LeadSubmissionSuccess : LeadSubmissionState()
    data class LeadSubmissionError(val title: String, val message: String) : LeadSubmissionState()
}
