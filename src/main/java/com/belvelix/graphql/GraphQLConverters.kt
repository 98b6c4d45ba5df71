/*
 * Converts Apollo GraphQL query and mutation results into the app's domain models: listings,
 * search responses, saved searches, favorites, notifications, notes and schools.
 * PropertyCellDetail.toRealtyEntity is the core listing mapper. The search, hidden-listing,
 * notification and indexed converters pass each result fragment through it, and AddPagedEntity
 * stamps a page and rank on each result from a running index. Saved searches go the other way:
 * loosely typed search-query maps are read key by key, and each value is cast to the container it
 * is expected to hold. Boundaries arrive as GeoJSON maps, which are either normalized into
 * LatLongGeometry or flattened by drawBoundaryToPoints into a "((lat,lon),...)" string that
 * parseLatLongPoints reads back.
 */
package com.belvelix.graphql

import android.util.Log
import com.apollographql.apollo.api.Response
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belvelix.graphql.mapping.RentalContactInfoContainerModelMapper
import com.belvelix.realtor.fragment.PropertyCellDetail
import com.belvelix.realtor.mutations.CreateSavedSearchMutation
import com.belvelix.realtor.queries.GetContactedPropertiesQuery
import com.belvelix.realtor.queries.GetFavoritePropertiesQuery
import com.belvelix.realtor.queries.GetHiddenListingsQuery
import com.belvelix.realtor.queries.GetPropertiesByIdQuery
import com.belvelix.realtor.queries.GetPropertiesQuery
import com.belvelix.realtor.queries.GetPropertyNotesQuery
import com.belvelix.realtor.queries.GetPropertyNotificationsQuery
import com.belvelix.realtor.queries.GetSavedSearchesQuery
import com.belvelix.realtor.queries.GetSchoolDistrictQuery
import com.belvelix.realtor.queries.GetSchoolQuery
import com.belvelix.realtor.queries.GetSchoolsQuery
import com.belvelix.realtor.type.BrandingType
import com.belvelix.realtor.type.CollaboratorRoleType
import com.belvelix.realtor.type.CommuteInterval
import com.belvelix.realtor.type.CommuteTimeOfDay
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor_core.extensions.capitalizeWords
import com.belvelix.realtor_core.javalib.model.SearchResponse
import com.belvelix.realtor_core.javalib.model.domain.Address
import com.belvelix.realtor_core.javalib.model.domain.FavoriteListing
import com.belvelix.realtor_core.javalib.model.domain.LatLong
import com.belvelix.realtor_core.javalib.model.domain.SavedSearch
import com.belvelix.realtor_core.javalib.model.domain.enums.DaysSinceListingOnMarketFeature
import com.belvelix.realtor_core.javalib.model.domain.enums.InternetListingServiceType
import com.belvelix.realtor_core.javalib.model.domain.enums.NewYorkAmenityFeatureRent
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyFeatureRent
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyType
import com.belvelix.realtor_core.javalib.model.domain.enums.SourceTypeRent
import com.belvelix.realtor_core.javalib.model.domain.mls.Mls
import com.belvelix.realtorlib.mls.MlsDisclaimer
import com.belvelix.realtor_core.javalib.model.domain.notification.PropertyNotifications
import com.belvelix.realtor_core.javalib.model.domain.property.CobuyerProperty
import com.belvelix.realtor_core.javalib.model.domain.property.Neighborhood
import com.belvelix.realtor_core.javalib.model.domain.property.NoteCreator
import com.belvelix.realtor_core.javalib.model.domain.property.OpenHouse
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyNote
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity
import com.belvelix.realtor_core.javalib.model.domain.property.Video
import com.belvelix.realtor_core.javalib.model.responses.LatLongGeometry
import com.belvelix.realtor_core.javalib.model.responses.Location
import com.belvelix.realtor_core.javalib.model.responses.School
import com.belvelix.realtor_core.javalib.model.responses.SchoolDistrict
import com.belvelix.realtor_core.javalib.model.responses.SchoolSearchResponse
import com.belvelix.realtor_core.javalib.utils.ListingUtil
import com.belvelix.realtor_core.javalib.utils.ListingViewUtil
import com.belvelix.realtor_core.javalib.utils.StateNameUtil
import com.belvelix.realtor_core.utils.DateUtils
import com.belvelix.realtor_core.utils.Strings
import java.io.IOException
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Returns the "tags" list with three tag names swapped for the names used elsewhere. The list is
 * edited in place, so the caller's map holds the renamed tags afterward, and toList returns a copy
 * of it. A renamed tag is removed and then appended, so it moves to the end: ["pool","fireplace"]
 * becomes ["fireplace","swimming_pool"].
 */
private fun getNormalizedTags(searchQuery: LinkedHashMap<String, String>): List<String> {
    val tags = searchQuery["tags"] as MutableList<String>
    // Normalizing tag names
    if (tags.remove("parking_garage")) {
        tags.add("garage_1_or_more")
    }
    if (tags.remove("pool")) {
        tags.add("swimming_pool")
    }
    if (tags.remove("recreation_facilities")) {
        tags.add("community_gym")
    }

    return tags.toList()
}


/**
 * Maps one listing fragment onto a new RealtyEntity, with display text (address, beds, baths, lot,
 * square feet, price, pet policy), raw numbers and flags. The status read near the top steers the
 * rental, sold and off-market branches further down. Several later blocks overwrite fields that
 * earlier blocks set (plan_id, branding_name, sqft_raw), so the order of the blocks matters.
 */
