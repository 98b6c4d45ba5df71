/*
 * Converts GraphQL query and mutation results into the app's listing, saved-search and school
 * models, and turns saved searches back into client query objects. Search results of every kind go
 * through PropertyCellDetail.toRealtyEntity. The response builders then give each entity a page
 * number and an absolute rank computed from the request offset. Saved searches go the other way:
 * toSavedSearchQuery walks the raw search map key by key, toPolygonPoints turns boundaries into
 * "((a,b),...)" point strings, and parseLatLongPoints reads those strings back. The functions keep
 * no state of their own, but getTagsWithAliases edits the tag list inside the map it is given.
 */
package com.belvelix.network.graphql

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.logException
import com.belvelix.network.graphql.mapping.BuilderPromotionSRPUiModelMapper
import com.belvelix.network.graphql.mapping.RentalContactInfoContainerModelMapper
import com.belvelix.network.util.toOptional
import com.belvelix.realtor.fragment.PropertyCellDetail
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor.mutations.CreatePropertyNoteMutation
import com.belvelix.realtor.mutations.CreateSavedSearchMutation
import com.belvelix.realtor.queries.GetConsumerContactedPropertiesQuery
import com.belvelix.realtor.queries.GetFavoritePropertiesQuery
import com.belvelix.realtor.queries.GetHiddenListingsQuery
import com.belvelix.realtor.queries.GetPropertiesByIdQuery
import com.belvelix.realtor.queries.GetPropertiesQuery
import com.belvelix.realtor.queries.frontdoor.HomeSearchQuery
import com.belvelix.realtor.queries.GetPropertyNotesQuery
import com.belvelix.realtor.queries.GetPropertyNotificationsQuery
import com.belvelix.realtor.queries.GetSavedSearchesQuery
import com.belvelix.realtor.queries.GetSchoolDistrictQuery
import com.belvelix.realtor.queries.GetSchoolQuery
import com.belvelix.realtor.queries.GetSchoolsQuery
import com.belvelix.realtor.type.AlertPropertyStatus
import com.belvelix.realtor.type.AlertType
import com.belvelix.realtor.type.AlertsCriteria
import com.belvelix.realtor.type.BrandingType
import com.belvelix.realtor.type.CollaboratorRoleType
import com.belvelix.realtor_core.extensions.formatCityName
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
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.realtor_core.utils.DateUtils
import com.belvelix.realtor_core.utils.Strings
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import java.io.IOException
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.ZoneId
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale
import java.util.TimeZone

fun limitDecimalPlaces(value: Double): Double {
    val pattern = "\\."
    val stringValue = value.toString()
    val regex = Regex(pattern)
    val match = regex.split(stringValue)[1]
    if (match.length <= 5) return value
    val decimalFormat = DecimalFormat()
    decimalFormat.decimalFormatSymbols = DecimalFormatSymbols(Locale.US)
    decimalFormat.isGroupingUsed = false
    decimalFormat.maximumFractionDigits = 5
    val latLonString = decimalFormat.format(value)
    return latLonString.toDouble()
}

/**
 * Returns the estimate of the first current estimate flagged isbest_homevalue. A missing list, no
 * flagged entry, or a flagged entry with no estimate all give 0. toRealtyEntity uses this for both
 * bestHomeValue and the short price.
 */
fun PropertyCellDetail.getBestHomeValue(): Int {
    val estimates = current_estimates ?: return 0
    val currEst = estimates.firstOrNull { it?.isbest_homevalue == true }
    return currEst?.estimate ?: 0
}

/**
 * True when the last sale date plus six calendar months is not before now, so the exact boundary
 * instant still counts. Example: a sale five months ago gives true and a sale seven months ago
 * gives false. No sale date gives false. The only caller is the short-price step in
 * toRealtyEntity, which uses the default current time.
 */
private fun PropertyCellDetail.isSoldWithinSixMonths(now: Date = Date()): Boolean {
    if (last_sold_date == null) return false
    val cal = Calendar.getInstance()
    cal.time = last_sold_date!!
    cal.add(Calendar.MONTH, 6)
    return !cal.time.before(now)
}

/**
 * Builds a FavoriteListing marked contacted. Both the created and updated fields take the first
 * contacted date, formatted as ISO 8601 UTC text, or the formatter's result for null when the list
 * is empty. The index comes from toContactedPropertyIndex, which leaves the collaborator null.
 * cobuyerProperty is then taken from the passed index; because that assignment follows
 * applyPropertyIndex, it replaces anything that call put there.
 */
fun GetConsumerContactedPropertiesQuery.Contacted_property.toContactedFavoriteListing(
    contactedPropertyIndex: PropertyIndex
): FavoriteListing {
    val propertyCellDetail = property_home?.propertyCellDetail
    val favoriteMarker = FavoriteListing()
    favoriteMarker.apply {
        id = this@toContactedFavoriteListing.property_id
        created_date =
            DateUtils.DateToString.getIso8601UtcTimezoneDateStr(contacted_dates.firstOrNull())
        updated_date =
            DateUtils.DateToString.getIso8601UtcTimezoneDateStr(contacted_dates.firstOrNull())
        property_id = this@toContactedFavoriteListing.property_id
        listing_id = propertyCellDetail?.listing_id
        mapi_resource_type = propertyCellDetail?.status
        contacted = true
        applyPropertyIndex(toContactedPropertyIndex())
        // collaborator
        cobuyerProperty = contactedPropertyIndex.cobuyerProperty
    }
    return favoriteMarker
}

/**
 * Derives the PropertyIndex for a contacted property. Status, beds and baths go through toString,
 * so a missing value becomes the text "null" rather than null. The collaborator slot is always
 * null here.
 */
fun GetConsumerContactedPropertiesQuery.Contacted_property.toContactedPropertyIndex(): PropertyIndex {
    val propertyCellDetail = property_home?.propertyCellDetail

    val isPlan = propertyCellDetail?.flags?.is_plan == true

    // Plans are keyed differently. When is_plan is true, property_id fills the plan id slot and
    // both listing ids are null. Otherwise property_id is the listing id and the cell's listing_id
    // is the listing source id.
    val (listingId, listingSourceId, planId) = if (isPlan) {
        Triple(
            null,
            null,
            property_id
        )
    } else {
        Triple(
            property_id,
            propertyCellDetail?.listing_id,
            null
        )
    }

    return PropertyIndex(
        PropertyStatus.getPropertyStatusFromValue(propertyCellDetail?.status.toString()),
        listingId,
        listingSourceId,
        planId,
        null,
        propertyCellDetail?.primary_photo?.href,
        propertyCellDetail?.list_price?.toString(),
        propertyCellDetail?.description?.beds.toString(),
        propertyCellDetail?.description?.baths.toString(),
        // collaborator
        null
    )
}

/**
 * Builds one RealtyEntity from a search cell: status and type, address and display line, bed, bath
 * and area text, photo, price text and raw price, pet policy, open houses, MLS data, agent and
 * branding, flags, lead form and short price. Later steps read values set by earlier ones, such as
 * prop_status for the price text, isOffMarket for price_raw and isNewConstruction for the builder
 * name, so reordering the blocks changes results. The search, hidden-listing and indexed
 * converters in this file all go through it.
 */
