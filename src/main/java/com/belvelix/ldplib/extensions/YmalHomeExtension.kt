/*
 * Extension functions on SubmitLeadYMALMutation.Result sort a listing by its status, flags, source
 * type, product list and lead type, and pick the advertiser, photo, label and display strings to
 * show for it. Most status checks go through getPropertyStatus, which maps the raw status string
 * with PropertyStatus.getPropertyStatusFromValue on every call. getLeadAdvertiser chains several
 * of these checks to choose one of four advertiser builders, and each builder returns a
 * LeadAdvertiserModel or null. The beds, baths and square-feet helpers hand the raw values to
 * ListingViewUtil and add a unit suffix, or return an empty string when nothing is formatted. None
 * of the functions keep state between calls.
 */
package com.belvelix.ldplib.extensions

import android.content.Context
import com.belvelix.ldplib.YMALHomeTrackingUtil
import com.belvelix.realtor.mutations.SubmitLeadYMALMutation
import com.belvelix.realtor_core.javalib.model.ListingImageInfo
import com.belvelix.realtor_core.javalib.model.domain.LeadAdvertiserModel
import com.belvelix.realtor_core.javalib.model.domain.PhotoTag
import com.belvelix.realtor_core.javalib.model.domain.agent.AdvertiserType
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.realtor_core.javalib.utils.ListingViewUtil
import com.belvelix.rximageloader.presentation.ui.util.ImageUtils
import java.util.Collections
import java.util.Date
import java.util.NoSuchElementException

/**
 * A missing flags object and a null flag both give false.
 */
fun SubmitLeadYMALMutation.Result.isFractionallyOwned() = this.flags?.is_fractionally_owned ?: false

/**
 * Both parts must hold: the status is for_rent and the source type is exactly "mls". A null source
 * compares unequal, so it gives false.
 */
fun SubmitLeadYMALMutation.Result.isRentalMlsListing() = (isForRentStatus() && this.source?.type == "mls")

fun SubmitLeadYMALMutation.Result.isNewConstructionMls() = (this.flags?.is_new_construction ?: false) && (this.source?.type == "mls")

fun SubmitLeadYMALMutation.Result.isNewHomeSource() = (this.source?.type == "new_home")

/**
 * All four conditions must hold. A missing products list makes the last test false instead of
 * throwing.
 */
fun SubmitLeadYMALMutation.Result.isForSaleBuilderCommunity() = (this.getPropertyStatus() == PropertyStatus.for_sale) &&
    (this.flags?.is_new_construction ?: false) &&
    (this.source?.type == "mls") &&
    (this.products?.products?.contains("new_homes_cost_per_lead_hybrid.builder_community") ?: false)

fun SubmitLeadYMALMutation.Result.isNewHomesPlanLead() = this.lead_attributes?.lead_type == "new_homes_plan"

/**
 * The source id must be non-null and differ from "BDXF". Unlike isNewHomeNonBdxfSpec, an empty id
 * still passes here.
 */
fun SubmitLeadYMALMutation.Result.isNewHomeLeadNotBdxf() = (this.isNewHomesPlanLead()) && (this.source?.type == "new_home") && (this.source?.id != null) && (this.source?.id != "BDXF")

/**
 * True for new-homes plan leads and for for-sale new_home listings that have a spec id.
 */
fun SubmitLeadYMALMutation.Result.isNewHomeProgramLead() = this.isNewHomesPlanLead() || this.hasNewHomeSpecForSale()

fun SubmitLeadYMALMutation.Result.isNewHomeOrBuilderLead() = this.isNewHomeLeadNotBdxf() || this.isNewHomeNonBdxfSpec()

/**
 * A null or empty spec_id gives false. The body is the same as isNewHomeSpecAvailable.
 */
fun SubmitLeadYMALMutation.Result.hasNewHomeSpecForSale(): Boolean =
    (getPropertyStatus() == PropertyStatus.for_sale) &&
    (this.source?.type == "new_home") &&
    ((this.source?.spec_id?.isNotEmpty()) ?: false)

fun SubmitLeadYMALMutation.Result.isNonDeeded() = this.flags?.is_non_deeded ?: false