fun PropertyCellDetail.toRealtyEntity(): RealtyEntity {
    val entity = RealtyEntity()

    // Only the first search promotion's asset id is read; with no promotions, assetId keeps its
    // default.
    search_promotions()?.let {
        it.firstOrNull()?.asset_id()?.let { assetId ->
            entity.assetId = assetId
        }
    }

    // propertyStatus is null when the lookup finds nothing for the status text; a null status then
    // takes the non-rental branches below and becomes PropertyStatus.unknown in the short-price
    // call.
    val propertyStatus = PropertyStatus.getPropertyStatusFromValue(status())?.also {
        entity.prop_status = it
    }
    entity.prop_type = PropertyType.getPropertyTypeFromValue(description()?.type())
    entity.property_id = property_id()
    entity.listing_id = listing_id()

    // The source also feeds SourceTypeRent, the Mls object and the plan data source further down.
    source()?.let {
        entity.internetListingServiceType = it.id()?.let { id ->
            InternetListingServiceType.toILSType(id)
        }
        entity.internetListingServiceName = it.name()
    }

    entity.rentalContactInfoContainer = RentalContactInfoContainerModelMapper.toContactInfo(
        this
    )

    location()?.let {
        val address = it.address()
        val neighborhoods = it.neighborhoods()
        val county = it.county()

        // An Address is built only when at least one of address, neighborhoods or county is
        // present; otherwise entity.address and addressNew keep their defaults.
        if (address != null || neighborhoods != null || county != null) {
            val ad = Address()

            address?.let {ad2->
                ad.unit = ad2.unit()
                ad.street_number = ad2.street_number()
                ad.street = ad2.street_name()
                ad.street_suffix = ad2.street_suffix()
                ad.city = ad2.city()
                ad.postal_code = ad2.postal_code()
                ad.state = ad2.state()
                ad.state_code = ad2.state_code()
                ad.country = ad2.country()
                ad.setStreet_name(ad2.street_name())

                ad2.coordinate()?.run {
                    ad.coordinate = LatLong(lat(), lon())
                }
            }

            val addressLine = address?.line()

            // Each neighborhood becomes a Neighborhood model, and the first one's name also fills
            // neighborhood_name.
            if (!neighborhoods.isNullOrEmpty()) {
                ad.neighborhoods = neighborhoods.map { n ->
                    Neighborhood().also { nh ->
                        nh.name = n.name()
                        nh.city = n.city()
                        nh.state_code = n.state_code()
                        nh.level = n.level()
                    }
                }
                neighborhoods.firstOrNull()?.name()?.let { it1 -> ad.neighborhood_name = it1 }
            }

            ad.line = addressLine

            county?.let { it1 -> ad.county = it1.name() }

            // Full address text: line, first neighborhood, city, state code and postal code
            val addressBuilder = StringBuilder()
            // The neighborhood is joined with " in " and the later parts with ", "; whichever part
            // comes first gets no separator. With line "12 Oak St", neighborhood "Mission", and
            // city, stateCode and postalCode reading "Springfield", "IL" and "62704", the text is
            // "12 Oak St in Mission, Springfield, IL, 62704". Without a line it starts "Mission,
            // Springfield".
            addressLine?.let { addressBuilder.append(it) }

            val neighborhood = ad.neighborhoods?.firstOrNull()
            if (neighborhood != null) {
                if (addressBuilder.length > 0) {
                    addressBuilder.append(" in ")
                }
                addressBuilder.append(neighborhood.name)
            }
            ad.city?.let {
                city ->
                if (addressBuilder.length > 0) {
                    addressBuilder.append(", ")
                }
                addressBuilder.append(city)
            }
            ad.stateCode?.let { stateCode ->
                if (addressBuilder.length > 0) {
                    addressBuilder.append(", ")
                }
                addressBuilder.append(stateCode)
            }
            ad.postalCode?.let { postalCode ->
                if (addressBuilder.length > 0) {
                    addressBuilder.append(", ")
                }
                addressBuilder.append(postalCode)
            }

            entity.address = addressBuilder.toString()
            entity.addressNew = ad
        }
    }

    description()?.let {
        // isRentalStatus picks range text for rentals and a plain count for every other status,
        // for both beds and baths.
        val isRentalStatus: Boolean = propertyStatus == PropertyStatus.for_rent
        entity.beds = when {
            isRentalStatus -> {
                // A missing end falls back to the single beds value and then to 0, so a rental
                // with only beds 2 shows "2". Zero bedrooms reads "Studio": min 0 and max 2 give
                // "Studio-2", 1 and 3 give "1-3", and 0 and 0 give "Studio". The counts are
                // truncated by toInt before they are compared.
                val minBeds = it.beds_min() ?: it.beds() ?: 0
                val maxBeds = it.beds_max() ?: it.beds() ?: 0
                val minBedParsed: Int = minBeds.toInt()
                val maxBedParsed: Int = maxBeds.toInt()
                when {
                    minBedParsed >= 0 && minBedParsed == maxBedParsed ->
                        when (minBedParsed) {
                            0 -> "Studio"
                            else -> minBedParsed.toString()
                        }
                    minBedParsed >= 0 && maxBedParsed >= 0 && minBedParsed != maxBedParsed ->
                        if (minBedParsed == 0) {
                            "Studio-$maxBedParsed"
                        } else {
                            "$minBedParsed-$maxBedParsed"
                        }
                    else -> "${it.beds() ?: 0})"
                }
            }
            else -> {
                (it.beds() ?: 0).toString()
            }
        }

        entity.baths = when {
            isRentalStatus -> {
                // Bath counts are truncated, so baths_min 1.5 and baths_max 2.5 give "1-2", while
                // 1.5 and 1.75 both truncate to 1 and give "1". With no bath data both ends are 0
                // and the text is "0".
                val minBathsFloat = it.baths_min() ?: it.baths()
                val minBaths: Int = minBathsFloat?.toInt() ?: 0
                val maxBathsFloat = it.baths_max() ?: it.baths()
                val maxBaths: Int = maxBathsFloat?.toInt() ?: 0
                if (minBaths != maxBaths) "$minBaths-$maxBaths"
                else if (minBaths > 0) minBaths.toString() else maxBaths.toString()
            }
            else -> (description()?.baths()?.toInt() ?: 0).toString()
        }

        /* Unit Conversion Code Start */
        it.lot_sqft()?.let {
            // Lots from 1 to 9999 sq ft are shown in square feet. Any other positive size goes
            // through acres at 43560 sq ft per acre, and fewer decimals are kept as the acreage
            // grows: 21780 sq ft is 0.5 acres with two decimals, 653400 is 15 acres with one, and
            // 1306800 is 30 acres with none. A zero or negative lot leaves lot_size unset.
            when {
                it in 1.0..9999.0 -> {
                    entity.lot_size =
                        ListingUtil.formatDecimal(it.toFloat(), 0) + " sq ft lot"
                }
                it > 0 -> {
                    val acres = it / 43560.toDouble()
                    entity.lot_size =
                        (when {
                            acres <= 10 -> ListingUtil.formatDecimal(acres.toFloat(), 2)
                            acres < 20 -> ListingUtil.formatDecimal(acres.toFloat(), 1)
                            else -> ListingUtil.formatDecimal(acres.toFloat(), 0)
                        })
                            .toString() + " acres"
                }
            }
            /* Unit Conversion Code End */
        }

        // SqFt
        it.sqft()?.let {
            // sqft_raw is first taken from sqft; the min/max branch below may replace it.
            entity.sqft_raw = it.toInt()
        }

        // The type is compared with "land" exactly, so another letter case does not count as land.
        val isLand = it.type() == "land"

        // Process SqFt min/max only if missing sqft or type is land
        if ((it.sqft() == null) || isLand) {

            val sqftMin = it.sqft_min()
            val sqftMax = it.sqft_max()

            // With sqft missing or a land listing: a min above 0 that equals the max gives an
            // exact "N sq ft"; any other min that is present (0, or one end of a range) gives "N+
            // sq ft" from the min alone. For example, sqft_min 900 and sqft_max 1400 give the
            // formatted 900 followed by "+ sq ft".
            if (sqftMin != null && sqftMin > 0 && sqftMin == sqftMax) {
                entity.sqft = ListingUtil.formatNumber(sqftMin.toInt()) + " sq ft"
                entity.sqft_raw = sqftMin.toInt()
            } else if (sqftMin != null) {
                entity.sqft = ListingUtil.formatNumber(sqftMin.toInt()) + "+ sq ft"
                entity.sqft_raw = sqftMin.toInt()
            } else if (isLand) {
                // For land with no sqft_min, this replaces the sqft_raw taken from sqft above with
                // the lot size, even when sqft is present.
                it.lot_sqft()?.let {
                    entity.sqft_raw = it.toInt()
                }
                val sqft = it.sqft()
                entity.sqft = if (sqft != null) {
                    ListingUtil.formatNumber(sqft.toInt()) + " sq ft"
                } else {
                    "sq ft N/A"
                }
            } else {
                entity.sqft = "sq ft N/A"
            }
        } else {
            it.sqft()?.let { sqft ->
                entity.sqft =
                    ListingUtil.formatNumber(sqft.toInt()) + " sq ft"
            }
        }

        // Baths
        it.baths_partial_calc()?.let {
            entity.baths_half = it
        }
        it.baths_full_calc()?.let {
            entity.baths_full = it
        }
    }

    // The reduction amount is truncated to Int and stays null when absent.
    entity.price_reduced_amount = price_reduced_amount()?.toInt()

    // The photo comes from the first source that yields one: the primary photo, the first photo
    // with an href, the first photo of the first history entry whose listing has photos, and then
    // the street view URL. Any of these may be null, so the chain falls through to the next.
    var photo = primary_photo()?.href()
    if (photo == null) {
        photo = photos()?.firstOrNull {
            it.href() != null
        }?.href()
    }

    if (photo == null) {
        photo = property_history()?.firstOrNull {
            it.listing()?.photos()?.isNotEmpty() == true
        }?.listing()?.photos()?.firstOrNull()?.href()
    }

    if (photo == null) {
        photo = location()?.street_view_url()
    }

    entity.photo = photo

    // Prefers the server's count, then the size of the photos list, then 0.
    entity.photo_count = photo_count() ?: photos()?.size ?: 0

    // Price text of a rental: the min/max list price range
    val getRentalPrice: (PropertyCellDetail) -> String = { detail ->
        val minPrice = detail.list_price_min() ?: detail.list_price()
        val maxPrice = detail.list_price_max() ?: detail.list_price()
        when {
            // With list_price_min 1500 and list_price_max 2200 the two formatted prices are joined
            // by " - ". When only list_price is set, both ends equal it and a single price is
            // shown. With no min and no list price the text is "0". Prices are truncated to Long
            // before formatting.
            minPrice != null && maxPrice != null && minPrice != maxPrice ->
                ListingUtil.formatPrice(minPrice.toLong(), false) + " - " +
                    ListingUtil.formatPrice(maxPrice.toLong(), false)
            minPrice != null -> ListingUtil.formatPrice(minPrice.toLong(), false)
            else -> "0"
        }
    }

    // lastSoldPrice also drives priceVal, price_raw and the short price below.
    val lastSoldPrice = last_sold_price()
    lastSoldPrice?.let {
        entity.last_sold_price = it
    }

    // Rentals show the range text. Recently sold listings with a sale price show that price,
    // formatted with true as the second argument. Everything else, including a sold listing
    // without last_sold_price, shows list_price with that argument true only for off_market, or
    // "0" when list_price is absent.
    val priceVal: String? =
        when {
            propertyStatus == PropertyStatus.for_rent ->
                getRentalPrice(this)
            propertyStatus == PropertyStatus.recently_sold && lastSoldPrice != null -> {
                ListingUtil.formatPrice(lastSoldPrice.toLong(), true)
            }
            else -> {
                list_price()
                    ?.let { listPrice ->
                        ListingUtil.formatPrice(
                            listPrice.toLong(),
                            entity.prop_status == PropertyStatus.off_market
                        )
                    } ?: "0"
            }
        }
    entity.price = priceVal

    // A missing estimate is stored as 0, and getBestHomeValue supplies 0 when no estimate is
    // flagged as best.
    entity.estimate = estimate()?.estimate() ?: 0
    entity.bestHomeValue = getBestHomeValue()
    // priceMin and priceMax keep the nullable values for the short-price call, while price_min and
    // price_max on the entity are set only when present.
    val priceMax = list_price_max()?.also {
        entity.price_max = it
    }
    val priceMin = list_price_min()?.also {
        entity.price_min = it
    }

    pet_policy()?.let {
        // When all four fields are null the text is "Call". When cats and dogs are both false it
        // is "No Pets". Otherwise a dog label comes first unless dogs is false and no size is
        // true, e.g. dogs_small true, dogs_large false and cats true give "Small Dogs & Cats OK".
        // A missing pet policy also gives "Call".
        entity.pet_policy = when {
            it.cats() == null && it.dogs() == null && it.dogs_small() == null && it.dogs_large() == null ->
                "Call"
            it.cats() == false && it.dogs() == false ->
                "No Pets"
            else -> StringBuilder().apply {
                if (it.dogs() != false || it.dogs_small() == true || it.dogs_large() == true) {
                    append(if (it.dogs_small() == true && it.dogs_large() == false)  "Small Dogs" else "Dogs")
                }
                if (it.cats() == true) append(if (isNotEmpty()) " & Cats" else "Cats")
                if (isNotEmpty()) append(" OK")
            }.toString()
        }
    } ?: run {
        entity.pet_policy = "Call"
    }

    // products stays null when the products object or its list is missing.
    entity.products = products()?.products()?.toTypedArray()
    entity.list_date = list_date()
    entity.price_reduced_date = price_reduced_date()
    // The sale date is turned into an ISO 8601 UTC string, while list_date and price_reduced_date
    // are copied as they come.
    entity.sold_date = last_sold_date()?.let {
        DateUtils.DateToString.getIso8601UtcTimezoneDateStr(it)
    }
    entity.rdc_web_url = href()

    // Each open house keeps its own start, end and time zone, and the first one's start date is
    // also stored on the entity. TimeZone.getTimeZone gives GMT for a zone ID it does not
    // recognize.
    open_houses()?.let {
        val openHouses = it.map {
            OpenHouse().apply {
                this.startDate = it.start_date()
                this.endDate = it.end_date()
                this.timeZone = it.time_zone()?.let {
                    TimeZone.getTimeZone(it)
                }
                this.dst = it.dst().toString()
            }
        }.toMutableList()
        entity.openHouses = openHouses
        entity.open_house_start_date = openHouses.firstOrNull()?.startDate
    }


    entity.source = SourceTypeRent.fromString(source()?.type())

    // The Mls object is built only when a source exists. This block also sets entity.plan_id and
    // community_id. plan_id is parsed with toLongOrNull for the Mls, so a non-numeric id becomes
    // null there while the entity keeps the raw text, until the flags block below may replace it.
    val mls = source()?.let { source1 ->
        Mls().apply {
            this.type = source1.type()
            this.id = source1.listing_id()
            this.plan_id = source1.plan_id()?.toLongOrNull()
            entity.plan_id = source1.plan_id()
            entity.community_id = source1.community_id()?.toLong()
            this.abbreviation = source1.id()
            this.name = source1.name()
            this.disclaimer = source1.disclaimer()?.let { disclaimer ->
                MlsDisclaimer().also { disc ->
                    disc.text = disclaimer.text()
                }
            }
        }
    }
    entity.mls = mls

    // Only the first advertiser is read, for agent, office and advertiser id.
    advertisers()?.let { adv ->
        if (adv.isNotEmpty()) {
            val advObj = adv[0]
            entity.agent_name = advObj.name()
            entity.office_name = advObj.office()?.name()
            entity.advertiser_id = advObj.fulfillment_id()?.toLong()
        }
    }

    // Use branding data from other sources if needed
    if (entity.agent_name == null) {
        // Only the first branding entry is checked, and it is used only when its type matches. An
        // AGENT entry can fill agent_name and an OFFICE entry can fill office_name, so branding
        // fills at most one of the two.
        entity.agent_name =
            branding()?.firstOrNull()
                ?.let { if (it.type() == BrandingType.AGENT) it.name() else null }
    }
    if (entity.office_name == null) {
        entity.office_name =
            branding()?.firstOrNull()
                ?.let { if (it.type() == BrandingType.OFFICE) it.name() else null }
    }
    // branding_name comes from the first branding entry whatever its type; for new construction,
    // the builder name below replaces it.
    branding()?.firstOrNull()?.let {
        entity.branding_name = it.name()
    }

    // A missing flag counts as false. When flags is null, none of these fields are written.
    flags()?.let {
        entity.is_contingent = it.is_contingent() ?: false
        entity.is_new_construction = it.is_new_construction() ?: false
        entity.is_pending = it.is_pending() ?: false
        entity.is_foreclosure = it.is_foreclosure() ?: false
        entity.has_specials = it.is_deal_available() ?: false
        entity.price_reduced = it.is_price_reduced() ?: false
        entity.is_new_listing = it.is_new_listing() ?: false
        entity.is_coming_soon = it.is_coming_soon() ?: false
        // A plan listing uses its property id as plan_id, which replaces the source plan id set in
        // the Mls block, and takes the source id as its data source name.
        when (it.is_plan() == true) {
            true -> {
                entity.is_new_plan = true
                entity.plan_id = entity.property_id
                entity.data_source_name = source()?.id()
            }
            else -> {
                entity.is_new_plan = false
            }
        }
    }

    // This runs after the flags block so that the new-construction state is known. The first
    // advertiser's builder name, when present, replaces branding_name.
    if (entity.isNewConstruction) {
        advertisers()?.firstOrNull()?.builder()?.name()?.let { builderName ->
            entity.branding_name = builderName
        }
    }

    entity.has_matterport = matterport() ?: false

    // Only the first virtual tour is read, and only when it has an href.
    virtual_tours()?.firstOrNull()?.href()?.let { url ->
        entity.virtualTour = Video(url)
    }

    lead_attributes()?.let {
        entity.is_tcpa_message_enabled = it.is_tcpa_message_enabled() ?: false
        // The lead form is off for sold, off-market, just-taken-off-market, not-for-sale and
        // unknown statuses. A null status goes to the else branch and follows
        // show_contact_an_agent.
        entity.has_leadform =
        when (propertyStatus) {
            PropertyStatus.recently_sold,
            PropertyStatus.off_market,
            PropertyStatus.just_taken_off_market,
            PropertyStatus.not_for_sale,
            PropertyStatus.unknown -> {
                false
            }
            else -> it.show_contact_an_agent() ?: false
        }

        // A missing opcity block or flag counts as false.
        entity.isFlipTheMarketEnabledFromHestia =
            it.opcity_lead_attributes()?.flip_the_market_enabled() ?: false
    }

    // lat and lon are copied from the same coordinate that fills the Address above.
    location()?.let { locationData ->
        locationData.address()?.let { address ->
            address.coordinate()?.let { coordinate ->
                entity.lat = coordinate.lat()
                entity.lon = coordinate.lon()
            }
        }
    }

    // price_raw is the number behind the price text: 0 when the entity reports off market, the
    // sale price for sold listings that have one, the minimum rent or list price for rentals, and
    // otherwise the list price. Values are truncated to Int and are 0 when absent, so a rental
    // with list_price_min 1500.0 gives 1500.
    entity.price_raw = when (entity.isOffMarket) {
        true -> 0
        else -> {
            when {
                propertyStatus == PropertyStatus.recently_sold && lastSoldPrice != null -> lastSoldPrice.toInt()
                propertyStatus == PropertyStatus.for_rent -> {
                    (list_price_min()
                        ?: list_price())?.toInt() ?: 0
                }
                else -> {
                    list_price()?.toInt() ?: 0
                }
            }
        }
    }
    // A null has_specials counts as no specials.
    entity.setRentalSpecials(has_specials() == true)

    // The short price combines the status (unknown when null), the display price, the raw price,
    // the range ends, the sale price, both estimates and whether the sale falls within six months.
    entity.short_price = ListingViewUtil.formatShortPrice(
        propertyStatus ?: PropertyStatus.unknown, priceVal,
        entity.price_raw.toLong(),
        priceMin,
        priceMax,
        lastSoldPrice,
        entity.estimate,
        entity.bestHomeValue,
        wasSoldWithinSixMonths(),
        true
    )
    return entity
}

