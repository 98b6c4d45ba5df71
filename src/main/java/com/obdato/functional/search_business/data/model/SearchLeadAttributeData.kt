/*
 * Holds nullable lead-related flags and a market type string for a search result.
 */
package com.obdato.functional.search_business.data.model

data class SearchLeadAttributeData(
    val showContactAnAgent: Boolean?,
    val isTcpaMessageEnabled: Boolean?,
    val isPremiumLdp: Boolean?,
    val opcityLeadFlipTheMarketEnabled: Boolean?,
    val marketType: String?
)