fun SubmitLeadYMALMutation.Result.isNotBuilderProduct() = !this.hasBuilderProduct()

fun SubmitLeadYMALMutation.Result.isUnavailable() = this.isOffMarketOrStaleSold()

/**
 * A recently_sold listing counts as stale once isRecentlySold is false. That includes a listing
 * with no last_sold_date at all.
 */
fun SubmitLeadYMALMutation.Result.isOffMarketOrStaleSold() =
        (getPropertyStatus() == PropertyStatus.off_market) ||
        ((getPropertyStatus() == PropertyStatus.recently_sold) && (!(isRecentlySold())))

/**
 * Comparing with true treats null flags as false.
 */
fun SubmitLeadYMALMutation.Result.isPending() = this.flags?.is_pending == true

fun SubmitLeadYMALMutation.Result.isPriceReduced() = this.flags?.is_price_reduced ?: false

// A sale counts as recent for six months after the last sold date.
fun SubmitLeadYMALMutation.Result.isRecentlySold(): Boolean {
    // With no sold date, nothing counts as recent.
    val lastSoldDate = this.last_sold_date ?: return false

    // The deprecated Date constructor takes the year offset from 1900 and a zero-based month, so
    // passing the same fields back keeps the date. Months past 11 roll into the next year: October
    // (9) plus 6 gives 15, which is April of the next year. Day overflow also rolls forward, so
    // August 31 becomes February 31, which lands in early March.
    val recentlySoldThreshold = Date(lastSoldDate.year, lastSoldDate.month + 6, lastSoldDate.date)

    // True while the threshold is now or later. The result depends on the device clock at call
    // time.
    return !recentlySoldThreshold.before(Date())
}

fun SubmitLeadYMALMutation.Result.isForRentStatus() = this.getPropertyStatus() == PropertyStatus.for_rent

fun SubmitLeadYMALMutation.Result.isShowcaseLead(): Boolean =
    this.lead_attributes?.lead_type == "showcase" ||
        this.lead_attributes?.lead_type == "rental_showcase_community"

fun SubmitLeadYMALMutation.Result.isRecentlySoldStatus() = getPropertyStatus() == PropertyStatus.recently_sold

fun SubmitLeadYMALMutation.Result.isNewHomeSpecAvailable() =
    (getPropertyStatus() == PropertyStatus.for_sale) &&
        (this.source?.type == "new_home") &&
        ((this.source?.spec_id?.isNotEmpty()) ?: false)

fun SubmitLeadYMALMutation.Result.isNewHomeNonBdxfSpec() = (this.hasNewHomeSpecForSale()) && this.source?.id?.isNotEmpty() == true && this.source?.id != "BDXF"

fun SubmitLeadYMALMutation.Result.isUnitRental() = (isForRentStatus() && (this.source?.type == "unit_rental"))

fun SubmitLeadYMALMutation.Result.getListingId() = this.source?.listing_id

fun SubmitLeadYMALMutation.Result.getPlanId(): String? = this.source?.plan_id

fun SubmitLeadYMALMutation.Result.getSourceType() = this.source?.type

fun SubmitLeadYMALMutation.Result.getCommunityPropertyId() = this.community?.property_id

/**
 * Only the builder's name and builder_id are filled; email and phone stay null.
 */
fun SubmitLeadYMALMutation.Result.getBuilderAdvertiser(): LeadAdvertiserModel? {
    val builder = this.community?.builder ?: return null

    return LeadAdvertiserModel(builder.name, builder.builder_id, null, AdvertiserType.BUILDER, null, true)
}

/**
 * Full, partial, total, minimum and maximum bath counts all go to ListingViewUtil. A non-empty
 * result such as "2" becomes "2 ba"; a null or empty result gives "".
 */
fun SubmitLeadYMALMutation.Result.formatBaths(): String {
    val baths = ListingViewUtil.formatNumberOfBaths(
        fullBath = this.description?.baths_full_calc,
        halfBath = this.description?.baths_partial_calc,
        bathTotal = this.description?.baths,
        bathsMin = this.description?.baths_min,
        bathsMax = this.description?.baths_max
    )

    if (baths != null && baths.isNotEmpty()) {
        return "${baths} ba"
    }

    return ""
}

