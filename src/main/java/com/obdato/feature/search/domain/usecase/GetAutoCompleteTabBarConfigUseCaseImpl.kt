package com.obdato.feature.search.domain.usecase

import com.obdato.feature.search.R
import com.obdato.feature.search.presentation.model.searchLocationAutoComplete.SearchLocationAutoCompleteTabBarConfig
import com.obdato.feature.search.presentation.model.searchLocationAutoComplete.SearchLocationAutoCompleteTabBarType
import com.obdato.feature.search.presentation.model.searchLocationAutoComplete.SearchLocationAutoCompleteTabItem
import javax.inject.Inject

/**
 * Default tab set: BUY, RENT, JUST_SOLD in that order, with index equal to list position and no
 * tab setting its own searchTextHint. The AI search variant differs only by the BUY hint.
 */
class GetAutoCompleteTabBarConfigUseCaseImpl @Inject constructor(): GetAutoCompleteTabBarConfigUseCase {
    override fun invoke(): SearchLocationAutoCompleteTabBarConfig = SearchLocationAutoCompleteTabBarConfig(
        tabItems = listOf(
            SearchLocationAutoCompleteTabItem(
                type = SearchLocationAutoCompleteTabBarType.BUY,
                label = R.string.a4,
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
