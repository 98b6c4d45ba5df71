/*
 * Builds a new SearchFilters value with the filter behind one dismissed applied-filter chip
 * removed, and never changes the input. dismissChip switches on the chip type. Range chips null
 * both bounds inside one nested filter group. List chips (property types, feature sets, keywords)
 * drop the entries whose mapped result or label resource equals the chip's, and store an emptied
 * list as null. Because every update goes through a safe-call copy, a nested group that is null
 * stays null and the filters come back unchanged for that chip; chip types not listed also return
 * the filters unchanged.
 */
package com.obdato.feature.search.domain.usecase.quickfilters

import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.logException
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.obdato.feature.search.domain.filter_mapper_manager.SearchFilterMapperManager
import com.obdato.feature.search.domain.mapper.quickfilters.FiltersMappersResult
import com.obdato.feature.search.domain.mapper.quickfilters.filters.CommunityPropertyFeaturesFilter
import com.obdato.feature.search.domain.mapper.quickfilters.filters.HomePropertyFeaturesFilter
import com.obdato.feature.search.domain.mapper.quickfilters.filters.LotPropertyFeaturesFilter
import com.obdato.feature.search.domain.mapper.quickfilters.filters.PropertyTypeFilter
import com.obdato.feature.search.domain.mapper.quickfilters.filters.RentCommunityPropertyFeaturesFilter
import com.obdato.feature.search.domain.mapper.quickfilters.filters.RentHomePropertyFeaturesFilter
import com.obdato.feature.search.presentation.model.ChipModel
import com.obdato.feature.search.presentation.model.ChipModelType
import com.obdato.functional.search_business.domain.model.SearchFilters
import com.obdato.functional.search_business.domain.model.CommunityPropertyFeatures
import com.obdato.functional.search_business.domain.model.HomePropertyFeatures
import com.obdato.functional.search_business.domain.model.LotPropertyFeatures
import com.obdato.functional.search_business.domain.model.SearchPropertyStatus
import com.obdato.functional.search_business.domain.usecase.IsAppliedFiltersEnabledForStatusUseCase
import javax.inject.Inject

/**
 * Both injected dependencies are used only by the PropertyType branch, to rebuild the same mapped
 * result the chip was created from.
 */
