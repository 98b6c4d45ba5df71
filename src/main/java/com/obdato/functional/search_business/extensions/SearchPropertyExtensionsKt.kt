/*
 * Derives display values and flags from a SearchProperty and converts it into the older
 * RealtyEntity and RmnPropertyModel types. Most members are null-tolerant extensions over the
 * optional flags, propertyDescription, propertyLocation and mlsSource groups, and they fall back
 * to false, zero, empty or null when a group is absent. The derived members feed one another:
 * coordinate drives map eligibility, sorting and the entity's lat and lon, while beds,
 * bedBathSummaryText and getFormattedPrice feed both converters. Bed, bath, square-foot and price
 * text is produced by ListingViewUtil. Nothing here keeps state except the two shared number
 * formats.
 */
package com.obdato.functional.search_business.extensions

import com.belvelix.realtor.common.ui.components.uimodels.RmnPropertyModel
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetBuilderLogoExperimentEnabledUseCase
import com.belvelix.realtor_core.javalib.model.domain.Address
import com.belvelix.realtor_core.javalib.model.domain.LatLong
import com.belvelix.realtor_core.javalib.model.domain.Photo
import com.belvelix.realtor_core.javalib.model.domain.enums.AgentType
import com.belvelix.realtor_core.javalib.model.domain.enums.BrandingType
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyType
import com.belvelix.realtor_core.javalib.model.domain.mls.Mls
import com.belvelix.realtorlib.mls.MlsDisclaimer
import com.belvelix.realtor_core.javalib.model.domain.property.OpenHouse
import com.belvelix.realtor_core.javalib.model.domain.property.Promotion
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyDetails
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity
import com.belvelix.realtor_core.javalib.model.domain.property.Video
import com.belvelix.realtor_core.javalib.utils.ListingViewUtil
import com.belvelix.realtor_core.utils.DateUtils
import com.obdato.functional.search_business.domain.model.Coordinate
import com.obdato.functional.search_business.domain.model.MlsSourceType
import com.obdato.functional.search_business.domain.model.SearchMlsSource
import com.obdato.functional.search_business.domain.model.SearchProperty
import com.obdato.functional.search_business.domain.model.SearchPropertyFlags
import com.obdato.functional.search_business.domain.model.SearchPropertyStatus
import java.text.NumberFormat
import java.util.TimeZone
import kotlin.math.roundToInt

/**
 * Formats with the default locale and at most one fractional digit, so 2.0 prints as "2" and 2.25
 * keeps a single digit.
 */
private val oneDecimalFormat: NumberFormat =
    NumberFormat.getInstance().apply {
        minimumFractionDigits = 0
        maximumFractionDigits = 1
    }

/**
 * Drops every fractional digit and uses the default locale's grouping; with the default half-even
 * rounding, 5400.6 becomes "5,401" under a US locale.
 */
private val wholeNumberFormat: NumberFormat =
    NumberFormat.getInstance().apply {
        minimumFractionDigits = 0
        maximumFractionDigits = 0
    }

/**
 * All three conditions must hold: type NEW_HOME, a non-null planId and a non-empty listingId. A
 * null source fails at the first check because null is not equal to NEW_HOME.
 */
fun isNewHomeSource(mlsSource: SearchMlsSource?): Boolean =
    mlsSource?.type == MlsSourceType.NEW_HOME &&
        mlsSource.planId != null &&
        !mlsSource.listingId.isNullOrEmpty()

/**
 * The explicit null check lets the compiler smart-cast mlsSource; whenever isNewHomeSource is true
 * the source is already non-null.
 */
fun getNewHomeListingId(mlsSource: SearchMlsSource?): String? =
    if (isNewHomeSource(mlsSource) && mlsSource != null) mlsSource.listingId else null

/**
 * Either the isPlan flag or a qualifying new-home source is enough; a null flags group counts as
 * not a plan.
 */
