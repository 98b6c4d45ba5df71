/*
 * Builds the contents of a listing's additional-info card from either a query result
 * (GetListingDetailQuery.Home) or a ListingDetail domain model. The two factories fill the same
 * constructor fields. They test the property's kind and availability with imported extension
 * predicates, then call helpers that scan advertiser lists and map the first qualifying entry to
 * an AdvertiserViewModel carrying a nested LeadAdvertiserViewModel. hasAdditionalInfo then decides
 * from a finished model whether the card has anything to show. The companion keeps no state; of
 * the helpers, only isGoDirectEnabled reads outside data, through RemoteConfig and the Context.
 */
package com.belvelix.ldplib.cardViewModels

import android.content.Context
import com.belvelix.ldplib.areLeadsDisabled
import com.belvelix.ldplib.coreViewModel.createFromHome
import com.belvelix.ldplib.coreViewModel.createFromListingDetail
import com.belvelix.ldplib.getMatterportId
import com.belvelix.ldplib.getPropertyStatus
import com.belvelix.ldplib.isClosedProperty
import com.belvelix.ldplib.isCoStarRentalProperty
import com.belvelix.ldplib.isCommunityProperty
import com.belvelix.ldplib.isConsumerProperty
import com.belvelix.ldplib.isLegacyCommunityProperty
import com.belvelix.ldplib.isManagementProperty
import com.belvelix.ldplib.isMarkedForQuietHold
import com.belvelix.ldplib.isNewCommunityOrPlan
import com.belvelix.ldplib.isNotAvailableForSale
import com.belvelix.ldplib.isOptInMatterport
import com.belvelix.ldplib.utils.ConversionUtils
import com.belvelix.ldplib.utils.FormatterUtils
import com.belvelix.ldplib.utils.PhoneUtils
import com.belvelix.realtor.GetListingDetailQuery
import com.belvelix.realtor.type.CONSUMER_ADVERTISER_TYPE
import com.belvelix.realtor_core.javalib.model.ListingDetail
import com.belvelix.realtor_core.javalib.model.domain.AdvertiserViewModel
import com.belvelix.realtor_core.javalib.model.domain.LeadAdvertiserViewModel
import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionViewModel
import com.belvelix.realtor_core.javalib.model.domain.agent.AdvertiserType
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.settings.RemoteConfig
import com.belvelix.realtor_core.utils.Strings
import java.util.Locale

/**
 * Read-only holder of what the card displays. Any advertiser field is null when its source data is
 * missing or the factory's condition for it fails. presentedBy and brokeredBy are set only for
 * community Homes or rental ListingDetails. sources holds the label/value rows, and disclaimerText
 * is the raw source or MLS disclaimer.
 */