/**
 * Plan leads return property_id; all others return the source plan_id.
 */
fun SubmitLeadYMALMutation.Result.getPropertyOrPlanId() = if (this.isNewHomesPlanLead()) this.property_id else this.source?.plan_id

/**
 * The mapped status is passed along, so the beds text can vary with status. For example, "3"
 * becomes "3 bd".
 */
fun SubmitLeadYMALMutation.Result.formatBeds(): String {
    val beds = ListingViewUtil.formatNumberOfBeds(
        this.description?.beds,
        this.description?.beds_min,
        this.description?.beds_max,
        PropertyStatus.getPropertyStatusFromValue(this.status)
    )

    if (beds != null && beds.isNotEmpty()) {
        return "${beds} bd"
    }

    return ""
}

/**
 * The name is returned only for new-homes plan leads with a non-empty name; otherwise null.
 */
fun SubmitLeadYMALMutation.Result.getDescriptionName(): String? = if (this.isNewHomesPlanLead() && !this.description?.name.isNullOrEmpty()) "${this.description?.name}" else null

/**
 * A non-empty square-feet string gets a " sq ft" suffix; otherwise the result is "".
 */
fun SubmitLeadYMALMutation.Result.formatSqft(): String {
    val sqft = ListingViewUtil.formatSquareFeet(
        this.description?.sqft,
        this.description?.sqft_min,
        this.description?.sqft_max
    )

    if (sqft != null && sqft.isNotEmpty()) {
        return "${sqft} sq ft"
    }

    return ""
}

/**
 * Branch order matters. Plan leads and new_home specs for sale use the builder, even though they
 * are also listed for sale. Other for_sale, ready_to_build or active listings use the agent, and
 * for_rent uses the rental advertiser. Every other status, such as off_market or recently_sold,
 * falls through to the seller. Each branch can still return null.
 */
fun SubmitLeadYMALMutation.Result.getLeadAdvertiser(): LeadAdvertiserModel? =
    if (this.isNewHomeProgramLead()) {
        this.getBuilderAdvertiser()
    } else if (this.isListedForSale()) {
        this.getConsumerAgentAdvertiser()
    } else if (this.isForRentStatus()) {
        this.getRentalAdvertiser()
    } else {
        this.getSellerAdvertiser()
    }

fun SubmitLeadYMALMutation.Result.getConsumerAgentAdvertiser(): LeadAdvertiserModel? {
    // Returns the first consumer advertiser whose type maps to AGENT, with its name, id and phone
    // and no email. Returns null if none match.
    this.consumer_advertisers.orEmpty().forEach {
        val advertiserType = AdvertiserType.findByValue(it?.type?.rawValue ?: "")
        if (advertiserType === AdvertiserType.AGENT) {
            return LeadAdvertiserModel(it?.name, it?.advertiser_id, null, AdvertiserType.AGENT, it?.phone, true)
        }
    }

    return null
}

/**
 * Tries the primary photo href first, then the first photo with a non-empty href, then the street
 * view URL. The result can still be null.
 */
fun SubmitLeadYMALMutation.Result.getPhotoUrl(): String? =
    if (!this.primary_photo?.href.isNullOrEmpty()) {
        this.primary_photo?.href
    } else {
        this.photos?.firstOrNull { !it?.href.isNullOrEmpty() }?.href
            ?: this.location?.street_view_url
    }

/**
 * Takes the first phone with a non-empty number and appends ext with no separator: number "100"
 * with ext "7" gives "1007". A null or empty list gives null.
 */
fun getFirstPhoneNumber(phones: List<SubmitLeadYMALMutation.Phone?>?): String? {
    val firstPhoneNumber = phones.orEmpty().firstOrNull { !it?.number.isNullOrEmpty() }
    return if (firstPhoneNumber?.number != null) {
        "${firstPhoneNumber.number}${firstPhoneNumber.ext ?: ""}"
    } else {
        null
    }
}

/**
 * The status is the mapped PropertyStatus, and the last index field is left null.
 */
