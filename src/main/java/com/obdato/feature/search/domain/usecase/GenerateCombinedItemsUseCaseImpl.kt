/*
 * Builds the result list by walking the property cards in order and inserting extra rows around
 * them. An expansion header goes before the card whose index equals results.total. A RealAssist
 * seeds banner follows the second card of a for-sale search. Ad banners follow cards at a fixed
 * stride, and one multi-family card follows the first ad. At a single index the order is header,
 * card, banner, ad, multi-family. A null or empty property list gives an empty list.
 */
package com.obdato.feature.search.domain.usecase

import com.belvelix.realtor.common.ui.components.uimodels.PropertyCardModel
import com.obdato.feature.search.presentation.vm.CombinedListType
import com.obdato.functional.search_business.domain.model.MultiFamilySearchState
import com.obdato.functional.search_business.domain.model.SearchResult
import javax.inject.Inject

class GenerateCombinedItemsUseCaseImpl @Inject constructor() : GenerateCombinedItemsUseCase {
    override fun generate(
        properties: List<PropertyCardModel>?,
        results: SearchResult?,
        initialUiIndex: Int,
        uiStepInterval: Int,
        multiFamilyState: MultiFamilySearchState,
        isRealAnswersEnabled: Boolean,
        isForSale: Boolean
    ): List<CombinedListType> {
        if (properties.isNullOrEmpty()) return emptyList()

        val combinedList = mutableListOf<CombinedListType>()
        var dataAdIndex = initialUiIndex
        var currentAdNumber = 0
        var isMultiFamilyAdded = false

        // Check if expansion list should be added
        val hasExpandedResults = results?.let { 
            // The header is used only when total is not zero and expanded results exist. It then
            // goes before card number total; for example, total 3 puts it between cards 2 and 3.
            // It never appears when total is at least the card count.
            it.total != 0 && it.expandedResults?.results?.isNotEmpty() == true 
        } ?: false

        properties.forEachIndexed { i, propertyCardModel ->
            // Add expansion list type at the property count index
            results?.let {
                if (i == it.total && hasExpandedResults) {
                    combinedList.add(CombinedListType.ExpansionListType())
                }
            }

            // Add property
            combinedList.add(CombinedListType.PropertyListType(propertyCardModel))

            // Add RealAssist Seeds Banner after first two cards if enabled
            if (isRealAnswersEnabled && isForSale && i == 1) {
                combinedList.add(CombinedListType.RealAssistSeedsBannerListType)
            }

            // Add ad at intervals
            val currentAdNumberIndex = (currentAdNumber * uiStepInterval) + dataAdIndex
            // Ads follow the card at initialUiIndex and then every uiStepInterval cards; with 2
            // and 5 they come after cards 2, 7 and 12. If initialUiIndex is negative or past the
            // last card, no ad is placed and so no multi-family card either. A stride of 0 places
            // only one ad.
            if (i == currentAdNumberIndex) {
                combinedList.add(CombinedListType.AdBannerListType())
                currentAdNumber++

                // Add multi-family card if needed (only once)
                if (!isMultiFamilyAdded && multiFamilyState is MultiFamilySearchState.Success) {
                    // The card is added only once, after the first ad, and only when the state is
                    // Success.
                    combinedList.add(CombinedListType.MultiFamilyListType(multiFamilyState))
                    isMultiFamilyAdded = true
                }
            } 
        }
        
        return combinedList
    }
}
