package com.belvelix.leadform.jepsen.presentation.utils

import com.belvelix.realtor.common.ui.components.uimodels.AgentProfileUiModel
import com.belvelix.realtor.common.ui.components.uimodels.LeadFormCheckBoxUiModel
import com.belvelix.realtor_core.javalib.model.domain.ConsentingParty

object ConsentingPartiesUtils {
    /**
     * The Java overload without arguments uses false, which gives id "999". Passing true gives
     * "888".
     */
    @JvmOverloads
    fun getRdcConsentingParty(
        isMRCOrLexOrAdvPro: Boolean = false
    ): List<ConsentingParty> = listOf(
        ConsentingParty(
            id = if (isMRCOrLexOrAdvPro) {
                "888"
            } else {
                "999"
            },
            fullName = "homesite.example (Sample Leads LLC)"
        )
    )

    /**
     * The sort is stable, so featured agents come first and each group keeps its original order. A
     * negative maxAgentsInList makes take throw IllegalArgumentException.
     */
    @JvmStatic
    fun List<AgentProfileUiModel>.getSortedFeaturedAgentProfiles(
        maxAgentsInList: Int
    ): List<AgentProfileUiModel> = this.sortedBy { !it.isFeatured }.take(maxAgentsInList)

    /**
     * Only the first agent with an exactly matching name is returned. When none match, the result
     * is an empty list.
     */
    @JvmStatic
    fun List<AgentProfileUiModel>.getAutomatchAgentForViewProposal(
        name: String
    ): List<AgentProfileUiModel> = this.firstOrNull { it.agentName == name }?.let { listOf(it) } ?: emptyList()

    /**
     * Returns the list of selected consenting parties based on the provided product type,
     * consenting parties, and whether the lead is a veteran.
     *
     * @param productType The type of product being used (e.g. default, mortgage research, etc.)
     * @param consentingParties A list of consenting parties to choose from
     * @param isVeteran Whether or not the user is a veteran
     * @return The list of selected consenting parties
     */
    fun getSelectedConsentingParties(
        productType: String,
        consentingParties: List<LeadFormCheckBoxUiModel>,
        isVeteran: Boolean
    ): List<ConsentingParty> {
        // Veterans keep only rows whose text is exactly "Patriot Partners Homes", whether or not
        // they are checked. Others keep checked rows, that row, and every row for mortgage
        // research.
        val selectedParties = consentingParties.filter {
            if (isVeteran) {
                it.text == "Patriot Partners Homes"
            } else {
                it.isChecked || it.text == "Patriot Partners Homes" || (productType == ProductType.MORTGAGE_RESEARCH_CENTER_ANYWHERE.product)
            }
        }.map {
            ConsentingParty(
                id = it.id,
                fullName = it.text
            )
        }

        // An empty selection falls back to the veterans party only for veterans. Otherwise the
        // result is empty.
        return when {
            selectedParties.isNotEmpty() -> {
                selectedParties
            }

            isVeteran -> {
                getVeteransUnitedConsentingParty()
            }

            else -> {
                emptyList()
            }
        }
    }

    /**
     * Returns a list with the single hardcoded veterans consenting party.
     *
     * The hardcoded id is 4099311.
     *
     * @return list consenting parties
     */
    fun getVeteransUnitedConsentingParty(): List<ConsentingParty> = listOf(
        ConsentingParty(
            id = "4099311",
            fullName = "Patriot Partners"
        )
    )
}