fun SubmitLeadYMALMutation.Result.createPropertyIndex(): PropertyIndex =
    PropertyIndex(
        this.getPropertyStatus(),
        this.property_id,
        this.listing_id,
        this.source?.plan_id,
        this.source?.spec_id,
        null
    )

/**
 * A URL that already has a size suffix is returned unchanged. Otherwise the large or medium
 * variant is built depending on whether the device counts as large. A null or empty photo URL
 * gives null.
 */
fun SubmitLeadYMALMutation.Result.getResponsivePhotoUrl(context: Context): String? {
    val photoUrl = this.getPhotoUrl()

    if (!photoUrl.isNullOrEmpty()) {
        if (ListingImageInfo.hasSizeSuffix(photoUrl)) {
            return photoUrl
        } else {
            return if (ImageUtils.isLargeDevice(context)) {
                ListingImageInfo.makeLargeUrl(photoUrl)
            } else {
                ListingImageInfo.makeMediumUrl(photoUrl)
            }
        }
    }

    return null
}

fun SubmitLeadYMALMutation.Result.getPropertyStatus(): PropertyStatus = PropertyStatus.getPropertyStatusFromValue(this.status)

/**
 * With no tags the label is just "Property Image".
 */
fun SubmitLeadYMALMutation.Result.getPhotoLabel(): String {
    val photoTags = this.primary_photo?.tags

    if (!photoTags.isNullOrEmpty()) {
        // Collections.max uses PhotoTag's natural ordering, so the label comes from the greatest
        // tag by its compareTo. A NoSuchElementException from max is rethrown as
        // IllegalStateException, with the list in the message.
        val photoList = photoTags.map { PhotoTag(it?.label, it?.probability) }

        return try {
            "Property Image: ${Collections.max(photoList).getmLabel()}"
        } catch (ex: NoSuchElementException) {
            throw java.lang.IllegalStateException("Run into NoSuchElementException. list size is ${photoList.size} (list is: $photoList)", ex)
        }
    }

    return "Property Image"
}

/**
 * A null advertiser list gives null right away.
 */
fun SubmitLeadYMALMutation.Result.getRentalAdvertiser(): LeadAdvertiserModel? {
    val advertisers: List<SubmitLeadYMALMutation.Advertiser?> = this.advertisers ?: return null

    // The type starts as COMMUNITY and switches to MANAGEMENT for unit rentals. A rental_basic_mls
    // lead type then overrides either one with SELLER, because that check runs last.
    var advertiserType = AdvertiserType.COMMUNITY

    advertiserType = if (this.isUnitRental()) {
        AdvertiserType.MANAGEMENT
    } else {
        advertiserType
    }

    advertiserType = if (this.isRentalBasicMlsLead()) {
        AdvertiserType.SELLER
    } else {
        advertiserType
    }

    // The first advertiser whose type matches wins. Its fulfillment_id becomes the model id, and
    // the phone comes from getFirstPhoneNumber. If none match, the result is null.
    advertisers.forEach {
        if (AdvertiserType.findByValue(it?.type) === advertiserType) {
            val advertiserFulfillmentId = it?.fulfillment_id
            val advertiserName = it?.name
            val advertiserPhoneNumber = getFirstPhoneNumber(it?.phones)
            return LeadAdvertiserModel(advertiserName, advertiserFulfillmentId, null, advertiserType, advertiserPhoneNumber, true)
        }
    }

    return null
}

/**
 * A missing description type falls back to "property".
 */
fun SubmitLeadYMALMutation.Result.getDescriptionType() = this.description?.type ?: "property"

/**
 * Only the first entry is used. If that entry is null, every field is null but a model is still
 * returned. This is the only builder that copies the email.
 */
fun SubmitLeadYMALMutation.Result.getSellerAdvertiser(): LeadAdvertiserModel? {
    val advertisers = this.advertisers ?: return null

    if (advertisers.isNotEmpty()) {
        val advertiser = advertisers[0]
        val advertiserFulfillmentId = advertiser?.fulfillment_id
        val advertiserName = advertiser?.name
        val advertiserPhoneNumber = getFirstPhoneNumber(advertiser?.phones)
        return LeadAdvertiserModel(advertiserName, advertiserFulfillmentId, advertiser?.email, AdvertiserType.SELLER, advertiserPhoneNumber, true)
    }
    return null
}

