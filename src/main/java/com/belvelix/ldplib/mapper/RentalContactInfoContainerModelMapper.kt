/*
 * Turns a rental listing detail into a contact info container whose type and advertisers follow
 * the first listing category that matches. Each container builder assembles provider, manager,
 * lister or broker advertisers from shared helpers. Their Boolean flags decide whether logo, phone
 * and link are filled or left empty. The CRMLS container starts from the MLS container and
 * overrides some of its fields. isJepsenPartOneEnabled is fixed at construction and decides
 * whether lister and manager advertisers carry a disclaimer name or an empty string.
 */
package com.belvelix.ldplib.mapper

import com.belvelix.ldplib.getAdvertiserName
import com.belvelix.ldplib.getBrokerName
import com.belvelix.ldplib.getBrokerWebsite
import com.belvelix.ldplib.getContactLabel
import com.belvelix.ldplib.getContactLink
import com.belvelix.ldplib.getContactLogo
import com.belvelix.ldplib.getContactPhone
import com.belvelix.ldplib.getListerLink
import com.belvelix.ldplib.getListerLogo
import com.belvelix.ldplib.getListerName
import com.belvelix.ldplib.getListingLink
import com.belvelix.ldplib.getMlsListingUrl
import com.belvelix.ldplib.getMlsName
import com.belvelix.ldplib.getOfficeNameOrDefault
import com.belvelix.ldplib.getProviderLogo
import com.belvelix.ldplib.isAvailFlagged
import com.belvelix.ldplib.isAvailListing
import com.belvelix.ldplib.isCrmlsListing
import com.belvelix.ldplib.isIlsFeaturedListing
import com.belvelix.ldplib.isMlsListing
import com.belvelix.ldplib.isMlsManaged
import com.belvelix.ldplib.isPremiumPmcListing
import com.belvelix.ldplib.isZillowListing
import com.belvelix.ldplib.utils.AdvertiserHelper
import com.belvelix.realtor.queries.GetListingDetailQuery.Home
import com.belvelix.realtor_core.javalib.model.domain.Phone
import com.belvelix.realtor_core.javalib.model.domain.rental.RentalAdvertiser
import com.belvelix.realtor_core.javalib.model.domain.rental.RentalAdvertiserType
import com.belvelix.realtor_core.javalib.model.domain.rental.RentalContactInfoContainer
import com.belvelix.realtor_core.javalib.model.domain.rental.RentalContactInfoContainerType
import com.obdato.designsystems.ui.utils.formatPhoneNumber

/**
 * With the default false, every lister and manager advertiser gets an empty disclaimer name.
 */
