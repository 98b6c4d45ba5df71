/*
 * Supplies an autocomplete tab bar config; operator invoke lets callers write useCase().
 */
package com.obdato.feature.search.domain.usecase

import com.obdato.feature.search.presentation.model.searchLocationAutoComplete.SearchLocationAutoCompleteTabBarConfig

interface GetAutoCompleteTabBarConfigUseCase {
    operator fun invoke(): SearchLocationAutoCompleteTabBarConfig
}
