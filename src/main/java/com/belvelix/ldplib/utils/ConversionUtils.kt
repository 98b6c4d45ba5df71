/*
 * Builds LeadAdvertiserModel values from parts of a listing-detail query result, and also supplies
 * default lead form properties and a filter for 3D virtual tours. Each from* function reads one
 * source, such as the first advertiser's builder, an advertiser's office, a consumer advertiser or
 * the community, and returns null when that source is absent. fromAdvertiser, fromAdvertiserOffice
 * and fromConsumerAdvertiser set isDisplayed only when the type maps to an AdvertiserType and a
 * has*Contact check finds a name, photo link or phone. The builder, typed and first-entry lookups
 * set isDisplayed to true outright. The functions share no state and need no call order.
 */
package com.belvelix.ldplib.utils

import com.belvelix.ldplib.isManagement
import com.belvelix.ldplib.isSeller
import com.belvelix.ldplib.model.HomeVirtualTour
import com.belvelix.ldplib.model.toHomeVirtualTour
import com.belvelix.realtor.queries.GetListingDetailQuery
import com.belvelix.realtor_core.javalib.model.LeadFormPropertiesViewModel
import com.belvelix.realtor_core.javalib.model.LeadFormPropertyViewModel
import com.belvelix.realtor_core.javalib.model.MovingDataOptionViewModel
import com.belvelix.realtor_core.javalib.model.domain.LeadAdvertiserModel
import com.belvelix.realtor_core.javalib.model.domain.agent.AdvertiserType

object ConversionUtils {

    private fun toHomeVirtualTours(
        listingDetail: GetListingDetailQuery.Home
    ): List<HomeVirtualTour> {
        // A missing home_tours or virtual_tours gives an empty list, and mapNotNull drops null
        // entries and null conversion results.
        val tours = listingDetail.home_tours?.virtual_tours ?: return emptyList()
        return tours.mapNotNull { it?.toHomeVirtualTour() }
    }


    /**
     * True when at least one value is non-null and non-empty; for example, name "" with phone
     * "555" gives true, and both null gives false.
     */
    private fun hasNameOrPhone(name: String?, phone: String?): Boolean {
        return name.isNullOrEmpty().not() || phone.isNullOrEmpty().not()
    }

    /**
     * Reads only the builder of the first advertiser entry, and is null when the list, that entry
     * or its builder is missing. Only the builder's name is copied; id, email and phone stay null.
     */
    fun fromHomeBuilder(listingDetail: GetListingDetailQuery.Home): LeadAdvertiserModel? {
        val builder = listingDetail.advertisers?.firstOrNull()?.builder
        return builder?.let { builder ->
            LeadAdvertiserModel(
                name = builder.name,
                advertiserId = null,
                email = null,
                advertiserType = AdvertiserType.BUILDER,
                phone = null,
                isDisplayed = true
            )
        }
    }

    fun fromAdvertiser(
        advertiser: GetListingDetailQuery.Advertiser1?
    ): LeadAdvertiserModel? {
        if (advertiser == null) {
            return null
        }
        // Showing the model needs both a recognized type and some contact data. A type that
        // findByValue does not map leaves advertiserType null and isDisplayed false, whatever
        // contact data exists.
        return LeadAdvertiserModel(
            name = advertiser.name,
            advertiserId = advertiser.fulfillment_id,
            email = advertiser.email,
            advertiserType = AdvertiserType.findByValue(advertiser.type),
            phone = PhoneUtils.firstPhoneNumber(advertiser.phones),
            isDisplayed = AdvertiserType.findByValue(advertiser.type) != null && hasAdvertiserContact(
                advertiser
            )
        )
    }

    /**
     * Name, id and phone come from the advertiser's own nested office, and email from the
     * advertiser itself. The display check instead reads the separate advertiserOffice argument
     * through hasOfficeContact.
     */
    fun fromAdvertiserOffice(
        advertiser: GetListingDetailQuery.Advertiser1?,
        advertiserOffice: GetListingDetailQuery.Office2?
    ): LeadAdvertiserModel? {
        // A model is still built when only one of the two inputs is non-null.
        if (advertiser == null && advertiserOffice == null) {
            return null
        }
        return LeadAdvertiserModel(
            name = advertiser?.office?.name,
            advertiserId = advertiser?.office?.fulfillment_id,
            email = advertiser?.email,
            advertiserType = AdvertiserType.findByValue(advertiser?.type),
            phone = PhoneUtils.officePhoneNumber(advertiser?.office?.phones),
            isDisplayed = AdvertiserType.findByValue(advertiser?.type) != null && hasOfficeContact(
                advertiserOffice
            )
        )
    }

    /**
     * Here the type plays no part in the display check; only a non-empty name or phone counts.
     */
    fun fromFields(
        name: String,
        email: String,
        phone: String,
        fulfillmentId: String,
        type: String
    ): LeadAdvertiserModel {
        return LeadAdvertiserModel(
            name = name,
            advertiserId = fulfillmentId,
            email = email,
            advertiserType = AdvertiserType.findByValue(type),
            phone = phone,
            isDisplayed = hasNameOrPhone(name, phone) == true
        )
    }

