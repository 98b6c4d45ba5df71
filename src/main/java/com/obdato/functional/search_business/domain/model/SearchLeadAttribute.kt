/*
 * Carries nullable lead-related flags and a market type for a search result; no field has a
 * default.
 */
package com.obdato.functional.search_business.domain.model

data class SearchLeadAttribute(
        val showContactAnAgent: Boolean?,
        val isTcpaMessageEnabled: Boolean?,
        val isPremiumLdp: Boolean?,
        val opcityLeadFlipTheMarketEnabled: Boolean?,
        val marketType: String?
)