/**
 * A null receiver gives null. The index is assigned when it differs by equality. The index's
 * cobuyer data is copied into a new CobuyerProperty, so the entity does not share the index's
 * object.
 */
fun PropertyCellDetail?.toRealtyEntityWithIndex(propertyIndex: PropertyIndex) : RealtyEntity?{
    val entity = this?.toRealtyEntity()
    if (entity != null && entity.propertyIndex != propertyIndex) {
        entity.propertyIndex = propertyIndex
    }
    propertyIndex.cobuyerProperty?.let { cobuyerProp->
        val cobuyerProperty = CobuyerProperty(cobuyerProp.firstName,cobuyerProp.lastName, cobuyerProp.role, cobuyerProp.isFavorite)
        entity?.cobuyerProperty = cobuyerProperty
    }
    return entity
}


/**
 * Returns the estimate of the first current estimate flagged as the best home value, or 0 when
 * none is flagged or the list is missing.
 */
fun PropertyCellDetail.getBestHomeValue(): Int {
    return current_estimates()?.find {it.isbest_homevalue() == true}?.estimate() ?: 0
}

/**
 * Converts one listing and appends it with a 1-based page and rank computed from its overall
 * position, index plus offset. With srpPagination 43, offset 40 and index 5 give totalIndex 45, so
 * page 45/43+1 = 2 and rank 45%43+1 = 3. totalIndex 0 gives page 1, rank 1.
 */
private fun AddPagedEntity(property: PropertyCellDetail, realityEntityList: MutableList<RealtyEntity>, index: Int, offset: Int, srpPagination: Int) {
    property.toRealtyEntity().let { realityEntity ->
        val totalIndex = index + offset
        realityEntity.page_no = (totalIndex / srpPagination) + 1
        realityEntity.rank = (totalIndex % srpPagination ) + 1
        realityEntityList.add(realityEntity)
    }
}

/**
 * Normalizes a GeoJSON geometry map to the four-level nesting of a MultiPolygon before calling
 * LatLongGeometry.fromBigDecimalList. A Polygon is wrapped in one list and a Point in three, so a
 * Point pair p becomes [[[p]]] inside the outer list. Type names match ignoring case. A map with
 * fewer than two entries gets the literal type "none", and an unknown type gets TYPE_NONE; both
 * have no coordinates.
 */
private fun parseGeoJsonGeometry(geoJson: HashMap<String, Any>): LatLongGeometry {
    val coordinates: List<List<List<List<BigDecimal>>>>
    var type: String
    if (geoJson.size < 2) {
        type = "none"
        coordinates = ArrayList()
    } else {
        type = geoJson["type"] as String
        if (type.equals(LatLongGeometry.TYPE_MULTIPOLYGON, ignoreCase = true)) {
            coordinates = geoJson["coordinates"] as List<List<List<List<BigDecimal>>>>
        } else if (type.equals(LatLongGeometry.TYPE_POLYGON, ignoreCase = true)) {
            coordinates = listOf(geoJson["coordinates"] as List<List<List<BigDecimal>>>)
        } else if (type.equals(LatLongGeometry.TYPE_POINT, ignoreCase = true)) {
            coordinates = listOf(listOf(listOf(geoJson["coordinates"] as List<BigDecimal>)))
        } else {
            type = LatLongGeometry.TYPE_NONE
            coordinates = emptyList()
        }
    }
    return LatLongGeometry.fromBigDecimalList(type, coordinates)
}

// Update a minimal SavedSearch object (having just point in the query and other modified fields)
// with the returned values from the mutation
fun updateSavedSearchFromMutation(data: CreateSavedSearchMutation.Data, savedSearch: SavedSearch): SavedSearch {
    // Nothing changes unless the mutation returned a user query that holds a search query; in that
    // case the id, title and dates are copied. Points come from the drawn boundary first and then
    // from the search query's "boundary" entry. If neither yields points, query.points keeps its
    // earlier value.
    val savedSearchCreate = data.user_saved_search_create()

    if (savedSearchCreate?.user_query() != null && savedSearchCreate.user_query()?.search_query() != null) {
        savedSearch.id = savedSearchCreate.id()
        savedSearch.search_title = savedSearchCreate.search_title()
        savedSearch.created_date = savedSearchCreate.created_date()
        savedSearch.updated_date = savedSearchCreate.updated_date()
        //Get boundary from searchquery and update
        val points = drawBoundaryToPoints(savedSearchCreate.user_query()?.search_params()?.draw_boundary())
        if (points.isNotEmpty()) {
            savedSearch.query.points = points
        } else {
            val searchQuery = savedSearchCreate.user_query()?.search_query() as LinkedHashMap<String, Any>
            var searchQueryBoundary: Map<String, Any> = LinkedHashMap()
            if (searchQuery["boundary"] != null) {
                searchQueryBoundary = searchQuery["boundary"] as LinkedHashMap<String, Any>
            }
            if (searchQueryBoundary.isNotEmpty()) {
                savedSearch.query.points = drawBoundaryToPoints(searchQueryBoundary)
            }
        }
    }

    return savedSearch

}

