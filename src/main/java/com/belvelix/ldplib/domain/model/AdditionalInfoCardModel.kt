/*
 * Builds the immutable data behind a listing's additional-info card from a listing-detail query
 * result. `create` computes every field once through stateless companion helpers. Each helper
 * scans advertiser, consumer-advertiser or buyer lists, takes the first entry of the wanted type
 * that has something displayable, and maps it to an `AdvertiserModel` carrying a
 * `LeadAdvertiserModel`. The builder model must be computed before the attribute rows, because the
 * "Builder" row reads its name. `hasAdditionalInfo` then decides whether the card has any content,
 * and `findAttribute` looks up a single row by its key.
 */
package com.belvelix.ldplib.domain.model

import android.content.Context
import com.belvelix.ldplib.getBuilderPhone
import com.belvelix.ldplib.getCrmlsDisclaimer
import com.belvelix.ldplib.getIlsAttributionType
import com.belvelix.ldplib.getPmcRentalLogoUrl
import com.belvelix.ldplib.getPropertyStatus
import com.belvelix.ldplib.getRentalSourceLink
import com.belvelix.ldplib.hasBuilderAdvertiser
import com.belvelix.ldplib.hasSellerAdvertiser
import com.belvelix.ldplib.isBuilderCommunity
import com.belvelix.ldplib.isForSale
import com.belvelix.ldplib.isNewConstruction
import com.belvelix.ldplib.isNewPlan
import com.belvelix.ldplib.isNewPlanOrSpecHome
import com.belvelix.ldplib.isNonMlsRental
import com.belvelix.ldplib.isOffMarket
import com.belvelix.ldplib.isPremiumSection
import com.belvelix.ldplib.isRental
import com.belvelix.ldplib.isSold
import com.belvelix.ldplib.isSpecHome
import com.belvelix.ldplib.isSponsored
import com.belvelix.ldplib.isUnitRental
import com.belvelix.ldplib.useSourceAgentOffice
import com.belvelix.ldplib.usesAdvertiserBuilder
import com.belvelix.ldplib.coreViewModel.build
import com.belvelix.ldplib.cardViewModels.ListingAttributesItemEntry
import com.belvelix.ldplib.utils.AdvertiserHelper
import com.belvelix.ldplib.utils.ConversionUtils
import com.belvelix.ldplib.utils.FormatterUtils
import com.belvelix.ldplib.utils.PhoneUtils
import com.belvelix.realtor.queries.GetListingDetailQuery
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.type.CONSUMER_ADVERTISER_TYPE
import com.belvelix.realtor_core.javalib.model.domain.AdvertiserModel
import com.belvelix.realtor_core.javalib.model.domain.LeadAdvertiserModel
import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionModel
import com.belvelix.realtor_core.javalib.model.domain.agent.AdvertiserType
import com.belvelix.realtor_core.javalib.model.domain.enums.InternetListingServiceType
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.utils.Strings
import java.util.Locale

/**
 * Every property is a `val` fixed by `create`, so one instance describes one listing state.
 * `isPDP` means sold or off-market, and `isBuilder` holds lead-card eligibility from
 * `isEligibleForLeadCard`, not merely whether a builder advertiser exists.
 */