fun PropertyCellDetail.toRealtyEntity(): RealtyEntity {
    val realtyEntity = RealtyEntity()
    realtyEntity.rmnListingAttribution = rmn_listing_attribution ?: false
    search_promotions?.firstOrNull()?.asset_id?.let { realtyEntity.assetId = it }

    // A status the lookup cannot match leaves prop_status at RealtyEntity's starting value. The
    // local propertyStatus then stays null, and that null is what the later rental, sold and
    // lead-form branches compare.
    val propertyStatus = PropertyStatus.getPropertyStatusFromValue(status)
    propertyStatus?.let { realtyEntity.prop_status = it }

    realtyEntity.prop_type = PropertyType.getPropertyTypeFromValue(description?.type)
    realtyEntity.property_id = property_id
    realtyEntity.listing_id = listing_id
    source?.let {
        realtyEntity.internetListingServiceType = it.id?.let { id -> InternetListingServiceType.toILSType(id) }
        realtyEntity.internetListingServiceName = it.name
    }
    realtyEntity.rentalContactInfoContainer =
        RentalContactInfoContainerModelMapper.create(this)
    // address
    location?.let { loc ->
        val address = loc.address
        val neighborhoods = loc.neighborhoods
        val county = loc.county

        // An Address is built only when at least one of address, neighborhoods or county is
        // present. Otherwise addressNew and the display string are never set.
        if (address != null || neighborhoods != null || county != null) {
            val realtyAddress = Address()

            address?.let { address ->
                realtyAddress.unit = address.unit
                realtyAddress.street_number = address.street_number
                realtyAddress.street = address.street_name
                realtyAddress.street_suffix = address.street_suffix
                realtyAddress.city = address.city
                realtyAddress.postal_code = address.postal_code
                realtyAddress.state = address.state
                realtyAddress.state_code = address.state_code
                realtyAddress.country = address.country
                realtyAddress.setStreet_name(address.street_name)
                // The FIPS code comes from the location's county and is set only inside this
                // street-address block, so a county without an address leaves it unset.
                realtyAddress.fips_code = loc.county?.fips_code
                address.coordinate?.let {
                    // A coordinate with a missing latitude or longitude is stored as 0.0 here. The
                    // entity's own lat and lon are copied later without this default.
                    realtyAddress.coordinate = LatLong(
                        it.lat ?: 0.0,
                        it.lon ?: 0.0
                    )
                }
            }

            val line = address?.line
            // An empty neighborhoods list is treated like a missing one. mapNotNull drops nothing,
            // because also always returns the new Neighborhood, so a null entry still becomes a
            // Neighborhood with null fields. The first neighborhood's name, when present, becomes
            // neighborhood_name.
            neighborhoods?.takeIf { it.isNotEmpty() }?.let {
                val neighbors = it.mapNotNull { neighbor ->
                    Neighborhood().also { realtyNeighbor ->
                        realtyNeighbor.name = neighbor?.name
                        realtyNeighbor.city = neighbor?.city
                        realtyNeighbor.state_code = neighbor?.state_code
                        realtyNeighbor.level = neighbor?.level
                    }
                }
                realtyAddress.neighborhoods = neighbors
                neighbors.firstOrNull()?.name?.let { realtyAddress.neighborhood_name = it }
            }

            realtyAddress.line = line
            county?.let { realtyAddress.county = it.name }

            // The display line joins only the parts that exist: line, then " in " and the first
            // neighborhood, then city, state code and postal code, each after ", ". A separator is
            // added only when something already precedes it. Example: parts L, N, C, S, P give "L
            // in N, C, S, P"; with no line the text starts "N, C". State code and postal code are
            // read back from the built Address.
            val sb = StringBuilder()
            line?.let { sb.append(it) }

            realtyAddress.neighborhoods?.firstOrNull()?.let {
                if (sb.isNotEmpty()) sb.append(" in ")
                sb.append(it.name)
            }

            realtyAddress.city?.let {
                if (sb.isNotEmpty()) sb.append(", ")
                sb.append(it)
            }

            realtyAddress.getStateCode()?.let {
                if (sb.isNotEmpty()) sb.append(", ")
                sb.append(it)
            }

            realtyAddress.getPostalCode()?.let {
                if (sb.isNotEmpty()) sb.append(", ")
                sb.append(it)
            }
            realtyEntity.address = sb.toString()

            realtyEntity.addressNew = realtyAddress
        }
    }

    // beds
    description?.let { desc ->
        if (propertyStatus == PropertyStatus.for_rent) {
            // For rentals, a missing min or max falls back to beds, then to 0. Equal bounds give
            // one value, with 0 shown as "Studio"; different non-negative bounds give a range.
            // Examples: 0 and 0 give "Studio", 2 and 2 give "2", 0 and 2 give "Studio-2", and 1
            // and 3 give "1-3".
            val bedsMin = desc.beds_min ?: desc.beds ?: 0
            val bedsMax = desc.beds_max ?: desc.beds ?: 0

            realtyEntity.beds = if (bedsMin >= 0 && bedsMin == bedsMax) {
                if (bedsMin == 0) "Studio" else bedsMin.toString()
            } else if (bedsMin >= 0 && bedsMax >= 0 && bedsMin != bedsMax) {
                if (bedsMin == 0) "Studio-$bedsMax" else "$bedsMin-$bedsMax"
            } else {
                "${desc.beds ?: 0})"
            }
        } else {
            // Non-rentals show only the plain beds count, 0 when missing. beds_min and beds_max
            // below still fall back to beds and then to 0.
            realtyEntity.beds = (desc.beds ?: 0).toString()
        }

        realtyEntity.beds_min = desc.beds_min ?: (desc.beds ?: 0)
        realtyEntity.beds_max = desc.beds_max ?: (desc.beds ?: 0)

        // baths
        realtyEntity.baths = if (propertyStatus == PropertyStatus.for_rent) {
            // Rental baths are truncated to whole numbers by toInt, so 1.5 becomes 1. Different
            // bounds give "min-max", for example 1 and 2 give "1-2"; equal bounds show that one
            // number. Non-rentals prefer baths_consolidated, then baths truncated, then 0.
            val bathsMin = (desc.baths_min ?: desc.baths)?.toInt() ?: 0
            val bathsMax = (desc.baths_max ?: desc.baths)?.toInt() ?: 0

            if (bathsMin != bathsMax) {
                "$bathsMin-$bathsMax"
            } else {
                if (bathsMin > 0) {
                    "$bathsMin"
                } else {
                    "$bathsMax"
                }
            }
        } else {
            (desc.baths_consolidated ?: desc.baths?.toInt() ?: 0).toString()
        }

        // These are copied raw, without the fallback to baths that beds_min and beds_max get, so
        // they stay null when only baths is sent.
        realtyEntity.baths_min = desc.baths_min
        realtyEntity.baths_max = desc.baths_max

        // lot size
        desc.lot_sqft?.let { lot_sqft ->
            if (lot_sqft in 1.0..9999.0) {
                // Lots from 1 to 9999 sq ft are shown in square feet with no decimals, followed by
                // " sq ft lot".
                realtyEntity.lot_size = ListingUtil.formatDecimal(lot_sqft.toFloat(), 0) + " sq ft lot"
            } else {
                // Any other positive value, including fractions below 1 and values just above
                // 9999, is converted to acres at 43,560 sq ft per acre. Up to 10 acres keeps two
                // decimals, under 20 keeps one, and larger lots keep none. Example: 21,780 sq ft
                // is 0.5 acres with two decimals; 653,400 sq ft is 15 acres with one decimal. A
                // lot of zero or less leaves lot_size unset.
                if (lot_sqft > 0) {
                    val lotSizeAcres = lot_sqft / 43560
                    realtyEntity.lot_size = (when {
                        lotSizeAcres <= 10 -> ListingUtil.formatDecimal(
                            lotSizeAcres.toFloat(),
                            2
                        )
                        lotSizeAcres < 20 -> ListingUtil.formatDecimal(
                            lotSizeAcres.toFloat(),
                            1
                        )
                        else -> ListingUtil.formatDecimal(lotSizeAcres.toFloat(), 0)
                    }) + " acres"
                }
            }
        }

        // square feet
        val sqFtMin = desc.sqft_min
        val sqFtMax = desc.sqft_max
        val lotSqFt = desc.lot_sqft
        val propertyType = desc.type

        // sqft_raw takes the interior area first. The minimum-area and land branches below may
        // overwrite it.
        desc.sqft?.let {
            realtyEntity.sqft_raw = it.toInt()
        }

        // Area text is chosen in this order. An interior area is used for anything not typed
        // "land". Next, a positive minimum equal to the maximum gives an exact figure, and any
        // other minimum gives "N+ sq ft". Land then shows its interior area if it has one and
        // takes sqft_raw from the lot size; everything else reads "sq ft N/A". Example: no sqft,
        // min 1200 and max 1800 give the formatted 1200 plus "+ sq ft". A null type is not "land",
        // and land with a minimum takes the minimum branch.
        if (desc.sqft != null && !propertyType.equals("land")) {
            realtyEntity.sqft =
                ListingUtil.formatNumber(desc.sqft!!.toInt()) + " sq ft"
        } else if (sqFtMin != null && sqFtMin > 0 && sqFtMin == sqFtMax) {
            realtyEntity.sqft =
                ListingUtil.formatNumber(sqFtMin.toInt()) + " sq ft"
            realtyEntity.sqft_raw = sqFtMin.toInt()
        } else if (sqFtMin != null) {
            realtyEntity.sqft =
                ListingUtil.formatNumber(sqFtMin.toInt()) + "+ sq ft"
            realtyEntity.sqft_raw = sqFtMin.toInt()
        } else if (propertyType.equals("land")) {
            lotSqFt?.let {
                realtyEntity.sqft_raw = it.toInt()
            }
            realtyEntity.sqft = desc.sqft?.let { sqFt ->
                ListingUtil.formatNumber(sqFt.toInt()) + " sq ft"
            } ?: "sq ft N/A"
        } else {
            realtyEntity.sqft = "sq ft N/A"
        }

        desc.baths_partial_calc?.let { realtyEntity.baths_half = it }
        desc.baths_full_calc?.let { realtyEntity.baths_full = it }

    }

    realtyEntity.price_reduced_amount = price_reduced_amount?.toInt()

    // photo
    var propertyPhoto = primary_photo?.href
    // The photo falls back step by step: primary photo, then the first photo with an href, then
    // the first history entry whose listing has photos (its first photo's href, which may be
    // null), and last the street view URL.
    if (propertyPhoto == null) {
        propertyPhoto = photos?.firstOrNull { it?.href != null }?.href
        if (propertyPhoto == null) {
            propertyPhoto = property_history?.firstOrNull { it?.listing?.photos?.isNotEmpty() == true }?.listing?.photos?.firstOrNull()?.href
            if (propertyPhoto == null) {
                propertyPhoto = this.location?.street_view_url
            }
        }
    }
    realtyEntity.photo = propertyPhoto
    // photo count
    realtyEntity.photo_count = this.photo_count ?: this.photos?.size ?: 0

    last_sold_price?.let { realtyEntity.last_sold_price = it }

    // Rentals use getRentPriceText, and a recently sold home with a sold price shows that price.
    // Everything else shows the list price, or "0" without one. formatPrice's second argument is
    // true only when the entity's prop_status is off_market, so a status the lookup did not match
    // never sets it.
    val priceString = when {
        propertyStatus == PropertyStatus.for_rent -> getRentPriceText(this)
        propertyStatus == PropertyStatus.recently_sold && last_sold_price != null ->
            ListingUtil.formatPrice(last_sold_price!!.toLong(), true)

        else -> list_price?.let { listPrice ->
            ListingUtil.formatPrice(listPrice.toLong(), realtyEntity.prop_status == PropertyStatus.off_market)
        } ?: "0"
    }

    realtyEntity.price = priceString

    //  estimate
    realtyEntity.estimate = estimate?.estimate ?: 0

    //  best home value
    realtyEntity.bestHomeValue = getBestHomeValue()

    // price_max and price_min are set only when present, so RealtyEntity's defaults stay
    // otherwise.
    list_price_max?.let { realtyEntity.price_max = it }
    list_price_min?.let { realtyEntity.price_min = it }

    // "No Pets" only when cats and dogs are both explicitly false. All four flags null, or no
    // policy at all, gives "Call". The dog part is left out only when dogs is false and neither
    // size is true: dogs_small true, dogs_large false and cats true give "Small Dogs & Cats OK".
    realtyEntity.pet_policy = this.pet_policy?.let { policy ->
        if (policy.cats != null || policy.dogs != null || policy.dogs_small != null || policy.dogs_large != null) {
            if (policy.cats == false && policy.dogs == false) {
                "No Pets"
            } else {
                val petsString = StringBuilder()
                if (policy.dogs != false || policy.dogs_small == true || policy.dogs_large == true) {
                    petsString.append(if (policy.dogs_small == true && policy.dogs_large == false) "Small Dogs" else "Dogs")
                }
                if (policy.cats == true) {
                    petsString.append(if (petsString.isNotEmpty()) " & Cats" else "Cats")
                }
                if (petsString.isNotEmpty()) {
                    petsString.append(" OK")
                }
                petsString.toString()
            }
        } else {
            "Call"
        }
    } ?: "Call"

    realtyEntity.products = this.products?.products?.toTypedArray()
    realtyEntity.list_date = this.list_date
    realtyEntity.price_reduced_date = this.price_reduced_date
    realtyEntity.setNewUnitAddedDate(this.available_date_change_timestamp)
    // The sale date is stored as ISO 8601 UTC text; with no date the field is null.
    realtyEntity.sold_date = this.last_sold_date?.let { lsd ->
        DateUtils.DateToString.getIso8601UtcTimezoneDateStr(lsd)
    }

    realtyEntity.rdc_web_url = href
    // Each open house entry maps one to one, null entries included. dst goes through toString, so
    // a missing value becomes "null". open_house_start_date takes the first entry's start date, in
    // server order.
    this.open_houses?.let { opensHouse ->
        val opensHouseList = opensHouse.map { entry ->
            OpenHouse().also { openHouse ->
                openHouse.setStartDate(entry?.start_date)
                openHouse.setEndDate(entry?.end_date)
                openHouse.setTimeZone(entry?.time_zone?.let { zoneId -> TimeZone.getTimeZone(zoneId) })
                openHouse.setDst(entry?.dst.toString())
            }
        }.toList()
        realtyEntity.setOpenHouses(opensHouseList)
        realtyEntity.open_house_start_date = opensHouseList.firstOrNull()?.getStartDate()
    }
    realtyEntity.source = SourceTypeRent.fromString(source?.type)

    // An Mls object is built whenever a source exists. As a side effect this block also fills
    // plan_id and community_id on the entity. The source plan_id uses toLongOrNull, so a
    // non-numeric id becomes null, while community_id uses toLong, which throws
    // NumberFormatException on a non-numeric value. For plans, the flags block further down
    // replaces plan_id.
    realtyEntity.mls = source?.let { realitySource ->
        val mls = Mls()
        mls.setType(realitySource.type)
        mls.setId(realitySource.listing_id)
        mls.setPlan_id(realitySource.plan_id?.toLongOrNull())
        realtyEntity.plan_id = realitySource.plan_id
        realtyEntity.community_id = realitySource.community_id?.toLong()
        mls.setAbbreviation(realitySource.id)
        mls.setName(realitySource.name)
        mls.setDisclaimer(realitySource.disclaimer?.let { disclaimer ->
            MlsDisclaimer().apply {
                text = disclaimer.text
            }
        })
        mls
    }

    // advertisers or branding
    advertisers?.let { listing_Advertisers ->
        listing_Advertisers.let {
            // Only the first advertiser is read, for agent name, office name and advertiser id. A
            // null first entry leaves all three null so branding can fill the names.
            if (it.isNotEmpty()) {
                realtyEntity.apply {
                    agent_name = it[0]?.name
                    office_name = it[0]?.office?.name
                    advertiser_id = it[0]?.fulfillment_id?.toLong()
                }
            }
        }
    }

    // Branding supplies the agent name only when advertisers gave none, and only if the first
    // branding entry has type Agent. A first entry of another type leaves it null even when a
    // later entry is an agent.
    if (realtyEntity.agent_name == null) {
        branding?.let { branding ->
            realtyEntity.agent_name =
                branding.firstOrNull().takeIf { it?.type == BrandingType.Agent }?.name
        }
    }

    // The same rule applies to the office name: only a first branding entry of type Office fills
    // it.
    if (realtyEntity.office_name == null) {
        branding?.let { branding ->
            realtyEntity.office_name =
                branding.firstOrNull().takeIf { it?.type == BrandingType.Office }?.name
        }
    }

    // branding_name is the first branding entry's name, whatever its type. For new construction
    // the first advertiser's builder name replaces it below.
    branding?.firstOrNull()?.let { realtyEntity.branding_name = it.name }

    // flags
    flags?.let { flags ->
        realtyEntity.apply {
            // Every missing flag becomes false. Without a flags object these fields keep
            // RealtyEntity's defaults.
            is_contingent = flags.is_contingent ?: false
            is_new_construction = flags.is_new_construction ?: false
            is_pending = flags.is_pending ?: false
            is_foreclosure = flags.is_foreclosure ?: false
            has_specials = flags.is_deal_available ?: false
            price_reduced = flags.is_price_reduced ?: false
            is_new_listing = flags.is_new_listing ?: false
            is_coming_soon = flags.is_coming_soon ?: false
            setHasNewAvailability(flags.has_new_availability ?: false)
            is_auction = flags.is_auction ?: false
            is_non_deeded = flags.is_non_deeded ?: false
            is_fractionally_owned = flags.is_fractionally_owned ?: false
            // For plans, plan_id becomes property_id, replacing the value the MLS block took from
            // the source, and data_source_name is the source id.
            if (flags.is_plan == true) {
                realtyEntity.is_new_plan = true
                plan_id = property_id
                data_source_name = this@toRealtyEntity.source?.id
            } else {
                is_new_plan = false
            }
        }
    }

    // Builder Name
    if (realtyEntity.isNewConstruction) {
        advertisers?.firstOrNull()?.builder?.name?.let { realtyEntity.branding_name = it }
    }

    //has_matterport
    realtyEntity.has_matterport = matterport ?: false

    //has_virtual_tour
    virtual_tours?.firstOrNull()?.href?.let { realtyEntity.virtualTour = Video(it) }

    // lead_attributes
    lead_attributes?.let { leadAttributes ->
        realtyEntity.apply {
            is_tcpa_message_enabled = leadAttributes.is_tcpa_message_enabled ?: false
            market_type = leadAttributes.market_type

            // A lead form is possible only for statuses outside this list, and only when
            // show_contact_an_agent is explicitly true. A null status is not in the list, so it
            // passes the first test. Without lead_attributes, has_leadform and the other fields in
            // this block are left untouched.
            val hasLeadForm = propertyStatus !in listOf(
                PropertyStatus.recently_sold,
                PropertyStatus.off_market,
                PropertyStatus.just_taken_off_market,
                PropertyStatus.not_for_sale,
                PropertyStatus.unknown
            )

            has_leadform = hasLeadForm && leadAttributes.show_contact_an_agent == true
            isFlipTheMarketEnabledFromHestia =
                leadAttributes.opcity_lead_attributes?.flip_the_market_enabled ?: false
        }
    }

    // latLong location

    location?.address?.coordinate?.let {
        // lat and lon are copied raw, nulls included, unlike the 0.0 default used for addressNew's
        // coordinate.
        realtyEntity.lat = it.lat
        realtyEntity.lon = it.lon
    }

    // The raw price is 0 when the entity reports off market. A recent sale uses the sold price, a
    // rental uses the minimum list price and then the list price, and everything else uses the
    // list price. Missing values give 0, and toInt drops any fraction.
    realtyEntity.price_raw = when {
        realtyEntity.isOffMarket -> 0
        propertyStatus == PropertyStatus.recently_sold && last_sold_price != null -> last_sold_price!!.toInt()
        propertyStatus == PropertyStatus.for_rent -> (list_price_min ?: list_price)?.toInt() ?: 0
        else -> list_price?.toInt() ?: 0
    }

    // Only an explicit true marks rental specials. The short price that follows reuses the price
    // text and raw price computed above, with a null status passed as unknown.
    realtyEntity.setRentalSpecials(has_specials == true)

    // short_price
    realtyEntity.short_price = ListingViewUtil.getShortPrice(propertyStatus ?: PropertyStatus.unknown,priceString,
        realtyEntity.price_raw, list_price_min,list_price_max, last_sold_price,
        getBestHomeValue(), isSoldWithinSixMonths(), true)

    // A community property id is kept only for source type "new_home" when a community is present.
    realtyEntity.communityPropertyId = if (source?.type == "new_home"
        && community != null) community?.property_id else null

    // The builder promotion flag is true when the community has at least one promotion.
    // setCommunity gets true only for an active status.
    realtyEntity.setBuilderPromotion(community?.promotions.isNullOrEmpty().not())
    realtyEntity.setCommunity(propertyStatus == PropertyStatus.active)
    realtyEntity.builderPromotionSRPUiModel = with(BuilderPromotionSRPUiModelMapper) { toBuilderPromotion() }

    return realtyEntity
}