fun isNewPlanOrNewHome(property: SearchProperty): Boolean =
    property.flags?.isPlan == true || isNewHomeSource(property.mlsSource)

/**
 * New construction overrides the other flags: isAuction true with isNewConstruction true gives
 * false, while isAuction true with isNewConstruction null gives true. Null flags count as false.
 */
fun suppressesLeadForm(flags: SearchPropertyFlags): Boolean =
    flags.isNewConstruction != true &&
        (flags.isAuction == true || flags.isNonDeeded == true || flags.isFractionallyOwned == true)

/**
 * SOLD maps to recently_sold, and any status not listed falls through to unknown.
 */
fun SearchPropertyStatus.toPropertyStatus(): PropertyStatus =
    when (this) {
        SearchPropertyStatus.FOR_SALE -> PropertyStatus.for_sale
        SearchPropertyStatus.FOR_RENT -> PropertyStatus.for_rent
        SearchPropertyStatus.READY_TO_BUILD -> PropertyStatus.ready_to_build
        SearchPropertyStatus.SOLD -> PropertyStatus.recently_sold
        SearchPropertyStatus.OFF_MARKET -> PropertyStatus.off_market
        else -> PropertyStatus.unknown
    }

/**
 * A null propertyId matches the first property whose own propertyId is also null.
 */
fun List<SearchProperty>.findByPropertyId(propertyId: String?): SearchProperty? =
    firstOrNull { it.propertyId == propertyId }

/**
 * Orders by latitude and then longitude; properties with no address sort at (0.0, 0.0) because of
 * the coordinate fallback.
 */
fun List<SearchProperty>.sortedByCoordinate(): List<SearchProperty> =
    sortedWith(compareBy<SearchProperty> { it.coordinate.lat }.thenBy { it.coordinate.lon })

fun List<SearchProperty>.hasAnySearchPromotion(): Boolean =
    any { it.hasSearchPromotion }

/**
 * Listing photos are used only when the list is non-null and non-empty; their null entries are
 * dropped. Any URL that toHighResImageUrl turns into null is dropped as well.
 */
val SearchProperty.photoUrls: List<String>
    get() {
        val photos = this.photos

        // Without listing photos, the street view image stands in
        val fallbackPhoto = this.propertyLocation?.streetViewUrl
            ?.takeIf { it.isNotEmpty() }
            ?.let { listOf(it) }
            .orEmpty()

        val genericPhotos = if (!photos.isNullOrEmpty()) photos.filterNotNull() else fallbackPhoto

        return genericPhotos.mapNotNull { it.toHighResImageUrl() }
    }


/**
 * With no address or coordinate, this falls back to (0.0, 0.0), which canShowOnMap reads as no
 * location.
 */
val SearchProperty.coordinate: Coordinate
    get() = propertyLocation?.address?.coordinate ?: Coordinate(0.0, 0.0)

val SearchProperty.isNewListing: Boolean
    get() = flags?.isNewListing == true

val SearchProperty.isNewConstruction: Boolean
    get() = flags?.isNewConstruction == true

val SearchProperty.offersSpecials: Boolean
    get() = hasSpecials ?: false

val SearchProperty.hasNewAvailability: Boolean
    get() = flags?.hasNewAvailability == true

fun SearchProperty.hasMatterport(): Boolean = matterport == true

val SearchProperty.isOffMarket: Boolean
    get() = propertyStatus == SearchPropertyStatus.OFF_MARKET

/**
 * A SOLD status alone is not enough; lastSoldDate must also pass isWithinLastSixMonths, and a null
 * date gives false.
 */
val SearchProperty.isRecentlySold: Boolean
    get() = propertyStatus == SearchPropertyStatus.SOLD && lastSoldDate?.isWithinLastSixMonths() == true

val SearchProperty.isForRent: Boolean
    get() = propertyStatus == SearchPropertyStatus.FOR_RENT

