/*
 * Turns stored search criteria into the SearchInput model that the search screen reads, and hands
 * the result to a shared intent holder. setSearchCriteria is the entry point. It asks
 * searchIdOrNull for a saved-search id and calls toSearchInput only when no id is used.
 * toSearchInput handles buy and rent criteria in separate branches. Each branch maps the criteria
 * into filter groups for its own mode plus common filters, and uses the feature mapper functions
 * to translate enum values, dropping any value that has no counterpart.
 */
package com.obdato.home.extensions

import com.belvelix.realtor.common.ui.components.helpers.xOrNullIfZero
import com.belvelix.realtor.search.criteria.AbstractNotificationSearchCriteria
import com.belvelix.realtor.search.criteria.AbstractSearchCriteria
import com.belvelix.realtor.search.criteria.BuySearchCriteria
import com.belvelix.realtor.search.criteria.RentSearchCriteria
import com.belvelix.realtor_core.extensions.bedsOrNull
import com.belvelix.realtor_core.extensions.toNullableBoolean
import com.belvelix.realtor_core.extensions.validOrNull
import com.belvelix.realtor_core.javalib.model.domain.enums.DistressedType
import com.belvelix.realtor_core.javalib.model.domain.enums.PetPolicy
import com.belvelix.realtor_core.javalib.model.domain.enums.SeniorCommunityType
import com.obdato.functional.search_business.domain.model.MoveInDateModel
import com.obdato.functional.search_business.domain.model.SearchBuyAndJustSoldFilters
import com.obdato.functional.search_business.domain.model.SearchBuyFilters
import com.obdato.functional.search_business.domain.model.SearchBuySortOptions
import com.obdato.functional.search_business.domain.model.SearchFilters
import com.obdato.functional.search_business.domain.model.SearchFiltersCommon
import com.obdato.functional.search_business.domain.model.SearchInput
import com.obdato.functional.search_business.domain.model.SearchInputSortOptions
import com.obdato.functional.search_business.domain.model.SearchLocationInput
import com.obdato.functional.search_business.domain.model.SearchPropertyStatus
import com.obdato.functional.search_business.domain.model.SearchPropertyType
import com.obdato.functional.search_business.domain.model.SearchRentFilters
import com.obdato.functional.search_business.domain.model.SearchRentSortOptions
import com.obdato.functional.search_business.extensions.nonZeroOrNull
import com.obdato.functional.search_business.navigation.data.IntentDestination
import com.obdato.functional.search_business.navigation.util.SharedSearchIntentHolder

/**
 * Only the three subtypes tested here have a searchId. Every other criteria subtype yields null,
 * which makes setSearchCriteria open results instead of a saved search.
 */
fun AbstractSearchCriteria.searchIdOrNull(): String? {
    return when (this) {
        is AbstractNotificationSearchCriteria -> searchId
        is BuySearchCriteria -> searchId
        is RentSearchCriteria -> searchId
        else -> null
    }
}

/**
 * Builds filters only for buy and rent criteria, and any other subtype becomes a SearchInput built
 * from its defaults. In both branches the location falls back to an empty SearchLocationInput when
 * there is neither a selected suggestion nor location criteria.
 */