/**
 * A null receiver gives null. Otherwise the index is assigned only when it differs by equals. A
 * cobuyer in the index is copied field by field into a new CobuyerProperty, so the entity holds
 * its own object rather than the index's.
 */
fun PropertyCellDetail?.toRealtyEntityWithIndex(propertyIndex: PropertyIndex): RealtyEntity? {
    return this?.toRealtyEntity()?.also {
        if (it.propertyIndex != propertyIndex) {
            it.propertyIndex = propertyIndex
        }
        //collaborator
        propertyIndex.cobuyerProperty?.let { cobuyer ->
            it.cobuyerProperty = CobuyerProperty(
                cobuyer.firstName,
                cobuyer.lastName,
                cobuyer.role,
                cobuyer.isFavorite
            )
        }
    }
}

/**
 * A range with both bounds above zero and different values shows the minimum plus "+/mo". A
 * positive minimum alone, or equal bounds, shows "/mo". Failing those, a positive list price shows
 * "/mo", and otherwise the text is "Call". Example: 1500 and 2200 give the formatted 1500 plus
 * "+/mo"; 1500 and 1500 give it plus "/mo".
 */
private fun getRentPriceText(propertyCellDetail: PropertyCellDetail): String {
    val listPriceMin = propertyCellDetail.list_price_min
    val listPriceMax = propertyCellDetail.list_price_max
    val listPrice = propertyCellDetail.list_price

    return if (listPriceMin != null && listPriceMin > 0 && listPriceMax != null && listPriceMax > 0 && listPriceMin != listPriceMax) {
        ListingUtil.formatPrice(listPriceMin.toLong(), false) + "+/mo"
    } else if (listPriceMin != null && listPriceMin > 0) {
        ListingUtil.formatPrice(listPriceMin.toLong(), false) + "/mo"
    } else if (listPrice != null && listPrice > 0) {
        ListingUtil.formatPrice(listPrice.toLong(), false) + "/mo"
    } else {
        "Call"
    }
}

/**
 * Converts one cell and appends it with a 1-based page number and an absolute 1-based rank.
 * Example: row 4 at offset 200 on page 1 gives page_no 2 and rank 205.
 */
private fun addRankedEntity(
    property: PropertyCellDetail,
    realityEntityList: MutableList<RealtyEntity>,
    row: Int,
    offset: Int,
    srpPagination: Int
) {
    val realtyEntity = property.toRealtyEntity().also {
        it.page_no = srpPagination + 1
        it.rank = row + offset + 1
    }

    realityEntityList.add(realtyEntity)
}

/**
 * Brings a GeoJSON-like map to the four-level nesting that LatLongGeometry.fromDoubleList takes. A
 * MultiPolygon's coordinates are used as they are, a Polygon is wrapped once and a Point three
 * times, and type matching ignores case. A map with fewer than two entries gives type "none" with
 * no coordinates. An unknown type gives TYPE_NONE with no coordinates.
 */
fun toLatLongGeometry(geoJson: HashMap<String, Any>): LatLongGeometry? {
    var typeName = "none"
    val polyList: List<List<List<List<Any>>>> = if (geoJson.size < 2) arrayListOf() else {
        typeName = geoJson["type"] as String
        when {
            typeName.equals(LatLongGeometry.TYPE_MULTIPOLYGON, ignoreCase = true) -> {
                geoJson["coordinates"] as List<List<List<List<Any>>>>
            }

            typeName.equals(LatLongGeometry.TYPE_POLYGON, ignoreCase = true) -> {
                listOf(geoJson["coordinates"] as List<List<List<Any>>>)
            }
            typeName.equals(LatLongGeometry.TYPE_POINT, ignoreCase = true) -> {
                listOf(listOf(listOf(geoJson["coordinates"] as List<Any>)))
            }
            else -> {
                typeName = LatLongGeometry.TYPE_NONE
                emptyList()
            }
        }
    }
    return LatLongGeometry.fromDoubleList(typeName, polyList )
}

