/*
 * Builds the filters tab bar with BUY, RENT and JUST_SOLD tabs, with index values 0 to 2 matching
 * list position.
 */
package com.obdato.feature.search.domain.usecase

import com.obdato.feature.search.R
import com.obdato.feature.search.presentation.model.searchFilters.SearchFiltersTabBarConfig
import com.obdato.feature.search.presentation.model.searchFilters.SearchFiltersTabBarType
import com.obdato.feature.search.presentation.model.searchFilters.SearchFiltersTabItem
import javax.inject.Inject

class GetFiltersTabBarConfigUseCaseImpl @Inject constructor() : GetFiltersTabBarConfigUseCase {
    override fun invoke(): SearchFiltersTabBarConfig {
        // A new config is built on each call. If this list is passed to
        // GetFiltersTabBarSelectedUseCase.select, any property status with no matching tab type
        // throws there, so removing a tab narrows which statuses can be selected.
        return SearchFiltersTabBarConfig(
            tabs = listOf(
                SearchFiltersTabItem(
                    type = SearchFiltersTabBarType.BUY,
                    label = R.string.A3,
                    index = 0
                ),
                SearchFiltersTabItem(
                    type = SearchFiltersTabBarType.RENT,
                    label = R.string.C3,
                    index = 1
                ),
                SearchFiltersTabItem(
                    type = SearchFiltersTabBarType.JUST_SOLD,
                    label = R.string.B3,
                    index = 2
                )
            )
        )
    }
}