/**
 * Merges the four status buckets of a by-id query. Each bucket, with its count, total and results,
 * is unwrapped with !!, so a missing one throws a NullPointerException. Counts and totals are
 * summed. Listings are ranked in the fixed order for sale, for rent, not for sale, ready to build,
 * using one running index, so ranks continue across buckets. The index advances only for entries
 * that carry a property fragment.
 */
fun toSearchResponseById(query: GetPropertiesByIdQuery.Data, offset: Int): SearchResponse {

    val results = ArrayList<RealtyEntity>()
    val response = SearchResponse()
    response.returned_rows = query.forSale()?.count()!! + query.forRent()?.count()!! + query.notForSale()?.count()!! + query.readyToBuild()?.count()!!
    response.matching_rows = query.forSale()?.total()!! + query.forRent()?.total()!! + query.notForSale()?.total()!! + query.readyToBuild()?.total()!!

    var propertyIndex = 0
    query.forSale()?.results()!!.forEach {
        it?.fragments()?.propertyCellDetail()?.let { property -> AddPagedEntity(property, results, propertyIndex++, offset, 43) }
    }
    query.forRent()?.results()!!.forEach {
        it?.fragments()?.propertyCellDetail()?.let { property -> AddPagedEntity(property, results, propertyIndex++, offset, 43) }
    }
    query.notForSale()?.results()!!.forEach {
        it?.fragments()?.propertyCellDetail()?.let { property -> AddPagedEntity(property, results, propertyIndex++, offset, 43) }
    }
    query.readyToBuild()?.results()!!.forEach {
        it?.fragments()?.propertyCellDetail()?.let { property -> AddPagedEntity(property, results, propertyIndex++, offset, 43) }
    }
    response.listings = results

    return response
}

/**
 * Counts, totals, results and boundary come from property_search when isPropertySearchCriteria is
 * true and from home_search otherwise. The chosen search must be present, or the !! unwrap throws.
 * Promotions are always read from home_search.
 */
fun toSearchResponse(query: GetPropertiesQuery.Data, isPropertySearchCriteria: Boolean, offset: Int): SearchResponse {

    val results = ArrayList<RealtyEntity>()
    val response = SearchResponse()
    response.returned_rows =
        if (isPropertySearchCriteria) query.property_search()?.count()!!
        else query.home_search()?.count()!!
    response.matching_rows =
        if (isPropertySearchCriteria) query.property_search()?.total()!!
        else query.home_search()?.total()!!
    val searchPromotion = query.home_search()?.search_promotion()
    val promotedProperties = searchPromotion?.promoted_properties()

    // Promotions become a map from promoted property id to its from_other_page flag, and a
    // repeated id keeps the last value. When the home search, the promotion or its list is
    // missing, promoteProperties is null.
    val promoteProperties = if (query.home_search() != null && searchPromotion != null && promotedProperties != null) {
            val promote = HashMap<String, Boolean>()
            promotedProperties.forEach {
                it.forEach {
                    promote[it.id()] = it.from_other_page()
                }
            }
            promote
        } else {
            null
        }
    response.promoteProperties = promoteProperties
    applyBoundary(isPropertySearchCriteria, query, response)

    // Listings are set only when the result list is non-empty; an empty list only logs and leaves
    // response.listings at its default. As in the by-id converter, the index advances only for
    // entries with a property fragment.
    if (isPropertySearchCriteria) {
        var propertyIndex = 0
        if (query.property_search()!!.results()!!.size > 0) {
            query.property_search()?.results()?.forEach {
                it?.fragments()?.propertyCellDetail()
                    ?.let { property -> AddPagedEntity(
                        property,
                        results,
                        propertyIndex++,
                        offset,
                        43
                    ) }
            }
            response.listings = results
        } else {
            Log.d("GraphQLManager", " No GraphQL Search results")
        }
    } else {
        var propertyIndex = 0
        if (query.home_search()!!.results()!!.size > 0) {
            query.home_search()?.results()?.forEach {
                it?.fragments()?.propertyCellDetail()
                    ?.let { property -> AddPagedEntity(
                        property,
                        results,
                        propertyIndex++,
                        offset,
                        43
                    ) }
            }
            response.listings = results
        } else {
            Log.d("GraphQLManager", " No GraphQL Search results")
        }
    }

    return response
}

/**
 * Builds the school and district lists from a school search; both lists must be present, since
 * they are unwrapped with !!. Each school's ratings map always gets both keys, null values
 * included, unlike toSchool. The grade range takes the first and last grades, so a single grade
 * gives the same low and high.
 */
fun toSchoolSearchResponse(query: GetSchoolsQuery.Data) : SchoolSearchResponse {
    val response = SchoolSearchResponse()
    response.schools = ArrayList()
    query.schools()!!.schools()!!.forEach {
        School().also { school ->
            school.distance_in_miles = it.distance_in_miles()?.toFloat()
            school.education_levels = it.education_levels()
            school.distance_in_miles = it.distance_in_miles()?.toFloat()
            school.ratings = hashMapOf()
            school.ratings.put("great_schools_rating", it.rating())
            school.ratings.put("parent_rating", it.parent_rating())
            school.nces_code = it.nces_code()
            school.greatschools_id = it.greatschools_id()
            school.phone = it.phone()
            school.name = it.name()
            school.website = it.website()
            school.funding_type = it.funding_type()
            school.student_count = it.student_count()
            school.student_teacher_ratio = it.student_teacher_ratio()?.toInt()
            school.distance_in_miles = it.distance_in_miles()?.toFloat()
            school.id = it.id()
            school.lat = it.coordinate()?.lat()
            school.lon = it.coordinate()?.lon()

            school.grades = School.Grades().also { grades ->
                grades.range = School.Range()
                grades.range.low = it.grades()?.first()
                grades.range.high = it.grades()?.last()
            }
            school.nces_code = it.nces_code()

            school.district = School.DistrictSummary().also { districtSummary ->
                districtSummary.id = it.district()?.id()
                districtSummary.name = it.district()?.name()
            }

            school.location = Location().also { location ->
                location.city = it.location()?.city()
                location.county = it.location()?.county()
                location.state = it.location()?.state()
                location.street = it.location()?.street()
                location.postal_code = it.location()?.postal_code()
            }

            // The boundary arrives as an untyped map and is copied into a HashMap<String, Any> so
            // that parseGeoJsonGeometry can read it.
            it.boundary_json()?.let { boundary_json ->
                val boundaryMap = hashMapOf<String, Any>()
                boundaryMap.putAll(boundary_json as HashMap<String, Any>)
                school.boundary_trimmed = parseGeoJsonGeometry(boundaryMap)
            }
            response.schools.add(school)
        }
    }

    // Map school districts
    response.districts = ArrayList()
    // Districts are given no boundary, and their location has no state; the district rating is
    // stored under great_schools_rating in district.ratings.
    query.districts()!!.districts()!!.forEach {
        SchoolDistrict().also { district ->
            district.id = it.id()
            district.greatschools_id = it.greatschools_id()
            district.nces_code = it.nces_code()
            district.name = it.name()
            district.school_count = it.school_count()
            district.rating = it.rating()
            district.location = Location().also { location ->
                location.postal_code = it.location()?.postal_code()
                location.city = it.location()?.city()
                location.county = it.location()?.county()
                location.street = it.location()?.street()
            }
            district.student_count = it.student_count()
            district.lat = it.coordinate()?.lat()
            district.lon = it.coordinate()?.lon()
            district.boundary_trimmed = null
            district.ratings["great_schools_rating"] = it.rating()
            response.districts.add(district)
        }
    }
    return response
}

/**
 * Copies the boundary map from property_search or home_search, following the flag, and sets
 * searchResponse.boundary from it. A missing or empty boundary returns early and leaves the
 * response's boundary unchanged.
 */
fun applyBoundary(
    isPropertySearchCriteria: Boolean,
    query: GetPropertiesQuery.Data,
    searchResponse: SearchResponse
) {
    val boundary = hashMapOf<String, Any>()
    val boundaryData =
        if (isPropertySearchCriteria) {query.property_search()?.boundary()} else {query.home_search()?.boundary()}
    boundaryData?.let {
        boundary.putAll(it as HashMap<String, Any>)
    }
    when {
        boundary.isEmpty() -> return
    }
    searchResponse.boundary = parseGeoJsonGeometry(boundary)
}

/**
 * Each hidden entry must carry a property home, which is unwrapped with !!. The output keeps the
 * input order.
 */
fun toHiddenPropertyEntities(hiddenProperty: List<GetHiddenListingsQuery.Hidden_property>): List<RealtyEntity> {

    val mapEntities = (hiddenProperty.map {
        it.property_home()!!.fragments().propertyCellDetail()
    }.map {
        it.toRealtyEntity()
    })

    return mapEntities
}