/**
 * Fills a saved search from the create mutation's response, but only when the response carries a
 * search query; otherwise the input comes back unchanged. Points prefer the drawn boundary. Only
 * when that converts to an empty string is the search query's "boundary" entry used, and an empty
 * or missing boundary leaves points as they were.
 */
fun applySavedSearchCreate(data: CreateSavedSearchMutation.Data, savedSearch: SavedSearch) : SavedSearch {
    if (data.user_saved_search_create?.user_query?.search_query != null) {
        savedSearch.apply {
            id = data.user_saved_search_create?.id
            search_title = data.user_saved_search_create?.search_title
            created_date = data.user_saved_search_create?.created_date
            updated_date = data.user_saved_search_create?.updated_date
        }

        val drawBoundary = data.user_saved_search_create?.user_query?.search_params?.draw_boundary
        val convertedPolygonPoints = toPolygonPoints(drawBoundary)
        if (convertedPolygonPoints.isNotEmpty()) {
            savedSearch.query.points = convertedPolygonPoints
        } else {
            val searchQuery =
                data.user_saved_search_create?.user_query?.search_query as LinkedHashMap<String, Any>
            val boundaryQuery =
                searchQuery["boundary"] as LinkedHashMap<String, Any>? ?: LinkedHashMap()

            if (boundaryQuery.isNotEmpty()) {
                savedSearch.query.points = toPolygonPoints(boundaryQuery)
            }
        }
    }
    return savedSearch
}

/**
 * Builds one response from the by-id query's four sections. The !! operators throw
 * NullPointerException when any section, count, total or result list is missing. returned_rows and
 * matching_rows are the sums of the four counts and of the four totals.
 */
fun toSearchResponseById(query: GetPropertiesByIdQuery.Data?, offset: Int): SearchResponse {
    query ?: throw IllegalStateException("No Search Results Returned")
    var row = 0
    // 200 results on the first page, 50 on every following page
    val page = if (offset > 0) {
        (offset - 200) / 50 + 1
    } else {
        // Offset 0 gives page 0, offset 200 gives 1 and offset 250 gives 2. addRankedEntity adds
        // one for page_no.
        0
    }

    val searchResponse = SearchResponse()

    val returnedRows =
        query.forSale?.count!! + query.forRent?.count!! + query.notForSale?.count!! + query.readyToBuild?.count!!
    val matchingRows =
        query.forSale?.total!! + query.forRent?.total!! + query.notForSale?.total!! + query.readyToBuild?.total!!
    searchResponse.returned_rows = returnedRows
    searchResponse.matching_rows = matchingRows
    val forSale = query.forSale?.results!!
    val forRent = query.forRent?.results!!
    val notForSale = query.notForSale?.results!!
    val readyToBuild = query.readyToBuild?.results!!
    val results = arrayListOf<RealtyEntity>()

    // Rows continue across the sections in the order for sale, for rent, not for sale, ready to
    // build, so ranks never restart. Example: with three for-sale entries at offset 0, the first
    // rental gets row 3 and rank 4. Entries without a cell detail are skipped and do not use a
    // row.
    forSale.forEach {
        it?.propertyCellDetail?.let { cellDetail ->
            addRankedEntity(cellDetail, results, row, offset, page)
            row++
        }
    }

    forRent.forEach {
        it?.propertyCellDetail?.let { cellDetail ->
            addRankedEntity(cellDetail, results, row, offset, page)
            row++
        }
    }

    notForSale.forEach {
        it?.propertyCellDetail?.let { cellDetail ->
            addRankedEntity(cellDetail, results, row, offset, page)
            row++
        }
    }

    readyToBuild.forEach {
        it?.propertyCellDetail?.let { cellDetail ->
            addRankedEntity(cellDetail, results, row, offset, page)
            row++
        }
    }

    searchResponse.listings = results
    return searchResponse
}

fun toSearchResponse(
    query: GetPropertiesQuery.Data?,
    isPropertySearchCriteria: Boolean,
    offset: Int
): SearchResponse {
    // The flag picks which section supplies count, total, boundary and listings. A missing count
    // or total throws through !!.
    query ?: throw IllegalStateException("No Search Results Returned")

    val searchResponse = SearchResponse()
    val count =
        if (isPropertySearchCriteria) query.property_search?.count else query.home_search?.count
    searchResponse.returned_rows = count!!
    val total =
        if (isPropertySearchCriteria) query.property_search?.total else query.home_search?.total
    searchResponse.matching_rows = total!!

    // Promoted properties are always read from home_search, whatever the flag. When there is no
    // promotion list, an empty map is stored.
    searchResponse.promoteProperties = getPromotedPropertiesMap(query) ?: HashMap()

    applySearchBoundary(isPropertySearchCriteria, query, searchResponse)

    searchResponse.listings = getSearchListings(isPropertySearchCriteria, offset, query)

    return searchResponse
}

/**
 * The home search the search repository runs: counts, promoted properties, boundary and the
 * listings ranked from the offset as the property search's are.
 */
fun toSearchResponse(query: HomeSearchQuery.Data?, offset: Int): SearchResponse {
    val homeSearch = query?.home_search ?: throw IllegalStateException("No Search Results Returned")

    val searchResponse = SearchResponse()
    // A missing count or total throws through !!.
    searchResponse.returned_rows = homeSearch.count!!
    searchResponse.matching_rows = homeSearch.total!!

    val promotedMap = HashMap<String, Boolean>()
    // Promotion groups are flattened into one map, and a repeated id keeps the value seen last.
    homeSearch.search_promotion?.promoted_properties?.forEach { promotedProps ->
        promotedProps.forEach { promotedMap[it.id] = it.from_other_page }
    }
    searchResponse.promoteProperties = promotedMap

    (homeSearch.boundary as? Map<String, Any>)?.takeIf { it.isNotEmpty() }?.let {
        // A boundary is set only when it is a non-empty map; any other value leaves it unset.
        searchResponse.boundary = toLatLongGeometry(HashMap(it))
    }

    // 200 results on the first page, 50 on every following page
    val page = if (offset > 0) (offset - 200) / 50 + 1 else 0
    val listings = arrayListOf<RealtyEntity>()
    // The row is the index in the results list, so every result takes a rank position, and each
    // result's propertyCellDetail is used as non-null.
    homeSearch.results?.forEachIndexed { row, result ->
        addRankedEntity(result.propertyCellDetail, listings, row, offset, page)
    }
    searchResponse.listings = listings
    return searchResponse
}

/**
 * Converts the schools and districts lists; either list missing throws through !!. A null entry
 * still produces a School or SchoolDistrict, with null fields, because every field read uses ?. .
 */
fun toSchoolSearchResponse(query: GetSchoolsQuery.Data): SchoolSearchResponse {
    val schoolSearchResponse = SchoolSearchResponse()

    //schools
    schoolSearchResponse.schools = ArrayList()
    val schools = query.schools?.schools!!
    schools.forEach {
        val school = School().apply {
            distance_in_miles = it?.distance_in_miles?.toFloat()
            education_levels = it?.education_levels
            distance_in_miles = it?.distance_in_miles?.toFloat()
            // ratings always holds both keys, with null values when the server sent none.
            // toSchool, by contrast, adds only the ratings that are present.
            ratings = HashMap<String, Int?>().apply {
                put("great_schools_rating", it?.rating)
            }
            ratings["parent_rating"] = it?.parent_rating
            nces_code = it?.nces_code
            greatschools_id = it?.greatschools_id
            phone = it?.phone
            name = it?.name
            website = it?.website
            funding_type = it?.funding_type
            student_count = it?.student_count
            student_teacher_ratio = it?.student_teacher_ratio?.toInt()
            distance_in_miles = it?.distance_in_miles?.toFloat()
            id = it?.id
            lat = it?.coordinate?.lat
            lon = it?.coordinate?.lon
            grades = School.Grades().also {
                it.range = School.Range()
            }
            // The grade range takes the first and last grades, so a single grade is both low and
            // high. toSchool leaves high unset in that case.
            grades.range.low = it?.grades?.firstOrNull()
            grades.range.high = it?.grades?.lastOrNull()
            nces_code = it?.nces_code
            district = School.DistrictSummary()
            district.id = it?.district?.id
            district.name = it?.district?.name
            location = Location()
            location.city = it?.location?.city
            location.county = it?.location?.county
            location.state = it?.location?.state
            location.street = it?.location?.street
            location.postal_code = it?.location?.postal_code
            // The boundary is copied into a fresh HashMap for toLatLongGeometry. The cast requires
            // boundary_json to be a HashMap and throws ClassCastException otherwise.
            if (it?.boundary_json != null) {
                boundary_trimmed =
                    toLatLongGeometry(HashMap<String, Any>().apply { putAll(it.boundary_json as HashMap<String, Any>)})
            }
        }

        schoolSearchResponse.schools.add(school)
    }

    //districts
    schoolSearchResponse.districts = ArrayList()
    val districts = query.districts?.districts!!
    districts.forEach {
        val schoolDistrict = SchoolDistrict().apply {
            id = it?.id
            greatschools_id = it?.greatschools_id
            nces_code = it?.nces_code
            name = it?.name
            school_count = it?.school_count
            rating = it?.rating
            location = Location()
            location.postal_code = it?.location?.postal_code
            location.city = it?.location?.city
            location.county = it?.location?.county
            location.street = it?.location?.street
            student_count = it?.student_count
            lat = it?.coordinate?.lat
            lon = it?.coordinate?.lon
            // District boundaries are not converted in the list response, while toSchoolDistrict
            // does convert them.
            boundary_trimmed = null
            ratings["great_schools_rating"] = it?.rating
        }
        schoolSearchResponse.districts.add(schoolDistrict)
    }

    return schoolSearchResponse
}

/**
 * Copies the boundary of whichever section the flag selects. A missing or empty boundary returns
 * early and leaves searchResponse.boundary as it was.
 */
fun applySearchBoundary(
    isPropertySearchCriteria: Boolean,
    query: GetPropertiesQuery.Data,
    searchResponse: SearchResponse
) {
    val boundary = HashMap<String, Any>()
    val boundaryField = if (isPropertySearchCriteria) {
        query.property_search?.boundary
    } else {
        query.home_search?.boundary
    }
    boundaryField?.let { boundary.putAll(it as HashMap<String, Any>) }
    if (boundary.isEmpty()) return
    searchResponse.boundary = toLatLongGeometry(boundary)
}

