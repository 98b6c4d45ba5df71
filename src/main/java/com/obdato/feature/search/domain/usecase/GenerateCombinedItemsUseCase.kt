package com.obdato.feature.search.domain.usecase

import com.belvelix.realtor.common.ui.components.uimodels.PropertyCardModel
import com.obdato.feature.search.presentation.vm.CombinedListType
import com.obdato.functional.search_business.domain.model.MultiFamilySearchState
import com.obdato.functional.search_business.domain.model.SearchResult

/**
 * Use case for generating combined items from properties data and ad data.
 */
interface GenerateCombinedItemsUseCase {
    /**
     * Generates a list of combined items (properties and ads) based on the provided data.
     * @param properties The list of property data models
     * @param results The search results, used to place the expanded results section
     * @param initialUiIndex The starting index for the first ad
     * @param uiStepInterval The interval between ads
     * @param multiFamilyState The state of the multi-family search
     * @return A list of CombinedListType items
     */
    fun generate(
        properties: List<PropertyCardModel>?,
        results: SearchResult?,
        initialUiIndex: Int,
        uiStepInterval: Int,
        multiFamilyState: MultiFamilySearchState,
        isRealAnswersEnabled: Boolean,
        isForSale: Boolean
    ): List<CombinedListType>
}
