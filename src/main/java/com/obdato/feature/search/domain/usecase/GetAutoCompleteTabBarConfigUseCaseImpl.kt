package com.obdato.feature.search.domain.usecase

import com.obdato.feature.search.R
import com.obdato.feature.search.presentation.model.searchLocationAutoComplete.SearchLocationAutoCompleteTabBarConfig
import com.obdato.feature.search.presentation.model.searchLocationAutoComplete.SearchLocationAutoCompleteTabBarType
import com.obdato.feature.search.presentation.model.searchLocationAutoComplete.SearchLocationAutoCompleteTabItem

/**
 * Default tab set: BUY, RENT, JUST_SOLD in that order, with index equal to list position and no
 * hintResId on any tab. The AI search variant differs only by the BUY hint.
 */
class GetAutoCompleteTabBarConfigUseCaseImpl: GetAutoCompleteTabBarConfigUseCase {
    override fun invoke(): SearchLocationAutoCompleteTabBarConfig = SearchLocationAutoCompleteTabBarConfig(
        tabItems = listOf(
            SearchLocationAutoCompleteTabItem(
                type = SearchLocationAutoCompleteTabBarType.BUY,
                titleResId = R.string.search_tab_buy,
                index = 0
            ),
            SearchLocationAutoCompleteTabItem(
                type = SearchLocationAutoCompleteTabBarType.RENT,
                titleResId = R.string.search_tab_rent,
                index = 1
            ),
            SearchLocationAutoCompleteTabItem(
                type = SearchLocationAutoCompleteTabBarType.JUST_SOLD,
                titleResId = R.string.search_tab_sold,
                index = 2
            )
        )
    )
}
