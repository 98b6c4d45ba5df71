/*
 * One search filter tab's type, label resource and position.
 */
package com.obdato.feature.search.presentation.model.searchFilters

import androidx.annotation.StringRes
import androidx.compose.foundation.ScrollState

data class SearchFiltersTabItem(
    val type: SearchFiltersTabBarType,
    @param:StringRes val label: Int,
    val index: Int,
    val scrollState: ScrollState = ScrollState(0)
)