val SearchProperty.hasOpenHouses: Boolean
    get() = openHouses.isNullOrEmpty().not()

val SearchProperty.hasNewListingFlag: Boolean
    get() = flags?.isNewListing == true

val SearchProperty.isComingSoon: Boolean
    get() = flags?.isComingSoon == true

/**
 * A property with no flags group is never suppressed.
 */
val SearchProperty.isLeadFormSuppressed: Boolean
    get() = flags?.let { suppressesLeadForm(it) } ?: false

/**
 * Blank or null asset IDs don't count, so a list holding only "" gives false.
 */
val SearchProperty.hasSearchPromotion: Boolean
    get() = searchPromotionAssetIds.orEmpty().any { !it.isNullOrBlank() }

val SearchProperty.hasCommunityPromotions: Boolean
    get() = !community?.promotions.isNullOrEmpty()

// Only plain listings with a known location and a mappable status qualify
val SearchProperty.canShowOnMap: Boolean
    get() {
        // New plans and new homes are kept off the map whatever their status.
        val isNewPlanOrNewHome = isNewPlanOrNewHome(this)
        val coordinate = this.coordinate
        // Both components must be non-zero, so a property with either latitude or longitude
        // exactly 0.0 is treated as having no location.
        val hasCoordinate = coordinate.lat != 0.0 && coordinate.lon != 0.0
        if (!isNewPlanOrNewHome && hasCoordinate) {
            return propertyStatus == SearchPropertyStatus.FOR_SALE ||
                propertyStatus == SearchPropertyStatus.FOR_RENT ||
                propertyStatus == SearchPropertyStatus.OFF_MARKET ||
                propertyStatus == SearchPropertyStatus.SOLD
        }
        return false
    }

val SearchProperty.beds: String?
    get() {
        // The exact bed count is used only as a fallback; the formatter receives just the min and
        // max values.
        val description = this.propertyDescription

        val bedroomsValue = description?.beds
        val bedsMin = description?.bedsMin?.toDouble()
        val bedsMax = description?.bedsMax?.toDouble()

        val isForRent = this.propertyStatus == SearchPropertyStatus.FOR_RENT

        // If no value, return null
        if (bedroomsValue == null && bedsMin == null && bedsMax == null) return null

        // Rentals pass for_rent and every other status passes unknown, so formatting depends only
        // on whether the property is for rent.
        val formatted =
            if (isForRent) {
                ListingViewUtil.formatNumberOfBeds(null, bedsMin?.toInt(), bedsMax?.toInt(), PropertyStatus.for_rent)
            } else {
                ListingViewUtil.formatNumberOfBeds(null, bedsMin?.toInt(), bedsMax?.toInt(), PropertyStatus.unknown)
            }

        // When the formatter yields null, a rental with exactly 0 beds shows "Studio"; otherwise
        // the raw count is used, so a sale listing with 3 beds and no range shows "3".
        return formatted
            ?: if (isForRent && bedroomsValue == 0) {
                "Studio"
            } else {
                bedroomsValue.toString()
            }
    }

fun SearchProperty.getBuilderLogo(getBuilderLogoExperimentEnabledUseCase: GetBuilderLogoExperimentEnabledUseCase): String? {
    // The experiment use case is invoked on every call, and a logo URL is returned only for new
    // plans or new homes.
    if (getBuilderLogoExperimentEnabledUseCase() && isNewPlanOrNewHome(this)) {
        return builderBrandingLogoUrl
    }
    return null
}

/**
 * Despite the name, this passes only bath counts to formatNumberOfBaths: the full and partial
 * counts, the range and the total.
 */
val SearchProperty.bedBathSummaryText: String?
    get() =
        ListingViewUtil.formatNumberOfBaths(
            propertyDescription?.bathsFullCalc,
            propertyDescription?.bathsPartialCalc,
            propertyDescription?.bathsMin,
            propertyDescription?.bathsMax,
            propertyDescription?.baths,
        )

