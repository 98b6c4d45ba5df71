/*
 * One filter bar tab with its type, Int label and position; each item gets a fresh ScrollState at
 * offset 0 unless one is passed in.
 */
package com.obdato.feature.search.presentation.model

import androidx.compose.foundation.ScrollState

data class SearchFiltersTabItem(
    val type: SearchFiltersTabBarType,
    val label: Int,
    val index: Int,
    val scrollState: ScrollState = ScrollState(0)
)
