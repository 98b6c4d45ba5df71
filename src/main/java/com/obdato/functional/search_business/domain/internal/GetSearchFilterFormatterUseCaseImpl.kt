/*
 * Builds one semicolon-separated filter string from a SearchInput, with one "key:value" entry for
 * each filter that is set. formatSearchFilter reads the location and each filter group (common,
 * buy-and-just-sold, buy-only, rent-only, buy-and-rent) and passes values to small helpers that
 * append to one shared list. Most helpers add an entry only when a value is non-null, a list is
 * non-empty or a flag is true. Entries keep the order of the calls, and a key can appear more than
 * once. The HOA helper differs from the others because each of its branches adds at least one
 * entry.
 */
package com.obdato.functional.search_business.domain.internal

import com.obdato.functional.search_business.domain.model.CommunityPropertyFeatures
import com.obdato.functional.search_business.domain.model.HomePropertyFeatures
import com.obdato.functional.search_business.domain.model.LotPropertyFeatures
import com.obdato.functional.search_business.domain.model.SearchBuyAndJustSoldFilters
import com.obdato.functional.search_business.domain.model.SearchBuyFilters
import com.obdato.functional.search_business.domain.model.SearchInput
import com.obdato.functional.search_business.domain.model.StoriesTags
import com.obdato.functional.search_business.domain.usecase.GetSearchFilterFormatterUseCase
import javax.inject.Inject

class GetSearchFilterFormatterUseCaseImpl @Inject constructor() : GetSearchFilterFormatterUseCase {

    /**
     * Example: if only city "Austin" and price_min 200000 produce entries and buyFilters is null,
     * the result is "city:Austin;price_min:200000;hoa_not_known:on".
     */
    override fun formatSearchFilter(searchInput: SearchInput): String {
        val params = mutableListOf<String>()

        val sharedBuyAndJustSold = searchInput.filters.commonFilters
        val buyAndJustSold = searchInput.filters.buyAndJustSoldFilters
        val buyOnly = searchInput.filters.buyFilters
        val rentOnly = searchInput.filters.rentFilters
        val buyAndRent = searchInput.filters.buyAndRentFilters
        val location = searchInput.location.locationInfo

        // location

        when (val status = searchInput.filters.searchPropertyStatusMode) {
            // A null status adds nothing; otherwise the entry uses the status's lower value.
            null -> {}
            else -> addParam(params, "prop_status", status.lower)
        }
        addParam(params, "city", location.city)
        addParam(params, "state", location.stateName)
        // Rent features use the same keys as the buy-and-just-sold features below, so both groups
        // can add a community_features or home_features entry.
        addJoinedList(
            params,
            "community_features",
            rentOnly?.communityPropertyFeatures.orEmpty().map { it.serviceKey },
        )
        addJoinedList(
            params,
            "home_features",
            rentOnly?.homePropertyFeatures.orEmpty().map { it.serviceKey },
        )

        // common

        addParam(params, "price_min", sharedBuyAndJustSold?.priceMin)
        addParam(params, "price_max", sharedBuyAndJustSold?.priceMax)
        addParam(params, "beds_max", sharedBuyAndJustSold?.bedroomsMax)
        addParam(params, "beds_min", sharedBuyAndJustSold?.bedroomsMin)
        addParam(params, "baths_max", sharedBuyAndJustSold?.bathroomsMax)
        addParam(params, "baths_min", sharedBuyAndJustSold?.bathroomsMin)
        addParam(params, "home_size_max", sharedBuyAndJustSold?.homeSizeMax)
        addParam(params, "home_size_min", sharedBuyAndJustSold?.homeSizeMin)
        addJoinedList(params, "prop_type", sharedBuyAndJustSold?.propertyType)

        // The value is minutes, then the transportation value, then an optional suffix: 30 minutes
        // with traffic gives "commute:30:<value>:traffic".
        sharedBuyAndJustSold?.commuteSearchData?.let {
            addParam(
                params,
                "commute",
                "${it.selectedTimeOption.minutes}:${it.transportationType.value}${if (it.isTrafficIncluded) ":traffic" else ""}",
            )
        }

        // buy and sold

        addJoinedList(
            params,
            "lot_features",
            buyAndJustSold?.lotFeatures.orEmpty().filterIsInstance<LotPropertyFeatures>().map { it.serviceKey },
        )
        // filterIsInstance drops any element that is not of the expected feature type before its
        // serviceKey is read.
        addJoinedList(
            params,
            "community_features",
            buyAndJustSold?.communityFeatures.orEmpty().filterIsInstance<CommunityPropertyFeatures>().map { it.serviceKey },
        )
        addJoinedList(
            params,
            "home_features",
            buyAndJustSold?.homeFeatures.orEmpty().filterIsInstance<HomePropertyFeatures>().map { it.serviceKey },
        )

        // buy

        addParam(params, "home_age_max", buyOnly?.maxAge)
        addParam(params, "home_age_min", buyOnly?.minAge)
        addParam(params, "lot_size_max", buyOnly?.lotSizeMax)
        addParam(params, "lot_size_min", buyOnly?.lotSizeMin)
        addParam(params, "days_on_realtor", buyOnly?.daysOnRealtor)
        addFlag(params, "has_open_house", buyOnly?.openHouseOnly)
        addFlag(params, "has_tour", buyOnly?.virtualToursOnly)
        // This flag comes from the buy-and-rent group, not from buyOnly.
        addFlag(params, "threedimensionaltours", buyAndRent?.threeDToursOnly)
        addFlag(params, "new_construction_only", buyOnly?.newConstructionOnly)
        addFlag(params, "foreclosure_only", buyOnly?.onlyForeclosures)
        // When foreclosures is true, this adds "fc:hide" instead of "fc:true".
        addFlag(params, "fc", buyOnly?.foreclosures, "hide")
        addFlag(params, "fifty_five_plus_community", buyOnly?.only55PlusCommunity)
        // This uses the same key as the line above with the value "hide", so setting both flags
        // adds both entries.
        addFlag(params, "fifty_five_plus_community", buyOnly?.hide55PlusCommunity, "hide")
        addFlag(params, "hide_pending_contingent", buyOnly?.hidePendingContingent)
        addFlag(params, "reduced", buyOnly?.priceReduced)
        // The HOA helper always adds at least one entry, so the joined result is never empty.
        addHoaFilters(params, buyOnly)
        addStoriesFilter(buyAndJustSold, params)
        addGarageFilter(buyAndJustSold, params)

        // Entries are joined with ";" in the order they were added.
        return params.joinToString(";")
    }

