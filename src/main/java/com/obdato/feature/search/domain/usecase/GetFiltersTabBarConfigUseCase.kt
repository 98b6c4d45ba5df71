/*
 * Supplies the filters screen tab bar config, callable as useCase().
 */
package com.obdato.feature.search.domain.usecase

import com.obdato.feature.search.presentation.model.searchFilters.SearchFiltersTabBarConfig

interface GetFiltersTabBarConfigUseCase {
    operator fun invoke(): SearchFiltersTabBarConfig
}
