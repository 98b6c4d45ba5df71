/*
 * Models the form screen as one of four states, and each state carries the full form data. Error
 * also keeps the Throwable that caused it.
 */
package com.dorroro.tfnleadform.presentation.model

/**
 * Each subclass fixes T to NewHomesTfnLeadFormData, and the out variance lets any state be passed
 * where the base type is expected.
 */
sealed class NewHomesTfnLeadFormUiState<out T : NewHomesTfnLeadFormData> {
    abstract val data: T

    data class Loading(override val data: NewHomesTfnLeadFormData) : NewHomesTfnLeadFormUiState<NewHomesTfnLeadFormData>()
    data class Ready(override val data: NewHomesTfnLeadFormData) : NewHomesTfnLeadFormUiState<NewHomesTfnLeadFormData>()
    data class Submitted(override val data: NewHomesTfnLeadFormData) : NewHomesTfnLeadFormUiState<NewHomesTfnLeadFormData>()
    data class Error(override val data: NewHomesTfnLeadFormData, val error: Throwable) : NewHomesTfnLeadFormUiState<NewHomesTfnLeadFormData>()
}