// Converters from Queries returning LinkedHashMaps to a SavedSearch.Query
@Throws(IOException::class, ParseException::class)
fun toSavedSearchQuery(searchQuery: LinkedHashMap<String, String>, searchParams: GetSavedSearchesQuery.Search_params?, savedBy:  List<GetSavedSearchesQuery.Saved_by>?): SavedSearch.Query {

    // Rebuilds a saved-search query from its stored map and search params. The steps run in order,
    // and later ones overwrite earlier ones. The location text is parsed into parts, then explicit
    // keys such as city, county and state_code replace those parts, and then the search params
    // supply age, slug ids, boundary points, location and commute. The map is typed with String
    // values but holds lists, maps, booleans and BigDecimals, so each value is cast to what its
    // key carries.
    val query = SavedSearch.Query()

    // geoType is set first because the location parsing and the slug handling below read it.
    query.geoType = searchParams?.area_type()

    if (searchQuery.containsKey("search_location")) {
        val searchLocation = (searchQuery["search_location"] as LinkedHashMap<String,Any>)
        if(searchLocation.containsKey("location")) {
            val location = searchLocation["location"] as String
            if (location.isNotEmpty()) {
                query.location = location
                // The location is split on commas and trimmed, and the number of parts picks the
                // pattern. Any other count leaves only query.location set, and query.location is
                // itself replaced by the search params' location near the end.
                val parsedLocation = location.split(",").map{it.trim()}
                when(parsedLocation.size){
                    1 -> {
                        // A single part containing a number, such as "62704", is a postal code;
                        // otherwise, as with "IL", it is a state code.
                        when {
                            "-?\\d+(\\.\\d+)?".toRegex().containsMatchIn(parsedLocation[0]) -> query.postal_code = parsedLocation[0]
                            else -> query.state_code = parsedLocation[0]
                        }
                    }
                    2 -> {
                        when{
                            // The county check ignores case: "Cook County, IL" gives a county and
                            // state, while "Springfield, IL" gives a city and state.
                            parsedLocation[0].contains("county", true) -> {
                                query.county = parsedLocation[0]
                                query.state_code = parsedLocation[1]
                            }
                            else -> {
                                // city, state
                                query.city = parsedLocation[0]
                                query.state_code = parsedLocation[1]
                            }
                        }
                    }
                    3 -> {
                        // Three parts are checked in order: school (the first part mentions
                        // school, or geoType is school), district, a number (zip, city, state), a
                        // county in the second part (city, county, state), and otherwise a
                        // neighborhood. Because of this order, "Lincoln School District,
                        // Springfield, IL" matches the school case and fills school_name and
                        // address.
                        when {
                            (parsedLocation[0].contains("school", true) || query.geoType == "school") -> {
                                query.school_name = parsedLocation[0]
                                query.address = parsedLocation[0]
                                query.city = parsedLocation[1]
                                query.state_code = parsedLocation[2]
                            }
                            parsedLocation[0].contains("district", true) -> {
                                query.school_district_name = parsedLocation[0]
                                // city state
                                query.city = parsedLocation[1]
                                query.state_code = parsedLocation[2]
                            }
                            "-?\\d+(\\.\\d+)?".toRegex().containsMatchIn(parsedLocation[0]) -> {
                                // zip city state
                                query.postal_code = parsedLocation[0]
                                query.city = parsedLocation[1]
                                query.state_code = parsedLocation[2]
                            }
                            parsedLocation[1].contains("county", true) -> {
                                // city, county, state
                                query.city = parsedLocation[0]
                                query.county = parsedLocation[1]
                                query.state_code = parsedLocation[2]
                            }
                            else -> {
                                // neighborhood city state
                                query.neighborhood = parsedLocation[0]
                                query.city = parsedLocation[1]
                                query.state_code = parsedLocation[2]
                            }
                        }
                    }
                    // Address and city come from the first two parts. A third part with a digit,
                    // such as "IL 62704" in "12 Oak St, Springfield, IL 62704, USA", is split on
                    // spaces into state and zip, and the fourth part is ignored; nothing is set
                    // unless the split gives at least two pieces.
                    4-> {
                        query.address = parsedLocation[0]
                        query.city = parsedLocation[1]
                        //Address ; city ; state ; zip
                        val statePartIsGarbage = parsedLocation[2].matches(Regex(".*\\d.*"));
                        when(statePartIsGarbage) {
                            true -> {
                                // state and zip in the same part
                                val stateZip = parsedLocation[2].split(" ").map{it.trim()}
                                if (stateZip.size > 1) {
                                    query.state_code = stateZip[0]
                                    query.postal_code = stateZip[1]
                                }
                            }
                            false -> {
                                query.state_code = parsedLocation[2]
                                query.postal_code = parsedLocation[3]
                            }
                        }
                    }
                }
            }
        }
        if(searchLocation.containsKey("buffer")) {
            // The buffer is a BigDecimal, and toPlainString avoids exponent notation, so 1E+1
            // becomes "10".
            query.radius = (searchLocation["buffer"] as BigDecimal).toPlainString()
        }
    }
    if (searchQuery.containsKey("type")) {
        //Replace with ENUMS

        val propTypes : List<String> = searchQuery["type"] as ArrayList<String>
        // Aliases collapse to one PropertyType name each and duplicates are dropped.
        // condo_townhome is skipped, and unknown types are kept as they are. The result is sorted
        // and joined, so ["townhouse","condo","single_family","condos"] gives
        // "condo,single_family,townhome".
        var propType = mutableListOf<String>()
        propTypes.forEach {
            when (it) {
                "townhomes", "townhouse", "duplex_triplex", "townhome", "mapi_condo_townhome" -> {
                    if(! propType.contains(PropertyType.townhome.name)) {
                        propType.add(PropertyType.townhome.name)
                    }
                }
                "condos", "condo_townhome_rowhome_coop", "condo" -> {
                    if (! propType.contains(PropertyType.condo.name)) {
                        propType.add(PropertyType.condo.name)
                    }
                }
                "coop", "co_op" -> {
                    if(! propType.contains(PropertyType.co_op.name)) {
                        propType.add(PropertyType.co_op.name)
                    }
                }
                "condop", "cond_op" -> {
                    if(! propType.contains(PropertyType.cond_op.name)) {
                        propType.add(PropertyType.cond_op.name)
                    }
                }
                "condo_townhome" -> {
                    // This type is ignored by mapper.
                }
                else -> {
                    if(! propType.contains(it)){
                        propType.add(it)
                    }
                }
            }
        }
        propType.sort()
        val nPropType = propType.joinToString(",")
        query.prop_type = nPropType
    }
    if (searchQuery.containsKey("address")) {
        query.address = searchQuery["address"]
    }
    // These keys are copied straight into the query and override the parts parsed from the
    // location above. The city is capitalized word by word, and the state is upper-cased with
    // Locale.ROOT so that the device locale does not change the letters.
    if (searchQuery.containsKey("city")) {
        query.city = searchQuery["city"]?.capitalizeWords()
    }
    if (searchQuery.containsKey("county")) {
        // The county value must not be null when the key exists. It may be a string or a list; for
        // a list, only the first element is used.
        val rawCounty: Any = searchQuery["county"]!!
        if (rawCounty is String) {
            query.county = rawCounty
        }
        if(rawCounty is ArrayList<*>) {
            // The county may also arrive as a list
            query.county = rawCounty.get(0) as String?
        }
    }
    if (searchQuery.containsKey("neighborhood")) {
        query.neighborhood = searchQuery["neighborhood"]
    }
    if (searchQuery.containsKey("state_code")) {
        query.state_code = searchQuery["state_code"]?.uppercase(Locale.ROOT)
    }
    if (searchQuery.containsKey("postal_code")) {
        query.postal_code = searchQuery["postal_code"]
    }
    if (searchQuery.containsKey("school_id")) {
        query.school_id = searchQuery["school_id"] as String
    }
    if (searchQuery.containsKey("school_district_id")) {
        query.school_district_id = searchQuery["school_district_id"]
    }
    if (searchQuery.containsKey("school_name")) {
        query.school_name = searchQuery["school_name"]
    }
    if (searchQuery.containsKey("school_district_name")) {
        query.school_district_name = searchQuery["school_district_name"]
    }
    // The min and max are turned into text through string templates, and the key alone turns
    // has_open_house on.
    if (searchQuery.containsKey("open_house")) {
        val openHouse = searchQuery["open_house"] as LinkedHashMap<String, String>
        if(openHouse.containsKey("min")){
            query.open_house_date_min = "${openHouse["min"]}"
        }
        if(openHouse.containsKey("max")){
            query.open_house_date_max = "${openHouse["max"]}"
        }
        query.has_open_house = "true"
    }
    // For these two keys, presence alone sets the flag, whatever value is stored.
    if (searchQuery.containsKey("price_reduced_date")){
        query.reduced = "true"
    }
    if (searchQuery.containsKey("new_construction")) {
        query.is_new_construction =  "true"
    }
    if (searchQuery.containsKey("pending")) {
        // pending must hold a Boolean here. The status block below writes is_pending again for
        // for-sale searches.
        query.is_pending = if (searchQuery["pending"] as Boolean) "true" else "false"
    }
    if (searchQuery.containsKey("foreclosure")) {
        // Exactly one of the two flags is set: true marks foreclosures only, and false hides them.
        if ((searchQuery["foreclosure"] as Boolean) == true){
            query.is_foreclosure = "true"
        } else {
            query.hide_foreclosure = "true"
        }
    }
    // has_tour turns on all three tour flags, while has_virtual_tour and matterport each turn on
    // only their own.
    if (searchQuery.containsKey("has_tour")) {
        query.has_tour = "true"
        query.has_virtual_tour = "true"
        query.is_matterports = "true"
    }
    if (searchQuery.containsKey("has_virtual_tour")) {
        query.has_virtual_tour = "true"
    }
    if (searchQuery.containsKey("matterport")) {
        query.is_matterports = "true"
    }
    // Tags become features only when the map also has a status list; without one, features stays
    // unset. getNormalizedTags rewrites the stored list first.
    if(searchQuery.containsKey("tags")) {
        val tags = getNormalizedTags(searchQuery)
        val concatSeparatedTags = StringBuilder()
        if (searchQuery.containsKey("status")) {
            val status = searchQuery["status"] as List<String>
            // If the tags is for a rental, then these tags must be individual values for PropertyFeature.
            if (!status.isNullOrEmpty() && status.contains("for_rent") && !status.contains("for_sale")) {
                tags.forEach {
                    try {
                        concatSeparatedTags.append(PropertyFeatureRent.valueOf(it).name)
                        concatSeparatedTags.append(",")
                    } catch (e: IllegalArgumentException) {
                        try {
                            concatSeparatedTags.append(NewYorkAmenityFeatureRent.valueOf(it).name)
                            concatSeparatedTags.append(",")
                        } catch (ex: IllegalArgumentException) {
                            RealtorLog.logException(ex)
                        }
                    }
                }
                val parsedTags = concatSeparatedTags.toString()
                // The trailing comma is dropped, so "x,y," becomes "x,y", and an empty result
                // stays empty.
                query.features = if (parsedTags.lastOrNull() == ',') parsedTags.dropLast(1) else parsedTags
            } else {
                tags.forEach {
                    // Other searches keep their tags as they are, except senior_community, which
                    // becomes the is_senior_community flag instead of a feature.
                    if (it == "senior_community") {
                        query.is_senior_community = "true"
                    } else {
                        concatSeparatedTags.append(it)
                        concatSeparatedTags.append(",")
                    }
                }
                val parsedTags = concatSeparatedTags.toString()
                query.features = if (parsedTags.lastOrNull() == ',') parsedTags.dropLast(1) else parsedTags
            }
        }
    }
    if(searchQuery.containsKey("exclude_tags")) {
        val excludeTags = searchQuery["exclude_tags"] as List<String>
        // Only an excluded senior_community has an effect; other excluded tags are ignored.
        if(excludeTags.contains("senior_community")) {
            query.hide_senior_community = "true"
        }
    }
    if(searchQuery.containsKey("list_price")) {
        val listPrice = searchQuery["list_price"] as LinkedHashMap<String, String>
        if(listPrice.containsKey("min")){
            // Range ends are copied as text through templates, so a numeric value becomes its
            // string form.
            query.price_min = "${listPrice["min"]}"
        }
        if(listPrice.containsKey("max")){
            query.price_max = "${listPrice["max"]}"
        }
    }
    if(searchQuery.containsKey("status")) {
        val status = searchQuery["status"] as List<String>
        // For-sale searches without ready_to_build are marked as not new plans. For for_sale,
        // pending and contingent are written through toString, which overwrites the earlier
        // is_pending.
        if(status.contains("for_sale") && !status.contains("ready_to_build")) {
            query.is_new_plan = "false"
        }
        if(status.contains("for_sale")) {
            if (searchQuery.containsKey("pending")) {
                query.is_pending = searchQuery["pending"].toString()
            }
            if (searchQuery.containsKey("contingent")) {
                query.is_contingent = searchQuery["contingent"].toString()
            }
        }
    }
    if(searchQuery.containsKey("list_date")){
        val listDate = searchQuery["list_date"] as LinkedHashMap<String, String>
        if (listDate.containsKey("min")) {
            val s = "${listDate["min"]}"
            // The min must be in yyyy-MM-dd form and is parsed with the US locale; a
            // ParseException propagates, as declared. The parsed date is kept, and days_on_market
            // comes from bestGuess; the max is not read.
            val listedDateMin = SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(s)
            val daysOnMarket = "${DaysSinceListingOnMarketFeature.bestGuess(listedDateMin).days}"
            query.listed_date_min = listedDateMin
            query.days_on_market = daysOnMarket
        }
    }

    // Bath, bed, square-foot and lot ranges are copied as text in the same way as the price.
    if(searchQuery.containsKey("baths")) {
        val baths = searchQuery["baths"] as LinkedHashMap<String, String>
        if(baths.containsKey("min")){
            query.baths_min = "${baths["min"]}"
        }
        if(baths.containsKey("max")){
            query.baths_max = "${baths["max"]}"
        }
    }
    if(searchQuery.containsKey("beds")) {
        val beds = searchQuery["beds"] as LinkedHashMap<String, String>
        if(beds.containsKey("min")){
            query.beds_min = "${beds["min"]}"
        }
        if(beds.containsKey("max")){
            query.beds_max = "${beds["max"]}"
        }
    }
    if(searchQuery.containsKey("sqft")) {
        val sqft = searchQuery["sqft"] as LinkedHashMap<String, String>
        if(sqft.containsKey("min")){
            query.sqft_min = "${sqft["min"]}"
        }
        if(sqft.containsKey("max")){
            query.sqft_max = "${sqft["max"]}"
        }
    }
    if(searchQuery.containsKey("lot_sqft")) {
        val lotSqft = searchQuery["lot_sqft"] as LinkedHashMap<String, String>
        if(lotSqft.containsKey("min")){
            query.lot_sqft_min = "${lotSqft["min"]}"
        }
        if(lotSqft.containsKey("max")){
            query.lot_sqft_max = "${lotSqft["max"]}"
        }
    }
    // The pet and HOA keys below turn their flags on by presence alone.
    if(searchQuery.containsKey("dogs")) {
        query.allows_dogs = "true"
    }
    if(searchQuery.containsKey("cats")) {
        query.allows_cats = "true"
    }
    if(searchQuery.containsKey("no_pets_allowed")) {
        query.no_pets_allowed = "true"
    }
    if(searchQuery.containsKey("no_pet_policy")) {
        query.no_pet_policy =  "true"
    }
    if(searchQuery.containsKey("no_hoa_fee")) {
        query.no_hoa_fee = "true"
    }
    if(searchQuery.containsKey("hoa_fee")) {
        // Only the max of the HOA fee is read.
        val hoaFee = searchQuery["hoa_fee"] as Any as LinkedHashMap<String, String>
        if (hoaFee.containsKey("max")) {
            query.hoa_fee_max = "${hoaFee["max"]}"
        }
    }
    if(searchQuery.containsKey("hoa_fee_optional")) {
        val hoaFeeOptional = searchQuery["hoa_fee_optional"] as LinkedHashMap<String, String>
        if (hoaFeeOptional.containsKey("max")) {
            query.hoa_fee_optional = "${hoaFeeOptional["max"]}"
        }
    }
    if(searchQuery.containsKey("property_id")) {
        val propIds = searchQuery["property_id"] as List<BigDecimal>
        // Only the first property id is kept, as mpr_id; an empty list gives null.
        query.mpr_id = if(propIds.isNotEmpty() ==true) propIds[0].toString() else null

    }
    if (searchQuery.containsKey("availability_date")) {

        val rawAvailDate = searchQuery["availability_date"] as LinkedHashMap<String, String>

        if(rawAvailDate.containsKey("min")){
            // Move-in bounds are parsed by DateUtils as UTC date strings.
            query.move_in_date_min = DateUtils.StringToDate.parseUtcTimeZoneDateStr(rawAvailDate["min"])
        }
        if(rawAvailDate.containsKey("max")){
            query.move_in_date_max = DateUtils.StringToDate.parseUtcTimeZoneDateStr(rawAvailDate["max"])
        }
    }

    query.address?.let{
        // Only the "&amp;" entity is decoded here.
        if(it.contains("&amp;")) {
            val newAddress = it.replace("&amp;", "&")
            query.address = newAddress
        }
    }
    query.school_name?.let {
        if(it.contains("&amp;")) {
            val newName = it.replace("&amp;", "&")
            query.school_name = newName
        }
    }

    // Only the first saved_by entry fills role, names and email, and empty names are stored as
    // null.
    if (savedBy !=null && savedBy.isNotEmpty()) {
        query.role = savedBy[0].role()?.name
        val inputFirstName = savedBy[0].first_name()
        query.first_name = if (inputFirstName.isNullOrEmpty()) null else savedBy[0].first_name()
        val inputLastName = savedBy[0].last_name()
        query.last_name = if (inputLastName.isNullOrEmpty()) null else savedBy[0].last_name()
        query.email = savedBy[0].email()
    }

    // Age bounds come from the search params as text.
    if (searchParams?.age_max() != null) {
        query.age_max = "${searchParams.age_max()}"
    }

    if(searchParams?.age_min() != null) {
        query.age_min = "${searchParams.age_min()}"
    }

    searchParams?.slug_id()?.let {
        if (it.isNotEmpty()) {
            // Extract the school/school district ID from the digits of the slug ID.
            if (query.school_id == null && query.geoType == "school") {
                // For school slugs, the trailing run of digits is read right to left and reversed,
                // so "lincoln-elementary_0412345" gives "0412345". school_id is rewritten on each
                // digit and ends as the full run. A slug that does not end in a digit sets
                // nothing.
                var slugId: StringBuilder = StringBuilder()
                var i = it.length - 1
                while (i > -1 && it[i].isDigit()) {
                    slugId.append(it[i])
                    val reverse: String = slugId.toString().reversed()
                    query.school_id = reverse
                    i--
                }
            } else if (query.school_district_id == null) {
                // This runs when the school branch does not apply and no district id is set. If
                // the slug mentions district, every digit found anywhere in it is joined, so
                // "district-9_ab-42" gives "942".
                if (it.contains("district") || it.contains("District")) {
                    var slugId: StringBuilder = StringBuilder()
                    it.forEach {
                        // Keep only the numeric characters
                        if (it.isDigit()) {
                            slugId.append(it)
                        }
                    }
                    query.school_district_id = slugId.toString()
                }
            }
        }
    }

    // Handle case where the query has a zip code but is missing city or state:
    query.postal_code?.let {
        if(it.isNotEmpty()) {
            // fill these in from the search params
            if (query.city.isNullOrEmpty() || query.state_code.isNullOrEmpty()) {
                query.city = if(searchParams?.city().isNullOrEmpty()) null else searchParams?.city()?.capitalizeWords()
                query.state_code = if(searchParams?.state_code().isNullOrEmpty()) null else searchParams?.state_code()
            }
        }
    }

    // The drawn boundary of the search params is checked first, then the boundary of the search query
    val points = drawBoundaryToPoints(searchParams?.draw_boundary())
    if (points.isNotEmpty()) {
        query.points = points
    } else {
        var searchPointsList: Map<String, Any> = LinkedHashMap()
        if (searchQuery["boundary"] != null) {
            searchPointsList = searchQuery["boundary"] as LinkedHashMap<String, Any>
        }
        if (searchPointsList.isNotEmpty()) {
            query.points = drawBoundaryToPoints(searchPointsList)
        }
    }

    query.countyNeededForUnique = searchParams?.county_needed_for_unique()

    query.slugId = searchParams?.slug_id()
    query.citySlugId = searchParams?.city_slug_id()
    // This replaces the location text set from the map above, with null when the params or their
    // location are missing.
    query.location = searchParams?.location()

    query.commuteAddress = searchParams?.commute_address()

    if(searchQuery.containsKey("commute")) {
        val rawCommuteLatLong = searchQuery["commute"] as LinkedHashMap<String, String>
        query.transportationType = rawCommuteLatLong["transportation_type"]
        // Known interval names map to minutes; any other or missing value gives null.
        query.commuteTravelTime = when (rawCommuteLatLong["interval_in_minutes"]) {
            CommuteInterval._10.name -> 10
            CommuteInterval._20.name -> 20
            CommuteInterval._30.name -> 30
            CommuteInterval._40.name -> 40
            CommuteInterval._50.name -> 50
            CommuteInterval._60.name -> 60
            else -> null
        }
        // With-traffic is true only when time_of_day equals CommuteTimeOfDay._990's name, ignoring
        // case; a missing time_of_day gives false.
        query.isCommuteWithTraffic = rawCommuteLatLong["time_of_day"]
            .equals(CommuteTimeOfDay._990.name, ignoreCase = true)

        if(rawCommuteLatLong.containsKey("origin")){
            // The origin is stored as text through a template.
            query.commuteLatLong = "${rawCommuteLatLong["origin"]}"
        }
    }

    return query
}


