/*
 * Models the one-tap screen as a closed set of states: loading with two feature flags, success
 * with the screen model and homes, error, and mass lead result.
 */
package com.belvelix.leadform.onetap.data

import com.belvelix.leadform.onetap.ui.masslead.data.MassLeadStatusModel

sealed interface OneTapViewState {
    data class Success(
        val model: OneTapScreenModel,
        val data: List<OneTapSimilarHomeModel> = model.similarHomes,
        val massLeadCount: Int = DEFAULT_MASS_LEAD_COUNT,
        val isSubmitting: Boolean = false
    ) : OneTapViewState {
        companion object {
            const val DEFAULT_MASS_LEAD_COUNT = 2
        }
    }

    data class Error(val message: String? = "") : OneTapViewState

    data class Loading(
        val isRentalJepsenEnabled: Boolean = false,
        val isMfhEnabled: Boolean = false
    ) : OneTapViewState

    /**
     * Keeps the failed homes beside all homes, both empty by default.
     */
    data class MassLeadResult(
        val statusModel: MassLeadStatusModel,
        val failedModels: List<OneTapSimilarHomeModel> = listOf(),
        val allModels: List<OneTapSimilarHomeModel> = listOf(),
        val isRetrying: Boolean = false
    ) : OneTapViewState
}