    fun fromBuilder(
        advertiser: GetListingDetailQuery.Builder2,
    ): LeadAdvertiserModel {
        return LeadAdvertiserModel(
            name = advertiser.name,
            advertiserId = advertiser.fulfillment_id,
            email = null,
            advertiserType = AdvertiserType.BUILDER,
            phone = null,
            isDisplayed = true
        )
    }


    /**
     * The result is always non-null, and name, email and phone are empty strings rather than null.
     */
    fun fromCommunity(
        community: GetListingDetailQuery.Community?,
        isDisplayed: Boolean,
        isGoDirect: Boolean
    ): LeadAdvertiserModel? {
        // The community's first advertiser builder id is read only when isGoDirect is true and a
        // community exists. Otherwise, or when that id is missing, the fixed fallback id on
        // advertiserId is used.
        val builderId = if(isGoDirect && community != null) {
            community.advertisers?.firstOrNull()?.builder?.fulfillment_id
        } else {
            null
        }

        return LeadAdvertiserModel(
            name = "",
            advertiserId = builderId ?: "3632138",
            email = "",
            advertiserType = AdvertiserType.BUILDER,
            phone = "",
            isDisplayed = isDisplayed
        )
    }

    public fun fromConsumerAdvertiser(
        advertiser: GetListingDetailQuery.Consumer_advertiser1?
    ): LeadAdvertiserModel? {
        if (advertiser == null) {
            return null
        }
        // The type is looked up from the enum's rawValue, and a null type passes null to
        // findByValue.
        return LeadAdvertiserModel(
            name = advertiser.name,
            advertiserId = advertiser.advertiser_id,
            email = null,
            advertiserType = AdvertiserType.findByValue(advertiser.type?.rawValue),
            phone = advertiser.phone,
            isDisplayed = AdvertiserType.findByValue(advertiser.type?.rawValue) != null && hasConsumerContact(
                advertiser
            )
        )
    }

    fun fromConsumerAgent(
        listingDetail: GetListingDetailQuery.Home,
    ): LeadAdvertiserModel? {
        // Picks the first consumer advertiser whose type maps to AGENT, treating a missing type as
        // an empty string. The result is null when nothing matches or the list is absent.
        return listingDetail.consumer_advertisers?.firstOrNull { consumerAdvertiser ->
            AdvertiserType.findByValue(consumerAdvertiser?.type?.rawValue?:"") == AdvertiserType.AGENT
        }?.let { consumerAdvertiser ->
            LeadAdvertiserModel(
                name = consumerAdvertiser.name,
                advertiserId = consumerAdvertiser.advertiser_id,
                email = null,
                advertiserType = AdvertiserType.AGENT,
                phone = consumerAdvertiser.phone,
                isDisplayed = true
            )
        }
    }

    fun fromConsumerOffice(
        listingDetail: GetListingDetailQuery.Home,
    ): LeadAdvertiserModel? {
        // Same search as fromConsumerAgent, but it matches OFFICE and the resulting model is
        // tagged OFFICE.
        return listingDetail.consumer_advertisers?.firstOrNull { consumerAdvertiser ->
            AdvertiserType.findByValue(consumerAdvertiser?.type?.rawValue?:"") == AdvertiserType.OFFICE
        }?.let { consumerAdvertiser ->
            LeadAdvertiserModel(
                name = consumerAdvertiser.name,
                advertiserId = consumerAdvertiser.advertiser_id,
                email = null,
                advertiserType = AdvertiserType.OFFICE,
                phone = consumerAdvertiser.phone,
                isDisplayed = true
            )
        }
    }

    /**
     * Six fixed entries; only the last one is a dropdown_list, and its options come from
     * MovingDataOptionViewModel.getAll().
     */
    fun defaultLeadFormProperties() = LeadFormPropertiesViewModel(
        LeadFormPropertyViewModel("text", true, null, 5, null),
        LeadFormPropertyViewModel("text", true, null, 1, null),
        LeadFormPropertyViewModel("text", true, null, 1, null),
        LeadFormPropertyViewModel("text", true, null, 5, 5),
        LeadFormPropertyViewModel(null, true, null, 10, 11),
        LeadFormPropertyViewModel("dropdown_list", true, MovingDataOptionViewModel.getAll(), null, null)
    )

    fun get3dTours(
        listingDetail: GetListingDetailQuery.Home
    ): List<HomeVirtualTour> {
        val tours = toHomeVirtualTours(listingDetail)
        // The comparison is exact, so only tours whose type is the lowercase string "3d" are kept.
        return tours.filter { it.type == "3d" }
    }

    /**
     * Any one of a non-empty name, a photo href or a first phone number is enough.
     */
    fun hasAdvertiserContact(
        advertiser: GetListingDetailQuery.Advertiser1?
    ) = advertiser?.name.isNullOrEmpty().not() || advertiser?.photo?.href.isNullOrEmpty().not() || PhoneUtils.firstPhoneNumber(
        advertiser?.phones
    ).isNullOrEmpty().not()