class RentalContactInfoContainerModelMapper(
    private val isJepsenPartOneEnabled: Boolean = false
) {
    /**
     * Order matters, because a listing that matches several checks gets the first one's container.
     * For example, a premium PMC listing that is also MLS gets PREMIUM_PMC. A listing that matches
     * none gets ILS_OTHER.
     */
    fun createContainer(listingDetail: Home): RentalContactInfoContainer =
        when {
            listingDetail.isPremiumPmcListing -> premiumPmcContainer(listingDetail)
            listingDetail.isIlsFeaturedListing -> ilsFeaturedContainer(listingDetail)
            listingDetail.isAvailListing -> availContainer(listingDetail)
            listingDetail.isCrmlsListing() -> crmlsContainer(listingDetail)
            listingDetail.isMlsListing -> mlsContainer(listingDetail)
            listingDetail.isZillowListing -> zillowContainer(listingDetail)
            else -> ilsOtherContainer(listingDetail)
        }

    /**
     * The provider gets a logo but no link. The manager has no logo but has phone and link, and
     * with the details node its name and link come from AdvertiserHelper. Advertisers are shown
     * only when the listing is avail-flagged.
     */
    private fun availContainer(home: Home) = RentalContactInfoContainer(
        type = RentalContactInfoContainerType.AVAIL,
        advertisers = mapOf(
            RentalAdvertiserType.PROVIDER to createProviderAdvertiser(home, true),
            RentalAdvertiserType.MANAGER to createManagerAdvertiser(
                home, hasManagerLogo = false, hasPhone = true, hasLink = true, useDetailsNode = true,
            ),
        ),
        shouldShowAdvertisers = home.isAvailFlagged
    )

    private fun crmlsContainer(home: Home): RentalContactInfoContainer {
        val contactLabel = home.getContactLabel()
        // With no contact label, the phone text is the formatted contact phone. Otherwise it is
        // the label prefixed with "- ", so "Call office" becomes "- Call office".
        val formattedLabel = when {
            contactLabel.isEmpty() -> formatPhoneNumber(home.getContactPhone())
            else -> "- " + contactLabel
        }
        // copy keeps the lister and broker advertisers, MLS name, MLS URL, advertiser name and
        // shouldShowAdvertisers from the MLS container.
        return mlsContainer(home).copy(
            type = RentalContactInfoContainerType.CRMLS,
            logoUrl = home.getContactLogo(),
            listingLink = home.getContactLink(),
            phoneText = formattedLabel
        )
    }

    /**
     * The provider gets both its logo and the listing link. The manager has a phone only and falls
     * back to "Landlord" as office name.
     */
    private fun ilsFeaturedContainer(home: Home) =
        RentalContactInfoContainer(
            type = RentalContactInfoContainerType.ILS_FEATURED,
            advertisers = mapOf(
                RentalAdvertiserType.PROVIDER to createProviderAdvertiser(home, true, true),
                RentalAdvertiserType.MANAGER to createManagerAdvertiser(
                    home,
                    hasManagerLogo = false,
                    hasPhone = true,
                    hasLink = false,
                    useDetailsNode = false,
                    defaultOfficeName = "Landlord"
                ),
            ),
        )

    /**
     * The manager matches the featured container, but the provider has neither logo nor link.
     */
    private fun ilsOtherContainer(home: Home) =
        RentalContactInfoContainer(
            type = RentalContactInfoContainerType.ILS_OTHER,
            advertisers = mapOf(
                RentalAdvertiserType.PROVIDER to createProviderAdvertiser(home, false),
                RentalAdvertiserType.MANAGER to
                        createManagerAdvertiser(
                            home,
                            hasManagerLogo = false,
                            hasPhone = true,
                            hasLink = false,
                            useDetailsNode = false,
                            defaultOfficeName = "Landlord"
                        ),
            ),
        )

    /**
     * Only this container gives the manager its own logo from AdvertiserHelper, along with phone
     * and listing link. The provider has no logo or link, and advertisers are always shown.
     */
    private fun premiumPmcContainer(home: Home) = RentalContactInfoContainer(
        type = RentalContactInfoContainerType.PREMIUM_PMC,
        advertisers = mapOf(
            RentalAdvertiserType.PROVIDER to createProviderAdvertiser(home, hasLogo = false),
            RentalAdvertiserType.MANAGER to createManagerAdvertiser(
                home,
                hasManagerLogo = true,
                hasPhone = true,
                hasLink = true,
                useDetailsNode = false,
                defaultOfficeName = "Property management company"
            ),
        ),
        shouldShowAdvertisers = true,
    )

    /**
     * Advertisers are shown only when the listing is MLS managed.
     */
    private fun mlsContainer(home: Home): RentalContactInfoContainer {
        val listerAdvertiser = createListerAdvertiser(home, RentalAdvertiserType.LISTER)
        val brokerAdvertiser = createBrokerAdvertiser(home)
        return RentalContactInfoContainer(
            type = RentalContactInfoContainerType.MLS,
            advertisers = mapOf(
                RentalAdvertiserType.LISTER to listerAdvertiser,
                RentalAdvertiserType.BROKER to brokerAdvertiser,
            ),
            mlsName = home.getMlsName(),
            mlsListingUrl = home.getMlsListingUrl(),
            advertiserName = home.getAdvertiserName(),
            shouldShowAdvertisers = home.isMlsManaged(),
        )
    }

    private fun createBrokerAdvertiser(home: Home): RentalAdvertiser {
        val primaryPhone = AdvertiserHelper.getBrokerPhone(home)
        // The fallback broker phone is used only when the primary phone is an empty string.
        // Whichever number is chosen is then formatted with the second argument true.
        val brokerPhone = when {
            primaryPhone.isEmpty() -> AdvertiserHelper.getFallbackBrokerPhone(
                home
            )

            else -> primaryPhone
        }.let { formatPhoneNumber(it, true) }
        return RentalAdvertiser(
            type = RentalAdvertiserType.BROKER,
            name = home.getBrokerName(),
            website = home.getBrokerWebsite(),
            phone = Phone(brokerPhone),
        )
    }

    /**
     * The disclaimer name is the lister name when the flag is on, otherwise an empty string.
     */
    private fun createListerAdvertiser(
        home: Home,
        type: RentalAdvertiserType,
    ): RentalAdvertiser =
        RentalAdvertiser(
            type = type,
            name = home.getListerName(),
            link = home.getListerLink(),
            disclaimerName = if (isJepsenPartOneEnabled) home.getListerName() else "",
        )

    /**
     * The manager has a phone only, with "Property management company" as its default name. The
     * provider gets a logo but no link, and advertisers are always shown.
     */
    private fun zillowContainer(home: Home) =
        RentalContactInfoContainer(
            type = RentalContactInfoContainerType.ZILLOW,
            advertisers = mapOf(
                RentalAdvertiserType.MANAGER to createManagerAdvertiser(
                    home,
                    hasManagerLogo = false,
                    hasPhone = true,
                    hasLink = false,
                    useDetailsNode = false,
                    defaultOfficeName = "Property management company"
                ),
                RentalAdvertiserType.PROVIDER to createProviderAdvertiser(home, true),
            ),
            shouldShowAdvertisers = true
        )

    /**
     * With the default flags, logo and link are empty strings rather than null. The name always
     * comes from getAdvertiserName.
     */
    private fun createProviderAdvertiser(
        home: Home,
        hasLogo: Boolean = false,
        hasLink: Boolean = false
    ) = RentalAdvertiser(
        type = RentalAdvertiserType.PROVIDER,
        name = home.getAdvertiserName(),
        logo = resolveLogo(home, hasLogo),
        link = resolveListingLink(home, hasLink),
    )

    /**
     * With all defaults, the manager gets an office name, an empty link and logo, and a null
     * phone. isBlank is computed from the resolved name, so a default such as "Landlord" is what
     * isBlankName checks.
     */
    private fun createManagerAdvertiser(
        home: Home,
        hasManagerLogo: Boolean = false,
        hasPhone: Boolean = false,
        hasLink: Boolean = false,
        useDetailsNode: Boolean = false,
        defaultOfficeName: String = ""
    ): RentalAdvertiser {
        val officeName = resolveOfficeName(home, useDetailsNode, defaultOfficeName)
        val type = RentalAdvertiserType.MANAGER
        val logoUrl = logoUrl(home, hasManagerLogo)
        val phone = createPhone(home, hasPhone)
        val listingLink = resolveAdvertiserLink(home, useDetailsNode, hasLink)

        return RentalAdvertiser(
            type = type,
            name = officeName,
            link = listingLink,
            phone = phone,
            logo = logoUrl,
            isBlank = AdvertiserHelper.isBlankName(officeName),
            disclaimerName = if (isJepsenPartOneEnabled) officeName else "",
        )
    }

    private fun resolveLogo(
        home: Home,
        hasLogo: Boolean
    ): String {
        return if (hasLogo) home.getProviderLogo() else ""
    }

    private fun resolveListingLink(
        home: Home,
        hasLink: Boolean
    ): String {
        return if (hasLink) home.getListingLink() else ""
    }

    private fun resolveAdvertiserLink(
        home: Home,
        useDetailsNode: Boolean,
        hasLink: Boolean
    ): String {
        // A link is produced only when hasLink is set. With useDetailsNode it is the helper's
        // advertiser link, otherwise the listing link. useDetailsNode without hasLink gives "".
        return when {
            hasLink && useDetailsNode -> AdvertiserHelper.getAdvertiserLink(home)
            hasLink -> home.getListingLink()
            else -> ""
        }
    }

    private fun createPhone(
        home: Home,
        hasPhone: Boolean
    ): Phone? {
        // A phone that is not requested is null, unlike logo and link, which fall back to "".
        return if (hasPhone) Phone(AdvertiserHelper.getAdvertiserPhone(home)) else null
    }

    private fun logoUrl(
        home: Home,
        hasLogo: Boolean
    ): String {
        return if (hasLogo) AdvertiserHelper.getAdvertiserLogo(home) else ""
    }

    private fun resolveOfficeName(
        home: Home,
        useDetails: Boolean,
        defaultOfficeName: String
    ): String {
        // When the details node is used, defaultOfficeName is ignored entirely.
        return when {
            useDetails -> AdvertiserHelper.getOfficeNameFromDetails(home)
            else -> home.getOfficeNameOrDefault(defaultOfficeName)
        }
    }
}
