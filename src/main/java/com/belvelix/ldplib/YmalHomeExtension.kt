/*
 * Extension members on SubmitLeadYMALMutation.Result sort a listing into kinds (for sale, rental,
 * sold, off market, new plan, spec home) using its status string, lead type and source fields.
 * From those kinds they pick a lead advertiser and build display values. Most checks build on
 * propertyStatus, which maps the raw status through PropertyStatus.getPropertyStatusFromValue
 * again on every access, and nothing is cached. primaryAdvertiser sends each listing to one of
 * four advertiser builders based on these checks. Every member only reads the result, so they can
 * be called in any order.
 */
package com.belvelix.ldplib

import android.content.Context

import com.belvelix.realtor_core.javalib.utils.ListingViewUtil
import com.belvelix.realtor.mutations.SubmitLeadYMALMutation
import com.belvelix.realtor_core.javalib.model.ListingImageInfo
import com.belvelix.realtor_core.javalib.model.domain.LeadAdvertiserViewModel
import com.belvelix.realtor_core.javalib.model.domain.PhotoTag
import com.belvelix.realtor_core.javalib.model.domain.agent.AdvertiserType
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.rximageloader.presentation.ui.util.ImageUtils

import java.util.ArrayList
import java.util.Collections
import java.util.Date
import java.util.NoSuchElementException

// true while the last sale is no more than six months old
fun SubmitLeadYMALMutation.Result.isRecentlySoldProperty() = run {
    val sold_date = last_sold_date ?: return@run false
    // The lenient Date constructor rolls month overflow into the next year, so a sale in month 9
    // gives 9 + 6 = 15, which becomes month 3 of the next year. A day past the month's end spills
    // into the following month. The time of day is dropped.
    val six_months = Date(sold_date.year, sold_date.month + 6, sold_date.date)
    // The result is true while the six-month mark is now or still ahead, and false once it has
    // passed.
    !six_months.before(Date())
}

fun SubmitLeadYMALMutation.Result.isRental() = run {
    propertyStatus == PropertyStatus.for_rent
}

fun SubmitLeadYMALMutation.Result.isRentalCoStar() = run {
    isRental() && source?.id == "CSTR"
}

/**
 * Either of the two showcase lead types counts.
 */
fun SubmitLeadYMALMutation.Result.isShowCase() = lead_attributes?.lead_type == "showcase" || lead_attributes?.lead_type == "rental_showcase_community"

fun SubmitLeadYMALMutation.Result.isSold() = propertyStatus == PropertyStatus.recently_sold

fun SubmitLeadYMALMutation.Result.isSpecHomeNonBDX() = run {
    // The source id must be non-empty and not "BDXF". Unlike isNewPlanNonBDX, the source type is
    // not checked here.
    isNewPlanSpecHome && !(source?.id.isNullOrEmpty()) && source?.id != "BDXF"
}

fun SubmitLeadYMALMutation.Result.isUnitRental() = run {
    isRental() && source?.type == "unit_rental"
}

val SubmitLeadYMALMutation.Result.mlsId get() = run { source?.listing_id }

val SubmitLeadYMALMutation.Result.mlsPlanId get() = run { source?.plan_id }

val SubmitLeadYMALMutation.Result.mlsType get() = run { source?.type }

val SubmitLeadYMALMutation.Result.newHomePrimaryAdvertiser
    get() = run {
        community?.builder?.let { builder ->
            LeadAdvertiserViewModel(builder.name, builder.builder_id, null, AdvertiserType.BUILDER, null, true)
        }
    }

/**
 * A new plan uses its own property_id as the plan id. Any other listing uses source plan_id, which
 * may be null.
 */
val SubmitLeadYMALMutation.Result.planId get() = if (this.isNewPlan) property_id else source?.plan_id

/**
 * The result is null when the listing is not a new plan or when its name is empty.
 */
val SubmitLeadYMALMutation.Result.planName get() = takeIf { it.isNewPlan }?.description?.name?.takeIf { it.isNotEmpty() }

val SubmitLeadYMALMutation.Result.primaryAdvertiser
    get() = if (this.isNewPlanOrSpecHome) this.newHomePrimaryAdvertiser
    else
        //get primary advertiser for each lead type
        if (this.isForSale)
            this.forSalePrimaryAdvertiser
        else if (this.isRental())
            this.rentalPrimaryAdvertiser
        else //sold
            this.soldPrimaryAdvertiser

val SubmitLeadYMALMutation.Result.primaryPhotoUrl: String?
    get() = primary_photo?.href?.takeIf { it.isNotEmpty() }
            ?: photos.orEmpty().find { !it.href.isNullOrEmpty() }?.href
            ?: location?.street_view_url

/**
 * Source plan_id fills two separate slots of the index.
 */