fun AbstractSearchCriteria.toSearchInput(): SearchInput {
    return when (val criteria = this) {
        is BuySearchCriteria -> {
            // A selected suggestion takes precedence over the location criteria
            val location = criteria.selectedSuggestion?.toSearchLocationInputFromSuggestion()
                ?: criteria.locationCriteria?.toSearchLocationInput()
                ?: SearchLocationInput()
            val status = SearchPropertyStatus.FOR_SALE

            // Each flag and range passes through a helper (toNullableBoolean, nonZeroOrNull or
            // validOrNull) before it goes into the filter, so a value arrives in whatever form
            // that helper returns. The foreclosure and 55+ flags come from whether the matching
            // enum value is in the criteria's sets.
            val buyFilters = SearchBuyFilters(
                openHouseOnly = criteria.isOpenHouseSearch.toNullableBoolean(),
                virtualToursOnly = criteria.isVirtualToursSearch.toNullableBoolean(),
                foreclosures = criteria.distressedTypes.contains(DistressedType.foreclosure).toNullableBoolean(),
                onlyForeclosures = criteria.distressedTypes.contains(DistressedType.foreclosure).toNullableBoolean(),
                hidePendingContingent = criteria.isPendingContingentListingsExcluded.toNullableBoolean(),
                newConstructionOnly = criteria.isNewConstruction.toNullableBoolean(),
                noHoaFee = criteria.noHoaFee?.toNullableBoolean(),
                maxHoaFee = criteria.hoaMaxFee?.nonZeroOrNull(),
                lotSizeMin = criteria.lotSizeMin?.lotSize?.validOrNull(),
                lotSizeMax = criteria.lotSizeMax?.lotSize?.validOrNull(),
                minAge = criteria.homeAgeMin?.year?.validOrNull(),
                maxAge = criteria.homeAgeMax?.year?.validOrNull(),
                daysOnRealtor = criteria.daysSinceListingOnMarketFeature?.days?.validOrNull(),
                hide55PlusCommunity = criteria.seniorCommunityTypes.contains(SeniorCommunityType.hide_senior_community).toNullableBoolean(),
                only55PlusCommunity = criteria.seniorCommunityTypes.contains(SeniorCommunityType.senior_community).toNullableBoolean(),
            )

            // mapNotNull drops features that do not map, and takeIf turns an empty result into
            // null. For example, criteria with only unsupported features send null, not an empty
            // list.
            val homeFeatures = criteria.propertyFeatureSale?.mapNotNull {
                it.toHomePropertyFeatures()
            }?.takeIf { it.isNotEmpty() }

            val lotFeatures = criteria.lotFeatures?.mapNotNull {
                it.toLotPropertyFeatures()
            }?.takeIf { it.isNotEmpty() }

            val communityFeatures = criteria.communityFeatures?.mapNotNull {
                it.toCommunityPropertyFeatures()
            }?.takeIf { it.isNotEmpty() }

            val buyAndJustSoldFilters = SearchBuyAndJustSoldFilters(
                homeFeatures = homeFeatures,
                lotFeatures = lotFeatures,
                communityFeatures = communityFeatures
            )

            // Price, property type, beds and baths are built the same way as in the rent branch,
            // but this branch sets no home-size range.
            val common = SearchFiltersCommon(
                priceMin = criteria.minPrice.validOrNull(),
                priceMax = criteria.maxPrice.validOrNull(),
                propertyType = criteria.propertyTypes?.mapNotNull {
                    // A property type is kept only if its server value and the lookup by that key
                    // are both non-null. For example, two types where one has no value give a
                    // one-element list.
                    it.toSearchPropertyTypeValue()?.let { value -> SearchPropertyType.findByServerKey(value) }
                }?.takeIf { it.isNotEmpty() },
                bedroomsMin = criteria.minBeds.bedsOrNull(),
                bedroomsMax = criteria.maxBeds.bedsOrNull(),
                bathroomsMin = criteria.minBaths.xOrNullIfZero,
                bathroomsMax = criteria.maxBaths.xOrNullIfZero,
            )

            // The sort option is looked up by the name of the criteria's sort style, so it carries
            // over only if SearchBuySortOptions recognises that name.
            SearchInput(
                location = location,
                filters = SearchFilters(
                    buyFilters = buyFilters,
                    buyAndJustSoldFilters = buyAndJustSoldFilters,
                    commonFilters = common,
                    searchPropertyStatusMode = status
                ),
                sortOptions = SearchInputSortOptions(
                    buySortOption = SearchBuySortOptions.fromName(criteria.selectedSortStyle.name)
                )
            )
        }

        is RentSearchCriteria -> {
            // A selected suggestion takes precedence over the location criteria
            val location = criteria.selectedSuggestion?.toSearchLocationInputFromSuggestion()
                ?: criteria.locationCriteria?.toSearchLocationInput()
                ?: SearchLocationInput()
            val status = SearchPropertyStatus.FOR_RENT


            // The home and community feature lists both come from the same propertyFeatureRent
            // list. Each feature lands in whichever list its mapper accepts, and an empty result
            // becomes null.
            val homeFeatures = criteria.propertyFeatureRent?.mapNotNull {
                it.toRentHomePropertyFeatures()
            }?.takeIf { it.isNotEmpty() }

            val communityFeatures = criteria.propertyFeatureRent?.mapNotNull {
                it.toRentCommunityPropertyFeatures()
            }?.takeIf { it.isNotEmpty() }

            // The pet flags depend on whether allows_cats and allows_dogs are in the pet policy
            // set. The move-in date is passed as its toString form, or as null when it is absent.
            val rentFilters = SearchRentFilters(
                homePropertyFeatures = homeFeatures,
                communityPropertyFeatures = communityFeatures,
                areCatsAllowed = criteria.petPolicies.contains(PetPolicy.allows_cats).toNullableBoolean(),
                areDogAllowed = criteria.petPolicies.contains(PetPolicy.allows_dogs).toNullableBoolean(),
                moveInDate = MoveInDateModel(
                    availabilityDate = criteria.moveInDate?.toString()
                )
            )

            // Same common filters as the buy branch, plus a home-size range taken from the listing
            // square-feet bounds.
            val common = SearchFiltersCommon(
                priceMin = criteria.minPrice.validOrNull(),
                priceMax = criteria.maxPrice.validOrNull(),
                propertyType = criteria.propertyTypes?.mapNotNull {
                    it.toSearchPropertyTypeValue()?.let { value -> SearchPropertyType.findByServerKey(value) }
                }?.takeIf { it.isNotEmpty() },
                bedroomsMin = criteria.minBeds.bedsOrNull(),
                bedroomsMax = criteria.maxBeds.bedsOrNull(),
                bathroomsMin = criteria.minBaths.xOrNullIfZero,
                bathroomsMax = criteria.maxBaths.xOrNullIfZero,
                homeSizeMin = criteria.listingSquareFeetMin.validOrNull(),
                homeSizeMax = criteria.listingSquareFeetMax.validOrNull()
            )

            // Only rentFilters is passed here, so the buy-side filter groups keep their defaults.
            // The sort is matched by name against SearchRentSortOptions.
            SearchInput(
                location = location,
                filters = SearchFilters(
                    rentFilters = rentFilters,
                    commonFilters = common,
                    searchPropertyStatusMode = status
                ),
                sortOptions = SearchInputSortOptions(
                    rentSortOption = SearchRentSortOptions.fromName(criteria.selectedSortStyle.name)
                )
            )
        }

        else -> SearchInput()
    }
}

/**
 * Leaves the criteria for the search screen to pick up: a search made in the first-time flow
 * always opens as results, otherwise a saved search opens by its id and any other as results.
 */
fun SharedSearchIntentHolder.setSearchCriteria(criteria: AbstractSearchCriteria, isFtue: Boolean) {
    // The id is read first. A non-null id outside the first-time flow leads straight to a
    // saved-search destination, and toSearchInput is then never called.
    val searchId = criteria.searchIdOrNull()
    // Example: isFtue false with searchId "42" gives SaveSearch("42"). isFtue true with the same
    // criteria, or any criteria whose id is null, gives SRP with the converted input.
    setPendingIntent(
        if (!isFtue && searchId != null) IntentDestination.SaveSearch(searchId)
        else IntentDestination.SRP(criteria.toSearchInput())
    )
}