/**
 * property_home is forced with !!, so one entry without it throws and no list is returned.
 */
fun toHiddenListings(hiddenProperty: List<GetHiddenListingsQuery.Hidden_property>): List<RealtyEntity> {
    return arrayListOf<RealtyEntity>().apply {
        hiddenProperty.forEach {
            add(it.property_home!!.propertyCellDetail.toRealtyEntity())
        }
    }
}

/**
 * Builds the notifications query for a fixed set of eight alert types. Dates, status and the type
 * list are wrapped with toOptional, while offset and limit are passed as given.
 */
fun buildPropertyNotificationsQuery(
    startDate: Date?,
    endDate: Date?,
    propertyStatus: AlertPropertyStatus?,
    offset: Int?,
    limit: Int?
) = GetPropertyNotificationsQuery(
    AlertsCriteria(
        startDate.toOptional(),
        endDate.toOptional(),
        propertyStatus.toOptional(),
        listOf(
            AlertType.new_listing,
            AlertType.price_increase,
            AlertType.price_decrease,
            AlertType.open_house_new,
            AlertType.open_house_update,
            AlertType.sold,
            AlertType.pending,
            AlertType.contingent
        ).toOptional()
    ),
    offset,
    limit
)

/**
 * Rebuilds a client saved-search query from the server's raw search map, search params and
 * collaborators. Steps run in order and later ones overwrite earlier ones. The free-text location
 * is split first, then explicit keys such as "city" and "postal_code" replace the parsed parts.
 * After that "&amp;" is unescaped, slug ids fill school or district ids, city and state are
 * backfilled for postal-code searches, and finally location and points come from the search
 * params. A key holding another type than its cast expects throws ClassCastException.
 */