fun SubmitLeadYMALMutation.Result.getSourceTypeLabel() = this.source?.type

fun SubmitLeadYMALMutation.Result.getSourceCommunityId() = this.source?.community_id

fun SubmitLeadYMALMutation.Result.hasMatterportTour() = this.matterport ?: false

fun SubmitLeadYMALMutation.Result.getSpecIdForSale() = if (this.isListedForSale()) this.source?.spec_id else null

/**
 * True when open houses exist but none of them offers a live or virtual method.
 */
fun SubmitLeadYMALMutation.Result.hasInPersonOpenHouse() = !this.open_houses.isNullOrEmpty() && !this.hasLiveOrVirtualOpenHouse()

fun SubmitLeadYMALMutation.Result.getTrackingParams(comesFromPureMarketListing: Boolean) =
    YMALHomeTrackingUtil.getYMALHomeTrackingParams(this, comesFromPureMarketListing)

/**
 * Any open house whose methods contain "live" or "virtual" ends the scan with true. Null entries
 * and null method lists are skipped.
 */
fun SubmitLeadYMALMutation.Result.hasLiveOrVirtualOpenHouse(): Boolean {
    if (!this.open_houses.isNullOrEmpty()) {
        this.open_houses?.forEach {
            it?.methods?.apply {
                if (this.contains("live") ||
                    this.contains("virtual")) {
                    return true
                }
            }
        }
    }

    return false
}

/**
 * Requires a for-sale status, a source type other than new_home, and a lead type other than
 * advantage_pro.
 */
fun SubmitLeadYMALMutation.Result.isSaleListingNotAdvantagePro() = this.isListedForSale() && !this.isNewHomeSource() && !this.isAdvantageProLead()

/**
 * Only the first virtual tour is checked. It needs a non-empty href, and the listing must be
 * listed for sale or for rent.
 */
fun SubmitLeadYMALMutation.Result.hasVirtualTour() =
    this.virtual_tours
        .orEmpty()
        .firstOrNull()?.let { !it.href.isNullOrEmpty() && (this.isListedForSale() || this.isForRentStatus()) } ?: false

fun SubmitLeadYMALMutation.Result.isAdvantageProLead() = this.lead_attributes?.lead_type == "advantage_pro"

fun SubmitLeadYMALMutation.Result.isAuction() = this.flags?.is_auction ?: false

fun SubmitLeadYMALMutation.Result.isRentalBasicMlsLead() = this.lead_attributes?.lead_type == "rental_basic_mls"

/**
 * True if any product name ends with ".builder"; a missing list gives false.
 */
fun SubmitLeadYMALMutation.Result.hasBuilderProduct() = this.products?.products?.any { it!!.endsWith(".builder") } ?: false

/**
 * Null lead attributes or a null flag give false.
 */
fun SubmitLeadYMALMutation.Result.isCashbackEnabled() = this.lead_attributes?.opcity_lead_attributes?.cashback_enabled == true

fun SubmitLeadYMALMutation.Result.isCoBrokeLead() = this.lead_attributes?.lead_type == "co_broke"

fun SubmitLeadYMALMutation.Result.isActiveStatus() = this.getPropertyStatus() == PropertyStatus.active

fun SubmitLeadYMALMutation.Result.isCommunityRental() = (isForRentStatus() && (this.source?.type == "community"))

fun SubmitLeadYMALMutation.Result.isContingent() = this.flags?.is_contingent == true

fun SubmitLeadYMALMutation.Result.isFlipTheMarketEnabled() = this.lead_attributes?.opcity_lead_attributes?.flip_the_market_enabled == true

/**
 * Three statuses count as listed for sale. The status is mapped again for each comparison, up to
 * three times per call.
 */
fun SubmitLeadYMALMutation.Result.isListedForSale() =
    (getPropertyStatus() == PropertyStatus.for_sale ||
    getPropertyStatus() == PropertyStatus.ready_to_build ||
    getPropertyStatus() == PropertyStatus.active)

fun SubmitLeadYMALMutation.Result.isForeclosure() = this.flags?.is_foreclosure ?: false
