/*
 * Gathers agent name and photo, status flags, an optional feed and recent searches for building
 * sections.
 */
package com.obdato.foryou.domain.model

data class CreateForYouSectionsDomainModel(
    val isPending: Boolean,
    val isPostConnected: Boolean,
    val agentName: String,
    val agentPhoto: String,
    val feed: RmnFeed?,
    val recentSearches: List<SearchHistoryAgent>
)