/**
 * Converts each saved search that has a user query holding a search query and skips the others.
 * The resource type "rental" becomes "for_rent", other types are kept, and the result is copied
 * into query.prop_status. A missing title, slug id or client id reaches buildSavedSearchTitle as
 * the text "null" through the template and toString.
 */
@Throws(IOException::class, ParseException::class)
fun toSavedSearches(savedSearches: GetSavedSearchesQuery.Saved_searches): List<SavedSearch> {

    val mSavedSearches: MutableList<SavedSearch> = ArrayList()

    savedSearches.saved_searches().forEach {
        val savedSearch = SavedSearch()

        // Saved searches without a search query are skipped
        if (it?.user_query() != null && it.user_query()?.search_query() != null) {
            val query = it.user_query()?.search_query() as LinkedHashMap<String, String>
            savedSearch.query = toSavedSearchQuery(query, it.user_query()?.search_params(), it.saved_by())
            savedSearch.id = it.id()
            savedSearch.sort = it.client_meta()?.sort()
            savedSearch.alert_frequency = it.alert_frequency()?.name?.lowercase(Locale.ROOT)
            savedSearch.created_date = it.created_date()
            savedSearch.updated_date = it.updated_date()

            savedSearch.mapi_resource_type = if (it.resource_type() == "rental") {
                "for_rent"
            } else {
                it.resource_type()
            }
            savedSearch.query.prop_status = savedSearch.mapi_resource_type

            // The point count, 0 when the query has no points, only decides the "Area in" rewrite
            // in the title.
            var pointsCount = 0
            savedSearch.query.points?.let { pts ->
                pointsCount = parseLatLongPoints(pts).size

            }

            savedSearch.search_title = buildSavedSearchTitle(
                "${it.search_title()}",
                it.user_query()?.search_params()?.slug_id().toString(),
                it.client_meta()?.client_id().toString(),
                pointsCount
            )

            mSavedSearches.add(savedSearch)
        }
    }

    return mSavedSearches

}