val SubmitLeadYMALMutation.Result.propertyIndex
    get() =
        PropertyIndex(
            propertyStatus,
            property_id,
            listing_id,
            source?.plan_id,
            source?.plan_id,
            null)

val SubmitLeadYMALMutation.Result.propertyStatus: PropertyStatus get() = run { PropertyStatus.getPropertyStatusFromValue(status) }

/**
 * This is always null for listings that are not rentals.
 */
val SubmitLeadYMALMutation.Result.rentalFlipTheMarketLocalNumber: String? get() = if (isRental()) lead_attributes?.opcity_lead_attributes?.local_phone else null

val SubmitLeadYMALMutation.Result.rentalPrimaryAdvertiser: LeadAdvertiserViewModel?
    get() = advertisers?.let { advertisers ->
        var advertiserType = AdvertiserType.COMMUNITY

        // The type starts as COMMUNITY. The basic MLS check runs last, so a basic MLS unit rental
        // ends up as SELLER.
        if (isUnitRental()) {
            advertiserType = AdvertiserType.MANAGEMENT
        }
        if (isBasicMlsRental) {
            advertiserType = AdvertiserType.SELLER
        }

        // Only the first advertiser whose type matches the chosen one is used. If none match, the
        // result is null.
        advertisers.find { AdvertiserType.findByValue(it.type) == advertiserType }?.run {
            LeadAdvertiserViewModel(name, fulfillment_id, null, advertiserType, formatPhoneNumber(this.phones), true)
        }
    }

/**
 * The first advertiser is taken whatever its type, and only this builder passes an email.
 */
val SubmitLeadYMALMutation.Result.soldPrimaryAdvertiser
    get() = advertisers?.firstOrNull()?.let { advertiser ->
        LeadAdvertiserViewModel(
                advertiser.name,
                advertiser.fulfillment_id,
                advertiser.email,
                AdvertiserType.SELLER,
                formatPhoneNumber(advertiser.phones),
                true
        )
    }

val SubmitLeadYMALMutation.Result.sourceCommunityId get() = source?.community_id

val SubmitLeadYMALMutation.Result.communityId get() = community?.property_id

/**
 * The text is empty when the formatter returns null or empty. Otherwise it gets a suffix, for
 * example "2" becomes "2 ba".
 */
val SubmitLeadYMALMutation.Result.displayBaths
    get() = run {
        //display baths
        ListingViewUtil.formatNumberOfBaths(
                description?.baths_full_calc,
                description?.baths_partial_calc,
                description?.baths,
                description?.baths_min,
                description?.baths_max
        )?.takeIf { it.isNotEmpty() }?.let { bathCount ->
            "$bathCount ba"
        } ?: ""
    }

val SubmitLeadYMALMutation.Result.displayBeds
    get() = run {
        //display beds
        ListingViewUtil.formatNumberOfBeds(
                description?.beds,
                description?.beds_min,
                description?.beds_max,
                PropertyStatus.getPropertyStatusFromValue(status)
        )?.takeIf { it.isNotEmpty() }?.let { bedCount ->
            "$bedCount bd"
        } ?: ""
    }

val SubmitLeadYMALMutation.Result.displaySqft
    get() = run {
        //display sqft
        ListingViewUtil.formatSquareFeet(
                description?.sqft,
                description?.sqft_min,
                description?.sqft_max
        )?.takeIf { it.isNotEmpty() }?.let { sqftCount ->
            "$sqftCount sq ft"
        } ?: ""
    }

/**
 * This takes the first consumer advertiser whose type maps to AGENT. A null type is looked up as
 * an empty string.
 */
val SubmitLeadYMALMutation.Result.forSalePrimaryAdvertiser
    get() = consumer_advertisers?.takeIf { it.isNotEmpty() }?.firstOrNull { advertiser ->
        AdvertiserType.findByValue(advertiser.type?.rawValue ?: "") == AdvertiserType.AGENT
    }?.let { agent ->
        //found an agent to be used as the lead destination
        LeadAdvertiserViewModel(
                agent.name,
                agent.advertiser_id,
                null,
                AdvertiserType.AGENT,
                agent.phone,
                true
        )
    }

/**
 * This returns the first phone with a non-empty number, with ext appended and no separator, so
 * "123" with ext "4" gives "1234". It returns null when the list is null or empty, or when no
 * phone has a number.
 */
fun formatPhoneNumber(phones: List<SubmitLeadYMALMutation.Phone>?): String? {
    if (!phones.isNullOrEmpty()) {
        for (phone: SubmitLeadYMALMutation.Phone in phones) {
            if (!phone.number.isNullOrEmpty()) {
                return phone.number + (phone.ext ?: "")
            }
        }
    }
    return null
}

