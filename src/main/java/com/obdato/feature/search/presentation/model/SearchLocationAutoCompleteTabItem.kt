/*
 * One tab, made of its type, a string resource label and its position; the defaults describe the
 * BUY tab at index 0.
 */
package com.obdato.feature.search.presentation.model

import com.obdato.feature.search.R

data class SearchLocationAutoCompleteTabItem(
    val type: SearchLocationAutoCompleteTabBarType = SearchLocationAutoCompleteTabBarType.BUY,
    val label: Int = R.string.search_tab_buy,
    val index: Int = 0
)
