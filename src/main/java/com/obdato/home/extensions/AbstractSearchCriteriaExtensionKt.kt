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
import com.obdato.functional.search_business.domain.model.SearchRentFilters
import com.obdato.functional.search_business.domain.model.SearchRentSortOptions
import com.obdato.functional.search_business.extensions.nonZeroOrNull

/**
 * Only these three criteria types carry a searchId. Any other subclass returns null.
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
 * Criteria of any other type map to a default SearchInput with no location, filters or sorting.
 */
fun AbstractSearchCriteria.toSearchInput(): SearchInput {
    return when (val criteria = this) {
        is BuySearchCriteria -> {
            // A selected suggestion takes precedence over the location criteria
            val location = criteria.selectedSuggestion?.toSearchLocationInputFromSuggestion()
                ?: criteria.locationCriteria?.toSearchLocationInput()
                ?: SearchLocationInput()
            // Buy criteria are always searched as for sale, whatever else the criteria hold.
            val status = SearchPropertyStatus.FOR_SALE

            val buyFilters = SearchBuyFilters(
                hasOpenHouse = criteria.isOpenHouseSearch.toNullableBoolean(),
                hasVirtualTour = criteria.isVirtualToursSearch.toNullableBoolean(),
                isForeclosure = criteria.distressedTypes.contains(DistressedType.foreclosure).toNullableBoolean(),
                isForeclosureOnly = criteria.distressedTypes.contains(DistressedType.foreclosure).toNullableBoolean(),
                isPendingExcludeContingent = criteria.isPendingContingentListingsExcluded.toNullableBoolean(),
                isNewConstruction = criteria.isNewConstruction.toNullableBoolean(),
                hasHoaFee = criteria.noHoaFee?.toNullableBoolean(),
                maxHoaFee = criteria.hoaMaxFee?.nonZeroOrNull(),
                minLotSize = criteria.lotSizeMin?.lotSize?.validOrNull(),
                maxLotSize = criteria.lotSizeMax?.lotSize?.validOrNull(),
                homeAgeMin = criteria.homeAgeMin?.year?.validOrNull(),
                homeAgeMax = criteria.homeAgeMax?.year?.validOrNull(),
                daysOnRealtor = criteria.daysSinceListingOnMarketFeature?.days?.validOrNull(),
                isSeniorCommunityHidden = criteria.seniorCommunityTypes.contains(SeniorCommunityType.hide_senior_community).toNullableBoolean(),
                isSeniorCommunityOnly = criteria.seniorCommunityTypes.contains(SeniorCommunityType.senior_community).toNullableBoolean(),
            )

            // mapNotNull drops features with no search equivalent. takeIf turns an empty result
            // into null, so a list of only unmappable features counts the same as none selected.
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

            // Buy and rent share these bounds. Square footage is set only on the rent path.
            val common = SearchFiltersCommon(
                minPrice = criteria.minPrice.validOrNull(),
                maxPrice = criteria.maxPrice.validOrNull(),
                propertyTypes = criteria.propertyTypes?.mapNotNull {
                    // Unmappable property types are dropped. An empty result becomes null, like an
                    // absent filter.
                    it.toSearchPropertyTypeValue()
                }?.takeIf { it.isNotEmpty() },
                minBeds = criteria.minBeds.bedsOrNull(),
                maxBeds = criteria.maxBeds.bedsOrNull(),
                minBaths = criteria.minBaths.xOrNullIfZero,
                maxBaths = criteria.maxBaths.xOrNullIfZero,
            )

            // Only the buy sort option is set here. The rent sort option stays at its default.
            SearchInput(
                location = location,
                filters = SearchFilters(
                    buy = buyFilters,
                    buyAndJustSold = buyAndJustSoldFilters,
                    common = common,
                    status = status
                ),
                sorting = SearchInputSortOptions(
                    buy = SearchBuySortOptions.fromName(criteria.selectedSortStyle.name)
                )
            )
        }

        is RentSearchCriteria -> {
            // A selected suggestion takes precedence over the location criteria
            val location = criteria.selectedSuggestion?.toSearchLocationInputFromSuggestion()
                ?: criteria.locationCriteria?.toSearchLocationInput()
                ?: SearchLocationInput()
            // Rent criteria are always searched as for rent.
            val status = SearchPropertyStatus.FOR_RENT


            // One rent feature list feeds both home and community filters. Each mapper returns
            // null for values outside its own group, and mapNotNull drops those.
            val homeFeatures = criteria.propertyFeatureRent?.mapNotNull {
                it.toRentHomePropertyFeatures()
            }?.takeIf { it.isNotEmpty() }

            val communityFeatures = criteria.propertyFeatureRent?.mapNotNull {
                it.toRentCommunityPropertyFeatures()
            }?.takeIf { it.isNotEmpty() }

            // Each pet flag is a separate membership test, so cats and dogs can both be requested.
            val rentFilters = SearchRentFilters(
                homeFeatures = homeFeatures,
                communityFeatures = communityFeatures,
                allowsCats = criteria.petPolicies.contains(PetPolicy.allows_cats).toNullableBoolean(),
                allowsDogs = criteria.petPolicies.contains(PetPolicy.allows_dogs).toNullableBoolean(),
                moveInDate = MoveInDateModel(
                    startDate = criteria.moveInDate?.toString()
                )
            )

            // Rent adds square footage bounds on top of the fields shared with buy.
            val common = SearchFiltersCommon(
                minPrice = criteria.minPrice.validOrNull(),
                maxPrice = criteria.maxPrice.validOrNull(),
                propertyTypes = criteria.propertyTypes?.mapNotNull {
                    it.toSearchPropertyTypeValue()
                }?.takeIf { it.isNotEmpty() },
                minBeds = criteria.minBeds.bedsOrNull(),
                maxBeds = criteria.maxBeds.bedsOrNull(),
                minBaths = criteria.minBaths.xOrNullIfZero,
                maxBaths = criteria.maxBaths.xOrNullIfZero,
                minSquareFeet = criteria.listingSquareFeetMin.validOrNull(),
                maxSquareFeet = criteria.listingSquareFeetMax.validOrNull()
            )

            SearchInput(
                location = location,
                filters = SearchFilters(
                    rent = rentFilters,
                    common = common,
                    status = status
                ),
                sorting = SearchInputSortOptions(
                    rent = SearchRentSortOptions.fromName(criteria.selectedSortStyle.name)
                )
            )
        }

        else -> SearchInput()
    }
}