fun SubmitLeadYMALMutation.Result.getHeroImage(context: Context) =
        primaryPhotoUrl?.run {
            // An empty URL gives null. A URL that already has a size suffix is kept as is.
            // Otherwise the large or medium variant is chosen by device size.
            when {
                isEmpty() -> null
                ListingImageInfo.hasSizeSuffix(this) -> primaryPhotoUrl
                ImageUtils.isLargeDevice(context) -> ListingImageInfo.makeLargeUrl(primaryPhotoUrl)
                else -> ListingImageInfo.makeMediumUrl(primaryPhotoUrl)
            }
        }

/**
 * The label comes from the tag that is greatest under PhotoTag's own ordering, which
 * Collections.max needs.
 */
fun SubmitLeadYMALMutation.Result.getPhotoTag(): String {
    var tags = ArrayList<PhotoTag>()
    // The !! below relies on primary_photo and tags giving the same non-empty list here and on
    // the next line.
    if (this.primary_photo?.tags?.isNotEmpty() == true) {
        this.primary_photo!!.tags!!.forEach {
            tags.add(PhotoTag(it.label, it.probability))
        }

        try {
            // Collections.max throws NoSuchElementException on an empty list. It is rethrown here
            // with the list size and contents.
            return "Property Image: " + Collections.max(tags).getmLabel()
        } catch (e : NoSuchElementException) {
            throw RuntimeException("Run into NoSuchElementException. list size is " + tags.size + " (list is: " + tags + ")", e)
        }
    } else {
        return "Property Image"
    }
}

fun SubmitLeadYMALMutation.Result.getSourceType() = source?.type

val SubmitLeadYMALMutation.Result.isBasicMlsRental get() = lead_attributes?.lead_type == "rental_basic_mls"

/**
 * This is true when any product string contains ".builder". It is false when products are missing
 * or empty.
 */
val SubmitLeadYMALMutation.Result.isBuilderPurchasedProduct get() = products?.products?.takeIf { it.isNotEmpty() }?.any { it!!.contains(".builder") }
        ?: false

val SubmitLeadYMALMutation.Result.isCashbackEnabled get() = lead_attributes?.opcity_lead_attributes?.cashback_enabled == true

val SubmitLeadYMALMutation.Result.isCobrokered get() = lead_attributes?.lead_type == "co_broke"

val SubmitLeadYMALMutation.Result.isCommunityRental
    get() = run {
        isRental() && source?.type == "community"
    }

/**
 * All three conditions must hold.
 */
val SubmitLeadYMALMutation.Result.isDisplayingOpcityTollFreeNumber
    get() = isRental() && isBasicMlsRental && isFlipTheMarketEnabled

val SubmitLeadYMALMutation.Result.isFlipTheMarketEnabled get() = lead_attributes?.opcity_lead_attributes?.flip_the_market_enabled ?: false

/**
 * ready_to_build also counts as for sale.
 */
val SubmitLeadYMALMutation.Result.isForSale get() = propertyStatus == PropertyStatus.for_sale || propertyStatus == PropertyStatus.ready_to_build

val SubmitLeadYMALMutation.Result.isMlsRental
    get() = run {
        isRental() && source?.type == "mls"
    }

val SubmitLeadYMALMutation.Result.isNewPlan get() = lead_attributes?.lead_type == "new_homes_plan"

/**
 * This needs a new_home source type and a non-null source id other than "BDXF".
 */
val SubmitLeadYMALMutation.Result.isNewPlanNonBDX
    get() = isNewPlan && source?.type == "new_home" && source?.id != null && source?.id != "BDXF"

val SubmitLeadYMALMutation.Result.isNewPlanOrSpecHome get() = this.isNewPlan || this.isNewPlanSpecHome

val SubmitLeadYMALMutation.Result.isNewPlanOrSpecHomeNonBDX get() = this.isNewPlanNonBDX || this.isSpecHomeNonBDX()

/**
 * A spec home needs for_sale status, a new_home source and a non-empty spec_id.
 */
val SubmitLeadYMALMutation.Result.isNewPlanSpecHome
    get() =
        propertyStatus == PropertyStatus.for_sale && source?.type == "new_home" && !(source?.spec_id.isNullOrEmpty())

val SubmitLeadYMALMutation.Result.isNotBuilderPurchasedProduct get() = !this.isBuilderPurchasedProduct

/**
 * This gives the same answer as isOffMarket.
 */
val SubmitLeadYMALMutation.Result.isNotForSale get() = this.isOffMarket

val SubmitLeadYMALMutation.Result.isOffMarket
    get() = propertyStatus == PropertyStatus.off_market || (propertyStatus == PropertyStatus.recently_sold && !this.isRecentlySoldProperty())