val SearchProperty.sqftRange: String?
    get() =
        ListingViewUtil.formatSquareFeet(
            propertyDescription?.sqft,
            propertyDescription?.sqftMin,
            propertyDescription?.sqftMax,
        )

/**
 * Zero, negative or missing lot sizes give null, so the lot row can be hidden instead of showing
 * "0".
 */
val SearchProperty.formattedLotSize: String?
    get() = propertyDescription?.lotSqFt?.takeIf { it > 0 }?.let { wholeNumberFormat.format(it) }

/**
 * Checks run in order, and the first match returns. All four flags null gives "N/A", and all four
 * false gives "Call". Cats and dogs both false gives "No Pets", even if a size-specific dog flag
 * is true.
 */
fun SearchProperty.getPetPolicy(): String {
    if (areCatsAllowed == null && areDogsAllowed == null && areSmallDogsAllowed == null && areLargeDogsAllowed == null) {
        return "N/A"
    }
    if (areCatsAllowed == false && areDogsAllowed == false && areSmallDogsAllowed == false && areLargeDogsAllowed == false) {
        return "Call"
    }
    if (areCatsAllowed == false && areDogsAllowed == false) {
        return "No Pets"
    }
    val builder = StringBuilder()
    // A null dogs flag counts as allowed. "Small Dogs" appears only when small dogs are true and
    // large dogs are explicitly false; otherwise the text is "Dogs".
    if (areDogsAllowed != false || areSmallDogsAllowed == true || areLargeDogsAllowed == true) {
        builder.append(if (areSmallDogsAllowed == true && areLargeDogsAllowed == false) "Small Dogs" else "Dogs")
    }
    if (areCatsAllowed == true) {
        builder.append(if (builder.isNotEmpty()) " & Cats" else "Cats")
    }
    // With cats true and dogs null the result is "Dogs & Cats OK". When nothing was appended, for
    // example cats null with every dog flag false, the result is an empty string.
    if (builder.isNotEmpty()) {
        builder.append(" OK")
    }
    return builder.toString()
}

/**
 * Missing prices, the best estimate and the recently-sold test all default to zero or false before
 * being passed to formatPrice. The full or short form is chosen by isShortForm.
 */
fun SearchProperty.getFormattedPrice(isShortForm: Boolean = false): String {
    val status = propertyStatus?.toPropertyStatus() ?: PropertyStatus.unknown
    val shortPrice = if (isShortForm) listPrice.toString() else null
    // The best estimate comes from the first current estimate marked isBestHomeValue; when none is
    // marked, 0 is used.
    val bestEstimate = currentEstimates?.firstOrNull { it?.isBestHomeValue == true }?.estimate ?: 0
    return ListingViewUtil.formatPrice(
        status,
        shortPrice,
        listPrice?.toInt() ?: 0,
        listPriceMin ?: 0.0,
        listPriceMax ?: 0.0,
        lastSoldPrice ?: 0.0,
        bestEstimate,
        lastSoldDate?.isWithinLastSixMonths() ?: false,
        isShortForm,
        isNewConstruction,
    )
}

/**
 * beds and bedBathSummaryText are display strings, so they yield numbers only when they parse;
 * "Studio" becomes null.
 */
fun SearchProperty.toRmnPropertyModel(isUserConnectedToRmnAgent: Boolean): RmnPropertyModel =
    RmnPropertyModel(
        propertyId ?: "",
        listingId ?: "",
        photos?.firstOrNull() ?: "",
        getFormattedPrice(),
        propertyLocation?.address?.fullAddress() ?: "",
        beds?.toIntOrNull(),
        bedBathSummaryText?.toFloatOrNull(),
        propertyDescription?.sqft?.toInt(),
        isUserConnectedToRmnAgent,
    )

/**
 * Copies the search model field by field into a mutable RealtyEntity. Missing numbers become 0 or
 * 0.0 and missing flags become false, while some strings are left null and others become empty.
 */
