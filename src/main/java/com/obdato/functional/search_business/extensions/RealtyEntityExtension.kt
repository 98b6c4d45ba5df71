/*
 * Maps RealtyEntity records into SearchProperty search results. toSearchProperty builds the whole
 * result in one constructor call. It takes the status from toSearchPropertyStatus and the four pet
 * flags from parsePetPolicy, whose SearchProperty only carries those flags and is then dropped.
 * toSearchProperties applies the same mapping to each element of a list. No state is shared: every
 * function reads only its receiver and returns a new object.
 */
package com.obdato.functional.search_business.extensions

import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity
import com.belvelix.realtor_core.utils.DateUtils
import com.obdato.functional.search_business.domain.model.Coordinate
import com.obdato.functional.search_business.domain.model.MlsSourceType
import com.obdato.functional.search_business.domain.model.SearchAdvertiser
import com.obdato.functional.search_business.domain.model.SearchAdvertiserType
import com.obdato.functional.search_business.domain.model.SearchBranding
import com.obdato.functional.search_business.domain.model.SearchBrandingType
import com.obdato.functional.search_business.domain.model.SearchCommunityResult
import com.obdato.functional.search_business.domain.model.SearchLatestEstimate
import com.obdato.functional.search_business.domain.model.SearchLeadAttribute
import com.obdato.functional.search_business.domain.model.SearchLocationAddress
import com.obdato.functional.search_business.domain.model.SearchLocationNeighborhood
import com.obdato.functional.search_business.domain.model.SearchMlsFeedType
import com.obdato.functional.search_business.domain.model.SearchMlsSource
import com.obdato.functional.search_business.domain.model.SearchOpenHouse
import com.obdato.functional.search_business.domain.model.SearchPromotionsResult
import com.obdato.functional.search_business.domain.model.SearchProperty
import com.obdato.functional.search_business.domain.model.SearchPropertyDescription
import com.obdato.functional.search_business.domain.model.SearchPropertyDetail
import com.obdato.functional.search_business.domain.model.SearchPropertyFlags
import com.obdato.functional.search_business.domain.model.SearchPropertyStatus
import com.obdato.functional.search_business.domain.model.SearchPropertyType
import com.obdato.functional.search_business.domain.model.SearchResultLocation

/**
 * Derives pet flags from the free-text pet_policy with case-sensitive substring checks. A null or
 * empty policy skips straight to the fallback after the elvis and yields all four flags false.
 */
fun RealtyEntity.parsePetPolicy(): SearchProperty =
    this.pet_policy?.takeIf { it.isNotEmpty() }?.let {
        // Starts from a default SearchProperty, so every field other than the four pet flags keeps
        // its constructor default.
        SearchProperty().run {
            // The text must contain " OK", with the leading space, before any animal is allowed.
            // Without it every flag is false, even if animals are named.
            if (it.contains(" OK")) {
                val areCatsAllowed = it.contains("Cats")
                val areDogsAllowed = it.contains("Dogs")
                // Because "Small Dogs" contains "Dogs", the policy "Cats OK, Small Dogs OK" gives
                // cats true, dogs true, small dogs true and large dogs false. The policy "Dogs OK"
                // gives dogs true, small dogs false and large dogs true.
                val areSmallDogsAllowed = it.contains("Small Dogs")
                // Large dogs are inferred rather than read: any mention of Dogs counts as large
                // unless "Small Dogs" appears anywhere. So "Small Dogs OK, Dogs OK" still leaves
                // large dogs false.
                val areLargeDogsAllowed = it.contains("Dogs") && !it.contains("Small Dogs")

                copy(
                    areCatsAllowed = areCatsAllowed,
                    areDogsAllowed = areDogsAllowed,
                    areSmallDogsAllowed = areSmallDogsAllowed,
                    areLargeDogsAllowed = areLargeDogsAllowed
                )
            } else {
                // Reached when pet_policy is non-empty but lacks " OK", for example "No Pets". The
                // result is the same as in the null or empty case.
                copy(
                    areCatsAllowed = false,
                    areDogsAllowed = false,
                    areSmallDogsAllowed = false,
                    areLargeDogsAllowed = false
                )
            }
        }
    } ?: SearchProperty(
        areCatsAllowed = false,
        areDogsAllowed = false,
        areSmallDogsAllowed = false,
        areLargeDogsAllowed = false
    )

