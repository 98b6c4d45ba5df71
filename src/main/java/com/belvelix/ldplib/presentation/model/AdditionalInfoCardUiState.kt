/*
 * Holds agent and office section visibility flags plus optional condensed attribution data.
 */
package com.belvelix.ldplib.presentation.model

import com.obdato.functional.agent.presentation.model.CondensedAttributionUiData

data class AdditionalInfoCardUiState(
    val isAgentSectionVisible: Boolean,
    val isOfficeSectionVisible: Boolean,
    val condensedAttributionData: CondensedAttributionUiData?,
)