fun SearchProperty.toRealtyEntity(): RealtyEntity {
    return RealtyEntity().apply {
        property_id = propertyId.orEmpty()
        listing_id = this@toRealtyEntity.listingId.orEmpty()
        prop_status = this@toRealtyEntity.propertyStatus?.toPropertyStatus()
        photo = primaryPhotoUrl.orEmpty()
        photo_count = photoCount ?: 0
        // Each photo URL is wrapped in a Photo with empty text fields and no other metadata.
        photos = this@toRealtyEntity.photos?.map { url -> Photo(url, "", "", "", null, null, emptyList()) }
        address = propertyLocation?.address?.fullAddress()
        addressNew = Address().apply {
            county = propertyLocation?.countyName
            line = propertyLocation?.address?.line
            unit = propertyLocation?.address?.unit
            street_number = propertyLocation?.address?.streetNumber
            street_name = propertyLocation?.address?.streetName
            street_suffix = propertyLocation?.address?.streetSuffix
            city = propertyLocation?.address?.city
            postal_code = propertyLocation?.address?.postalCode
            state_code = propertyLocation?.address?.stateCode
            state = propertyLocation?.address?.state
            country = propertyLocation?.address?.country
            // The address and the entity-level lat and lon share the same coordinate value,
            // including its (0.0, 0.0) fallback.
            coordinate = LatLong(this@toRealtyEntity.coordinate.lat, this@toRealtyEntity.coordinate.lon)
            street_view_url = propertyLocation?.streetViewUrl
        }
        lat = this@toRealtyEntity.coordinate.lat
        lon = this@toRealtyEntity.coordinate.lon
        price = listPrice?.toString() ?: ""
        price_raw = listPrice?.toInt() ?: 0
        // The entity keeps both price forms, so formatted_price and short_price each make a
        // separate formatPrice call.
        formatted_price = this@toRealtyEntity.getFormattedPrice(isShortForm = false)
        price_min = listPriceMin ?: 0.0
        price_max = listPriceMax ?: 0.0
        price_reduced_date = priceReducedDate
        price_reduced_amount = priceReducedAmount?.roundToInt()
        sold_date = DateUtils.DateToString.getIso8601UtcTimezoneDateStr(lastSoldDate)
        list_date = listDate
        last_sold_price = lastSoldPrice ?: 0.0
        short_price = this@toRealtyEntity.getFormattedPrice(isShortForm = true)
        rdc_web_url = webSiteUrl
        products = this@toRealtyEntity.products?.toTypedArray()
        baths = propertyDescription?.baths?.toString().orEmpty()
        baths_min = propertyDescription?.bathsMin
        baths_max = propertyDescription?.bathsMax
        baths_full = propertyDescription?.bathsFullCalc ?: 0
        baths_half = propertyDescription?.bathsPartialCalc ?: 0
        beds = propertyDescription?.beds?.toString().orEmpty()
        beds_min = propertyDescription?.bedsMin ?: 0
        beds_max = propertyDescription?.bedsMax ?: 0
        sqft = propertyDescription?.sqft?.toString().orEmpty()
        lot_size = propertyDescription?.lotSqFt?.toString()
        sqft_min = propertyDescription?.sqftMin
        sqft_max = propertyDescription?.sqftMax
        prop_type = PropertyType.getPropertyTypeFromValue(propertyDescription?.type?.name)
        // Open houses missing a start or end date are dropped. A missing time zone ID falls back
        // to the device default zone.
        openHouses = this@toRealtyEntity.openHouses
            ?.filter { openHouse -> openHouse.startDate != null && openHouse.endDate != null }
            ?.map { openHouse ->
                OpenHouse(
                    openHouse.startDate,
                    openHouse.endDate,
                    TimeZone.getTimeZone(openHouse.timeZone ?: TimeZone.getDefault().id),
                    "",
                ).apply {
                    setDst(openHouse.dst.toString())
                }
            }
        // Only the first branding entry is copied; any later entries are ignored.
        branding_name = branding?.firstOrNull()?.name
        branding_type = BrandingType.fromStringToEnum(branding?.firstOrNull()?.type?.name)
        is_contingent = flags?.isContingent ?: false
        is_new_construction = flags?.isNewConstruction ?: false
        is_pending = flags?.isPending ?: false
        is_foreclosure = flags?.isForeclosure ?: false
        setHasNewAvailability(flags?.hasNewAvailability ?: false)
        // has_specials is assigned again further down from hasSpecials, and that later value is
        // the one the entity keeps.
        has_specials = flags?.isDealAvailable ?: false
        is_new_plan = flags?.isPlan ?: false
        price_reduced = flags?.isPriceReduced ?: false
        is_new_listing = flags?.isNewListing ?: false
        is_coming_soon = flags?.isComingSoon ?: false
        setNewUnitAddedDate(this@toRealtyEntity.newUnitAddedDate)
        has_leadform = leadAttributes?.showContactAnAgent ?: false
        is_tcpa_message_enabled = leadAttributes?.isTcpaMessageEnabled ?: false
        is_premium_ldp = leadAttributes?.isPremiumLdp ?: false
        isFlipTheMarketEnabledFromHestia = leadAttributes?.opcityLeadFlipTheMarketEnabled ?: false
        market_type = leadAttributes?.marketType
        virtualTour = Video(virtualToursUrls?.firstOrNull())
        has_matterport = matterport ?: false
        // Agent fields all come from the first advertiser only, and a fulfillmentId that is not
        // numeric gives a null advertiser_id.
        advertiser_id = advertisers?.firstOrNull()?.fulfillmentId?.toLongOrNull()
        agent_name = advertisers?.firstOrNull()?.name
        agent_type = AgentType.fromStringToEnum(advertisers?.firstOrNull()?.type?.name)
        office_name = advertisers?.firstOrNull()?.officeName
        builder_name = advertisers?.firstOrNull()?.builderName
        // Unlike plan_id below, communityId is converted with toLong rather than toLongOrNull.
        community_id = mlsSource?.communityId?.toLong()
        mls = Mls().apply {
            type = mlsSource?.type?.name
            plan_id = mlsSource?.planId?.toLongOrNull()
            spec_id = mlsSource?.specId
            id = mlsSource?.listingId
            abbreviation = mlsSource?.mlsId
            name = mlsSource?.name
            setDisclaimer(
                MlsDisclaimer().apply {
                    text = mlsSource?.disclaimer
                },
            )
            feed_type = mlsSource?.feedType?.name
            // Only String entries of agentNames are kept; nulls and other types are filtered out.
            agent_names = mlsSource?.agentNames?.filterIsInstance<String>()
        }
        pet_policy = this@toRealtyEntity.getPetPolicy()
        propertyHistoryPhotoUrls = this@toRealtyEntity.propertyHistoryPhotoUrls
        assetId = searchPromotionAssetIds?.firstOrNull()
        has_specials = hasSpecials ?: false
        estimate = latestEstimate ?: 0
        // bestHomeValue and isbest_homeValue use the same lookup as getFormattedPrice. When no
        // estimate is marked best, the first becomes 0 and the second becomes null.
        bestHomeValue = currentEstimates?.firstOrNull { it?.isBestHomeValue == true }?.estimate ?: 0
        isbest_homeValue = currentEstimates?.firstOrNull { it?.isBestHomeValue == true }?.isBestHomeValue
        propertyDetails = this@toRealtyEntity.propertyDetails?.map { detail ->
            PropertyDetails(detail?.text, detail?.category)
        }
        communityPromotions = this@toRealtyEntity.community?.promotions?.map { promotion ->
            Promotion(
                promotion.headline,
                promotion.description,
                promotion.href,
                promotion.promotionType,
            )
        }
    }
}