    /**
     * Only 1, 2 or 3 spaces add a flag. Null, 0 and any other count add nothing.
     */
    private fun addGarageFilter(
        buyAndSoldSearchFilters: SearchBuyAndJustSoldFilters?,
        params: MutableList<String>,
    ) = when (buyAndSoldSearchFilters?.garageSpaces) {
        1 -> addFlag(params, "garage_1_or_more", true)
        2 -> addFlag(params, "garage_2_or_more", true)
        3 -> addFlag(params, "garage_3_or_more", true)
        else -> Unit
    }

    private fun addStoriesFilter(
        buyAndSoldSearchFilters: SearchBuyAndJustSoldFilters?,
        params: MutableList<String>,
    ) {
        // The when covers both tags and null, so it needs no else branch.
        when (buyAndSoldSearchFilters?.stories) {
            StoriesTags.SINGLE -> addFlag(params, "single_story", true)
            StoriesTags.MULTI -> addFlag(params, "two_or_more_stories", true)
            null -> {}
        }
    }

    /**
     * A null or empty list is skipped. Elements are joined through toString, so [a, b] becomes
     * "key:a,b".
     */
    private fun addJoinedList(params: MutableList<String>, key: String, list: List<*>?) {
        list
            ?.takeIf { it.isNotEmpty() }
            ?.let { params.add("$key:${it.joinToString(",")}") }
    }

    private fun addFlag(
        params: MutableList<String>,
        key: String,
        value: Boolean?,
        trueValue: String = "true",
    ) {
        // Both false and null add nothing, and only an exact true writes trueValue.
        if (value == true) params.add("$key:$trueValue")
    }

    private fun addParam(params: MutableList<String>, key: String, value: Any?) {
        // Any non-null value is written through its string form, and null is skipped.
        value?.let { params.add("$key:$it") }
    }

    private fun addHoaFilters(params: MutableList<String>, buyOnly: SearchBuyFilters?) {
        // Branches are checked in order, so noHoaFee true wins over a maxHoaFee. For example, max
        // 300 adds "max_hoa_fee:300", "hoa_filter:max_hoa:300" and "hoa_not_known:off".
        when {
            buyOnly == null -> {
                params.add("hoa_not_known:on")
            }

            buyOnly.noHoaFee == true -> {
                // This writes "no_hoa_fee:true", followed by the no_hoa filter and hoa_not_known
                // off.
                addFlag(params, "no_hoa_fee", true)
                params.add("hoa_filter:no_hoa")
                params.add("hoa_not_known:off")
            }

            buyOnly.maxHoaFee != null -> {
                val maxFee = buyOnly.maxHoaFee
                params.add("max_hoa_fee:$maxFee")
                params.add("hoa_filter:max_hoa:$maxFee")
                params.add("hoa_not_known:off")
            }

            else -> {
                params.add("hoa_not_known:on")
            }
        }
    }
}