class AdditionalInfoCardViewModel(
        val builderAdvertiser: AdvertiserViewModel?,
        val agentAdvertiser: AdvertiserViewModel?,
        val officeAdvertiser: AdvertiserViewModel?,
        val leadSubmissionViewModel: LeadSubmissionViewModel,
        val isUnavailable: Boolean,
        val isCoStarRental: Boolean,
        val propertyStatus: PropertyStatus,
        val presentedBy: String?,
        val brokeredBy: String?,
        val buyerAdvertiser: AdvertiserViewModel?,
        val listingAdvertiser: AdvertiserViewModel?,
        val sources: List<ListingAttributesItemEntry>,
        val disclaimerText: String?,
        val isNotForSale: Boolean
) {
    /**
     * Callers build instances through createFromHome or createFromListingDetail. The remaining
     * members are the lookups those factories chain together, plus hasAdditionalInfo for the
     * visibility decision.
     */
    companion object {
        /**
         * Maps a query Home field by field. A builder advertiser is built only for
         * legacy-community or new community/plan homes. Agent and office advertisers are built
         * only for consumer or community homes, and labels only for community homes. Buyer and
         * listing advertisers use the same test as isUnavailable (quiet hold or not for sale).
         * Example: a quiet-hold consumer home that is still for sale gets isUnavailable true and
         * isNotForSale false, so its buyer and listing advertisers can make hasAdditionalInfo
         * return true.
         */
        fun createFromHome(
                listingDetail: GetListingDetailQuery.Home,
                context: Context
        ) = AdditionalInfoCardViewModel(
                builderAdvertiser = if (listingDetail.isLegacyCommunityProperty() || listingDetail.isNewCommunityOrPlan())
                    buildBuilderAdvertiser(
                            listingDetail.community(),
                            listingDetail.getMatterportId(),
                            isGoDirectEnabled(listingDetail, context)
                    ) else null,
                agentAdvertiser = if (listingDetail.isConsumerProperty() || listingDetail.isCommunityProperty()) chooseHomeAdvertiser(
                        listingDetail
                ) else null,
                officeAdvertiser = if (listingDetail.isConsumerProperty()
                        || listingDetail.isCommunityProperty()
                ) chooseHomeDisplayAdvertiser(listingDetail) else null,
                leadSubmissionViewModel = LeadSubmissionViewModel.createFromHome(listingDetail, context),
                isUnavailable = listingDetail.isMarkedForQuietHold() || listingDetail.isNotAvailableForSale(),
                isCoStarRental = listingDetail.isCoStarRentalProperty(),
                propertyStatus = listingDetail.getPropertyStatus(),
                presentedBy = if (listingDetail.isCommunityProperty()) presentedByLabel(
                        listingDetail.source()?.type()
                ) else null,
                brokeredBy = if (listingDetail.isCommunityProperty()) brokeredByLabel(
                        listingDetail.source()?.type()
                ) else null,
                buyerAdvertiser = if (listingDetail.isMarkedForQuietHold()
                        || listingDetail.isNotAvailableForSale()
                ) findBuyerAdvertiser(listingDetail) else null,
                listingAdvertiser = if (listingDetail.isMarkedForQuietHold()
                        || listingDetail.isNotAvailableForSale()
                ) advertiserFromHome(listingDetail) else null,
                sources = buildHomeAttributes(listingDetail),
                disclaimerText = listingDetail.source()?.disclaimer()?.text(),
                isNotForSale = listingDetail.isNotAvailableForSale()
        )

        /**
         * Maps a ListingDetail. Here unavailability means sold, just taken off market, or not for
         * sale, and that same test gates buyerAdvertiser and listingAdvertiser. The agent and
         * office advertisers depend on the agentBrokerBranding flags checked inside their
         * builders, not on the property kind. The builder advertiser needs a new plan or a new
         * plan spec home, and the labels are set only for rentals. Arguments are named, so their
         * order differs from the constructor without effect.
         */
        fun createFromListingDetail(
                listingDetail: ListingDetail,
                context: Context
        ) = AdditionalInfoCardViewModel(
                builderAdvertiser = if (listingDetail.isNewPlan || listingDetail.isNewPlanSpecHome) buildBuilderBrandingAdvertiser(
                        listingDetail
                ) else null,
                agentAdvertiser = buildAdditionalInfoAgent(listingDetail),
                officeAdvertiser = buildAdditionalInfoOfficeAdvertiser(listingDetail),
                leadSubmissionViewModel = LeadSubmissionViewModel.createFromListingDetail(
                        listingDetail,
                        context
                ),
                isUnavailable = listingDetail.isSold
                        || listingDetail.isJustTakenOffMarket
                        || listingDetail.isNotForSale,
                isCoStarRental = listingDetail.isRental && listingDetail.isCoStarListing,
                propertyStatus = listingDetail.propertyStatus,
                presentedBy = if (listingDetail.isRental) rentalPresentedByLabel(listingDetail) else null,
                brokeredBy = if (listingDetail.isRental) rentalBrokeredByLabel(listingDetail) else null,
                buyerAdvertiser = if (listingDetail.isSold
                        || listingDetail.isJustTakenOffMarket
                        || listingDetail.isNotForSale
                ) buildBuyerAdvertiser(
                        listingDetail
                ) else null,
                sources = buildClientProviderAttributes(listingDetail),
                listingAdvertiser = if (listingDetail.isSold
                        || listingDetail.isJustTakenOffMarket
                        || listingDetail.isNotForSale
                ) buildAgentAdvertiser(listingDetail) else null,
                disclaimerText = listingDetail.getMls()?.getDisclaimer()?.text,
                isNotForSale = listingDetail.isNotForSale
        )

        /**
         * Returns true when there is at least one source row or at least one of the six advertiser
         * fields is non-null. presentedBy, brokeredBy, disclaimerText and isUnavailable are not
         * consulted, so a model with only a disclaimer returns false.
         */
        fun hasAdditionalInfo(model: AdditionalInfoCardViewModel?) = when {
            model == null -> false
            // This runs before the content check, so a not-for-sale model returns false even
            // though both factories build buyer and listing advertisers exactly in that case.
            model.isNotForSale -> false
            model.sources.isNotEmpty() || model.agentAdvertiser != null || model.officeAdvertiser != null || model.builderAdvertiser != null || model.buyerAdvertiser != null || model.listingAdvertiser != null -> true
            else -> false
        }

        /**
         * Maps the source type to the first label. Both "community" and "unit_rental" give
         * "Provided by"; null or any other type gives "Presented by".
         */
        private fun presentedByLabel(type: String?) = when (type) {
            "community", "unit_rental" -> "Provided by"
            else -> "Presented by"
        }

        /**
         * Only "community" becomes "Managed by". Unlike presentedByLabel, "unit_rental" falls
         * through to "Brokered by".
         */
        private fun brokeredByLabel(type: String?) = when (type) {
            "community" -> "Managed by"
            else -> "Brokered by"
        }

        /**
         * Same mapping as presentedByLabel, but taken from ListingDetail's rental flags instead of
         * a source type string.
         */
        private fun rentalPresentedByLabel(listingDetail: ListingDetail) = when {
            listingDetail.isCommunityRental || listingDetail.isUnitRental -> "Provided by"
            else -> "Presented by"
        }

        /**
         * Same mapping as brokeredByLabel: only a community rental reads "Managed by", and a unit
         * rental gets "Brokered by".
         */
        private fun rentalBrokeredByLabel(listingDetail: ListingDetail) = when {
            listingDetail.isCommunityRental -> "Managed by"
            else -> "Brokered by"
        }

        /**
         * Picks the agent-side advertiser by precedence: consumer homes with a non-empty consumer
         * list, then closed homes, then community homes. A consumer home whose consumer list is
         * empty or null falls through to the closed and community tests.
         */
        private fun chooseHomeAdvertiser(home: GetListingDetailQuery.Home?): AdvertiserViewModel? {
            return if (home?.isConsumerProperty() == true && home.consumer_advertisers()?.isNotEmpty() == true) {
                // Once this branch is taken, a null result from findConsumerAgent is returned as
                // is. The seller and community lookups are not tried as a fallback.
                findConsumerAgent(home)
            } else if (home?.isClosedProperty() == true) {
                findSellerAdvertiser(home.advertisers())
            } else if (home?.isCommunityProperty() == true) {
                findCommunityAdvertiser(
                        home.advertisers(),
                        home.isManagementProperty(),
                        home.provider_url()?.href(),
                        home.source()?.name()
                )
            } else {
                // Reached for a null home, or for a home that matches none of the three cases.
                null
            }
        }

        /**
         * Mirrors chooseHomeAdvertiser for the office side. The community branch goes through
         * findManagementAdvertiser, which yields null for management properties.
         */
        private fun chooseHomeDisplayAdvertiser(home: GetListingDetailQuery.Home?): AdvertiserViewModel? {
            return if (home?.isConsumerProperty() == true && home.consumer_advertisers()?.isNotEmpty() == true) {
                findConsumerOffice(home)
            } else if (home?.isClosedProperty() == true) {
                findSellerOfficeAdvertiser(home.advertisers())
            } else if (home?.isCommunityProperty() == true) {
                findManagementAdvertiser(
                        home.advertisers(),
                        home.isManagementProperty()
                )
            } else {
                null
            }
        }

        /**
         * Returns the first consumer advertiser of type AGENT that passes hasConsumerContact, or
         * null when none does. The guard repeats the consumer-property and non-empty checks so the
         * method is correct when called directly.
         */
        fun findConsumerAgent(home: GetListingDetailQuery.Home?): AdvertiserViewModel? {
            if (home == null || !home.isConsumerProperty() || home.consumer_advertisers()?.isNotEmpty() != true) {
                return null
            }
            // The not-null assertion relies on the guard above, which returned unless the list was
            // non-null and non-empty.
            val consumerAdvertisers = home.consumer_advertisers()!!
            for (advertiser in consumerAdvertisers) {
                if (advertiser.type() == CONSUMER_ADVERTISER_TYPE.AGENT && hasConsumerContact(
                                advertiser
                        )
                ) {
                    val name = advertiser.name()
                    val phone = advertiser.phone()
                    val photo = advertiser.photo()?.href()
                    val href = FormatterUtils.formatUrl(advertiser.href())
                    // The license is taken from the first "seller" entry in the separate
                    // advertisers list, not from the consumer entry itself.
                    val state_license = findSellerLicense(home.advertisers())
                    // Converts the nullable flag to a plain Boolean: null becomes false, and true
                    // or false pass through unchanged.
                    val show_realtor_logo =
                            advertiser.show_realtor_logo()?.let { value -> (value == true) }
                                    ?: false
                    return AdvertiserViewModel(
                            name = name,
                            href = href,
                            photo = photo,
                            phone = phone,
                            licenseNumber = state_license,
                            showRealtorLogo = show_realtor_logo,
                            brandingTeamName = null,
                            ldpAdvertiser = consumerLeadAdvertiser(
                                    advertiser,
                                    isOffice = false
                            )
                    )
                }
            }
            return null
        }

        /**
         * Works like findConsumerAgent but matches type OFFICE. It sets no license and no realtor
         * logo, and passes isOffice = true so the lead id is the office_id.
         */
        fun findConsumerOffice(home: GetListingDetailQuery.Home?): AdvertiserViewModel? {
            if (home == null) return null
            if (!home.isConsumerProperty() || home.consumer_advertisers()?.isNotEmpty() != true) {
                return null
            }
            val consumerAdvertisers = home.consumer_advertisers()!!
            for (advertiser in consumerAdvertisers) {
                if (advertiser.type() == CONSUMER_ADVERTISER_TYPE.OFFICE && hasConsumerContact(
                                advertiser
                        )
                ) {
                    val name = advertiser.name()
                    val phone = advertiser.phone()
                    val photo = advertiser.photo()?.href()
                    val href = FormatterUtils.formatUrl(advertiser.href())
                    return AdvertiserViewModel(
                            name = name,
                            href = href,
                            photo = photo,
                            phone = phone,
                            licenseNumber = null,
                            showRealtorLogo = false,
                            brandingTeamName = null,
                            ldpAdvertiser = consumerLeadAdvertiser(
                                    advertiser,
                                    isOffice = true
                            )
                    )
                }
            }
            return null
        }

        /**
         * True when any of the name, photo href or phone is non-empty. For example, an empty name
         * with a non-empty phone passes; a null advertiser gives false.
         */
        fun hasConsumerContact(advertiser: GetListingDetailQuery.Consumer_advertiser1?): Boolean {
            return advertiser?.name()?.isNotEmpty() == true
                    || advertiser?.photo()?.href()?.isNotEmpty() == true
                    || advertiser?.phone()?.isNotEmpty() == true
        }

        /**
         * Builds the lead-side model. The id is office_id or agent_id depending on isOffice, and
         * the type is looked up from the enum's raw value. The third argument, which
         * buildOfficeAdvertiser fills with an email, is null here.
         */
        private fun consumerLeadAdvertiser(
                advertiser: GetListingDetailQuery.Consumer_advertiser1,
                isOffice: Boolean
        ): LeadAdvertiserViewModel {
            val name = advertiser.name()
            val phone = advertiser.phone()
            val id = if (isOffice) advertiser.office_id() else advertiser.agent_id()
            val type = AdvertiserType.findByValue(advertiser.type()?.rawValue())
            val hasContact = hasConsumerContact(advertiser)
            return LeadAdvertiserViewModel(name, id, null, type, phone, hasContact)
        }

        /**
         * Finds the first advertiser whose type is "management" (when isManagement) or
         * "community", and that passes the contact test. For management entries, an empty office
         * href is replaced by projectUrl and an empty office name by sourceName. Community entries
         * use the office values unchanged. The phone is passed through Strings.formatPhoneNumber;
         * the other office lookups leave it raw.
         */
        fun findCommunityAdvertiser(
                advertisers: List<GetListingDetailQuery.Advertiser1>?,
                isManagement: Boolean,
                projectUrl: String?,
                sourceName: String?
        ): AdvertiserViewModel? {
            if (advertisers?.isNotEmpty() != true) {
                return null
            }
            val advertiser_type = if (isManagement) "management" else "community"
            for (advertiser in advertisers) {
                // && binds tighter than ||, so the non-empty sourceName shortcut counts only for
                // management. Example: a management entry whose office fails
                // hasContactPrerequisites still qualifies when sourceName is non-empty.
                val hasContact = if (ConversionUtils.hasContactPrerequisites(advertiser.office())
                        || isManagement && sourceName?.isNotEmpty() == true
                ) {
                    true
                } else {
                    false
                }
                // Lowercasing with Locale.ROOT keeps the type comparison independent of the device
                // locale.
                if (advertiser.type()?.lowercase(Locale.ROOT) == advertiser_type && hasContact) {
                    val advertiserHref = advertiser.office()?.href()
                    // Example: for a management entry with a null office href and a non-empty
                    // projectUrl, resolvedHref is projectUrl. If projectUrl is also empty, the
                    // null href goes on to formatUrl.
                    val resolvedHref = if (isManagement) {
                        if (advertiserHref.isNullOrEmpty() && projectUrl?.isNotEmpty() == true) {
                            projectUrl
                        } else {
                            advertiserHref
                        }
                    } else {
                        advertiserHref
                    }
                    val advertiserName = advertiser.office()?.name()
                    val resolvedName = if (isManagement) {
                        if (advertiserName.isNullOrEmpty() && sourceName?.isNotEmpty() == true) {
                            sourceName
                        } else {
                            advertiserName
                        }
                    } else {
                        advertiserName
                    }
                    return AdvertiserViewModel(
                            name = resolvedName,
                            href = FormatterUtils.formatUrl(resolvedHref),
                            photo = advertiser.office()?.photo()?.href(),
                            phone = Strings.formatPhoneNumber(
                                    PhoneUtils.getOfficePhone(advertiser.office()?.phones())
                            ),
                            licenseNumber = advertiser.state_license(),
                            showRealtorLogo = false,
                            brandingTeamName = null,
                            ldpAdvertiser = ConversionUtils.officeToLeadAdvertiser(
                                    advertiser,
                                    advertiser.office()
                            )
                    )
                }
            }
            return null
        }

        /**
         * Returns null whenever isManagement is true. Only a non-management community home can get
         * a "management"-type office here. For management homes, that office appears through
         * findCommunityAdvertiser in the agent slot instead.
         */
        fun findManagementAdvertiser(
                listingAdvertisers: List<GetListingDetailQuery.Advertiser1>?,
                isManagement: Boolean
        ): AdvertiserViewModel? {
            if (listingAdvertisers?.isNotEmpty() != true || isManagement) {
                return null
            }
            for (advertiser in listingAdvertisers) {
                if (advertiser.type()?.lowercase(Locale.ROOT) == "management" && hasOfficeSellerDetails(
                                advertiser.office()
                        )
                ) {
                    return AdvertiserViewModel(
                            name = advertiser.office()?.name(),
                            href = FormatterUtils.formatUrl(advertiser.office()?.href()),
                            photo = advertiser.office()?.photo()?.href(),
                            phone = PhoneUtils.getOfficePhone(advertiser.office()?.phones()),
                            licenseNumber = null,
                            showRealtorLogo = false,
                            brandingTeamName = null,
                            ldpAdvertiser = buildOfficeAdvertiser(advertiser.office())
                    )
                }
            }
            return null
        }

        /**
         * Returns the first "seller" entry that passes
         * ConversionUtils.hasAdvertiserContactDetails, built from the advertiser's own name, link,
         * phones and photo.
         */
        private fun findSellerAdvertiser(listingAdvertisers: List<GetListingDetailQuery.Advertiser1>?): AdvertiserViewModel? {
            if (listingAdvertisers?.isNotEmpty() != true) {
                return null
            }
            for (advertiser in listingAdvertisers) {
                // The contact test runs for every entry, including entries that are not sellers.
                val hasSeller = ConversionUtils.hasAdvertiserContactDetails(advertiser)
                val advertiserType =
                        advertiser.type()?.lowercase(Locale.ROOT)
                if (advertiserType == "seller"
                        && hasSeller
                ) {
                    return AdvertiserViewModel(
                            name = advertiser.name(),
                            href = FormatterUtils.formatUrl(advertiser.href()),
                            phone = PhoneUtils.getAdvertiserPhone(advertiser.phones()),
                            photo = advertiser.photo()?.href(),
                            licenseNumber = advertiser.state_license(),
                            showRealtorLogo = false,
                            brandingTeamName = null,
                            ldpAdvertiser = ConversionUtils.advertiserToLeadAdvertiser(advertiser)
                    )
                }
            }
            return null
        }

        /**
         * Matches "seller" entries again, but tests and reads their office. It can therefore
         * select a different seller entry than findSellerAdvertiser when the first seller's office
         * has no name, photo or phone.
         */
        private fun findSellerOfficeAdvertiser(listingAdvertisers: List<GetListingDetailQuery.Advertiser1>?): AdvertiserViewModel? {
            if (listingAdvertisers?.isNotEmpty() != true) {
                return null
            }
            for (advertiser in listingAdvertisers) {
                val advertiserType =
                        advertiser.type()?.lowercase(Locale.ROOT)
                if (advertiserType == "seller"
                        && hasOfficeSellerDetails(advertiser.office())
                ) {
                    return AdvertiserViewModel(
                            name = advertiser.office()?.name(),
                            href = FormatterUtils.formatUrl(advertiser.office()?.href()),
                            phone = PhoneUtils.getOfficePhone(advertiser.office()?.phones()),
                            photo = advertiser.office()?.photo()?.href(),
                            licenseNumber = null,
                            showRealtorLogo = false,
                            brandingTeamName = null,
                            ldpAdvertiser = buildOfficeAdvertiser(advertiser.office())
                    )
                }
            }
            return null
        }

        /**
         * True when the office has a non-empty name, photo href or office phone. Its result
         * becomes the contact flag of the lead model built in buildOfficeAdvertiser.
         */
        private fun hasOfficeContactDetails(office: GetListingDetailQuery.Office2?): Boolean {
            return office?.name()?.isNotEmpty() == true
                    || office?.photo()?.href()?.isNotEmpty() == true
                    || PhoneUtils.getOfficePhone(office?.phones())?.isNotEmpty() == true
        }

        /**
         * Gate for the office-based display lookups. A null office gives false, so entries without
         * an office are skipped.
         */
        private fun hasOfficeSellerDetails(office: GetListingDetailQuery.Office2?): Boolean {
            return office?.name()?.isNotEmpty() == true
                    || office?.photo()?.href()?.isNotEmpty() == true
                    || PhoneUtils.getOfficePhone(office?.phones())?.isNotEmpty() == true
        }

        /**
         * Same three checks for the buyer-side Office type, with the phone read through
         * getBuyerOfficePhone.
         */
        fun hasBuyerOfficeDetails(office: GetListingDetailQuery.Office?): Boolean {
            return office?.name()?.isNotEmpty() == true
                    || office?.photo()?.href()?.isNotEmpty() == true
                    || PhoneUtils.getBuyerOfficePhone(office?.phones())?.isNotEmpty() == true
        }

        /**
         * Also accepts an advertiser whose only data is an office name. advertiserFromHome can
         * therefore return an entry with an empty personal name.
         */
        private fun hasAdvertiserDetails(advertiser: GetListingDetailQuery.Advertiser1?): Boolean {
            return advertiser?.name()?.isNotEmpty() == true
                    || advertiser?.office()?.name()?.isNotEmpty() == true
                    || advertiser?.photo()?.href()?.isNotEmpty() == true
                    || PhoneUtils.getAdvertiserPhone(advertiser?.phones())?.isNotEmpty() == true
        }

        /**
         * The phone check reads the buyer's office phones, not a phone of the buyer.
         */
        private fun hasBuyerDetails(buyer: GetListingDetailQuery.Buyer?): Boolean {
            return buyer?.name()?.isNotEmpty() == true
                    || buyer?.office()?.name()?.isNotEmpty() == true
                    || buyer?.photo()?.href()?.isNotEmpty() == true
                    || PhoneUtils.getBuyerOfficePhone(buyer?.office()?.phones())?.isNotEmpty() == true
        }

        /**
         * Converts an office into a lead model of type OFFICE. It uses fulfillment_id as the id,
         * carries the email, and sets the contact flag from hasOfficeContactDetails; a null office
         * gives null.
         */
        private fun buildOfficeAdvertiser(office: GetListingDetailQuery.Office2?): LeadAdvertiserViewModel? {
            if (office == null) {
                return null
            }
            return LeadAdvertiserViewModel(
                    office.name(),
                    office.fulfillment_id(),
                    office.email(),
                    AdvertiserType.OFFICE,
                    PhoneUtils.getOfficePhone(office.phones()),
                    hasOfficeContactDetails(office)
            )
        }

        /**
         * Same conversion for the buyer-side Office type, using the buyer phone helper and
         * hasBuyerOfficeDetails.
         */
        private fun buildOfficeAdvertiserFromOffice(office: GetListingDetailQuery.Office?): LeadAdvertiserViewModel? {
            if (office == null) {
                return null
            }
            return LeadAdvertiserViewModel(
                    office.name(),
                    office.fulfillment_id(),
                    office.email(),
                    AdvertiserType.OFFICE,
                    PhoneUtils.getBuyerOfficePhone(office.phones()),
                    hasBuyerOfficeDetails(office)
            )
        }

        /**
         * Returns the state_license of the first "seller" entry even when that license is null,
         * and never looks at later sellers. A null list is treated as empty through orEmpty,
         * giving null.
         */
        fun findSellerLicense(listingAdvertisers: List<GetListingDetailQuery.Advertiser1>?): String? {
            for (advertiser in listingAdvertisers.orEmpty()) {
                val advertiserType = advertiser?.type()?.lowercase(Locale.ROOT)
                if (advertiserType == "seller") {
                    return advertiser.state_license()
                }
            }
            return null
        }

        /**
         * Returns the first buyer with a non-empty name, a non-null office, and details per
         * hasBuyerDetails. The phone and company fields come from the office. The personal href
         * goes through formatUrl, but companyHref is passed unformatted.
         */
        fun findBuyerAdvertiser(home: GetListingDetailQuery.Home?): AdvertiserViewModel? {
            if (home == null) {
                return null
            }
            val buyers = home.buyers()

            if (buyers?.isNotEmpty() == true) {
                for (builder in buyers) {
                    if (!builder.name().isNullOrEmpty()
                            && builder.office() != null && hasBuyerDetails(
                                    builder
                            )
                    ) {
                        return AdvertiserViewModel(
                                name = builder.name(),
                                phone = PhoneUtils.getBuyerOfficePhone(
                                        builder.office()?.phones()
                                ),
                                photo = builder.photo()?.href(),
                                href = FormatterUtils.formatUrl(builder.href()),
                                companyName = builder.office()?.name(),
                                companyHref = builder.office()?.href(),
                                licenseNumber = builder.state_license(),
                                showRealtorLogo = false,
                                brandingTeamName = null,
                                ldpAdvertiser = buildOfficeAdvertiserFromOffice(
                                        builder.office()
                                )
                        )
                    }
                }
            }
            return null
        }

        /**
         * Requires agentBrokerBranding to report an additional-info agent, and otherwise returns
         * null. The display fields come from the branding, but the lead model is built from
         * primaryAdvertiser, so the two can describe different people.
         */
        fun buildAdditionalInfoAgent(listingDetail: ListingDetail?): AdvertiserViewModel? {
            if (listingDetail == null || listingDetail.agentBrokerBranding?.hasAdditionalInfoAgent() != true) {
                return null
            }
            val name = listingDetail.agentBrokerBranding.additionalInfoAgentName
            val link = listingDetail.agentBrokerBranding.additionalInfoAgentLink
            val phone = listingDetail.agentBrokerBranding.additionalInfoAgentPhone
            val additionalInfoAgentPhoto = listingDetail.agentBrokerBranding.additionalInfoAgentPhoto
            // Only an empty (non-null) agent photo takes the builder's first photo, if any; otherwise the agent photo is used
            val photoFromPlan =
                if (additionalInfoAgentPhoto?.isEmpty() == true) listingDetail.subdivision?.builder?.photos?.firstOrNull()?.href else additionalInfoAgentPhoto
            // The realtor logo flag comes directly from the branding, unlike the Home path, where
            // only consumer agents can set it.
            val additionalInfoApplyRealtorBranding = listingDetail.agentBrokerBranding.additionalInfoApplyRealtorBranding
            val licenseNumber = listingDetail.agentBrokerBranding.additionalInfoAgentLicenseNumber
            val brandingTeamName = listingDetail.agentBrokerBranding.brandingTeamName

            return AdvertiserViewModel(
                    name = name,
                    href = link,
                    photo = photoFromPlan,
                    phone = phone,
                    licenseNumber = licenseNumber,
                    showRealtorLogo = additionalInfoApplyRealtorBranding,
                    brandingTeamName = brandingTeamName,
                    ldpAdvertiser = ConversionUtils.toLeadAdvertiser(listingDetail.primaryAdvertiser)
            )
        }


        /**
         * Office counterpart of buildAdditionalInfoAgent, gated on hasAdditionalInfoOffice. It
         * sets no license or logo, and its lead model comes from the broker.
         */
        private fun buildAdditionalInfoOfficeAdvertiser(listingDetail: ListingDetail?): AdvertiserViewModel? {
            if (listingDetail == null || listingDetail.agentBrokerBranding?.hasAdditionalInfoOffice() != true) {
                return null
            }
            val name = listingDetail.agentBrokerBranding.additionalInfoOfficeName
            val link = listingDetail.agentBrokerBranding.additionalInfoOfficeLink
            val phone = listingDetail.agentBrokerBranding.additionalInfoOfficePhone
            val additionalInfoAgentPhoto = listingDetail.agentBrokerBranding.additionalInfoAgentPhoto
            // Only an empty (non-null) agent photo takes the builder's first photo, if any; otherwise no photo is set
            val photoFromPlan =
                if (additionalInfoAgentPhoto?.isEmpty() == true) listingDetail.subdivision?.builder?.photos?.firstOrNull()?.href else null
            val brandingTeamName = listingDetail.agentBrokerBranding.brandingTeamName
            return AdvertiserViewModel(
                    name = name,
                    href = link,
                    photo = photoFromPlan,
                    phone = phone,
                    licenseNumber = null,
                    showRealtorLogo = false,
                    brandingTeamName = brandingTeamName,
                    ldpAdvertiser = ConversionUtils.toLeadAdvertiser(listingDetail.broker)
            )
        }

        /**
         * Requires a buyer agent with a non-empty name and a non-null buyer office. The phone,
         * company name and company link come from the office, and the agent's websiteUrl is used
         * without formatUrl.
         */
        fun buildBuyerAdvertiser(listingDetail: ListingDetail?): AdvertiserViewModel? {
            if (listingDetail == null || listingDetail.buyerAgent == null || Strings.isEmpty(listingDetail.buyerAgent.name) || listingDetail.buyerOffice == null) {
                return null
            }
            return AdvertiserViewModel(
                    name = listingDetail.buyerAgent.name,
                    href = listingDetail.buyerAgent.websiteUrl,
                    photo = listingDetail.buyerAgent.photo?.href,
                    phone = listingDetail.buyerOffice.phone,
                    companyName = listingDetail.buyerOffice.name,
                    companyHref = listingDetail.buyerOffice.websiteUrl,
                    licenseNumber = listingDetail.buyerAgent.licenseNumber,
                    showRealtorLogo = false,
                    brandingTeamName = null,
                    ldpAdvertiser = ConversionUtils.toLeadAdvertiser(listingDetail.buyerOffice)
            )
        }

        /**
         * Returns the first advertiser of any type that passes hasAdvertiserDetails. The first
         * four positional arguments are name, href, photo and phone. The company name falls back
         * from the office name to the broker name, while companyHref is taken from the office
         * only.
         */
        private fun advertiserFromHome(listingDetail: GetListingDetailQuery.Home?): AdvertiserViewModel? {
            if (listingDetail == null) return null
            if (listingDetail.advertisers()?.isNotEmpty() != true) {
                return null
            }
            // forEach is inline, so the return inside the lambda exits advertiserFromHome with the
            // first match. The not-null assertion relies on the emptiness check above.
            listingDetail.advertisers()!!.forEach {
                if (hasAdvertiserDetails(it)) {
                    return AdvertiserViewModel(
                            it.name(),
                            FormatterUtils.formatUrl(it.href()),
                            it.photo()?.href(),
                            PhoneUtils.getAdvertiserPhone(it.phones()),
                            licenseNumber = it.state_license(),
                            showRealtorLogo = false,
                            brandingTeamName = null,
                            companyName = it.office()?.name() ?: it.broker()?.name(),
                            companyHref = it.office()?.href(),
                            ldpAdvertiser = ConversionUtils.advertiserToLeadAdvertiser(it)
                    )
                }
            }
            return null
        }

        /**
         * All three conditions must hold. The remote flag is read first, so when it is off the two
         * property predicates are not evaluated.
         */
        private fun isGoDirectEnabled(
                listingDetail: GetListingDetailQuery.Home,
                context: Context
        ): Boolean =
                RemoteConfig.isNewHomeGoDirectEnabled(context)
                        && listingDetail.isOptInMatterport()
                        && listingDetail.areLeadsDisabled()

        /**
         * Needs subdivision branding. The photo is the builder's first photo, or null when the
         * list is null or empty, and the phone is the subdivision's lead number. No lead model is
         * attached.
         */
        fun buildBuilderBrandingAdvertiser(listingDetail: ListingDetail?): AdvertiserViewModel? {
            if (listingDetail?.subdivision?.hasBuilderBranding() != true) {
                return null
            }
            return AdvertiserViewModel(
                    listingDetail.subdivision?.builder?.brand_name,
                    listingDetail.subdivision?.builder?.href,
                    photo = if (listingDetail.subdivision?.builder?.photos.isNullOrEmpty()) null else listingDetail.subdivision?.builder!!.photos?.get(
                            0
                    )?.href,
                    phone = listingDetail.subdivision?.phoneLeadNumber,
                    licenseNumber = null,
                    showRealtorLogo = false,
                    brandingTeamName = null,
                    ldpAdvertiser = null
            )
        }

        /**
         * Builds a model when the builder name, the logo href or matterportId is non-empty.
         * matterportId is stored in the phone field. Example: a null community with a non-empty
         * matterportId still yields a model with null name and photo, whose phone holds that id.
         */
        fun buildBuilderAdvertiser(
                community: GetListingDetailQuery.Community?,
                matterportId: String?,
                isGoDirectEnabled: Boolean
        ): AdvertiserViewModel? {
            // Each value is coalesced to "" so that null and empty count the same.
            val isBuilderPresent = (community?.builder()?.name() ?: "").isNotEmpty()
                    || (community?.builder()?.logo()
                    ?.href() ?: "").isNotEmpty() || (matterportId ?: "").isNotEmpty()

            if (isBuilderPresent) {
                return AdvertiserViewModel(
                        name = community?.builder()?.name(),
                        phone = matterportId,
                        photo = community?.builder()?.logo()?.href(),
                        href = FormatterUtils.formatUrl(community?.builder()?.href()),
                        licenseNumber = null,
                        showRealtorLogo = false,
                        brandingTeamName = null,
                        ldpAdvertiser = ConversionUtils.communityToLeadAdvertiser(
                                community,
                                true,
                                isGoDirectEnabled
                        )
                )
            } else {
                return null
            }
        }

        /**
         * Emits rows in a fixed order: Source, Property ID, Builder, Builder Location. Each row is
         * added only when its value is non-empty. Only Property ID can flag the MLS disclaimer,
         * and it does so when the source disclaimer text is non-empty. Example: a home with a
         * source name and listing_id but no builder yields exactly two rows.
         */
        fun buildHomeAttributes(listingDetail: GetListingDetailQuery.Home?): List<ListingAttributesItemEntry> {
            if (listingDetail == null) return emptyList()
            val attributes = mutableListOf<ListingAttributesItemEntry>()
            if (listingDetail.source()?.name()?.isNotEmpty() == true) {
                val entry = ListingAttributesItemEntry(
                        item = "Source",
                        text = listingDetail.source()!!.name(),
                        showMlsDisclaimer = false
                )
                attributes.add(entry)
            }
            if (listingDetail.source()?.listing_id()?.isNotEmpty() == true) {
                val entry = ListingAttributesItemEntry(
                        item = "Property ID",
                        text = listingDetail.source()!!.listing_id(),
                        showMlsDisclaimer = listingDetail.source()!!.disclaimer()?.text()
                                ?.isNotEmpty() == true
                )
                attributes.add(entry)
            }
            if (listingDetail.community()?.builder()?.name()?.isNotEmpty() == true) {
                val entry = ListingAttributesItemEntry(
                        item = "Builder",
                        text = listingDetail.community()!!.builder()!!.name(),
                        showMlsDisclaimer = false
                )
                attributes.add(entry)
            }

            val builderLocation = buildBuilderLocation(listingDetail)
            if (builderLocation.isNotEmpty()) {
                val entry = ListingAttributesItemEntry(
                        item = "Builder Location",
                        text = builderLocation,
                        showMlsDisclaimer = false
                )
                attributes.add(entry)
            }
            return attributes
        }

        /**
         * Uses only the first community advertiser's office address. The comma is added only when
         * both parts exist. Example: city "Austin" with state "TX" gives "Austin, TX", a city
         * alone gives "Austin", and neither gives "".
         */
        fun buildBuilderLocation(listingDetail: GetListingDetailQuery.Home?): String {
            var location = ""
            val advertisers = listingDetail?.community()?.advertisers()
            val hasData = advertisers?.isNotEmpty() == true
                    && (advertisers[0]?.office()?.address()?.city()
                    ?.isNotEmpty() == true || advertisers[0]?.office()?.address()?.state_code()
                    ?.isNotEmpty() == true)
            if (hasData) {
                // The not-null assertion is backed by hasData, which required a non-empty list.
                val cityLength = (advertisers!![0]?.office()?.address()?.city() ?: "").length
                val stateLength = (advertisers[0]?.office()?.address()?.state_code() ?: "").length
                if (cityLength > 0) {
                    location += advertisers[0]?.office()?.address()?.city()
                }
                if (cityLength > 0 && stateLength > 0) {
                    location += ", "
                }
                if (stateLength > 0) {
                    location += advertisers[0]?.office()?.address()?.state_code()
                }
            }
            return location
        }


        /**
         * Copies each client provider entry in order, turning a null disclaimer flag into false. A
         * null listing or a null or empty list returns an empty list.
         */
        private fun buildClientProviderAttributes(listingDetail: ListingDetail?): List<ListingAttributesItemEntry> {
            if (listingDetail?.clientProviderData.isNullOrEmpty()) return emptyList()
            val attributes = mutableListOf<ListingAttributesItemEntry>()
            listingDetail?.clientProviderData?.forEach { clientProviderItemEntry ->
                val entry = ListingAttributesItemEntry(
                        item = clientProviderItemEntry.item,
                        text = clientProviderItemEntry.text,
                        showMlsDisclaimer = clientProviderItemEntry.showMlsDisclaimer ?: false
                )
                attributes.add(entry)
            }
            return attributes
        }


        /**
         * Resolves the company first. It uses the agent's office name, with the agent's websiteUrl
         * as the company link; failing that, it uses the broker's name and website. With neither,
         * both company fields stay null.
         */
        fun buildAgentAdvertiser(listingDetail: ListingDetail?): AdvertiserViewModel? {
            if (listingDetail?.agent == null) return null
            var companyName: String? = null
            var companyHref: String? = null
            if (Strings.isNonEmpty(listingDetail.agent.officeName)) {
                companyName = listingDetail.agent.officeName
                companyHref = if (Strings.isNonEmpty(listingDetail.agent.websiteUrl)) listingDetail.agent.websiteUrl else null
            } else if (listingDetail.broker != null && Strings.isNonEmpty(listingDetail.broker.name)) {
                companyName = listingDetail.broker.name
                companyHref = if (Strings.isNonEmpty(listingDetail.broker.websiteUrl)) listingDetail.broker.websiteUrl else null
            }
            // The agent needs at least one of name, photo href or phone. Otherwise the result is
            // null even if a company was resolved above.
            if (listingDetail.agent.name?.isNotEmpty() != true && listingDetail.agent.photo?.href?.isNotEmpty() != true && listingDetail.agent.phone?.isNotEmpty() != true) {
                return null
            }
            return AdvertiserViewModel(
                    name = listingDetail.agent.name,
                    href = listingDetail.agent.websiteUrl,
                    photo = listingDetail.agent.photo?.href,
                    phone = listingDetail.agent.phone,
                    licenseNumber = listingDetail.agent.licenseNumber,
                    showRealtorLogo = false,
                    brandingTeamName = null,
                    companyName = companyName,
                    companyHref = companyHref,
                    ldpAdvertiser = ConversionUtils.toLeadAdvertiser(listingDetail.agent)
            )
        }
    }

}
