/*
 * Invocable contract that maps a rental-search flag to a search algorithm model, or to null.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.usecase

import com.belvelix.realtor.rdc_feature_flags.domain.models.configModels.SearchAlgoModel

interface SearchAlgoUseCase {
    operator fun invoke(isRentalSearch: Boolean): SearchAlgoModel?
}