/**
 * Copies the entity's fields into a SearchProperty, converting raw strings to numbers and nested
 * entities to search model types along the way.
 */
fun RealtyEntity.toSearchProperty(): SearchProperty {
    // Only the four pet flags of this result are read below; its other fields are ignored.
    val search = this.parsePetPolicy()

    return SearchProperty(
        propertyId = this.property_id,
        listingId = this.listing_id,
        property_status = this.toSearchPropertyStatus(),
        photo = this.photo,
        photo_count = this.photo_count,
        photos = this.photos?.map { it.href },
        location = SearchResultLocation(
            county = this.addressNew?.county,
            neighborhoods = this.addressNew?.neighborhoods?.map {
                // Each neighborhood maps one to one, keeping list order. A null neighborhoods list
                // stays null rather than becoming empty.
                SearchLocationNeighborhood(
                    name = it.name,
                    city = it.city,
                    state_cide = it.state_code,
                    level = it.level
                )
            },
            address = SearchLocationAddress(
                line = this.addressNew?.line,
                unit = this.addressNew?.unit,
                street_number = this.addressNew?.street_number,
                street_name = this.addressNew?.street_name,
                street_suffix = this.addressNew?.street_suffix,
                city = this.addressNew?.city,
                postal_code = this.addressNew?.postal_code,
                state_code = this.addressNew?.state_code,
                state = this.addressNew?.state,
                county = this.addressNew?.county,
                coordinate = Coordinate(
                    lat = this.addressNew?.coordinate?.latitude ?: 0.0,
                    lon = this.addressNew?.coordinate?.longitude ?: 0.0
                )
            ),
            streetViewUrl = this.addressNew?.street_view_url
        ),
        listingPrice = this.price?.toDoubleOrNull(),
        list_date = this.list_date,
        price_min = this.price_min,
        price_max = this.price_max,
        price_reduced_date = this.price_reduced_date,
        price_reduced_amount = this.price_reduced_amount?.toDouble(),
        sold_date = DateUtils.StringToDate.parseUtcTimeZoneDateStr(this.sold_date),
        last_sold_date = DateUtils.StringToDate.parseUtcTimeZoneDateStr(this.sold_date),
        last_sold_price = this.last_sold_price,
        rdc_web_url = this.rdc_web_url,
        products = this.products?.toList(),
        description = SearchPropertyDescription(
            baths = this.baths?.toDoubleOrNull(),
            baths_min = this.baths_min,
            baths_max = this.baths_max,
            baths_full = this.baths_full,
            baths_half = this.baths_half,
            beds_min = this.beds_min,
            beds_max = this.beds_max,
            beds = this.beds?.toIntOrNull(),
            sqft = this.sqft?.toDoubleOrNull(),
            lot_sqft = this.lot_size?.toDoubleOrNull(),
            sqft_min = this.sqft_min,
            sqft_max = this.sqft_max,
            property_type = SearchPropertyType.findByServerKey(this.prop_type?.name)
        ),
        openHouses = this.openHouseList?.map {
            // Builds one SearchOpenHouse per open house entry, in order, turning dst into a
            // Boolean and timeZone into its String form.
            SearchOpenHouse(
                isDst = it.dst.toBoolean(),
                endDate = it.endDate,
                startDate = it.startDate,
                timeZone = it.timeZone.toString()
            )
        },
        branding = listOf(
            SearchBranding(
                name = this.branding_name,
                type = SearchBrandingType.fromServerKey(this.branding_type?.name)
            )
        ),
        flags = SearchPropertyFlags(
            is_contingent = this.is_contingent,
            is_new_construction = this.is_new_construction,
            is_pending = this.is_pending,
            is_foreclosure = this.is_foreclosure,
            has_specials = this.has_specials,
            is_new_plan = this.is_new_plan,
            price_reduced = this.price_reduced,
            is_new_listing = this.is_new_listing,
            is_coming_soon = this.is_coming_soon,
            has_new_availability = this.hasNewAvailability
        ),
        leadAttributes = SearchLeadAttribute(
            has_leadform = this.has_leadform,
            is_tcpa_message_enabled = this.is_tcpa_message_enabled,
            is_premium_ldp = this.is_premium_ldp,
            isFlipTheMarketEnabledFromHestia = this.isFlipTheMarketEnabledFromHestia,
            market_type = this.market_type
        ),
        virtual_tours = listOf(this.virtualTour?.href),
        has_matterport = this.has_matterport,
        advertisers = listOf(
            SearchAdvertiser(
                advertiser_id = this.advertiser_id?.toString(),
                name = this.agent_name,
                type = SearchAdvertiserType.fromServerKey(this.agent_type?.name),
                office_name = this.office_name,
                builder_name = this.builder_name,
            )
        ),
        source = SearchMlsSource(
            type = MlsSourceType.fromServerKey(this.mls?.type),
            plan_id = this.mls?.plan_id?.toString(),
            id = this.mls?.id,
            spec_id = this.mls?.spec_id,
            builder_id = this.community_id?.toInt(),
            abbreviation = this.mls?.abbreviation,
            name = this.mls?.name,
            disclaimer = this.mls?.disclaimer?.text,
            feedType = SearchMlsFeedType.fromServerKey(this.mls?.feed_type),
            agentNames = this.mls?.agent_names
        ),
        areCatsAllowed = search.areCatsAllowed,
        areDogsAllowed = search.areDogsAllowed,
        areSmallDogsAllowed = search.areSmallDogsAllowed,
        areLargeDogsAllowed = search.areLargeDogsAllowed,
        propertyHistoryPhotoUrls = this.propertyHistoryPhotoUrls,
        assetIds = if (!this.assetId.isNullOrEmpty()) listOf(this.assetId) else emptyList(),
        hasSpecials = this.has_specials,
        estimate = this.estimate,
        latestEstimates = listOf(
            SearchLatestEstimate(
                estimate = this.bestHomeValue,
                isBestHomeValue = this.isbest_homeValue
            ),
        ),
        propertyDetails = this.propertyDetails?.map {
            // Property details map one to one. A null propertyDetails list leaves the target null,
            // not empty.
            SearchPropertyDetail(
                category = it.category,
                text = it.text
            )
        },
        community = SearchCommunityResult(
            promotions = this.communityPromotions?.map {
                // Each promotion keeps its headline, description, href and type.
                // SearchCommunityResult itself is always created, with null promotions when
                // communityPromotions is null.
                SearchPromotionsResult(
                    headline = it.headline,
                    description = it.description,
                    href = it.href,
                    promotionType = it.promotionType
                )
            }
        )
    )
}

/**
 * Maps each entity in order with toSearchProperty; an empty list yields an empty list.
 */
fun List<RealtyEntity>.toSearchProperties(): List<SearchProperty> {
    return this.map { it.toSearchProperty() }
}

/**
 * Collapses PropertyStatus into the smaller SearchPropertyStatus set. recently_sold is renamed
 * SOLD, and every status not listed here falls to OTHER.
 */
fun RealtyEntity.toSearchPropertyStatus(): SearchPropertyStatus =
    when (this.prop_status) {
        PropertyStatus.ready_to_build -> SearchPropertyStatus.READY_TO_BUILD
        PropertyStatus.for_sale -> SearchPropertyStatus.FOR_SALE
        PropertyStatus.for_rent -> SearchPropertyStatus.FOR_RENT
        PropertyStatus.recently_sold -> SearchPropertyStatus.SOLD
        PropertyStatus.off_market -> SearchPropertyStatus.OFF_MARKET
        else -> SearchPropertyStatus.OTHER
    }
