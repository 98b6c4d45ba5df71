package com.belvelix.leadform.scheduletour

/**
 * The step the schedule-tour dialog shows: picking a date and time, entering contact details, or
 * the confirmation after the lead is sent.
 */
sealed class ScreenState {
    object SelectionScreen : ScreenState()
    object SubmissionScreen : ScreenState()
    object PostSubmissionScreen : ScreenState()
}
