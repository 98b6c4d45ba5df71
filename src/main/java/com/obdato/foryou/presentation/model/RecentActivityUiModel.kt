/*
 * Groups recent activity under a shared title. The sealed hierarchy has one variant, which holds a
 * list of recent searches.
 */
package com.obdato.foryou.presentation.model

import com.belvelix.realtor.common.ui.components.uimodels.RecentSearchUiModel

sealed class RecentActivityUiModel(open val title: String) {

    data class RecentSearch(override val title: String, val recentSearches: List<RecentSearchUiModel>) :
        RecentActivityUiModel(title)
}