@Throws(IOException::class)
fun toSavedSearchQuery(
    searchQuery: LinkedHashMap<String, Any>,
    searchParams: GetSavedSearchesQuery.Search_params?,
    savedBy: List<GetSavedSearchesQuery.Saved_by>?
): SavedSearch.Query {
    val query = SavedSearch.Query().apply {
        geoType = searchParams?.area_type
    }

    //radius
    if (searchQuery.containsKey("search_location")) {
        val searchLocation =
            searchQuery["search_location"] as LinkedHashMap<String, Any>
        if (searchLocation.containsKey("location")) {
            val locationTemp = searchLocation["location"] as String
            if (locationTemp.isNotEmpty()) {
                query.location = locationTemp
                // The text is split on commas and trimmed, and the part count decides what each
                // piece means. With one part, digits (optionally signed or decimal) are a postal
                // code and anything else is a state code. With two parts, a first part containing
                // "county" gives county and state; otherwise it gives city and state.
                val locationTempSplit = locationTemp.split(",").map { s -> s.trim() }
                if (locationTempSplit.size == 1) {
                    if (locationTempSplit[0].matches("-?\\d+(\\.\\d+)?".toRegex())) {
                        query.postal_code = locationTempSplit[0]
                    } else {
                        query.state_code = locationTempSplit[0]
                    }
                } else if (locationTempSplit.size == 2) {
                    if (locationTempSplit[0].contains("county", ignoreCase = true)) {
                        query.county = locationTempSplit[0]
                        query.state_code = locationTempSplit[1]
                    } else {
                        query.city = locationTempSplit[0]
                        query.state_code = locationTempSplit[1]
                    }
                } else if (locationTempSplit.size == 3) {
                    // Three parts are tried in order: a school (by name or by geoType), a
                    // district, a postal code first, a county in the middle, and otherwise
                    // neighborhood, city and state. Example: "A, B, ST" gives neighborhood A, city
                    // B and state ST; "A, B County, ST" gives city A and county "B County". For a
                    // school, the first part also becomes the address.
                    if (locationTempSplit[0].contains("school", ignoreCase = true) ||
                        query.geoType == "school"
                    ) {
                        query.school_name = locationTempSplit[0]
                        query.address = locationTempSplit[0]
                        query.city = locationTempSplit[1]
                        query.state_code = locationTempSplit[2]
                    } else if (locationTempSplit[0].contains("district", ignoreCase = true)) {
                        query.school_district_name = locationTempSplit[0]
                        query.city = locationTempSplit[1]
                        query.state_code = locationTempSplit[2]
                    } else if (locationTempSplit[0].matches("-?\\d+(\\.\\d+)?".toRegex())) {
                        query.postal_code = locationTempSplit[0]
                        query.city = locationTempSplit[1]
                        query.state_code = locationTempSplit[2]
                    } else {
                        if (locationTempSplit[1].contains("county", ignoreCase = true)) {
                            query.city = locationTempSplit[0]
                            query.county = locationTempSplit[1]
                            query.state_code = locationTempSplit[2]
                        } else {
                            query.neighborhood = locationTempSplit[0]
                            query.city = locationTempSplit[1]
                            query.state_code = locationTempSplit[2]
                        }
                    }
                } else if (locationTempSplit.size == 4) {
                    // Four parts are read as address, city, then either "state postal" in the
                    // third part or state and postal in the third and fourth. Example: "A, B, ST
                    // 12345, X" splits the third part at the space into state ST and postal 12345.
                    // "A, B, ST, 12345" uses parts three and four. A third part with a digit but
                    // no space sets neither. Five or more parts set only location.
                    query.address = locationTempSplit[0].trim()
                    query.city = locationTempSplit[1].trim()
                    if (Regex(".*\\d.*").containsMatchIn(locationTempSplit[2])) {
                        val split = locationTempSplit[2].trim().split(" ")
                        if (split.size > 1) {
                            query.state_code = split[0].trim()
                            query.postal_code = split[1].trim()
                        }
                    } else {
                        query.state_code = locationTempSplit[2].trim()
                        query.postal_code = locationTempSplit[3].trim()
                    }
                }
            }
        }
        if (searchLocation.containsKey("buffer")) {
            // The buffer is stored as its toString text, whatever numeric type it arrived as.
            query.radius = (searchLocation["buffer"] as Any).toString()
        }
    }

    //type
    if (searchQuery.containsKey("type")) {
        // Server type names are folded into client ones, and "condo_townhome" is dropped.
        // Duplicates are removed and the rest sorted alphabetically before joining. Example:
        // condos, townhomes, condo_townhome and single_family give "condo,single_family,townhome".
        val types = searchQuery["type"] as ArrayList<String>
        val uniqueTypes: MutableList<String> = ArrayList()
        for (type in types) {
            val translatedType: String? =
                when (type) {
                    "mapi_condo_townhome", "townhomes", "townhouse", "townhome", "duplex_triplex" -> "townhome"
                    "condop", "cond_op" -> "cond_op"
                    "condos", "condo_townhome_rowhome_coop" , "condo" -> "condo"
                    "coop", "co_op" -> "co_op"
                    "condo_townhome" -> null
                    else -> type
                }

            translatedType?.let {
                if (uniqueTypes.contains(it).not()) uniqueTypes.add(it)
            }
        }
        uniqueTypes.sort()
        query.prop_type = uniqueTypes.joinToString(separator = ",")
    }

    //address
    if (searchQuery.containsKey("address")) {
        query.address = searchQuery["address"] as String?
    }

    //city
    if (searchQuery.containsKey("city")) {
        // An explicit city replaces any city parsed from the location text and is passed through
        // formatCityName.
        query.city = (searchQuery["city"] as String?)?.formatCityName()
    }

    //county
    if (searchQuery.containsKey("county")) {
        // county may be a single string or a list. From a list only the first entry is used, and
        // an empty list throws IndexOutOfBoundsException.
        val countyObj = searchQuery["county"]!!
        if (countyObj is String) {
            query.county = countyObj
        }
        if (countyObj is ArrayList<*>) {
            query.county = countyObj[0] as String?
        }
    }

    //neighborhood
    if (searchQuery.containsKey("neighborhood")) {
        query.neighborhood = searchQuery["neighborhood"] as String?
    }

    //state code
    if (searchQuery.containsKey("state_code")) {
        // The state code is uppercased, while a state code parsed from the location text keeps its
        // case.
        query.state_code = (searchQuery["state_code"] as String?)?.uppercase()
    }

    //postal code
    if (searchQuery.containsKey("postal_code")) {
        query.postal_code = searchQuery["postal_code"] as String?
    }

    //school id
    if (searchQuery.containsKey("school_id")) {
        query.school_id = searchQuery["school_id"] as String
    }

    //school district id
    if (searchQuery.containsKey("school_district_id")) {
        query.school_district_id = searchQuery["school_district_id"] as String?
    }

    //school name
    if (searchQuery.containsKey("school_name")) {
        query.school_name = searchQuery["school_name"] as String?
    }

    //school district name
    if (searchQuery.containsKey("school_district_name")) {
        query.school_district_name = searchQuery["school_district_name"] as String?
    }

    //open house
    if (searchQuery.containsKey("open_house")) {
        val openHouse =
            searchQuery["open_house"] as LinkedHashMap<String, Any>
        if (openHouse.containsKey("min")) {
            // The bounds are stored as their toString text. has_open_house is "true" whenever the
            // key exists, even with neither bound.
            query.open_house_date_min = openHouse["min"].toString()
        }
        if (openHouse.containsKey("max")) {
            query.open_house_date_max = openHouse["max"].toString()
        }
        query.has_open_house = "true"
    }

    //reduced
    if (searchQuery.containsKey("price_reduced_date")) {
        query.reduced = "true"
    }

    //new construction
    if (searchQuery.containsKey("new_construction")) {
        query.is_new_construction = "true"
    }

    //is_promotion_present
    if (searchQuery.containsKey("promotion_present")) {
        query.is_promotion_present = "true"
    }

    //is_Pending
    if (searchQuery.containsKey("pending")) {
        // The value must be a Boolean or the cast throws. The status block below may set
        // is_pending again from the same key.
        val isPending = searchQuery["pending"] as Boolean
        query.is_pending = if (isPending) "true" else "false"
    }

    //foreclosure
    if (searchQuery.containsKey("foreclosure")) {
        val isForeclosed = searchQuery["foreclosure"] as Boolean
        // false does not clear a flag; it sets hide_foreclosure instead.
        if (isForeclosed) {
            query.is_foreclosure = "true"
        } else {
            query.hide_foreclosure = "true"
        }
    }

    //tours
    if (searchQuery.containsKey("has_tour")) {
        // A general tour filter turns on all three tour flags, while the specific keys turn on
        // only their own.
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

    //features
    if (searchQuery.containsKey("tags")) {
        // Features are built only when "status" is also present; tags without a status leave
        // features unset. Trailing commas are trimmed on both paths.
        val tags = getTagsWithAliases(searchQuery)
        val stringBuilder = StringBuilder()
        if (searchQuery.containsKey("status")) {
            val statuses = searchQuery["status"] as List<String>
            // Rental-only means the statuses include for_rent and not for_sale. Each tag is kept
            // if it names a PropertyFeatureRent constant, otherwise a NewYorkAmenityFeatureRent
            // constant, and a tag matching neither is logged and dropped. Any status list
            // containing for_sale takes the general path, where "senior_community" becomes its own
            // flag.
            if (statuses.isNotEmpty() && statuses.contains("for_rent") && !statuses.contains("for_sale")) {
                tags.forEach {
                    var rentalAmenity: PropertyFeatureRent? = null

                    try {
                        rentalAmenity = PropertyFeatureRent.valueOf(it)
                    } catch (e: IllegalArgumentException) { }

                    if (rentalAmenity != null) {
                        stringBuilder.append(rentalAmenity.name).append(",")
                    } else {
                        try {
                            stringBuilder.append(NewYorkAmenityFeatureRent.valueOf(it).name)
                                .append(",")
                        } catch (ex: IllegalArgumentException) {
                            RealtorLog.e(ex)
                        }
                    }
                }
                var rentalTags = stringBuilder.toString()
                if (rentalTags.lastOrNull() == ',') {
                    rentalTags = rentalTags.dropLast(1)
                }
                query.features = rentalTags
            } else {
                tags.forEach { tag ->
                    if (tag == "senior_community") {
                        query.is_senior_community = "true"
                    } else {
                        stringBuilder.append(tag).append(",")
                    }
                }
                var tagString = stringBuilder.toString()
                if (tagString.lastOrNull() == ',') {
                    tagString = tagString.dropLast(1)
                }
                query.features = tagString
            }
        }
    }

    //exclude features
    if (searchQuery.containsKey("exclude_tags")) {
        val excludeTags = searchQuery["exclude_tags"] as List<String>
        // Only senior_community is recognised among excluded tags; the others have no effect.
        if (excludeTags.contains("senior_community")) {
            query.hide_senior_community = "true"
        }
    }

    //price
    if (searchQuery.containsKey("list_price")) {
        val listPrice =
            searchQuery["list_price"] as LinkedHashMap<String, Any>
        if (listPrice.containsKey("min")) {
            query.price_min = listPrice["min"].toString()
        }
        if (listPrice.containsKey("max")) {
            query.price_max = listPrice["max"].toString()
        }
    }

    //property status
    if (searchQuery.containsKey("status")) {
        val status = searchQuery["status"] as List<String>
        // for_sale without ready_to_build hides new plans. Pending and contingent apply only to
        // for-sale searches and are copied as their toString text.
        if (status.contains("for_sale") && !status.contains("ready_to_build")) {
            query.is_new_plan = "false"
        }
        if (status.contains("for_sale")) {
            if (searchQuery.containsKey("pending")) {
                query.is_pending = searchQuery["pending"].toString()
            }
            if (searchQuery.containsKey("contingent")) {
                query.is_contingent = searchQuery["contingent"].toString()
            }
        }
    }

    //listing date (days on market)
    if (searchQuery.containsKey("list_date")) {
        // Only a "min" bound is read, and a "max" is ignored. parseListedDateRange gives both the
        // date and the days-on-market text.
        val list_date = searchQuery["list_date"] as LinkedHashMap<String, Any>
        if (list_date.containsKey("min")) {
            val parsedListedDateInformation = parseListedDateRange(list_date)
            query.listed_date_min = parsedListedDateInformation.first
            query.days_on_market = parsedListedDateInformation.second
        }
    }

    //bathrooms
    if (searchQuery.containsKey("baths")) {
        val bathrooms = searchQuery["baths"] as LinkedHashMap<String, Any>
        if (bathrooms.containsKey("min")) {
            query.baths_min = bathrooms["min"].toString()
        }
        if (bathrooms.containsKey("max")) {
            query.baths_max = bathrooms["max"].toString()
        }
    }

    //bedrooms
    if (searchQuery.containsKey("beds")) {
        val bedrooms = searchQuery["beds"] as LinkedHashMap<String, Any>
        if (bedrooms.containsKey("min")) {
            query.beds_min = bedrooms["min"].toString()
        }
        if (bedrooms.containsKey("max")) {
            query.beds_max = bedrooms["max"].toString()
        }
    }

    //square feet
    if (searchQuery.containsKey("sqft")) {
        val sqft = searchQuery["sqft"] as LinkedHashMap<String, Any>
        if (sqft.containsKey("min")) {
            query.sqft_min = sqft["min"].toString()
        }
        if (sqft.containsKey("max")) {
            query.sqft_max = sqft["max"].toString()
        }
    }

    //lot sqft
    if (searchQuery.containsKey("lot_sqft")) {
        val lotSqfSht = searchQuery["lot_sqft"] as LinkedHashMap<String, Any>
        if (lotSqfSht.containsKey("min")) {
            query.lot_sqft_min = lotSqfSht["min"].toString()
        }
        if (lotSqfSht.containsKey("max")) {
            query.lot_sqft_max = lotSqfSht["max"].toString()
        }
    }

    //pet related
    if (searchQuery.containsKey("dogs")) {
        query.allows_dogs = "true"
    }
    if (searchQuery.containsKey("cats")) {
        query.allows_cats = "true"
    }
    if (searchQuery.containsKey("no_pets_allowed")) {
        query.no_pets_allowed = "true"
    }
    if (searchQuery.containsKey("no_pet_policy")) {
        query.no_pet_policy = "true"
    }

    //no HOA
    if (searchQuery.containsKey("no_hoa_fee")) {
        query.no_hoa_fee = "true"
    }
    // Only the maximum of the HOA fee ranges is read; any minimum is ignored.
    if (searchQuery.containsKey("hoa_fee")) {
        val hoaFee = searchQuery["hoa_fee"] as LinkedHashMap<String, Any>
        if (hoaFee.containsKey("max")) {
            query.hoa_fee_max = hoaFee["max"].toString()
        }
    }
    if (searchQuery.containsKey("hoa_fee_optional")) {
        val hoaFeeOptional = searchQuery["hoa_fee_optional"] as LinkedHashMap<String, Any>
        if (hoaFeeOptional.containsKey("max")) {
            query.hoa_fee_optional = hoaFeeOptional["max"].toString()
        }
    }

    if (searchQuery.containsKey("property_id")) {
        val propertyId = searchQuery["property_id"] as List<Any>
        // Only the first property id is kept, as text; an empty list gives null.
        query.mpr_id = if (propertyId.isNotEmpty()) propertyId[0].toString() else null
    }

    if (searchQuery.containsKey("availability_date")) {
        val availableDate =
            searchQuery["availability_date"] as LinkedHashMap<String, String>
        // Move-in bounds are parsed from UTC date text by DateUtils.
        if (availableDate.containsKey("min")) {
            query.move_in_date_min =
                DateUtils.StringToDate.parseUtcTimeZoneDateStr(availableDate["min"])
        }
        if (availableDate.containsKey("max")) {
            query.move_in_date_max =
                DateUtils.StringToDate.parseUtcTimeZoneDateStr(availableDate["max"])
        }
    }

    // Unescaping runs after every source of address and school_name, including the parsed location
    // text.
    query.address?.let {
        if (it.contains("&amp;")) {
            query.address = it.replace("&amp;", "&")
        }
    }

    query.school_name?.let {
        if (it.contains("&amp;")) {
            query.school_name = it.replace("&amp;", "&")
        }
    }

    // Only the first collaborator counts. Empty names become null rather than "".
    if (savedBy != null && savedBy.isNotEmpty()) {
        query.run {
            role = savedBy[0].role?.name
            first_name = if (savedBy[0].first_name.isNullOrEmpty()) null else savedBy[0].first_name
            last_name = if (savedBy[0].last_name.isNullOrEmpty()) null else savedBy[0].last_name
            email = savedBy[0].email
        }
    }
    searchParams?.age_max?.let { query.age_max = it.toString() }
    searchParams?.age_min?.let { query.age_min = it.toString() }

    // Slug ids fill ids that are still missing. For the school geo type, the trailing run of
    // digits is taken: "oak-school-4821" gives "4821", and a slug ending in a non-digit leaves
    // school_id null. Otherwise, when there is no district id, a slug mentioning "district" or
    // "District" contributes all of its digits joined. For example "d1-district-23" gives "123",
    // and a slug with no digits gives an empty string.
    if (searchParams?.slug_id.isNullOrEmpty().not()) {
        if (query.school_id == null && query.geoType == "school") {
            val schoolSlugId = searchParams?.slug_id
            if (schoolSlugId != null) {
                val sb = StringBuilder()
                for (i in schoolSlugId.length - 1 downTo 0) {
                    if (Character.isDigit(schoolSlugId[i])) {
                        sb.append(schoolSlugId[i])
                        query.school_id = sb.toString().reversed()
                    } else {
                        break
                    }
                }
            }
        } else if(query.school_district_id == null) {
            val districtSlugId = searchParams?.slug_id
            if (districtSlugId != null && (districtSlugId.contains("district") || districtSlugId.contains("District"))) {
                var schoolDistrictID = ""
                for (char in districtSlugId) {
                    if (char.isDigit()) {
                        schoolDistrictID += char
                    }
                }
                query.school_district_id = schoolDistrictID
            }
        }
    }

    //Make sure city & state are present
    if (query.postal_code.isNullOrEmpty().not()) {
        // When a postal code exists but city or state is missing, both fields are replaced from
        // search params. A city or state that was already set becomes null if the params lack it.
        if (query.city.isNullOrEmpty() || query.state_code.isNullOrEmpty()) {
            query.city =
                if (searchParams?.city.isNullOrEmpty().not()) searchParams?.city?.formatCityName() else null
            query.state_code =
                if (searchParams?.state_code.isNullOrEmpty().not()) searchParams?.state_code else null
        }
    }

    // The drawn boundary wins. The search map's "boundary" is used only when the drawn one
    // converts to an empty string.
    val convertedPolygonPoints = toPolygonPoints(searchParams?.draw_boundary)
    if (convertedPolygonPoints.isNotEmpty()) {
        query.points = convertedPolygonPoints
    } else {
        val boundaryQuery =
            searchQuery["boundary"] as LinkedHashMap<String, Any>? ?: LinkedHashMap()

        if (boundaryQuery.isNotEmpty()) {
            query.points = toPolygonPoints(boundaryQuery)
        }
    }

    query.countyNeededForUnique = searchParams?.county_needed_for_unique
    query.slugId = searchParams?.slug_id
    query.citySlugId = searchParams?.city_slug_id
    // This replaces the location taken from search_location above, with null when the params have
    // none.
    query.location = searchParams?.location
    query.commuteAddress = searchParams?.commute_address
    
    //commutes
    if (searchQuery.containsKey("commute")) {
        val commute = searchQuery["commute"] as LinkedHashMap<String, String>
        query.transportationType = commute["transportation_type"]
        val commuteTravelTime = commute["interval_in_minutes"]
        // Interval tokens "_10" to "_60" map to that many minutes; any other token, or none, gives
        // null.
        query.commuteTravelTime = when(commuteTravelTime) {
            "_10" -> 10
            "_20" -> 20
            "_30" -> 30
            "_40" -> 40
            "_50" -> 50
            "_60" -> 60
            else -> null
        }
        // Traffic is on only for time_of_day "_990", compared without case; a missing value gives
        // false.
        query.isCommuteWithTraffic =
            commute["time_of_day"].equals("_990",ignoreCase = true)
        if (commute.containsKey("origin")) {
            query.commuteLatLong = commute["origin"].toString()
        }
    }
    
    return query
}

/**
 * Converts every saved search whose user query has a search query. Entries without one are skipped
 * rather than added empty.
 */
@Throws(IOException::class)
fun toSavedSearches(savedSearches: GetSavedSearchesQuery.Saved_searches): List<SavedSearch> {
    val savedSearchList = arrayListOf<SavedSearch>()
    savedSearches.saved_searches.forEach {
        val savedSearch = SavedSearch()
        if (it.user_query?.search_query != null) {
            savedSearch.query = toSavedSearchQuery(
                it.user_query?.search_query as LinkedHashMap<String, Any>,
                it.user_query?.search_params,
                it.saved_by?.toList()
            )
            savedSearch.id = it.id
            savedSearch.setSort(it.client_meta?.sort)
            savedSearch.alert_frequency = it.alert_frequency?.name?.lowercase()
            savedSearch.created_date = it.created_date
            savedSearch.updated_date = it.updated_date
            var mapResourceType = it.resource_type
            // The resource type "rental" becomes "for_rent" on both the saved search and the
            // query's prop_status.
            if (mapResourceType == "rental") {
                mapResourceType = "for_rent"
            }
            savedSearch.mapi_resource_type = mapResourceType
            savedSearch.query.prop_status = mapResourceType
            // The number of polygon points that parse cleanly feeds buildSearchTitle's "Area in"
            // rule; no points string gives 0.
            val savedSearchSize = savedSearch.query.points?.let { latLongPoint ->
                parseLatLongPoints(latLongPoint).size
            } ?: 0

            //Guard against nullable empty
            val searchTitle= it.search_title.toString()
            // These toString calls turn a null into the text "null", which then never contains
            // "iphone" or an underscore.
            val slugId= it.user_query?.search_params?.slug_id.toString()
            val clientMeta = it.client_meta?.client_id.toString()

            savedSearch.search_title = buildSearchTitle(searchTitle, slugId, clientMeta, savedSearchSize)
            savedSearchList.add(savedSearch)
        }
    }
    return savedSearchList
}

//Take server saved search title and parse it for client use
fun buildSearchTitle(
    title: String,
    slugID: String,
    clientID: String,
    searchPointsSize: Int
): String {
    var mutableTitle = title
    if (mutableTitle.contains("&amp;")) { mutableTitle = mutableTitle.replace("&amp;", "&") }
    // Only titles whose client id contains "iphone" are rewritten. Others only get "&amp;"
    // unescaped.
    if (clientID.contains("iphone")) {
        // A second word of "around" triggers replacing every "around" in the title with "in".
        if (mutableTitle.split(" ").size > 1 && mutableTitle.split(" ")[1] == "around") {
            mutableTitle = mutableTitle.replace("around", "in")
        }

        // At most one of the two suffixes is removed, For Sale first.
        if (mutableTitle.contains(" - For Sale")) {
            mutableTitle = mutableTitle.replace(" - For Sale", "")
        } else if (mutableTitle.contains(" - For Rent")) {
            mutableTitle = mutableTitle.replace(" - For Rent", "")
        }

        // The last comma-separated part is treated as a state abbreviation for StateNameUtil, and
        // the slug's last underscore part is appended for "Area in" titles. replace swaps every
        // occurrence of that last part's text. Example: with six points, "Austin, TX" becomes
        // "Area in Austin, " followed by the state name. An "Area in" title also gets the slug's
        // last part after the state name.
        val communities = mutableTitle.split(",")
        val slugIDStates = slugID.split("_")
        val currSearchSlugID = slugIDStates.last()

        val stateName = StateNameUtil.getStateName(communities.last().trim())
        if (mutableTitle.contains("Area in")) return mutableTitle.replace(communities.last(), " $stateName $currSearchSlugID")
        if (searchPointsSize > 5 && communities.size == 2) { return "Area in " + mutableTitle.replace(communities.last(), " $stateName")}
        return mutableTitle
    } else {
        return mutableTitle
    }

}

/**
 * Copies first/last name and role of each savedBy entry into the cobuyer, marks it as favorite
 * when saved by 'self' and collects all roles.
 */
private fun GetFavoritePropertiesQuery.Saved_property.applySavedByToCobuyer(cobuyerProperty: CobuyerProperty): CobuyerProperty {
    // The last entry's names and role are the ones kept. isFavorite ends true if any entry has the
    // role self and false otherwise.
    saved_by?.forEach { savedBy ->
        cobuyerProperty.apply {
            firstName = savedBy?.first_name
            lastName = savedBy?.last_name
            role = savedBy?.role?.rawValue
            if (isFavorite != true) {
                isFavorite = false
            }

            if (savedBy?.role?.rawValue == CollaboratorRoleType.self.rawValue) {
                isFavorite = true
            }
        }
    }
    return cobuyerProperty.apply {
        roles = saved_by?.mapNotNull { it?.role?.rawValue } ?: listOf()
    }
}

/**
 * The min is first parsed as yyyy-MM-dd. Unparseable text is logged. Text of the form "$now-30D"
 * then means local midnight 30 days before today, and any other text means local midnight today.
 * The days-on-market string comes from DaysSinceListingOnMarketFeature.bestGuess on the resulting
 * date.
 */
private fun parseListedDateRange(listedDateMin: LinkedHashMap<String, Any>): Pair<Date, String> {
    val listDateString = listedDateMin["min"].toString()
    val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    val listDate = try {
        format.parse(listDateString)
    } catch (ex: ParseException) {
        RealtorLog.logException(ex, Action.GRAPHQL_LIST_DATE_PARSE_EXCEPTION, DevAnalyticGroup.SEARCH)
        if (listDateString.matches(Regex("\\\$now-\\d+D"))) {
            val regex = Regex("(\\d+)D")
            val result = regex.find(listDateString)
            val days = result?.groupValues?.get(1)?.toLongOrNull() ?: 0L
            Date.from(
                LocalDate.now().minusDays(days).atStartOfDay(ZoneId.systemDefault()).toInstant()
            )
        } else {
            Date.from(LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant())
        }
    }
    val days = DaysSinceListingOnMarketFeature.bestGuess(listDate).days
    return Pair(listDate, days.toString())
}

/**
 * Reads promotions only from home_search and returns null when that list is absent, so the caller
 * substitutes an empty map. Null groups and null entries are skipped, and a repeated id keeps the
 * value seen last.
 */
private fun getPromotedPropertiesMap(query: GetPropertiesQuery.Data?): HashMap<String, Any>? {
    query?.home_search?.search_promotion?.promoted_properties?.let { listOfPromotedProps ->
        val promotedMap = HashMap<String, Any>()
        listOfPromotedProps.forEach {
            it?.forEach { promotedProp ->
                if (promotedProp != null) {
                    promotedMap[promotedProp.id] = promotedProp.from_other_page
                }
            }
        }
        return promotedMap
    }
    return null
}

/**
 * Converts a single school. Unlike the list version, district, location and grades are built only
 * when the response has them, a one-grade list sets only low, and ratings hold only the ratings
 * that were sent.
 */
fun toSchool(response: GetSchoolQuery.School): School {
    val school = School()
    school.id = response.id
    school.nces_code = response.nces_code
    school.name = response.name
    school.greatschools_id = response.greatschools_id
    school.phone = response.phone
    school.website = response.website
    school.funding_type = response.funding_type
    school.student_count = response.student_count
    school.student_teacher_ratio = response.student_teacher_ratio?.toInt()
    school.distance_in_miles = response.distance_in_miles?.toFloat()
    school.lat = response.coordinate?.lat
    school.lon = response.coordinate?.lon
    if (response.education_levels != null) {
        school.education_levels = ArrayList<String>()
        response.education_levels?.let {
            for (element in it) {
                school.education_levels.add(element)
            }
        }
    }

    if (response.district != null) {
        school.district = School.DistrictSummary()
        school.district.id = response.district?.id
        school.district.name = response.district?.name
    }

    if (response.location != null) {
        school.location = Location()
        school.location.postal_code = response.location?.postal_code
        school.location.state = response.location?.state
        school.location.county = response.location?.county
        school.location.city = response.location?.city
        school.location.street = response.location?.street
    }

    if (response.grades != null) {
        val gradeSnippet = School.Grades()
        val gradesList = ArrayList<String?>()
        response.grades?.let {
            for (element in it) {
                gradesList.add(element)
            }
        }
        val gradeRange = School.Range()
        gradeRange.low = gradesList.firstOrNull()
        if (gradesList.size > 1) {
            gradeRange.high = gradesList.lastOrNull()
        }
        gradeSnippet.range = gradeRange
        school.grades = gradeSnippet
    }

    school.ratings = HashMap<String, Int>()
    if (response.parent_rating != null) {
        school.ratings.put("parent_rating", response.parent_rating)
    }
    if (response.rating != null) {
        school.ratings.put("great_schools_rating", response.rating)
    }

    if (response.boundary_json != null) {
        val boundary = HashMap<String, Any>()
        boundary.putAll(response.boundary_json as HashMap<String, Any>)
        school.boundary_trimmed = toLatLongGeometry(boundary)
    }

    return school
}

/**
 * The district version keeps only the great schools rating, and its boundary comes from
 * boundary_trimmed rather than boundary_json.
 */
fun toSchoolDistrict(response: GetSchoolDistrictQuery.School_district): SchoolDistrict {
    val schoolDistrict = SchoolDistrict()
    schoolDistrict.id = response.id
    schoolDistrict.nces_code = response.nces_code
    schoolDistrict.name = response.name
    schoolDistrict.greatschools_id = response.greatschools_id
    schoolDistrict.phone = response.phone
    schoolDistrict.school_count = response.school_count
    schoolDistrict.student_count = response.student_count
    schoolDistrict.lat = response.coordinate?.lat
    schoolDistrict.lon = response.coordinate?.lon

    if (response.location != null) {
        schoolDistrict.location = Location()
        schoolDistrict.location.postal_code = response.location?.postal_code
        schoolDistrict.location.state = response.location?.state
        schoolDistrict.location.county = response.location?.county
        schoolDistrict.location.city = response.location?.city
        schoolDistrict.location.street = response.location?.street
    }

    if (response.grades != null) {
        val gradeSnippet = School.Grades()
        val gradesList = ArrayList<String?>()
        response.grades?.let {
            for (element in it) {
                gradesList.add(element)
            }
        }
        val gradeRange = School.Range()
        gradeRange.low = gradesList.firstOrNull()
        if (gradesList.size > 1) {
            gradeRange.high = gradesList.lastOrNull()
        }
        gradeSnippet.range = gradeRange
        schoolDistrict.grades = gradeSnippet
    }

    schoolDistrict.ratings = HashMap<String, Int>()
    if (response.rating != null) {
        schoolDistrict.ratings.put("great_schools_rating", response.rating)
    }

    if (response.boundary_trimmed != null) {
        val boundary = HashMap<String, Any>()
        boundary.putAll(response.boundary_trimmed as HashMap<String, Any>)
        schoolDistrict.boundary_trimmed = toLatLongGeometry(boundary)
    }

    return schoolDistrict
}

/**
 * Converts a boundary of the form
 * {"type":"Polygon","coordinates":[[[lon, lat],[lon, lat]]]}
 * or a multipolygon with format
 * {"type":"MultiPolygon","coordinates":[[[[lon, lat]],[[lon, lat]]]]}
 * into a points string of the form "((lat,lon),(lat,lon))",
 * where each coordinate is limited to five decimal places.
 */
fun toPolygonPoints(drawBoundary: Any?): String {

    var boundaryPoints = ""
    drawBoundary?.let {
        val regionJson = it as LinkedHashMap<String, Any?>
        if (!regionJson.isEmpty()) {
            // Only coordinates[0] is read. For a Polygon that is the first ring; for a
            // MultiPolygon it is the rings of the first polygon. An empty map or any other type
            // gives "".
            val regionCoordinatesOuter = regionJson["coordinates"] as ArrayList<*>
            val regionCoordinates = regionCoordinatesOuter[0] as ArrayList<*>
            var currentLat: Double
            var currentLon: Double
            val postHeader = StringBuilder()
            postHeader.append("(")
            val regionType = regionJson["type"] as String

            if (regionType.equals("Polygon", ignoreCase = true)) {
                for (point in regionCoordinates) {
                    val latLonPoint = point as ArrayList<Double>
                    // currentLat holds each pair's first element and currentLon its second, and
                    // the second is written first. With [lon, lat] input this yields (lat,lon):
                    // [[[-1.5,2.5],[-1.6,2.6]]] gives "((2.5,-1.5),(2.6,-1.6))".
                    currentLat = limitDecimalPlaces(latLonPoint[0])
                    currentLon = limitDecimalPlaces(latLonPoint[1])

                    // boundaryPoints doubles as the separator: empty before the first point and
                    // "," afterwards. It is reassigned to the finished string once the loop ends.
                    postHeader.append(boundaryPoints)
                    postHeader.append("(").append(currentLon).append(",").append(currentLat)
                        .append(")")
                    boundaryPoints = ","
                }

                postHeader.append(")")
                boundaryPoints = postHeader.toString()
            } else if (regionType.equals("MultiPolygon", ignoreCase = true)) {
                // Points from every ring run together in one list, with no marker between rings.
                var pointSeparator = ""
                for (point in regionCoordinates) {
                    val arrayPoints = point as ArrayList<*>
                    for (latLonPoints in arrayPoints) {
                        val latLonPoint = latLonPoints as ArrayList<Double>
                        currentLat = limitDecimalPlaces(latLonPoint[0])
                        currentLon = limitDecimalPlaces(latLonPoint[1])

                        postHeader.append(pointSeparator)
                        postHeader.append("(").append(currentLon).append(",").append(currentLat)
                            .append(")")
                        pointSeparator = ","
                    }
                }

                postHeader.append(")")
                boundaryPoints = postHeader.toString()
            }
        }
    }
    return boundaryPoints
}

/**
 * Ranks like addRankedEntity, but row grows only for results that have a cell detail, so skipped
 * nulls leave no gaps in rank. Null or empty results yield an empty list and a debug log.
 */
private fun getSearchListings(
    isPropertySearchCriteria: Boolean,
    offset: Int,
    query: GetPropertiesQuery.Data?
): List<RealtyEntity> {
    var row = 0
    // 200 results on the first page, 50 on every following page
    val page = if (offset > 0) {
        (offset - 200) / 50 + 1
    } else {
        0
    }

    return if (isPropertySearchCriteria) {
        query?.property_search?.results?.takeIf { it.isNotEmpty() }?.mapNotNull {
            return@mapNotNull it?.propertyCellDetail?.toRealtyEntity()?.also { realtyEntity ->
                realtyEntity.page_no = page + 1
                realtyEntity.rank = row + offset + 1
                row++
            }
        } ?: emptyList<RealtyEntity>().also {
            LogInstrumentation.d("LatLng", " No GraphQL Search results")
        }
    } else {
        query?.home_search?.results?.takeIf { it.isNotEmpty() }?.mapNotNull {
            return@mapNotNull it?.propertyCellDetail?.toRealtyEntity()?.also { realtyEntity ->
                realtyEntity.page_no = page + 1
                realtyEntity.rank = row + offset + 1
                row++
            }
        } ?: emptyList<RealtyEntity>().also {
            LogInstrumentation.d("LatLng", " No GraphQL Search results")
        }
    }
}

private fun getTagsWithAliases(searchQuery: LinkedHashMap<String, Any>): List<String> {
    // The cast list is the one stored in searchQuery, so the swaps below also change the caller's
    // map. Each alias is removed once, at its first occurrence, and its replacement is appended at
    // the end. Callers iterate the returned copy.
    var tags = searchQuery["tags"] as MutableList<String>
    /**
     * edge cases:
     * tags contain "Feature" aliases (desired results):
     * parking_garage -> garage_1_or_more
     * pool -> swimming_pool
     * recreation_facilities -> community_gym
     */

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
 * Parses the "((a,b),(c,d))" text that toPolygonPoints produces back into LatLong values, taking
 * the first number of each pair as latitude. Parentheses become brackets and an outer bracket is
 * added when missing, so a single "(a,b)" becomes "[[a,b]]" and parses as one point. Pairs that do
 * not have exactly two values are skipped, and non-numeric values are logged and skipped. Text not
 * wrapped in parentheses gives an empty array.
 */
fun parseLatLongPoints(latLonPoints: String): Array<LatLong> {
    if (!Strings.isNullOrEmpty(latLonPoints) && latLonPoints.startsWith("(") && latLonPoints.endsWith(
            ")"
        )
    ) {
        var updatedLatLonPoints = latLonPoints.replace("(", "[").replace(")", "]")
        updatedLatLonPoints =
            if (updatedLatLonPoints.startsWith("[[")) updatedLatLonPoints else "[$updatedLatLonPoints"
        updatedLatLonPoints =
            if (updatedLatLonPoints.endsWith("]]")) updatedLatLonPoints else "$updatedLatLonPoints]"

        val latLongPoints = GsonInstrumentation.fromJson(
            Gson(),
            updatedLatLonPoints,
            object : TypeToken<Array<Array<String>>?>() {}.type
        ) as Array<Array<String>>

        val listAcceptedPoints = mutableListOf<LatLong>()

        for (latLonPoint in latLongPoints) {
            if (latLonPoint.size == 2) {
                try {
                    LatLong(latLonPoint[0].toDouble(), latLonPoint[1].toDouble()).also { listAcceptedPoints.add(it) }
                } catch (fx: NumberFormatException) {
                    RealtorLog.e("LatLng", "bad lat/long point ${latLonPoint.contentToString()} " +
                            "in $updatedLatLonPoints")
                }
            }
        }

        return listAcceptedPoints.toTypedArray()

    }

    return emptyArray()
}


/**
 * Builds a FavoriteListing marked saved. Collaborator info is filled from saved_by only when that
 * list is non-empty, and here it is set before applyPropertyIndex. The index that call receives
 * carries its own CobuyerProperty, built from the same entries.
 */
fun GetFavoritePropertiesQuery.Saved_property.toFavoriteListing(): FavoriteListing {
    val propertyCellDetail = property_home?.propertyCellDetail
    val favoriteMarker = FavoriteListing()
    favoriteMarker.apply {
        id = this@toFavoriteListing.id
        created_date =
            DateUtils.DateToString.getIso8601UtcTimezoneDateStr(this@toFavoriteListing.created_date)
        updated_date =
            DateUtils.DateToString.getIso8601UtcTimezoneDateStr(this@toFavoriteListing.updated_date)
        property_id = this@toFavoriteListing.property_id
        listing_id = propertyCellDetail?.listing_id
        mapi_resource_type = propertyCellDetail?.status
        saved = true
        if (this@toFavoriteListing.saved_by.isNullOrEmpty().not()) {
            cobuyerProperty = applySavedByToCobuyer(
                CobuyerProperty())
        }
        applyPropertyIndex(toFavoritePropertyIndex())
    }
    return favoriteMarker
}


/**
 * Uses the same plan and listing split as toContactedPropertyIndex. The collaborator is built like
 * applySavedByToCobuyer minus roles and is never null: with no saved_by its fields stay at their
 * defaults.
 */
fun GetFavoritePropertiesQuery.Saved_property.toFavoritePropertyIndex(): PropertyIndex {
    val propertyCellDetail = this.property_home?.propertyCellDetail

    val isPlan = propertyCellDetail?.flags?.is_plan == true

    val (listingId, listingSourceId, planId) = if (isPlan) {
        Triple(
            null,
            null,
            property_id
        )
    } else {
        Triple(
            property_id,
            propertyCellDetail?.listing_id,
            null
        )
    }

    // collaborator
    val cobuyerProperty = CobuyerProperty()
    saved_by?.forEach { savedBy ->
        cobuyerProperty.apply {
            firstName = savedBy?.first_name
            lastName = savedBy?.last_name
            role = savedBy?.role?.rawValue
            if (isFavorite != true) {
                isFavorite = false
            }

            if (savedBy?.role?.rawValue == CollaboratorRoleType.self.rawValue) {
                isFavorite = true
            }
        }
    }

    return PropertyIndex(
        PropertyStatus.getPropertyStatusFromValue(propertyCellDetail?.status.toString()),
        listingId,
        listingSourceId,
        planId,
        null,
        propertyCellDetail?.primary_photo?.href,
        propertyCellDetail?.list_price?.toString(),
        propertyCellDetail?.description?.beds.toString(),
        propertyCellDetail?.description?.baths.toString(),
        cobuyerProperty,
    )
}