class DismissedAppliedFiltersUseCaseImpl @Inject constructor(
    private val searchFilterMapperManager: SearchFilterMapperManager,
    private val isAppliedFiltersEnabledForStatusUseCase: IsAppliedFiltersEnabledForStatusUseCase
) : DismissedAppliedFiltersUseCase {

    /**
     * Clears both bedroom bounds whichever of min-only, max-only or min-max the chip showed,
     * because one chip stands for the whole range; a null commonFilters stays null.
     */
    private fun SearchFilters.clearBedrooms(): SearchFilters = copy(
        commonFilters = commonFilters?.copy(
            bedroomsMin = null,
            bedroomsMax = null
        )
    )

    /**
     * Same rule as clearBedrooms, for the bathroom pair.
     */
    private fun SearchFilters.clearBathrooms(): SearchFilters = copy(
        commonFilters = commonFilters?.copy(
            bathroomsMin = null,
            bathroomsMax = null
        )
    )

    /**
     * Returns either the same filters instance or a copy differing only in the fields tied to
     * chip.type; the caller must use the returned value.
     */
    override fun dismissChip(chip: ChipModel, filters: SearchFilters): SearchFilters =
        when (chip.type) {
            // A chip built from a price range such as 200000 to 500000 clears both ends, leaving
            // no price limit at all.
            ChipModelType.PriceRange -> filters.copy(
                commonFilters = filters.commonFilters?.copy(
                    priceMin = null,
                    priceMax = null
                )
            )

            // One chip type covers both bedrooms and bathrooms, so the subtype of the chip's
            // mapped result decides which pair is cleared.
            ChipModelType.Rooms -> {
                when (chip.filtersMappersResult) {
                    is FiltersMappersResult.BedroomsMinMax,
                    is FiltersMappersResult.BedroomsOnlyMin,
                    is FiltersMappersResult.BedroomsOnlyMax -> filters.clearBedrooms()

                    is FiltersMappersResult.BathroomsMinMax,
                    is FiltersMappersResult.BathroomsOnlyMin,
                    is FiltersMappersResult.BathroomsOnlyMax -> filters.clearBathrooms()

                    else -> {
                        // An unexpected result is logged under the X-button action and search
                        // group rather than thrown, so dismissing it leaves the filters as they
                        // were.
                        RealtorLog.logException(
                            throwable = IllegalStateException("Rooms chip with unexpected filtersMappersResult: ${chip.filtersMappersResult}"),
                            action = Action.APPLIED_FILTERS_X_BUTTON_CLICK,
                            group = DevAnalyticGroup.SEARCH
                        )
                        filters
                    }
                }
            }

            // Home size lives in commonFilters, unlike lot size below, which lives in buyFilters.
            ChipModelType.HomeSize -> filters.copy(
                commonFilters = filters.commonFilters?.copy(
                    homeSizeMin = null,
                    homeSizeMax = null
                )
            )

            // If buyFilters is null, for example in a search without buy filters, this returns
            // filters with no change.
            ChipModelType.LotSize -> filters.copy(
                buyFilters = filters.buyFilters?.copy(
                    lotSizeMin = null,
                    lotSizeMax = null
                )
            )


            // Each stored property type is mapped again through PropertyTypeFilter with the
            // current status and compared with the chip's result by equality; matching types are
            // removed. For types [A, B] where B maps to the chip's result the list becomes [A];
            // for [B] alone it becomes empty and is stored as null.
            ChipModelType.PropertyType -> filters.copy(
                commonFilters = filters.commonFilters?.copy(
                    propertyType = filters.commonFilters?.propertyType.orEmpty().filter {
                        // A null status mode is mapped as FOR_SALE, for the mapper and the enabled
                        // check alike.
                        PropertyTypeFilter(
                            propertyType = it.serverKey,
                            searchPropertyStatus = filters.searchPropertyStatusMode
                                ?: SearchPropertyStatus.FOR_SALE,
                            searchFilterMapperManager = searchFilterMapperManager,
                            isAppliedFiltersEnabled = isAppliedFiltersEnabledForStatusUseCase
                                .isAppliedFiltersEnabledForStatus(
                                    filters.searchPropertyStatusMode ?: SearchPropertyStatus.FOR_SALE
                                )
                        ).map() != chip.filtersMappersResult
                    }.takeIf { it.isNotEmpty() }
                )
            )

            // The chip is matched by the string resource of its mapped result, and every home
            // feature whose resolved label equals that resource is removed, so several features
            // sharing one label all go at once. Only features whose label equals this value are
            // dropped; an emptied list is stored as null.
            ChipModelType.HomeFeatures -> {
                val filterLabelResId =
                    chip.filtersMappersResult?.stringResource
                filters.copy(
                    buyAndJustSoldFilters = filters.buyAndJustSoldFilters?.copy(
                        homeFeatures = HomePropertyFeaturesFilter(
                            filters.buyAndJustSoldFilters
                        ).let { filterResolver ->
                            filters.buyAndJustSoldFilters?.homeFeatures
                                ?.filter { feature ->
                                    filterResolver.featureLabel(feature as HomePropertyFeatures) !=
                                        filterLabelResId
                                }?.takeIf { it.isNotEmpty() }
                        }
                    )
                )
            }

            // Same label matching as home features, applied to lotFeatures, with the resolver
            // built from buyAndJustSoldFilters.
            ChipModelType.LotFeatures -> {
                val filterLabelResId =
                    chip.filtersMappersResult?.stringResource
                filters.copy(
                    buyAndJustSoldFilters = filters.buyAndJustSoldFilters?.copy(
                        lotFeatures = LotPropertyFeaturesFilter(
                            filters.buyAndJustSoldFilters
                        ).let { filterResolver ->
                            filters.buyAndJustSoldFilters?.lotFeatures
                                ?.filter { feature ->
                                    filterResolver.featureLabel(feature as LotPropertyFeatures) !=
                                        filterLabelResId
                                }?.takeIf { it.isNotEmpty() }
                        }
                    )
                )
            }

            // Unlike the home and lot resolvers, this one is also given buyFilters, so the label a
            // community feature resolves to can depend on them as well.
            ChipModelType.CommunityFeatures -> {
                val filterLabelResId =
                    chip.filtersMappersResult?.stringResource
                filters.copy(
                    buyAndJustSoldFilters = filters.buyAndJustSoldFilters?.copy(
                        communityFeatures = CommunityPropertyFeaturesFilter(
                            filters.buyFilters,
                            filters.buyAndJustSoldFilters
                        ).let { filterResolver ->
                            filters.buyAndJustSoldFilters?.communityFeatures
                                ?.filter { feature -> filterResolver.featureLabel(feature as CommunityPropertyFeatures) != filterLabelResId }
                                ?.takeIf { it.isNotEmpty() }
                        }
                    )
                )
            }

            // Rent home features are matched by label in the same way; the list's elements are
            // passed to the resolver without a cast.
            ChipModelType.RentHomeFeatures -> {
                val filterLabelResId =
                    chip.filtersMappersResult?.stringResource

                filters.copy(
                    rentFilters = filters.rentFilters?.copy(
                        homePropertyFeatures = RentHomePropertyFeaturesFilter(filters.rentFilters)
                            .let { filterResolver ->
                                filters.rentFilters?.homePropertyFeatures?.filter { feature ->
                                    filterResolver.featureLabel(feature) != filterLabelResId
                                }?.takeIf { it.isNotEmpty() }
                            }
                    )
                )
            }

            // Same label matching, for rent community features.
            ChipModelType.RentCommunityFeatures -> {
                val filterLabelResId =
                    chip.filtersMappersResult?.stringResource

                filters.copy(
                    rentFilters = filters.rentFilters?.copy(
                        communityPropertyFeatures = RentCommunityPropertyFeaturesFilter(filters.rentFilters)
                            .let { filterResolver ->
                                filters.rentFilters?.communityPropertyFeatures?.filter { feature ->
                                    filterResolver.featureLabel(feature) != filterLabelResId
                                }?.takeIf { it.isNotEmpty() }
                            }
                    )
                )
            }

            // Only a garage-type result is handled, by clearing garageSpaces; any other amenity
            // result returns the filters unchanged.
            ChipModelType.Amenities -> {
                val chipMapperResult = chip.filtersMappersResult
                when (chipMapperResult) {
                    is FiltersMappersResult.CarGarageType -> filters.copy(
                        buyAndJustSoldFilters = filters.buyAndJustSoldFilters?.copy(
                            garageSpaces = null
                        )
                    )

                    else -> filters
                }
            }

            // Clears both age bounds, as with the other range chips.
            ChipModelType.HomeAge -> filters.copy(
                buyFilters = filters.buyFilters?.copy(
                    minAge = null,
                    maxAge = null
                )
            )

            // Both HOA fields are cleared because one chip covers either form, a no-fee flag or a
            // maximum fee.
            ChipModelType.HoaFilter -> filters.copy(
                buyFilters = filters.buyFilters?.copy(
                    noHoaFee = null,
                    maxHoaFee = null
                )
            )

            // Nulling expandedRadius removes the radius expansion; no other location field is
            // touched.
            ChipModelType.SearchRadius -> filters.copy(
                buyAndJustSoldFilters = filters.buyAndJustSoldFilters?.copy(
                    expandedRadius = null
                )
            )

            // Clears the stories value that the single-story chip was built from.
            ChipModelType.SingleStoryType -> filters.copy(
                buyAndJustSoldFilters = filters.buyAndJustSoldFilters?.copy(
                    stories = null
                )
            )

            // A single-entry branch written with a trailing comma; it clears only daysOnRealtor.
            ChipModelType.DaysOnRealtor,
                -> filters.copy(
                    buyFilters = filters.buyFilters?.copy(
                        daysOnRealtor = null
                    )
                )
            ChipModelType.OpenHousesOnly -> filters.copy(
                buyFilters = filters.buyFilters?.copy(
                    openHouseOnly = null
                )
            )
            ChipModelType.VirtualToursOnly -> filters.copy(
                buyFilters = filters.buyFilters?.copy(
                    virtualToursOnly = null
                )
            )
            // 3D tours sit in buyAndRentFilters, so this chip affects buy and rent searches alike.
            ChipModelType.ThreeDToursOnly -> filters.copy(
                buyAndRentFilters = filters.buyAndRentFilters?.copy(
                    threeDToursOnly = null
                )
            )
            ChipModelType.HidePendingContingent -> filters.copy(
                buyFilters = filters.buyFilters?.copy(
                    hidePendingContingent = null
                )
            )
            ChipModelType.PriceReduced -> filters.copy(
                buyFilters = filters.buyFilters?.copy(
                    priceReduced = null
                )
            )
            ChipModelType.NewConstructionOnly -> filters.copy(
                buyFilters = filters.buyFilters?.copy(
                    newConstructionOnly = null
                )
            )
            // Both builder promotion chip types clear the same builderPromotionsPresent field.
            ChipModelType.BuilderPromotionsOnly,
            ChipModelType.BuilderPromotions,
                -> filters.copy(
                    buyFilters = filters.buyFilters?.copy(
                        builderPromotionsPresent = null
                    )
                )
            // The "only" chip clears foreclosures and onlyForeclosures, while HideForeclosures
            // below clears just foreclosures, leaving onlyForeclosures as it was.
            ChipModelType.ForeclosuresOnly -> filters.copy(
                buyFilters = filters.buyFilters?.copy(
                    foreclosures = null,
                    onlyForeclosures = null
                )
            )
            ChipModelType.HideForeclosures -> filters.copy(
                buyFilters = filters.buyFilters?.copy(
                    foreclosures = null
                )
            )
            ChipModelType.HideHomesNotYetBuilt -> filters.copy(
                buyFilters = filters.buyFilters?.copy(
                    hideHomesNotYetBuilt = null
                )
            )
            ChipModelType.HideFiftyFivePlusCommunity -> filters.copy(
                buyFilters = filters.buyFilters?.copy(
                    hide55PlusCommunity = null
                )
            )
            // Rent pet chips each clear only their own flag, so dismissing cats keeps a dogs
            // filter.
            ChipModelType.CatsOk -> filters.copy(
                rentFilters = filters.rentFilters?.copy(
                    areCatsAllowed = null
                )
            )
            ChipModelType.DogsOk -> filters.copy(
                rentFilters = filters.rentFilters?.copy(
                    areDogAllowed = null
                )
            )
            // Clears the whole commute search data object rather than single commute fields.
            ChipModelType.Commute -> filters.copy(
                commonFilters = filters.commonFilters?.copy(
                    commuteSearchData = null
                )
            )
            ChipModelType.FiftyFivePlusCommunityOnly -> filters.copy(
                buyFilters = filters.buyFilters?.copy(
                    only55PlusCommunity = null
                )
            )
            ChipModelType.ExistingHomesOnly -> filters.copy(
                buyFilters = filters.buyFilters?.copy(
                    existingHomesOnly = null
                )
            )
            // Clears moveInDate in rentFilters; buy filters are not touched.
            ChipModelType.AvailabilityDate -> filters.copy(
                rentFilters = filters.rentFilters?.copy(
                    moveInDate = null
                )
            )

            // Removes every stored keyword equal to the chip's text, duplicates included. If the
            // chip's result is not a Keyword, the compared value is null. An emptied list, or a
            // null keyword list, ends up stored as null.
            ChipModelType.Keyword -> {
                val keywordBeingRemoved = (chip.filtersMappersResult as? FiltersMappersResult.Keyword)?.text
                filters.copy(
                    commonFilters = filters.commonFilters?.copy(
                        keywords = filters.commonFilters?.keywords?.filter { it != keywordBeingRemoved }.orEmpty().takeIf { it.isNotEmpty() }
                    )
                )
            }

            else -> { filters }
        }

}
