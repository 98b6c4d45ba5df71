/*
 * One location autocomplete tab's type, label and hint resources, and position.
 */
package com.obdato.feature.search.presentation.model.searchLocationAutoComplete

import androidx.annotation.StringRes
import com.obdato.feature.search.R

/**
 * With no arguments it describes the first tab: BUY, the buy label, the generic hint and index 0.
 */
data class SearchLocationAutoCompleteTabItem(
    val type: SearchLocationAutoCompleteTabBarType = SearchLocationAutoCompleteTabBarType.BUY,
    @param:StringRes val label: Int = R.string.search_location_auto_complete_tab_buy_label,
    @param:StringRes val searchTextHint: Int = R.string.search_location_auto_complete_text_hint,
    val index: Int = 0
)