    /**
     * Every check uses a safe call, so a null advertiser gives false.
     */
    fun hasConsumerContact(
        advertiser: GetListingDetailQuery.Consumer_advertiser1?
    ) = advertiser?.name.isNullOrEmpty().not() || advertiser?.photo?.href.isNullOrEmpty().not() || advertiser?.phone.isNullOrEmpty().not()

    /**
     * Mirrors hasAdvertiserContact, reading the office phone through PhoneUtils.officePhoneNumber.
     */
    fun hasOfficeContact(
        advertiserOffice: GetListingDetailQuery.Office2?
    ) = advertiserOffice?.name.isNullOrEmpty().not() || advertiserOffice?.photo?.href.isNullOrEmpty()
        .not() || PhoneUtils.officePhoneNumber(
        advertiserOffice?.phones
    ).isNullOrEmpty().not()


    fun fromCommunityBuilder(
        listingDetail: GetListingDetailQuery.Home,
    ): LeadAdvertiserModel? {
        // Needs a community builder. The name prefers the first advertiser's builder name and
        // falls back to the community builder's name, while the id always comes from the community
        // builder's builder_id.
        return listingDetail.community?.builder?.let { communityBuilder ->
            val advertiserBuilder = listingDetail.advertisers?.firstOrNull()?.builder
            LeadAdvertiserModel(
                name = advertiserBuilder?.name ?: communityBuilder.name,
                advertiserId = communityBuilder.builder_id,
                email = null,
                advertiserType = AdvertiserType.BUILDER,
                phone = null,
                isDisplayed = true
            )
        }
    }

    fun fromTypedAdvertiser(
        listingDetail: GetListingDetailQuery.Home
    ): LeadAdvertiserModel? {
        val advertisers = listingDetail.advertisers ?: return null
        // Try to find specific advertiser type
        val type = AdvertiserType.COMMUNITY.let { communityType ->
            if(isManagement(listingDetail)) AdvertiserType.MANAGEMENT else communityType
        }.let { listingType ->
            if(isSeller(listingDetail)) AdvertiserType.SELLER else listingType
        }
        // Returns from the function on the first advertiser whose type matches; email is left
        // null.
        advertisers.forEach { advertiser ->
            if (AdvertiserType.findByValue(advertiser?.type) == type) {
                return LeadAdvertiserModel(
                    name = advertiser?.name,
                    advertiserId = advertiser?.fulfillment_id,
                    email = null,
                    advertiserType = type,
                    phone = PhoneUtils.firstPhoneNumber(advertiser?.phones),
                    isDisplayed = true
                )
            }
        }
        // Reached when the list is non-null but no advertiser matched the target type.
        return null
    }

    fun fromSellerOffice(
        listingDetail: GetListingDetailQuery.Home,
    ): LeadAdvertiserModel? {
        val advertisers = listingDetail.advertisers ?: return null
        if (advertisers.isEmpty()) {
            return null
        }
        // Try to find seller office
        val isMoya = isManagement(listingDetail)
        // The target is SELLER when isSeller holds and COMMUNITY otherwise; MANAGEMENT is never
        // searched here.
        val type = AdvertiserType.COMMUNITY.let { communityType ->
            if(isSeller(listingDetail)) AdvertiserType.SELLER else communityType
        }
        advertisers.forEach { advertiser ->
            val office = advertiser?.office
            // When isMoya is true, no advertiser can match and the function returns null.
            // Otherwise the first advertiser of the target type that has an office supplies the
            // office's name, id, email and phone.
            if (!isMoya && AdvertiserType.findByValue(advertiser?.type) == type && office != null) {
                return LeadAdvertiserModel(
                    name = office.name,
                    advertiserId = office.fulfillment_id,
                    email = office.email,
                    advertiserType = type,
                    phone = PhoneUtils.officePhoneNumber(office.phones),
                    isDisplayed = true
                )
            }
        }
        return null
    }

    fun fromFirstSeller(
        listingDetail: GetListingDetailQuery.Home
    ): LeadAdvertiserModel? {
        listingDetail.advertisers?.let { advertisers ->
            if(advertisers.isEmpty()) {
                return null
            }
            // Only the first advertiser is used
            val seller = advertisers[0]
            return LeadAdvertiserModel(
                name = seller?.name,
                advertiserId = seller?.fulfillment_id,
                email = seller?.email,
                advertiserType = AdvertiserType.SELLER,
                phone = PhoneUtils.firstPhoneNumber(seller?.phones),
                isDisplayed = true
            )
        }
        // Reached only when advertisers is null.
        return null
    }

    fun fromFirstOffice(
        listingDetail: GetListingDetailQuery.Home
    ): LeadAdvertiserModel? {
        listingDetail.advertisers?.let { advertisers ->
            if(advertisers.isEmpty()) {
                return null
            }
            // Only the first advertiser is used
            val office = advertisers[0]?.office ?: return null
            return LeadAdvertiserModel(
                name = office.name,
                advertiserId = office.fulfillment_id,
                email = office.email,
                advertiserType = AdvertiserType.OFFICE,
                phone = PhoneUtils.officePhoneNumber(office.phones),
                isDisplayed = true
            )
        }
        return null
    }
}
