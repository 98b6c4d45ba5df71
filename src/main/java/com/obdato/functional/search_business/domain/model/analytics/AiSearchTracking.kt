/*
 * Carries one search analytics record. Only event must be supplied, and every other field except
 * action defaults to null.
 */
package com.obdato.functional.search_business.domain.model.analytics

import com.belvelix.realtor_core.network.tracking.enums.Action

data class AiSearchTracking(
    val action: Action = Action.COMMUTE_SEARCH_GO,
    val event: String,
    val searchBox: String? = null,
    val searchSuggestion: String? = null,
    val searchType: String? = null,
    val searchCategory: String? = null,
    val searchQuery: String? = null,
    val searchSuggestionRank: Int? = null,
    val searchUserEnteredText: String? = null,
    val searchFilterOne: String? = null,
    val omittedTerms: List<String>? = null,
    val openTextKeywords: List<String>? = null,
    val linkName: String? = null,
    val labelName: String? = null,
    val searchInitiator: String? = null,
    val filterApply: String? = null,
    val filterRemove: String? = null
)
