/*
 * Contract for turning the selected properties, plus their send results keyed by property id, into
 * one status model for display.
 */
package com.belvelix.leadform.onetap.domain.internal

import com.belvelix.leadform.onetap.data.LeadSendingState
import com.belvelix.leadform.onetap.data.OneTapSimilarHomeModel
import com.belvelix.leadform.onetap.ui.masslead.data.MassLeadStatusModel

interface BuildMassLeadStatusModelUseCase {
    operator fun invoke(
        selectedModels: List<OneTapSimilarHomeModel>,
        results: Map<String, LeadSendingState>
    ): MassLeadStatusModel
}
