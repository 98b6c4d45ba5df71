/*
 * Tracks a mass lead submission: idle, then loading, then done carrying its resulting status
 * model.
 */
package com.belvelix.leadform.onetap.data

import com.belvelix.leadform.onetap.ui.masslead.data.MassLeadStatusModel

sealed class MassLeadSubmissionState{
    data object Idle: MassLeadSubmissionState()
    data object Loading: MassLeadSubmissionState()

    data class Done(val statusModel: MassLeadStatusModel) : MassLeadSubmissionState()
}