/**
 * Only titles from client ids containing "iphone" are rewritten; others only get "&amp;" decoded.
 * An "around" second word turns every "around" into "in", and the " - For Sale" or " - For Rent"
 * suffix is removed. A title containing "Area in" gets its last comma part replaced by " state
 * slugState", where slugState is the last "_" segment of the slug. Otherwise, with more than five
 * points and exactly one comma, the title gets the "Area in " prefix and a normalized state.
 */
fun buildSavedSearchTitle(title: String, slugID: String, clientID: String, searchPointsSize: Int): String{

    var searchTitle = title

    if (searchTitle.contains("&amp;")) {
        searchTitle = searchTitle.replace("&amp;", "&")
    }

    if (clientID.contains("iphone")) {
        if (searchTitle.split(" ").size > 1 && searchTitle.split(" ")[1] == "around") {
            searchTitle = searchTitle.replace("around", "in")
        }
        if (searchTitle.contains(" - For Sale")) {
            searchTitle = searchTitle.replace(" - For Sale", "")
        } else if (searchTitle.contains(" - For Rent")) {
            searchTitle = searchTitle.replace(" - For Rent", "")
        }
        val commaSplit = searchTitle.split(",")
        val slugIdSplit = slugID.split("_")
        val state = StateNameUtil.normalizeState(commaSplit[commaSplit.lastIndex].trim())
        val slugState = slugIdSplit[slugIdSplit.lastIndex]

        if (searchTitle.contains("Area in")) {
            searchTitle = searchTitle.replace(commaSplit[commaSplit.lastIndex], " $state $slugState")
        } else if (searchPointsSize > 5 && commaSplit.size == 2) {
            searchTitle = "Area in " + searchTitle.replace(commaSplit[commaSplit.lastIndex], " $state")
        }
    }

    return searchTitle
}

/**
 * Writes every saved_by entry into the same cobuyer in turn, so the last entry's names and role
 * win. isFavorite turns from null to false, and a SELF role sets it to true; once true, it stays
 * true. The passed object is returned.
 */
private fun GetFavoritePropertiesQuery.Saved_property.applySavedByToCobuyer(cobuyerProperty: CobuyerProperty): CobuyerProperty {
    saved_by()?.forEach { savedBy ->
        cobuyerProperty.firstName = savedBy.first_name()
        cobuyerProperty.lastName = savedBy.last_name()
        cobuyerProperty.role = savedBy.role()?.rawValue()
        if (cobuyerProperty.isFavorite != true) {
            cobuyerProperty.isFavorite = false
        }
        if (savedBy.role()?.rawValue() == CollaboratorRoleType.SELF.rawValue()) {
            cobuyerProperty.isFavorite = true
        }
    }
    return cobuyerProperty
}

/**
 * A response with errors throws ApiException carrying the error list. A null response or missing
 * alerts gives an empty PropertyNotifications. Missing texts become "", a missing creation date
 * becomes the current time, and the price change is truncated to Int. Notifications without a
 * property fragment are dropped, so the list can be shorter than count.
 */
@Throws(ApiException::class)
fun toPropertyNotifications(response: Response<GetPropertyNotificationsQuery.Data>?, memberId: String): PropertyNotifications{
    val userNotifications = PropertyNotifications()

    if (response != null && response.hasErrors()) {
        throw ApiException(response.errors())
    } else {
        val data = response?.data()?.user()?.alerts()
        if (data != null) {
            userNotifications.count =  data.count() ?: 0
            userNotifications.total = data.total() ?: 0

            val notifications = data.propertyNotification()

            // Property notifications calculated below
            val results = ArrayList<PropertyNotifications.PropertyNotification>()
            notifications?.forEach {
                if (it != null) {
                    val realtyInstall = PropertyNotifications.PropertyNotification()
                    val notif = PropertyNotifications.Notification()
                    notif.id = it.id()
                    notif.member_id = memberId
                    notif.source = it.match_condition()?.rawValue() ?: ""
                    notif.source_id = it.source_id() ?: ""
                    notif.change_type = it.type()?.rawValue() ?: ""
                    notif.created_at = it.created_date() ?: Date()
                    notif.price_change = it.price_change()?.toInt()
                    val propertyCell = it.property()?.fragments()?.propertyCellDetail()
                    propertyCell?.toRealtyEntity()?.let { propertyDetails ->
                        realtyInstall.notification = notif
                        realtyInstall.property = propertyDetails
                        results.add(realtyInstall)
                    }
                }
            }
            userNotifications.propertyNotifications = results
        }
    }
    return userNotifications
}

/**
 * Builds one School from a single-school query. Unlike the search converter, education levels,
 * district, location and grades are set only when present, and ratings hold only non-null values.
 * The grade range gets a high only when more than one grade exists.
 */
fun toSchool(response: GetSchoolQuery.School): School {

    val school = School()

    school.id = response.id()
    school.nces_code = response.nces_code()
    school.name = response.name()
    school.greatschools_id = response.greatschools_id()
    school.phone = response.phone()
    school.website = response.website()
    school.funding_type = response.funding_type()
    school.student_count = response.student_count()
    school.student_teacher_ratio = response.student_teacher_ratio()?.toInt()
    school.distance_in_miles = response.distance_in_miles()?.toFloat()

    school.lat = response.coordinate()?.lat()
    school.lon = response.coordinate()?.lon()

    if (response.education_levels() != null) {
        school.education_levels = ArrayList()
        response.education_levels()?.forEach {
            school.education_levels.add(it)
        }
    }

    if (response.district() != null) {
        school.district = School.DistrictSummary().apply {
            this.id = response.district()?.id()
            this.name = response.district()?.name()
        }
    }

    if (response.location() != null) {
        school.location = Location().apply {
            this.postal_code = response.location()?.postal_code()
            this.state = response.location()?.state()
            this.county = response.location()?.county()
            this.city = response.location()?.city()
            this.street = response.location()?.street()
        }
    }

    if (response.grades() != null) {
        school.grades = School.Grades().also { grades ->
            val gradesLow = ArrayList<String>()
            response.grades()?.forEach {
                gradesLow.add(it)
            }
            grades.range = School.Range()
            grades.range.low = gradesLow.first()

            if (gradesLow.size > 1) {
                grades.range.high = gradesLow.last()
            }
        }
    }

    school.ratings = hashMapOf()
    if (response.parent_rating() != null) {
        school.ratings["parent_rating"] = response.parent_rating()
    }

    if (response.rating() != null) {
        school.ratings["great_schools_rating"] = response.rating()
    }

    response.boundary_json()?.let { boundary_json ->
        val boundaryMap = hashMapOf<String, Any>()
        boundaryMap.putAll(boundary_json as HashMap<String, Any>)
        school.boundary_trimmed = parseGeoJsonGeometry(boundaryMap)
    }

    return school
}

/**
 * Mirrors toSchool for a district. The boundary comes from boundary_trimmed, and ratings hold only
 * great_schools_rating.
 */
fun toSchoolDistrict(response: GetSchoolDistrictQuery.School_district): SchoolDistrict {

    val result = SchoolDistrict()

    result.id = response.id()
    result.nces_code = response.nces_code()
    result.name = response.name()
    result.greatschools_id = response.greatschools_id()
    result.phone = response.phone()
    result.school_count = response.school_count()
    result.student_count = response.student_count()
    result.lat = response.coordinate()?.lat()
    result.lon = response.coordinate()?.lon()

    if (response.location() != null) {
        result.location = Location().apply {
            this.postal_code = response.location()?.postal_code()
            this.state = response.location()?.state()
            this.county = response.location()?.county()
            this.city = response.location()?.city()
            this.street = response.location()?.street()
        }
    }

    if (response.grades() != null) {
        result.grades = School.Grades().also { grades ->
            val gradesLow = ArrayList<String>()
            response.grades()?.forEach {
                gradesLow.add(it)
            }
            grades.range = School.Range()
            grades.range.low = gradesLow.first()
            if (gradesLow.size > 1) {
                grades.range.high = gradesLow.last()
            }
        }
    }

    result.ratings = HashMap()
    if (response.rating() != null) {
        result.ratings["great_schools_rating"] = response.rating()
    }

    if (response.boundary_trimmed() != null) {
        val boundaryMap = hashMapOf<String, Any>()
        boundaryMap.putAll(response.boundary_trimmed() as HashMap<String, Any>)
        result.boundary_trimmed = parseGeoJsonGeometry(boundaryMap)
    }

    return result
}

