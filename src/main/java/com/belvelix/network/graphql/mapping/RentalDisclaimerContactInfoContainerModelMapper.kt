/*
 * Builds the disclaimer version of a listing's RentalContactInfoContainer. create applies the same
 * ordered checks as the main contact mapper and passes the listing to one builder. Each builder
 * returns a container with a one-entry advertisers map, filling the advertiser through the named
 * disclaimerName argument. No builder passes verified, so every disclaimer container keeps the
 * constructor's default for it.
 */
package com.belvelix.network.graphql.mapping

import com.belvelix.realtor.fragment.PropertyCellDetail
import com.belvelix.realtor_core.javalib.model.domain.rental.RentalAdvertiser
import com.belvelix.realtor_core.javalib.model.domain.rental.RentalAdvertiserType
import com.belvelix.realtor_core.javalib.model.domain.rental.RentalContactInfoContainer
import com.belvelix.realtor_core.javalib.model.domain.rental.RentalContactInfoContainerType

/**
 * Disclaimer counterpart of RentalContactInfoContainerModelMapper. It uses the same checks and
 * container types, but advertisers carry disclaimerName instead of companyName, and isUnknown
 * is never set.
 */
object RentalDisclaimerContactInfoContainerModelMapper {
    /**
     * Every getter used below is a PropertyCellDetailExtensions member, reachable only inside with
     * blocks like this one.
     */
    fun create(listingData: PropertyCellDetail): RentalContactInfoContainer =
        with(PropertyCellDetailExtensions) {
            // First match wins, so a premium lead becomes PREMIUM_PMC even if it is also an AVAIL
            // feed or an MLS source, and a listing matching no check becomes ILS_OTHER. Because
            // the order matches RentalContactInfoContainerModelMapper.create, both mappers give a
            // listing the same container type.
            when {
                listingData.isPremiumLead() ->
                    buildPremiumPmcDisclaimerContainer(listingData)

                listingData.isIlsFeatured() ->
                    buildIlsFeaturedDisclaimerContainer(listingData)

                listingData.isAvalFeed() ->
                    buildAvailDisclaimerContainer(listingData)

                listingData.isMlsSource() ->
                    buildMlsDisclaimerContainer(listingData)

                listingData.isZillowSource() ->
                    buildZillowDisclaimerContainer(listingData)

                else -> buildIlsOtherDisclaimerContainer(listingData)
            }
        }

    /**
     * AVAIL here names a MANAGER advertiser from getDisplayContactName with useDetails = false,
     * whereas the contact mapper uses a PROVIDER named from the source name; the two ILS builders
     * pass useDetails = true instead.
     */
    private fun buildAvailDisclaimerContainer(listingData: PropertyCellDetail) =
        with(PropertyCellDetailExtensions) {
            RentalContactInfoContainer(
                type = RentalContactInfoContainerType.AVAIL,
                advertisers = mapOf(
                    RentalAdvertiserType.MANAGER to RentalAdvertiser(
                        type = RentalAdvertiserType.MANAGER,
                        disclaimerName = listingData.getDisplayContactName(useDetails = false),
                    )
                )
            )
        }

    /**
     * ILS_FEATURED and ILS_OTHER build the same MANAGER advertiser, named from the listing details'
     * landlord name with fallback "Landlord". Only the container type differs.
     */
    private fun buildIlsFeaturedDisclaimerContainer(listingData: PropertyCellDetail) =
        with(PropertyCellDetailExtensions) {
            RentalContactInfoContainer(
                type = RentalContactInfoContainerType.ILS_FEATURED,
                advertisers = mapOf(
                    RentalAdvertiserType.MANAGER to RentalAdvertiser(
                        disclaimerName = listingData.getDisplayContactName(useDetails = true),
                        type = RentalAdvertiserType.MANAGER,
                    )
                )
            )
        }

    private fun buildIlsOtherDisclaimerContainer(listingData: PropertyCellDetail) =
        with(PropertyCellDetailExtensions) {
            RentalContactInfoContainer(
                type = RentalContactInfoContainerType.ILS_OTHER,
                advertisers = mapOf(
                    RentalAdvertiserType.MANAGER to RentalAdvertiser(
                        type = RentalAdvertiserType.MANAGER,
                        disclaimerName = listingData.getDisplayContactName(useDetails = true),
                    )
                )
            )
        }

    /**
     * MLS is the only disclaimer builder with a PRESENTER advertiser, named from the brokerage,
     * while the contact mapper's MLS container uses a BROKER named from the property manager.
     */
    private fun buildMlsDisclaimerContainer(listingData: PropertyCellDetail) =
        with(PropertyCellDetailExtensions) {
            RentalContactInfoContainer(
                type = RentalContactInfoContainerType.MLS,
                advertisers = mapOf(
                    RentalAdvertiserType.PRESENTER to RentalAdvertiser(
                        type = RentalAdvertiserType.PRESENTER,
                        disclaimerName = listingData.getBrokerageName(),
                    )
                ),
            )
        }

    /**
     * PREMIUM_PMC and ZILLOW build identical MANAGER advertisers, passing "Property management
     * company" as defaultOfficeName and leaving useDetails unset, so only the container type tells
     * them apart.
     */
    private fun buildPremiumPmcDisclaimerContainer(listingData: PropertyCellDetail) =
        with(PropertyCellDetailExtensions) {
            RentalContactInfoContainer(
                type = RentalContactInfoContainerType.PREMIUM_PMC,
                advertisers = mapOf(
                    RentalAdvertiserType.MANAGER to RentalAdvertiser(
                        disclaimerName = listingData.getDisplayContactName(
                            defaultOfficeName = "Property management company"
                        ),
                        type = RentalAdvertiserType.MANAGER,
                    )
                )
            )
        }

    /**
     * verified stays at the constructor default here, while the contact mapper's ZILLOW container
     * sets it to true.
     */
    private fun buildZillowDisclaimerContainer(listingData: PropertyCellDetail) =
        with(PropertyCellDetailExtensions) {
            RentalContactInfoContainer(
                type = RentalContactInfoContainerType.ZILLOW,
                advertisers = mapOf(
                    RentalAdvertiserType.MANAGER to RentalAdvertiser(
                        disclaimerName = listingData.getDisplayContactName(
                            defaultOfficeName = "Property management company"
                        ),
                        type = RentalAdvertiserType.MANAGER,
                    )
                )
            )
        }
}
