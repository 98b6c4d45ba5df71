/*
 * Turns a PropertyCellDetail listing into a RentalContactInfoContainer that says who advertises
 * it. create runs the listing through an ordered chain of checks and passes it to exactly one
 * private builder. Each builder returns a container with a fixed type and a one-entry advertisers
 * map whose key matches that advertiser's own type. The checks and name getters are
 * PropertyCellDetailExtensions members, and each with block brings them into scope.
 */
package com.belvelix.network.graphql.mapping

import com.belvelix.realtor.fragment.PropertyCellDetail
import com.belvelix.realtor_core.javalib.model.domain.rental.RentalAdvertiser
import com.belvelix.realtor_core.javalib.model.domain.rental.RentalAdvertiserType
import com.belvelix.realtor_core.javalib.model.domain.rental.RentalContactInfoContainer
import com.belvelix.realtor_core.javalib.model.domain.rental.RentalContactInfoContainerType

object RentalContactInfoContainerModelMapper {
    /**
     * Inside with, PropertyCellDetailExtensions is the receiver, so members such as isPremiumLead
     * resolve on listingData; each builder opens its own with block for the same reason.
     */
    fun create(listingData: PropertyCellDetail): RentalContactInfoContainer =
        with(PropertyCellDetailExtensions) {
            // Checks run top to bottom and the first match wins, so the order settles overlaps. A
            // listing that is both a premium lead and an MLS source becomes PREMIUM_PMC, and one
            // matching both MLS and Zillow becomes MLS. A listing matching none becomes ILS_OTHER.
            when {
                listingData.isPremiumLead() ->
                    buildPremiumPmcContainer(listingData)

                listingData.isIlsFeatured() ->
                    buildIlsFeaturedContainer(listingData)

                listingData.isAvalFeed() ->
                    buildAvailContainer(listingData)

                listingData.isMlsSource() ->
                    buildMlsContainer(listingData)

                listingData.isZillowSource() ->
                    buildZillowContainer(listingData)

                else -> buildIlsOtherContainer(listingData)
            }
        }

    /**
     * AVAIL and ILS_FEATURED both name a PROVIDER advertiser from the source name; only AVAIL also
     * sets verified, taking it from isLandlordVerified.
     */
    private fun buildAvailContainer(listingData: PropertyCellDetail) = with(PropertyCellDetailExtensions) {
        RentalContactInfoContainer(
            type = RentalContactInfoContainerType.AVAIL,
            advertisers = mapOf(
                RentalAdvertiserType.PROVIDER to RentalAdvertiser(
                    name = listingData.getSourceName(),
                    type = RentalAdvertiserType.PROVIDER,
                )
            ),
            verified = listingData.isLandlordVerified()
        )
    }

    private fun buildIlsFeaturedContainer(listingData: PropertyCellDetail) = with(PropertyCellDetailExtensions) {
        RentalContactInfoContainer(
            type = RentalContactInfoContainerType.ILS_FEATURED,
            advertisers = mapOf(
                RentalAdvertiserType.PROVIDER to RentalAdvertiser(
                    name = listingData.getSourceName(),
                    type = RentalAdvertiserType.PROVIDER,
                )
            )
        )
    }

    /**
     * MLS is the only builder here with a BROKER advertiser, named from the property manager name,
     * and it takes verified from isUnknownFeedSource.
     */
    private fun buildMlsContainer(listingData: PropertyCellDetail) = with(PropertyCellDetailExtensions) {
        RentalContactInfoContainer(
            type = RentalContactInfoContainerType.MLS,
            advertisers = mapOf(
                RentalAdvertiserType.BROKER to RentalAdvertiser(
                    name = listingData.getPropertyManagerName(),
                    type = RentalAdvertiserType.BROKER,
                )
            ),
            verified = listingData.isUnknownFeedSource()
        )
    }

    /**
     * This is the fallback branch of create; it names a MANAGER advertiser from
     * getManagementOfficeName called with no argument.
     */
    private fun buildIlsOtherContainer(listingData: PropertyCellDetail) = with(PropertyCellDetailExtensions) {
        RentalContactInfoContainer(
            type = RentalContactInfoContainerType.ILS_OTHER,
            advertisers = mapOf(
                RentalAdvertiserType.MANAGER to RentalAdvertiser(
                    name = listingData.getManagementOfficeName(),
                    type = RentalAdvertiserType.MANAGER,
                )
            )
        )
    }

    /**
     * verified is always true for PREMIUM_PMC and ZILLOW, whatever the listing holds.
     * ILS_FEATURED and ILS_OTHER leave it at the constructor default.
     */
    private fun buildPremiumPmcContainer(listingData: PropertyCellDetail) = with(PropertyCellDetailExtensions) {
        // Unlike the ILS_OTHER and ZILLOW builders, the office name lookup here receives the
        // literal "Property management company" as its argument.
        RentalContactInfoContainer(
            type = RentalContactInfoContainerType.PREMIUM_PMC,
            advertisers = mapOf(
                RentalAdvertiserType.MANAGER to RentalAdvertiser(
                    name = listingData.getManagementOfficeName("Property management company"),
                    type = RentalAdvertiserType.MANAGER,
                )
            ),
            verified = true
        )
    }

    /**
     * ZILLOW uses the same MANAGER advertiser and no-argument office name lookup as ILS_OTHER;
     * only the container type and verified differ.
     */
    private fun buildZillowContainer(listingData: PropertyCellDetail) =
        with(PropertyCellDetailExtensions) {
            RentalContactInfoContainer(
                type = RentalContactInfoContainerType.ZILLOW,
                advertisers = mapOf(
                    RentalAdvertiserType.MANAGER to RentalAdvertiser(
                        name = listingData.getManagementOfficeName(),
                        type = RentalAdvertiserType.MANAGER,
                    )
                ),
                verified = true,
            )
        }
}
