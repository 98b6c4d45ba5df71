/*
 * Turns sort options into SortOptionsModel rows for the sort picker of each search tab. Each tab
 * has a label method that returns a Triple of string resource, label test tag and radio button
 * test tag. Each tab also has a builder that walks that tab's getSortOptions() list in order,
 * destructures the Triple and marks the row equal to the current option as selected. Only the buy
 * list depends on injected state: the year-built option is listed only while the experiment use
 * case returns true.
 */
package com.obdato.feature.search.domain.mapper

import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetSortByYearBuiltExperimentEnabledUseCase
import com.obdato.feature.search.R
import com.obdato.feature.search.presentation.model.SortOptionsModel
import com.obdato.functional.search_business.domain.model.SearchBuySortOptions
import com.obdato.functional.search_business.domain.model.SearchJustSoldSortOption
import com.obdato.functional.search_business.domain.model.SearchRentSortOptions
import javax.inject.Inject

/**
 * Maps each sort option to its label resource, label test tag and radio button test tag, and builds the
 * selectable lists for the buy, just sold and rent tabs.
 */
class SortOptionsMapper @Inject constructor(
    private val getSortByYearBuiltExperimentEnabledUseCase: GetSortByYearBuiltExperimentEnabledUseCase,
) {

    //region Buy
    fun getBuySortLabels(
        searchOption: SearchBuySortOptions?,
    ): Triple<Int, String, String> {
        // Returns (string resource id, label test tag, radio button test tag). Builders destructure it by
        // position, so the order must stay. Null or unlisted options get the relevance entry.
        return when (searchOption) {
            // Resources and tags are shared across tabs: lowest price always uses d4 and the
            // lowestPrice tags, highest price uses E3, newest uses e4 and photo count uses h4. A
            // test tag alone therefore does not tell which tab a row belongs to.
            SearchBuySortOptions.RELEVANCE -> Triple(
                R.string.l4,
                "search_listSrp_sortOptions_relevant_label",
                "search_listSrp_sortOptions_relevant_radioButton"
            )
            SearchBuySortOptions.NEWEST_LISTINGS -> Triple(
                R.string.e4,
                "search_listSrp_sortOptions_newest_label",
                "search_listSrp_sortOptions_newest_radioButton"
            )
            SearchBuySortOptions.PRICE_LOW_TO_HIGH -> Triple(
                R.string.d4,
                "search_listSrp_sortOptions_lowestPrice_label",
                "search_listSrp_sortOptions_lowestPrice_radioButton"
            )
            SearchBuySortOptions.PRICE_HIGH_TO_LOW -> Triple(
                R.string.E3,
                "search_listSrp_sortOptions_highestPrice_label",
                "search_listSrp_sortOptions_highestPrice_radioButton"
            )
            // YEAR_BUILT keeps its label here even when the experiment is off, because hiding it
            // happens only in buildBuySortOptions.
            SearchBuySortOptions.YEAR_BUILT -> Triple(
                R.string.I4,
                "search_listSrp_sortOptions_yearBuilt_label",
                "search_listSrp_sortOptions_yearBuilt_radioButton"
            )
            SearchBuySortOptions.OPEN_HOUSE_DATE -> Triple(
                R.string.g4,
                "search_listSrp_sortOptions_openHouseDate_label",
                "search_listSrp_sortOptions_openHouseDate_radioButton"
            )
            SearchBuySortOptions.PRICE_REDUCED -> Triple(
                R.string.k4,
                "search_listSrp_sortOptions_priceReduced_label",
                "search_listSrp_sortOptions_priceReduced_radioButton"
            )
            SearchBuySortOptions.SQUARE_FEET_HIGH_TO_LOW -> Triple(
                R.string.G3,
                "search_listSrp_sortOptions_largestSquarefoot_label",
                "search_listSrp_sortOptions_largestSquarefoot_radioButton"
            )
            SearchBuySortOptions.PHOTO_COUNT -> Triple(
                R.string.h4,
                "search_listSrp_sortOptions_photoCount_label",
                "search_listSrp_sortOptions_photoCount_radioButton"
            )
            // Handle other cases or provide a default value
            else -> Triple(
                R.string.l4,
                "search_listSrp_sortOptions_relevant_label",
                "search_listSrp_sortOptions_relevant_radioButton"
            )
        }
    }

    /**
     * Because || short-circuits, the experiment use case is called only for the YEAR_BUILT entry,
     * once per build, and that entry is dropped when it returns false. If the current sortOption
     * is YEAR_BUILT while the flag is off, no row is selected. A null sortOption also selects
     * nothing.
     */
    fun buildBuySortOptions(
        sortOption: SearchBuySortOptions?
    ): List<SortOptionsModel> =
        SearchBuySortOptions.getSortOptions()
            .filter { it != SearchBuySortOptions.YEAR_BUILT || getSortByYearBuiltExperimentEnabledUseCase() }
            .map {
                // The second value is the "_label" string used as the test tag. The "_radioButton"
                // string becomes the radio button test tag.
                val (titleResId, testTag, contentDescription) = getBuySortLabels(it)
                // name holds a string resource id, not resolved text.
                SortOptionsModel(
                    typeFilter = it,
                    name = titleResId,
                    isSelected = sortOption == it,
                    labelTestTag = testTag,
                    radioButtonTestTag = contentDescription,
                )
            }
    //endregion

    //region Just Sold
    fun getJustSoldSortLabels(
        searchOption: SearchJustSoldSortOption?,
    ): Triple<Int, String, String> {
        // Only SOLD_DATE and PRICE_LOW_TO_HIGH have their own entries. Null and every other option
        // fall through to the E3 highest-price entry, so an option added to getSortOptions()
        // without its own branch here would show that label.
        return when (searchOption) {
            SearchJustSoldSortOption.SOLD_DATE -> Triple(
                R.string.E4,
                "search_listSrp_sortOptions_soldDate_label",
                "search_listSrp_sortOptions_soldDate_radioButton"
            )
            SearchJustSoldSortOption.PRICE_LOW_TO_HIGH -> Triple(
                R.string.d4,
                "search_listSrp_sortOptions_lowestPrice_label",
                "search_listSrp_sortOptions_lowestPrice_radioButton"
            )
            else -> Triple(
                R.string.E3,
                "search_listSrp_sortOptions_highestPrice_label",
                "search_listSrp_sortOptions_highestPrice_radioButton"
            )
        }
    }

    fun buildJustSoldSortOptions(
        sortOption: SearchJustSoldSortOption?
    ): List<SortOptionsModel> =
        SearchJustSoldSortOption.getSortOptions().map {
            // Builds the same row shape as the buy builder but with no flag filter, so every
            // option from getSortOptions() is listed.
            val (titleResId, testTag, contentDescription) = getJustSoldSortLabels(it)
            SortOptionsModel(
                typeFilter = it,
                name = titleResId,
                isSelected = sortOption == it,
                labelTestTag = testTag,
                radioButtonTestTag = contentDescription,
            )
        }
    //endregion

    //region Rent
    fun getRentSortLabels(
        searchOption: SearchRentSortOptions?,
    ): Triple<Int, String, String> {
        // Rent has no relevance option. BEST_MATCH with E1 is both its own entry and the fallback
        // for null or unlisted options.
        return when (searchOption) {
            SearchRentSortOptions.BEST_MATCH -> Triple(
                R.string.E1,
                "search_listSrp_sortOptions_bestMatch_label",
                "search_listSrp_sortOptions_bestMatch_radioButton"
            )
            SearchRentSortOptions.NEWEST_LISTINGS -> Triple(
                R.string.e4,
                "search_listSrp_sortOptions_newest_label",
                "search_listSrp_sortOptions_newest_radioButton"
            )
            SearchRentSortOptions.PRICE_LOW_TO_HIGH -> Triple(
                R.string.d4,
                "search_listSrp_sortOptions_lowestPrice_label",
                "search_listSrp_sortOptions_lowestPrice_radioButton"
            )
            SearchRentSortOptions.PRICE_HIGH_TO_LOW -> Triple(
                R.string.E3,
                "search_listSrp_sortOptions_highestPrice_label",
                "search_listSrp_sortOptions_highestPrice_radioButton"
            )
            SearchRentSortOptions.PHOTO_COUNT -> Triple(
                R.string.h4,
                "search_listSrp_sortOptions_photoCount_label",
                "search_listSrp_sortOptions_photoCount_radioButton"
            )
            // Handle other cases or provide a default value
            else -> Triple(
                R.string.E1,
                "search_listSrp_sortOptions_bestMatch_label",
                "search_listSrp_sortOptions_bestMatch_radioButton"
            )
        }
    }

    fun buildRentSortOptions(
        sortOption: SearchRentSortOptions?
    ): List<SortOptionsModel> =
        SearchRentSortOptions.getSortOptions().map {
            // As in the other builders, a sortOption that is null or absent from getSortOptions()
            // leaves every row unselected.
            val (titleResId, testTag, contentDescription) = getRentSortLabels(it)
            SortOptionsModel(
                typeFilter = it,
                name = titleResId,
                isSelected = sortOption == it,
                labelTestTag = testTag,
                radioButtonTestTag = contentDescription,
            )
        }
    //endregion
}