class AdditionalInfoCardModel(
    val builder: AdvertiserModel?,
    val brandingAgent: AdvertiserModel?,
    val brandingAgentOffice: AdvertiserModel?,
    val leadSubmissionModel: LeadSubmissionModel,
    val isPDP: Boolean,
    val propertyStatus: PropertyStatus,
    val agentHeadingTitle: String?,
    val agentOfficeHeadingTitle: String?,
    val soldBuyer: AdvertiserModel?,
    val soldSeller: AdvertiserModel?,
    val sources: List<ListingAttributesItemEntry>,
    val disclaimer: String?,
    val isOffMarket: Boolean,
    val ilsAttributionType: InternetListingServiceType,
    val isRental: Boolean,
    val rentalSourceLink: String,
    val isNonMlsRental: Boolean,
    val nonMlsRentalOffice: AdvertiserModel?,
    val isPremiumSection: Boolean,
    val pmcRentalLogoUrl: String,
    val crmlsDisclaimer: String,
    val rmnListingAttribution: Boolean,
    val isForSale: Boolean,
    val isBuilder: Boolean,
    val isNewPlanOrSpecHome: Boolean,
) {

    /**
     * Holds all construction and lookup logic as pure functions over the query model. There is no
     * shared state, so the helpers can be called in any order apart from the dependency noted in
     * `create`.
     */
    companion object {

        /**
         * Returns false for a null model and for any off-market listing, whatever else it holds.
         * Otherwise any one source row, advertiser, sold party or non-empty CRMLS disclaimer is
         * enough. For example, an off-market model with two source rows gives false, while an
         * active one with only a CRMLS disclaimer gives true.
         */
        fun hasAdditionalInfo(model: AdditionalInfoCardModel?): Boolean {
            model ?: return false
            return !model.isOffMarket
                    && (model.sources.isNotEmpty()
                || model.brandingAgent != null
                || model.brandingAgentOffice != null
                || model.builder != null
                || model.soldBuyer != null
                || model.soldSeller != null
                || model.crmlsDisclaimer.length > 0)
        }

        /**
         * Derives every constructor argument from the listing in turn and passes them
         * positionally. The argument order must match the constructor's parameter order exactly,
         * because several neighbouring parameters share a type and a swap would still compile.
         * Only the lead submission model needs the context and experimentation manager.
         */
        fun create(
            listingDetail: GetListingDetailQuery.Home,
            context: Context,
            experimentationManager: ExperimentationManager
        ): AdditionalInfoCardModel {
            // Computed first because `buildAttributes` below needs this model to add the "Builder"
            // row.
            val builderAdvertiserModel = buildListingAdvertiser(listingDetail)
            // The listing agent and office are only resolved for for-sale or rental listings. Sold
            // and off-market listings get `soldBuyer` and `soldSeller` instead, so the two pairs
            // are never both filled by this method.
            val brandingAgent =
                if (listingDetail.isForSale() || listingDetail.isRental()) buildPrimaryAdvertiser(
                    listingDetail
                ) else null
            val brandingAgentOffice =
                if (listingDetail.isForSale() || listingDetail.isRental()) buildSecondaryAdvertiser(
                    listingDetail
                ) else null
            // Uses the same sold-or-off-market test that gates `soldBuyer` and `soldSeller` below.
            val isPdp = listingDetail.isSold() || listingDetail.isOffMarket()
            val propertyStatus = listingDetail.getPropertyStatus()
            // Headings are only produced for rentals and stay null otherwise. The wording depends
            // on the source type, as the label helpers show.
            val agentHeadingTitle =
                if (listingDetail.isRental()) getAdvertisedByLabel(listingDetail.source?.type) else null
            val agentOfficeHeadingTitle =
                if (listingDetail.isRental()) getBrokeredByLabel(listingDetail.source?.type) else null
            val soldBuyer =
                if (listingDetail.isSold() || listingDetail.isOffMarket()) findBuyerAdvertiser(
                    listingDetail
                ) else null
            val soldSeller =
                if (listingDetail.isSold() || listingDetail.isOffMarket()) findAdvertiserModel(listingDetail) else null
            val listingAttributesItemEntries = buildAttributes(listingDetail, builderAdvertiserModel)
            val disclaimer = listingDetail.source?.disclaimer?.text
            val leadSubmissionModel =
                LeadSubmissionModel.build(
                    listingDetail,
                    context,
                    experimentationManager
                )
            val isOffMarket = listingDetail.isOffMarket()
            // The fallback keeps the field non-null when the listing has no attribution type.
            val ilsAttributionType = listingDetail.getIlsAttributionType() ?: InternetListingServiceType.UNKNOWN
            val isRental = listingDetail.isRental()
            val rentalSourceLink = listingDetail.getRentalSourceLink()
            val isNonMlsRental = listingDetail.isNonMlsRental()
            val nonMlsRentalOffice = AdvertiserHelper.getNonMlsRentalOffice(listingDetail)
            val isPremiumSection = listingDetail.isPremiumSection()
            val pmcRentalLogoUrl = listingDetail.getPmcRentalLogoUrl()
            val crmlsDisclaimer = listingDetail.getCrmlsDisclaimer()
            // A missing attribution flag from the query is treated as false.
            val rmnListingAttribution = listingDetail.rmn_listing_attribution ?: false
            val isForSale = listingDetail.isForSale()
            // True for any builder community, or for a for-sale new-construction plan or spec
            // home; false otherwise.
            val isBuilder = isEligibleForLeadCard(listingDetail)
            val isNewPlanOrSpecHome = listingDetail.isNewPlanOrSpecHome()
            return AdditionalInfoCardModel(
                builderAdvertiserModel,
                brandingAgent,
                brandingAgentOffice,
                leadSubmissionModel,
                isPdp,
                propertyStatus,
                agentHeadingTitle,
                agentOfficeHeadingTitle,
                soldBuyer,
                soldSeller,
                listingAttributesItemEntries,
                disclaimer,
                isOffMarket,
                ilsAttributionType,
                isRental,
                rentalSourceLink,
                isNonMlsRental,
                nonMlsRentalOffice,
                isPremiumSection,
                pmcRentalLogoUrl,
                crmlsDisclaimer,
                rmnListingAttribution,
                isForSale,
                isBuilder,
                isNewPlanOrSpecHome,
            )
        }

        /**
         * Returns the first row whose key equals `item`, or null. The keys come from
         * `buildAttributes`: "Source", "Property ID", "Builder" and "Builder Location".
         */
        fun findAttribute(model: AdditionalInfoCardModel, item: String): ListingAttributesItemEntry? {
            return model.sources.firstOrNull { it.key == item }
        }

        /**
         * True if the advertiser name, its office name, its photo URL or its resolved phone is
         * non-empty. A null advertiser makes every test false, so the result is false. Used by
         * `findAdvertiserModel` to skip empty advertisers.
         */
        private fun hasAdvertiserContact(advertiser: GetListingDetailQuery.Advertiser1?): Boolean =
            (advertiser?.name?.isNotEmpty() == true ||
                    advertiser?.office?.name?.isNotEmpty() == true) ||
                    advertiser?.photo?.href?.isNotEmpty() == true ||
                    PhoneUtils.getAdvertiserPhone(advertiser?.phones).isNullOrEmpty().not()

        /**
         * Same test for an office alone, with no person name. It gates the seller-office and
         * management-office lookups.
         */
        private fun hasAdvertiserOfficeContact(office: GetListingDetailQuery.Office2?): Boolean =
            (office?.name?.isNotEmpty() == true) ||
                    office?.photo?.href?.isNotEmpty() == true ||
                    PhoneUtils.getOfficePhone(office?.phones).isNullOrEmpty().not()

        /**
         * Buyer-office counterpart. It feeds `isDisplayed` in `buyerOfficeToLeadAdvertiser`.
         */
        fun hasBuyerOfficeContact(office: GetListingDetailQuery.Office?): Boolean =
            (office?.name?.isNotEmpty() == true) ||
                    office?.photo?.href?.isNotEmpty() == true ||
                    PhoneUtils.getBuyerOfficePhone(office?.phones).isNullOrEmpty().not()

        /**
         * The builder-community check comes first, so such listings qualify whatever their sale
         * status.
         */
        private fun isEligibleForLeadCard(listingDetail: GetListingDetailQuery.Home): Boolean {
            if (listingDetail.isBuilderCommunity()) {
                return true
            }
            // For-sale listings qualify only when they are new construction and also a new plan or
            // a spec home. Any other status falls through to false.
            if (listingDetail.isForSale()) {
                return listingDetail.isNewConstruction() && (listingDetail.isNewPlan() || listingDetail.isSpecHome())
            }
            return false
        }

        /**
         * The result is passed as the sponsored flag when the community's lead advertiser is
         * converted.
         */
        private fun isSponsoredListing(listingDetail: GetListingDetailQuery.Home): Boolean {
            return listingDetail.isSponsored() && listingDetail.isBuilderCommunity()
        }

        /**
         * Shared by both builder paths: turns loose builder fields into an advertiser model,
         * attaching a lead advertiser built from the listing's community.
         */
        private fun buildAdvertiserModel(
            listingDetail: GetListingDetailQuery.Home,
            name: String?,
            logoUrl: String?,
            href: String?,
            phone: String,
        ): AdvertiserModel? {
            // A website link alone is not enough. With a blank name, a blank logo and a blank
            // phone the builder is dropped, even if `href` is set.
            if (name.isNullOrBlank() && logoUrl.isNullOrBlank() && phone.isBlank()) {
                return null
            }
            val formattedHref = FormatterUtils.formatUrl(href)
            return AdvertiserModel(
                name = name,
                agentUrl = formattedHref,
                photoUrl = logoUrl,
                phone = phone,
                stateLicense = null,
                showRealtorLogo = false,
                teamName = null,
                leadAdvertiserModel = ConversionUtils.fromCommunity(
                    listingDetail.community,
                    true,
                    isSponsoredListing(listingDetail)
                )
            )
        }

        /**
         * Prefers the city and state of the community's first advertiser office. Only when that
         * yields an empty string does it fall back to the listing's own first advertiser, which
         * applies only to builder-advertiser listings.
         */
        fun getBuilderLocation(listingDetail: GetListingDetailQuery.Home?): String {
            val advertiser = listingDetail?.community?.advertisers?.firstOrNull()
            val address = advertiser?.office?.address
            val formattedAddress = formatLocation(address?.city, address?.state_code)
            return if (formattedAddress.isNotEmpty()) {
                formattedAddress
            } else {
                getAdvertiserLocation(listingDetail)
            }
        }

        /**
         * Joins the non-empty parts with a comma. For example, a city "Austin" with state "TX"
         * gives "Austin, TX", a null city with "TX" gives "TX", and two nulls give "".
         */
        private fun formatLocation(city: String?, stateCode: String?): String {
            return listOfNotNull(
                city?.takeIf { it.isNotEmpty() },
                stateCode?.takeIf { it.isNotEmpty() }
            ).joinToString(", ")
        }

        /**
         * Returns "" for a null listing or when the listing has no builder advertiser. The `==
         * false` comparison is written explicitly rather than negated.
         */
        private fun getAdvertiserLocation(listingDetail: GetListingDetailQuery.Home?): String {
            if (listingDetail == null || listingDetail.hasBuilderAdvertiser() == false) return ""
            val advertiser = listingDetail.advertisers?.firstOrNull()
            val address = advertiser?.office?.address
            return formatLocation(address?.city, address?.state_code)
        }

        /**
         * Uses the builder phone when it is not blank. Otherwise it searches the first
         * advertiser's office phones, preferring toll-free, and formats the result; `orEmpty`
         * makes a total miss come back as "".
         */
        private fun getContactPhone(listingDetail: GetListingDetailQuery.Home): String {
            val phone = listingDetail.getBuilderPhone()
            if (phone.isNotBlank()) return phone
            val advertiser = listingDetail.advertisers?.firstOrNull()
            val office = advertiser?.office
            val phones = office?.phones
            val phoneNumber = findPhoneNumber(phones)
            return Strings.formatPhoneNumber(phoneNumber).orEmpty()
        }

        /**
         * Type matching is case-sensitive against the exact strings "toll_free" and "Office".
         * Entries with an empty number are skipped, and the result is null when nothing matches or
         * the list is null.
         */
        private fun findPhoneNumber(phones: List<GetListingDetailQuery.Phone4?>?): String? {
            // Try to find toll_free first
            val tollFree = phones?.find {
                it?.type == "toll_free" && Strings.isNonEmpty(it?.number)
            }
            // Returning here gives toll-free numbers priority even when an office number appears
            // earlier in the list.
            if (tollFree?.number != null) return tollFree.number

            // Otherwise, try to find an office number
            return phones?.find {
                it?.type == "Office" && Strings.isNonEmpty(it?.number)
            }?.number
        }

        /**
         * For example, "community" and "unit_rental" give "Provided by", while any other type,
         * including null, gives "Presented by".
         */
        private fun getAdvertisedByLabel(sourceType: String?): String {
            return when (sourceType) {
                "community", "unit_rental" -> "Provided by"
                else -> "Presented by"
            }
        }

        /**
         * Only "community" gives "Managed by"; unit rentals and null get "Brokered by".
         */
        private fun getBrokeredByLabel(sourceType: String?): String {
            return when (sourceType) {
                "community" -> "Managed by"
                else -> "Brokered by"
            }
        }

        /**
         * Tries three sources in a fixed precedence: consumer advertisers for for-sale listings,
         * then a seller advertiser, then a rental advertiser. A for-sale listing with a non-empty
         * consumer list returns the consumer result even when that result is null, so later
         * branches are never tried for it.
         */
        private fun buildPrimaryAdvertiser(property: GetListingDetailQuery.Home?): AdvertiserModel? {
            if (property != null && property.isForSale() && property.consumer_advertisers.isNullOrEmpty() == false) {
                return findConsumerAgent(property)
            }

            if (property != null && property.hasSellerAdvertiser()) {
                return findSellerAdvertiser(property.advertisers)
            }

            if (property != null && property.isRental()) {
                return findRentalAdvertiser(
                    property.advertisers,
                    property.isUnitRental(),
                    property.provider_url?.href,
                    property.source?.name
                )
            }

            return null
        }

        /**
         * Mirrors `buildPrimaryAdvertiser`, with the same precedence and the same early return,
         * but resolves the office side of each source.
         */
        fun buildSecondaryAdvertiser(property: GetListingDetailQuery.Home?): AdvertiserModel? {
            if (property != null && property.isForSale() && property.consumer_advertisers.isNullOrEmpty() == false) {
                return findConsumerOffice(property)
            }

            if (property != null && property.hasSellerAdvertiser()) {
                return findSellerOfficeAdvertiser(property.advertisers)
            }

            if (property != null && property.isRental()) {
                // For unit rentals this always yields null, because `findManagementAdvertiser`
                // rejects them.
                return findManagementAdvertiser(property.advertisers, property.isUnitRental())
            }

            return null
        }

        /**
         * Fills each field on its own terms. The community builder value is used if it is not
         * blank, otherwise the first listing advertiser's builder value, so the name and logo can
         * come from different sources.
         */
        private fun buildBuilderAdvertiser(listingDetail: GetListingDetailQuery.Home): AdvertiserModel? {
            val builder1 = listingDetail.community?.builder
            val advertiser = listingDetail.advertisers?.firstOrNull()
            val builder2 = advertiser?.builder

            val rawName = builder1?.name
            val rawLogo = builder1?.logo?.href
            val rawWebsiteUrl = builder1?.href

            val name = if (!rawName.isNullOrBlank()) rawName else builder2?.name
            val logoUrl = if (!rawLogo.isNullOrBlank()) rawLogo else builder2?.logo
            val websiteUrl = if (!rawWebsiteUrl.isNullOrBlank()) rawWebsiteUrl else builder2?.href

            // The phone follows `getContactPhone`, so it falls back to office phones when the
            // builder phone is blank.
            val phone = getContactPhone(listingDetail)

            return buildAdvertiserModel(listingDetail, name, logoUrl, websiteUrl, phone)
        }

        /**
         * Returns null unless the listing is a new plan or spec home, or has a builder advertiser.
         * Builder-advertiser listings are delegated to `buildBuilderAdvertiser` with its per-field
         * fallback.
         */
        fun buildListingAdvertiser(listingDetail: GetListingDetailQuery.Home): AdvertiserModel? {
            val isNewPlanOrSpecHome = listingDetail.isNewPlanOrSpecHome()
            if (isNewPlanOrSpecHome.not() && listingDetail.hasBuilderAdvertiser().not()) return null
            if (listingDetail.hasBuilderAdvertiser()) return buildBuilderAdvertiser(listingDetail)
            // Only new plans and spec homes without a builder advertiser reach this point. Values
            // start from the community builder, and the phone here is only the builder phone, with
            // no office fallback.
            val builder = listingDetail.community?.builder
            var name: String? = builder?.name
            var logoUrl: String? = builder?.logo?.href
            var websiteUrl: String? = builder?.href
            val phone = listingDetail.getBuilderPhone()

            // All three fields are overwritten together, even with nulls. Unlike
            // `buildBuilderAdvertiser`, there is no fallback to community values field by field.
            if (listingDetail.usesAdvertiserBuilder()) {
                val advertiser = listingDetail.advertisers?.firstOrNull()
                name = advertiser?.builder?.name
                logoUrl = advertiser?.builder?.logo
                websiteUrl = advertiser?.builder?.href
            }

            return buildAdvertiserModel(listingDetail, name, logoUrl, websiteUrl, phone)
        }

        /**
         * Picks the first consumer advertiser of type Agent that has some contact data. Anything
         * other than a for-sale listing, a null list or no match gives null.
         */
        fun findConsumerAgent(listing: GetListingDetailQuery.Home?): AdvertiserModel? {
            if (listing != null && listing.isForSale()) {
                val consumerAdvertisers = listing.consumer_advertisers
                if (consumerAdvertisers == null) return null
                val consumerAdvertiser =
                    consumerAdvertisers.find {
                        it?.type == CONSUMER_ADVERTISER_TYPE.Agent && hasConsumerContact(it)
                    }
                if (consumerAdvertiser != null) {
                    // The license is taken from the first seller in the regular advertisers list,
                    // because the consumer entry supplies none here.
                    return AdvertiserModel(
                        name = consumerAdvertiser.name,
                        phone = consumerAdvertiser.phone,
                        photoUrl = consumerAdvertiser.photo?.href,
                        agentUrl = FormatterUtils.formatUrl(consumerAdvertiser.href),
                        stateLicense = findSellerLicense(listing.advertisers),
                        showRealtorLogo = consumerAdvertiser.show_realtor_logo ?: false,
                        teamName = null,
                        leadAdvertiserModel = toLeadAdvertiser(consumerAdvertiser, false)
                    )
                }
                return null
            }
            return null
        }

        /**
         * Same search as `findConsumerAgent` for the Office type. The lead advertiser is built
         * with the office id instead of the agent id.
         */
        fun findConsumerOffice(listing: GetListingDetailQuery.Home?): AdvertiserModel? {
            if (listing != null && listing.isForSale()) {
                val consumerAdvertisers = listing.consumer_advertisers
                if (consumerAdvertisers == null) return null
                val office =
                    consumerAdvertisers.find {
                        it?.type == CONSUMER_ADVERTISER_TYPE.Office && hasConsumerContact(it)
                    }
                if (office != null) {
                    return AdvertiserModel(
                        name = office.name,
                        phone = office.phone,
                        photoUrl = office.photo?.href,
                        agentUrl = FormatterUtils.formatUrl(office.href),
                        stateLicense = null,
                        showRealtorLogo = false,
                        teamName = null,
                        leadAdvertiserModel = toLeadAdvertiser(office, true)
                    )
                }
                return null
            }
            return null
        }

        /**
         * Takes the first non-null advertiser that passes `ConversionUtils.hasAdvertiserContact`
         * and whose type is "seller" in any letter case. Returns null for a null or empty list, or
         * when none qualifies.
         */
        private fun findSellerAdvertiser(advertisers: List<GetListingDetailQuery.Advertiser1?>?): AdvertiserModel? {
            if (advertisers.isNullOrEmpty()) return null
            val sellerAdvertiser = advertisers.firstOrNull { advertiser ->
                advertiser != null &&
                        ConversionUtils.hasAdvertiserContact(advertiser) &&
                        advertiser.type?.lowercase(Locale.ROOT) == "seller"
            }
            return if (sellerAdvertiser != null) {
                AdvertiserModel(
                    name = sellerAdvertiser.name,
                    agentUrl = FormatterUtils.formatUrl(sellerAdvertiser.href),
                    phone = PhoneUtils.getAdvertiserPhone(sellerAdvertiser.phones),
                    photoUrl = sellerAdvertiser.photo?.href,
                    stateLicense = sellerAdvertiser.state_license,
                    showRealtorLogo = false,
                    teamName = null,
                    leadAdvertiserModel = ConversionUtils.fromAdvertiser(sellerAdvertiser)
                )
            } else {
                null
            }
        }

        /**
         * Matches the first seller whose office has contact data, not the seller person. All
         * mapped fields come from that office.
         */
        private fun findSellerOfficeAdvertiser(advertisers: List<GetListingDetailQuery.Advertiser1?>?): AdvertiserModel? {
            if (advertisers.isNullOrEmpty()) return null
            val sellerAdvertiser = advertisers.firstOrNull { advertiser ->
                advertiser != null &&
                        advertiser.type?.lowercase(Locale.ROOT) == "seller" &&
                        hasAdvertiserOfficeContact(advertiser.office)
            }
            return if (sellerAdvertiser != null) {
                AdvertiserModel(
                    name = sellerAdvertiser.office?.name,
                    agentUrl = FormatterUtils.formatUrl(sellerAdvertiser.office?.href),
                    phone = PhoneUtils.getOfficePhone(sellerAdvertiser.office?.phones),
                    photoUrl = sellerAdvertiser.office?.photo?.href,
                    stateLicense = null,
                    showRealtorLogo = false,
                    teamName = null,
                    leadAdvertiserModel = officeToLeadAdvertiser(sellerAdvertiser.office)
                )
            } else {
                null
            }
        }

        /**
         * Takes the license of the first seller, whether or not that seller has contact data.
         * Gives null if there is no seller or no license.
         */
        fun findSellerLicense(advertisers: List<GetListingDetailQuery.Advertiser1?>?): String? {
            if (advertisers.isNullOrEmpty()) return null
            return advertisers.find { advertiser ->
                advertiser?.type?.lowercase(Locale.ROOT) == "seller"
            }?.state_license
        }

        /**
         * Looks for a "management" advertiser for unit rentals and a "community" advertiser
         * otherwise. An entry qualifies through office contact data, or, for unit rentals only,
         * through a non-empty source name even when the office is empty.
         */
        fun findRentalAdvertiser(
            advertisers: List<GetListingDetailQuery.Advertiser1?>?,
            isUnitRental: Boolean,
            providerUrl: String?,
            sourceName: String?
        ): AdvertiserModel? {
            if (advertisers.isNullOrEmpty()) return null
            val targetType = if (isUnitRental) "management" else "community"

            val rentalAdvertiser = advertisers.firstOrNull { advertiser ->
                advertiser != null &&
                        (ConversionUtils.hasOfficeContact(advertiser.office) ||
                                (isUnitRental && !sourceName.isNullOrEmpty())) &&
                        advertiser.type?.lowercase(Locale.ROOT) == targetType
            }

            return if (rentalAdvertiser != null) {
                var href = rentalAdvertiser.office?.href
                val name  = rentalAdvertiser.office?.name
                // For unit rentals with no office link, the provider URL is used as the link
                // instead.
                if(isUnitRental && href.isNullOrEmpty() && !providerUrl.isNullOrEmpty()) {
                    href = providerUrl
                }
                // The name falls back the same way, to the source name. For example, a unit rental
                // with no office name and the source "Listings Co" shows "Listings Co".
                AdvertiserModel(
                    name = if (isUnitRental && name.isNullOrEmpty() && !sourceName.isNullOrEmpty()) sourceName else name,
                    agentUrl = FormatterUtils.formatUrl(href),
                    phone = Strings.formatPhoneNumber(PhoneUtils.getOfficePhone(rentalAdvertiser.office?.phones)),
                    photoUrl = rentalAdvertiser.office?.photo?.href,
                    stateLicense = rentalAdvertiser.state_license,
                    showRealtorLogo = false,
                    teamName = null,
                    leadAdvertiserModel = ConversionUtils.fromAdvertiserOffice(
                        rentalAdvertiser,
                        rentalAdvertiser.office
                    )
                )
            } else {
                null
            }
        }

        /**
         * Unit rentals always get null here. Otherwise it takes the first "management" advertiser,
         * matched in any letter case, whose office has contact data.
         */
        fun findManagementAdvertiser(advertisers: List<GetListingDetailQuery.Advertiser1?>?, isUnitRental: Boolean): AdvertiserModel? {
            if (advertisers.isNullOrEmpty()) return null
            if(isUnitRental) return null
            val managementAdvertiser = advertisers.firstOrNull { advertiser ->
                advertiser != null &&
                        advertiser.type?.lowercase(Locale.ROOT) == "management" &&
                        hasAdvertiserOfficeContact(advertiser.office)
            }
            return if (managementAdvertiser != null) {
                AdvertiserModel(
                    name = managementAdvertiser.office?.name,
                    agentUrl = FormatterUtils.formatUrl(managementAdvertiser.office?.href),
                    phone = PhoneUtils.getOfficePhone(managementAdvertiser.office?.phones),
                    photoUrl = managementAdvertiser.office?.photo?.href,
                    stateLicense = null,
                    showRealtorLogo = false,
                    teamName = null,
                    leadAdvertiserModel = officeToLeadAdvertiser(managementAdvertiser.office)
                )
            } else {
                null
            }
        }

        /**
         * True when the name, the photo URL or the phone is non-empty; a null agent gives false.
         * Used both to pick consumer entries and as their `isDisplayed`.
         */
        fun hasConsumerContact(agent: GetListingDetailQuery.Consumer_advertiser1?): Boolean =
            !agent?.name.isNullOrEmpty() ||
                    !agent?.photo?.href.isNullOrEmpty() ||
                    agent?.phone?.isNotEmpty() == true

        /**
         * Same checks as `hasAdvertiserOfficeContact`. It is used for the office lead advertiser's
         * `isDisplayed`.
         */
        private fun hasOfficeContact(office: GetListingDetailQuery.Office2?): Boolean =
            (office?.name?.isNotEmpty() == true) ||
                    office?.photo?.href?.isNotEmpty() == true ||
                    PhoneUtils.getOfficePhone(office?.phones)?.isNotEmpty() == true

        /**
         * The buyer counts as contactable through their own name, their office name, their photo,
         * or their office phone.
         */
        private fun hasBuyerContact(buyer: GetListingDetailQuery.Buyer?): Boolean =
            (buyer?.name?.isNotEmpty() == true) ||
                    buyer?.office?.name?.isNotEmpty() == true ||
                    buyer?.photo?.href?.isNotEmpty() == true ||
                    PhoneUtils.getBuyerOfficePhone(buyer?.office?.phones)?.isNotEmpty() == true

        /**
         * Adds rows in a fixed order, Source, Property ID, Builder and then Builder Location, each
         * only when its value is non-empty. A null listing gives an empty list.
         */
        fun buildAttributes(
            sourceInfo: GetListingDetailQuery.Home?,
            builder: AdvertiserModel?,
        ): List<ListingAttributesItemEntry> {
            if (sourceInfo == null) return listOf()
            val attributes = mutableListOf<ListingAttributesItemEntry>()

            sourceInfo.source?.name?.takeIf { it.isNotEmpty() }?.let {
                attributes.add(ListingAttributesItemEntry("Source", it, false))
            }
            // The third value is true only when the source disclaimer has text, which ties the
            // disclaimer to the Property ID row.
            sourceInfo.source?.listing_id?.takeIf { it.isNotEmpty() }?.let {
                attributes.add(
                    ListingAttributesItemEntry(
                        "Property ID",
                        it,
                        sourceInfo.source?.disclaimer?.text?.isNotEmpty() == true
                    )
                )
            }
            builder?.name?.takeIf { it.isNotBlank() }?.let {
                attributes.add(ListingAttributesItemEntry("Builder", it, false))
            }
            // The location can come from the community even when `builder` is null, so a "Builder
            // Location" row may appear without a "Builder" row.
            val location = getBuilderLocation(sourceInfo)
            if (location.isNotEmpty()) {
                attributes.add(ListingAttributesItemEntry("Builder Location", location, false))
            }

            return attributes
        }

        /**
         * Returns the first buyer that has a non-empty name, a non-null office and some contact
         * data, returning from inside the inline `forEach`. The phone and broker fields come from
         * the buyer's office, while the photo, link and license come from the buyer.
         */
        fun findBuyerAdvertiser(listing: GetListingDetailQuery.Home?): AdvertiserModel? {
            listing?.buyers?.forEach { buyer ->
                if (buyer != null &&
                    (buyer.name?.isNotEmpty() == true &&
                            buyer.office != null &&
                            hasBuyerContact(buyer))
                ) {
                    return AdvertiserModel(
                        name = buyer.name,
                        phone = PhoneUtils.getBuyerOfficePhone(buyer.office?.phones),
                        photoUrl = buyer.photo?.href,
                        agentUrl = FormatterUtils.formatUrl(buyer.href),
                        stateLicense = buyer.state_license,
                        showRealtorLogo = false,
                        teamName = null,
                        withBrokerName = buyer.office?.name,
                        withBrokerUrl = buyer.office?.href,
                        leadAdvertiserModel = buyerOfficeToLeadAdvertiser(buyer.office)
                    )
                }
            }
            return null
        }

        /**
         * Takes the first advertiser of any type that has contact data; there is no seller filter
         * here. Returns null when none qualifies.
         */
        private fun findAdvertiserModel(listingDetail: GetListingDetailQuery.Home?): AdvertiserModel? {
            listingDetail ?: return null
            listingDetail.advertisers?.forEach { advertiser ->
                if (hasAdvertiserContact(advertiser)) {
                    val name = advertiser?.name
                    val href = FormatterUtils.formatUrl(advertiser?.href)
                    val phone = PhoneUtils.getAdvertiserPhone(advertiser?.phones)
                    val logo = advertiser?.photo?.href

                    // With source-agent office enabled, the first source agent's office name wins.
                    // Otherwise, and whenever a value is null, it falls back to the advertiser's
                    // office name and then to the broker name.
                    val officeName = if (listingDetail.useSourceAgentOffice()) {
                        val communityAgent = listingDetail.source?.agents?.firstOrNull()
                        communityAgent?.office_name ?: advertiser?.office?.name ?: advertiser?.broker?.name
                    } else {
                        advertiser?.office?.name ?: advertiser?.broker?.name
                    }

                    // The broker link always comes from the advertiser's office, even when the
                    // displayed name came from the source agent or the broker.
                    val brokerHref = advertiser?.office?.href
                    val stateLicense = advertiser?.state_license
                    val advertiserModel = ConversionUtils.fromAdvertiser(advertiser)
                    return AdvertiserModel(
                        name = name,
                        agentUrl = href,
                        phone = phone,
                        photoUrl = logo,
                        withBrokerName = officeName,
                        withBrokerUrl = brokerHref,
                        stateLicense = stateLicense,
                        showRealtorLogo = false,
                        teamName = null,
                        leadAdvertiserModel = advertiserModel,
                    )
                }
            }
            return null
        }

        /**
         * The id is the office id when `isOffice` is true and the agent id otherwise. The
         * advertiser type is resolved from the GraphQL enum's raw value.
         */
        private fun toLeadAdvertiser(
            advertiser: GetListingDetailQuery.Consumer_advertiser1?,
            isOffice: Boolean
        ) = LeadAdvertiserModel(
            name = advertiser?.name,
            phone = advertiser?.phone,
            advertiserId = if (isOffice) advertiser?.office_id else advertiser?.agent_id,
            email = null,
            advertiserType = AdvertiserType.findByValue(advertiser?.type?.rawValue),
            isDisplayed = hasConsumerContact(advertiser),
        )

        /**
         * A null office yields a null lead advertiser. `isDisplayed` reflects whether the office
         * has a name, photo or phone.
         */
        private fun officeToLeadAdvertiser(office: GetListingDetailQuery.Office2?) = office?.let {
            LeadAdvertiserModel(
                name = it.name,
                email = it.email,
                phone = PhoneUtils.getOfficePhone(it.phones),
                advertiserId = it.fulfillment_id,
                advertiserType = AdvertiserType.OFFICE,
                isDisplayed = hasOfficeContact(it)
            )
        }

        /**
         * Buyer-office counterpart of `officeToLeadAdvertiser`, with the same null handling.
         */
        private fun buyerOfficeToLeadAdvertiser(office: GetListingDetailQuery.Office?) = office?.let {
            LeadAdvertiserModel(
                name = it.name,
                email = it.email,
                phone = PhoneUtils.getBuyerOfficePhone(it.phones),
                advertiserId = it.fulfillment_id,
                advertiserType = AdvertiserType.OFFICE,
                isDisplayed = hasBuyerOfficeContact(it)
            )
        }
    }
}
