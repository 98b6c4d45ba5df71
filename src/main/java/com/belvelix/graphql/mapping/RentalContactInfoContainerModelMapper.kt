/*
 * Turns a PropertyCellDetail listing into a RentalContactInfoContainer that says which kind of
 * party to show as the contact. toContactInfo is the only public entry point. It tests listing
 * flags from PropertyCellDetailExtensions in a fixed order and hands the listing to one private
 * builder. Each builder sets the container type and a single-entry advertisers map keyed by the
 * advertiser role, and some also set showLandlordVerified.
 */
package com.belvelix.graphql.mapping

import com.belvelix.realtor.fragment.PropertyCellDetail
import com.belvelix.realtor_core.javalib.model.domain.rental.RentalAdvertiser
import com.belvelix.realtor_core.javalib.model.domain.rental.RentalAdvertiserType
import com.belvelix.realtor_core.javalib.model.domain.rental.RentalContactInfoContainer
import com.belvelix.realtor_core.javalib.model.domain.rental.RentalContactInfoContainerType

object RentalContactInfoContainerModelMapper {
    /**
     * Names the listing's source as the provider, and takes the landlord-verified flag from the
     * listing's detail text.
     */
    private fun buildAvailContainer(listingData: PropertyCellDetail) =
        RentalContactInfoContainer(
            type = RentalContactInfoContainerType.AVAIL,
            advertisers =
                mapOf(
                    RentalAdvertiserType.PROVIDER to
                        RentalAdvertiser(
                            name = with(PropertyCellDetailExtensions) { listingData.sourceName },
                            type = RentalAdvertiserType.PROVIDER,
                        ),
                ),
            showLandlordVerified = with(PropertyCellDetailExtensions) { listingData.hasLandlordVerified },
        )

    private fun buildIlsFeaturedContainer(listingData: PropertyCellDetail) =
        RentalContactInfoContainer(
            type = RentalContactInfoContainerType.ILS_FEATURED,
            advertisers =
                mapOf(
                    RentalAdvertiserType.PROVIDER to
                        RentalAdvertiser(
                            name = with(PropertyCellDetailExtensions) { listingData.sourceName },
                            type = RentalAdvertiserType.PROVIDER,
                        ),
                ),
        )

    /**
     * Names the broker from the office of the advertiser matching the first agent. Landlord
     * verification shows when the source id is not in feedSourceIds.
     */
    private fun buildMlsContainer(listingData: PropertyCellDetail): RentalContactInfoContainer =
        RentalContactInfoContainer(
            type = RentalContactInfoContainerType.MLS,
            advertisers =
                mapOf(
                    RentalAdvertiserType.BROKER to
                        RentalAdvertiser(
                            name = with(PropertyCellDetailExtensions) { listingData.agentOfficeName },
                            type = RentalAdvertiserType.BROKER,
                        ),
                ),
            showLandlordVerified = with(PropertyCellDetailExtensions) { listingData.isNotFeedSource },
        )

    /**
     * Fallback for listings that no earlier branch claims. The manager name is empty when no
     * advertiser has type "management".
     */
    private fun buildIlsOtherContainer(listingData: PropertyCellDetail): RentalContactInfoContainer =
        RentalContactInfoContainer(
            type = RentalContactInfoContainerType.ILS_OTHER,
            advertisers =
                mapOf(
                    RentalAdvertiserType.MANAGER to
                        RentalAdvertiser(
                            name = with(PropertyCellDetailExtensions) { listingData.managementOfficeName },
                            type = RentalAdvertiserType.MANAGER,
                        ),
                ),
        )

    /**
     * Premium listings show landlord verification whatever the listing details say.
     */
    private fun buildPremiumPmcContainer(listingData: PropertyCellDetail): RentalContactInfoContainer =
        RentalContactInfoContainer(
            type = RentalContactInfoContainerType.PREMIUM_PMC,
            advertisers =
                mapOf(
                    RentalAdvertiserType.MANAGER to
                        RentalAdvertiser(
                            name = with(PropertyCellDetailExtensions) { listingData.managementOfficeName },
                            type = RentalAdvertiserType.MANAGER,
                        ),
                ),
            showLandlordVerified = true,
        )

    fun toContactInfo(listingData: PropertyCellDetail): RentalContactInfoContainer =
        when {
            with(PropertyCellDetailExtensions) { listingData.isPremiumListing } -> buildPremiumPmcContainer(listingData)
            with(PropertyCellDetailExtensions) { listingData.isIlsFeatured } -> buildIlsFeaturedContainer(listingData)
            with(PropertyCellDetailExtensions) { listingData.isAval } -> buildAvailContainer(listingData)
            with(PropertyCellDetailExtensions) { listingData.isMls } -> buildMlsContainer(listingData)
            else -> buildIlsOtherContainer(listingData)
        }
}