// TODO there seems to be code duplication with parseLatLongPoints(...); unify if applicable
fun drawBoundaryToPoints(drawBoundary: Any?): String {
    // Flattens a GeoJSON Polygon or MultiPolygon map into "((lat,lon),...)", swapping GeoJSON's
    // longitude-first order and rounding each value to five decimals. A Polygon uses only its
    // first ring; a MultiPolygon uses only its first polygon, with all of its rings joined. A null
    // or empty map, or another type, gives "". For example, Polygon [[[-89.6501481, 39.7817213],
    // [-89.6, 39.8]]] gives "((39.78172,-89.65015),(39.8,-89.6))".
    var boundaryPoints = ""
    if (drawBoundary != null) {
        val boundary = drawBoundary as LinkedHashMap<String, Any?>
        if (boundary.isNotEmpty()) {
            val coordArray = boundary["coordinates"] as ArrayList<*>
            val coords = coordArray[0] as ArrayList<*>
            with(StringBuilder()) {
                append("(")
                val type = boundary["type"] as String
                if (type.equals("Polygon", ignoreCase = true)) {
                    var separator = ""
                    for (coordinate in coords) {
                        val point = coordinate as ArrayList<Double>
                        val lon = roundToFiveDecimals(point[0])
                        val lat = roundToFiveDecimals(point[1])
                        append(separator).append("(").append(lat).append(",").append(lon)
                            .append(")")
                        separator = ","
                    }
                    // The Polygon case returns here; the MultiPolygon result goes through
                    // boundaryPoints.
                    return append(")").toString()
                }
                if (type.equals("MultiPolygon", ignoreCase = true)) {
                    var polySeparator = ""
                    for (coordinate in coords) {
                        val polyCoords = coordinate as ArrayList<*>
                        for (polygonCoord in polyCoords) {
                            val p = polygonCoord as ArrayList<Double>
                            val lon = roundToFiveDecimals(p[0])
                            val lat = roundToFiveDecimals(p[1])
                            append(polySeparator).append("(").append(lat).append(",").append(lon)
                                .append(")")
                            polySeparator = ","
                        }
                    }
                    boundaryPoints = append(")").toString()
                }
            }
        }
    }
    return boundaryPoints
}

/**
 * Counts the digits after the point in the default string form and returns values with five or
 * fewer unchanged. Longer ones are formatted with US symbols and at most five fraction digits,
 * using DecimalFormat's default half-even rounding, and parsed back: 39.7817213 becomes 39.78172.
 */
fun roundToFiveDecimals(value: Double): Double {
    val origStr = "$value"
    if (origStr.split("\\.".toRegex())[1].length <= 5) return value
    val df = DecimalFormat()
    df.decimalFormatSymbols = DecimalFormatSymbols(Locale.US)
    df.maximumFractionDigits = 5 // This is the number of decimals to keep
    val roundresult = df.format(value)
    return roundresult.toDouble()
}

/**
 * Reads the string built by drawBoundaryToPoints back into points. Parentheses become brackets,
 * and an outer pair is added when missing, so "(39.8,-89.6)" becomes "[[39.8,-89.6]]" for Gson,
 * while "((a,b),(c,d))" already starts with "[[". Pairs that are not exactly two numbers are
 * skipped. An input not wrapped in parentheses gives an empty array.
 */
fun parseLatLongPoints(latLonPoints: String): Array<LatLong> {
    var latLongPairs: String
    if (!Strings.isEmpty(latLonPoints) && latLonPoints.startsWith("(") && latLonPoints.endsWith(")")) {
        latLongPairs = latLonPoints.replace("(", "[")
        latLongPairs = latLongPairs.replace(")", "]")
        if (!latLongPairs.startsWith("[[")) {
            latLongPairs = "[$latLongPairs"
        }
        if (!latLongPairs.endsWith("]]")) {
            latLongPairs = "$latLongPairs]"
        }
        val listType = object : TypeToken<Array<Array<Double>>>() {}.type
        val pointsInList = Gson().fromJson<Array<Array<Double>>>(latLongPairs, listType)
        val latLongArrayList = ArrayList<LatLong>()
        for (latLonArray in pointsInList) {
            var lat: Double
            var lon: Double
            if (latLonArray.size == 2) {
                try {
                    lat = latLonArray[0]
                    lon = latLonArray[1]
                    latLongArrayList.add(LatLong(lat, lon))
                } catch (e: NumberFormatException) {
                    RealtorLog.logError(
                        "LatLng",
                        "bad lat/long point " + latLonArray.contentToString() + " in " + latLongPairs
                    )
                }
            }
        }
        return latLongArrayList.toTypedArray()
    }
    // on empty or invalid string
    return arrayOf()
}

/**
 * The id and property_id are both the property id, and the created and updated dates both come
 * from the first contact date. The property index is built from this record. The passed index
 * supplies only the cobuyer, which is assigned after applyPropertyIndex and so wins over anything
 * that call set.
 */
fun GetContactedPropertiesQuery.Contacted_property.toContactedFavoriteListing(contactedPropertyIndex: PropertyIndex): FavoriteListing {

    val propId: String = this.property_id()
    val fragments = this.property_home()?.fragments()?.propertyCellDetail()

    return FavoriteListing().also { favoriteListing ->
        favoriteListing.id = this.property_id()
        favoriteListing.created_date = DateUtils.DateToString.getIso8601UtcTimezoneDateStr(this.contacted_dates().firstOrNull())
        favoriteListing.updated_date = DateUtils.DateToString.getIso8601UtcTimezoneDateStr(this.contacted_dates().firstOrNull())
        favoriteListing.property_id = propId

        favoriteListing.listing_id = fragments?.listing_id()
        favoriteListing.mapi_resource_type = fragments?.status()
        favoriteListing.contacted = true

        //Apply contact index here to contact call
        favoriteListing.applyPropertyIndex( this.toContactedPropertyIndex())

        favoriteListing.cobuyerProperty = contactedPropertyIndex.cobuyerProperty
    }

}

/**
 * Here id is the saved record's own id, not the property id. A cobuyer is built from saved_by only
 * when that list is non-empty. applyPropertyIndex runs last, with an index whose cobuyer comes
 * from the same saved_by data.
 */
fun GetFavoritePropertiesQuery.Saved_property.toSavedFavoriteListing(): FavoriteListing {
    val propId: String = this.property_id()
    val fragments = this.property_home()?.fragments()?.propertyCellDetail()
    return FavoriteListing().also { favoriteInput ->
        favoriteInput.id = this.id()
        favoriteInput.created_date = DateUtils.DateToString.getIso8601UtcTimezoneDateStr(this.created_date())
        favoriteInput.updated_date = DateUtils.DateToString.getIso8601UtcTimezoneDateStr(this.updated_date())
        favoriteInput.property_id = propId
        favoriteInput.listing_id = fragments?.listing_id()
        favoriteInput.mapi_resource_type = fragments?.status()
        favoriteInput.saved = true
        this.saved_by()?.let { saved_by ->
            if(saved_by.isNotEmpty()){
                val cobuyerProperty1 = applySavedByToCobuyer(
                    CobuyerProperty()
                )
                favoriteInput.cobuyerProperty = cobuyerProperty1
            }
        }
        favoriteInput.applyPropertyIndex(this.toSavedPropertyIndex())
    }

}

/**
 * A plan listing (is_plan true) puts the property id in planId and leaves the property and listing
 * ids null; other listings carry the property and listing ids. Status, beds and baths pass through
 * toString, so missing values become the text "null".
 */
fun GetContactedPropertiesQuery.Contacted_property.toContactedPropertyIndex(): PropertyIndex {
    val primaryKey: String = this.property_id()
    val property = this.property_home()?.fragments()?.propertyCellDetail()
    val (propertyId: String?, listingId: String?, planId: String?) = if (property?.flags()?.is_plan() == true) {
        Triple(null, null, primaryKey)
    } else {
        Triple(primaryKey, property?.listing_id(), null)
    }

    return PropertyIndex(
        PropertyStatus.getPropertyStatusFromValue(property?.status().toString()),
        propertyId,
        listingId,
        planId,
        null,
        property?.primary_photo()?.href(),
        property?.list_price()?.toString(),
        property?.description()?.beds().toString(),
        property?.description()?.baths().toString(),
        null
    )

}

/**
 * Same keying as the contacted index, but the cobuyer is always built from saved_by; with no
 * entries, it keeps the new object's defaults.
 */
fun GetFavoritePropertiesQuery.Saved_property.toSavedPropertyIndex(): PropertyIndex {
    val primaryKey: String = this.property_id()

    val property = this.property_home()?.fragments()?.propertyCellDetail()
    val (propertyId: String?, listingId: String?, planId: String?) = if (property?.flags()?.is_plan() == true) {
        Triple(null, null, primaryKey)
    } else {
        Triple(primaryKey, property?.listing_id(), null)
    }
    val cobuyerProperty = applySavedByToCobuyer(
        CobuyerProperty()
    )

    return PropertyIndex(
        PropertyStatus.getPropertyStatusFromValue(property?.status().toString()),
        propertyId,
        listingId,
        planId,
        null,
        property?.primary_photo()?.href(),
        property?.list_price()?.toString(),
        property?.description()?.beds().toString(),
        property?.description()?.baths().toString(),
        cobuyerProperty
    )

}

/**
 * Maps each property id to its notes, with the creator's names and role text. A missing user or
 * notes list gives an empty map, and a repeated property id keeps the last entry.
 */
fun GetPropertyNotesQuery.Data.toPropertyNotesMap(): Map<String, List<PropertyNote>> {
    return user()?.property_notes()?.map { property ->
        property.property_id() to (property.notes().map {
            PropertyNote(it.id(),it.note(),it.created_date(),it.updated_date(),
                property.property_id(),NoteCreator(it.created_by()?.first_name(), it.created_by()?.last_name(),it.created_by()?.role()?.rawValue()),
                it.rating(),
                it.type(),
                it.feedback_provider_name()
            )
        })
    }?.toMap() ?: mapOf()
}

/**
 * True when the sale date plus six calendar months is not before now, with the boundary counting
 * as within; no sale date gives false. A sale five months ago gives true, one seven months ago
 * false. Calendar uses the default time zone.
 */
private fun PropertyCellDetail.wasSoldWithinSixMonths(now: Date = Date()): Boolean {
    val sold = last_sold_date() ?: return false
    val test: Calendar = Calendar.getInstance()
    test.time = sold
    test.add(Calendar.MONTH, 6)
    return !test.time.before(now)
}
