/*
 * Builds the AI search autocomplete tab bar with three tabs in the order BUY, RENT, JUST_SOLD,
 * with index values 0 to 2 matching list position. Only the BUY tab also carries a search text
 * hint string resource.
 */
package com.obdato.feature.search.domain.usecase

import com.obdato.feature.search.R
import com.obdato.feature.search.presentation.model.searchLocationAutoComplete.SearchLocationAutoCompleteTabBarConfig
import com.obdato.feature.search.presentation.model.searchLocationAutoComplete.SearchLocationAutoCompleteTabBarType
import com.obdato.feature.search.presentation.model.searchLocationAutoComplete.SearchLocationAutoCompleteTabItem
import javax.inject.Inject

/**
 * Same tabs as GetAutoCompleteTabBarConfigUseCaseImpl; only the BUY tab sets its own searchTextHint, and the
 * others leave it unset.
 */
class GetAiSearchAutoCompleteTabBarConfigUseCaseImpl @Inject constructor(): GetAutoCompleteTabBarConfigUseCase {
    /**
     * A new config is built on every call. Keep each index equal to the tab's position in
     * tabItems, and keep the labels the same as in the default variant, so that the two configs
     * differ only in the BUY hint.
     */
    override fun invoke(): SearchLocationAutoCompleteTabBarConfig = SearchLocationAutoCompleteTabBarConfig(
        tabItems = listOf(
            SearchLocationAutoCompleteTabItem(
                type = SearchLocationAutoCompleteTabBarType.BUY,
                label = R.string.a4,
                searchTextHint = R.string.M3,
                index = 0
            ),
            SearchLocationAutoCompleteTabItem(
                type = SearchLocationAutoCompleteTabBarType.RENT,
                label = R.string.b4,
                index = 1
            ),
            SearchLocationAutoCompleteTabItem(
                type = SearchLocationAutoCompleteTabBarType.JUST_SOLD,
                label = R.string.c4,
                index = 2
            )
        )
    )
}
