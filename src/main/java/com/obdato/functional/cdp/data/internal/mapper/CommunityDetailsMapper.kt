/*
 * Converts the Apollo response of the community homes-available query into data models, then into
 * the UI card model for a community details section. toHomesAvailableResults walks the nullable
 * GraphQL tree and builds a HomesAvailableResultsData, dropping null list entries and keeping
 * absent objects as null. toSectionCardModel then flattens that result into display values:
 * formatted price and square footage, bath text, and address parts. The class holds no state, so
 * the two public calls are independent and only the output of the first is meant to feed the
 * second.
 */
package com.obdato.functional.cdp.data.internal.mapper

import com.apollographql.apollo3.api.ApolloResponse
import com.belvelix.realtor.queries.GetCommunityHomesAvailableQuery
import com.obdato.functional.cdp.data.model.AdvertiserData
import com.obdato.functional.cdp.data.model.BuilderAdvertiserData
import com.obdato.functional.cdp.data.model.BuilderData
import com.obdato.functional.cdp.data.model.CommunityHomesAvailableSectionCardModel
import com.obdato.functional.cdp.data.model.HomeAvailableData
import com.obdato.functional.cdp.data.model.HomesAvailableResultsData
import com.obdato.functional.cdp.data.model.LocationData
import com.obdato.functional.cdp.data.model.OfficeAdvertisersData
import com.obdato.functional.cdp.data.model.PromotionData
import com.obdato.functional.cdp.model.CommunityHomesAvailableUiModel
import com.obdato.functional.cdp.model.HomeAvailableUiModel
import com.obdato.functional.ldp.data.model.AddressData
import com.obdato.functional.ldp.data.model.DescriptionData
import com.obdato.functional.ldp.data.model.FlagsData
import com.obdato.functional.ldp.data.model.LogoData
import com.obdato.functional.ldp.data.model.PrimaryPhotoData
import com.obdato.functional.ldp.data.model.SourceData
import com.obdato.functional.ldp.data.model.TagsData
import java.text.NumberFormat
import java.util.Locale

internal class CommunityDetailsMapper {
    /**
     * Wraps the UI model built by toCommunityUiModel in a section card; the name and id are passed
     * in by the caller because the query result does not carry them.
     */
    fun toSectionCardModel(
        homesAvailableData: HomesAvailableResultsData,
        communityName: String,
        communityId: String
    ): CommunityHomesAvailableSectionCardModel =
        CommunityHomesAvailableSectionCardModel(
            model = toCommunityUiModel(
                homesAvailableData = homesAvailableData,
                communityName = communityName,
                communityId = communityId
            )
        )

    fun toHomesAvailableResults(
        communityHomesAvailableQueryData: ApolloResponse<GetCommunityHomesAvailableQuery.Data>
    ): HomesAvailableResultsData {
        // A response with no data or no home yields a result with a null id, builder, photo and
        // source, and empty lists, rather than failing.
        val homeData = communityHomesAvailableQueryData.data?.home
        // Null advertisers, promotions, spec homes and plan homes are filtered out by mapNotNull,
        // so the lists contain only mapped entries and their size can be smaller than the response
        // arrays.
        return HomesAvailableResultsData(
            propertyId = homeData?.property_id,
            advertisers = homeData?.advertisers?.mapNotNull { it?.let(::mapAdvertiser) }.orEmpty(),
            builder = homeData?.builder?.let(::mapBuilder),
            promotions = homeData?.promotions?.mapNotNull { mapPromotion(it) }.orEmpty(),
            primaryPhoto = homeData?.primary_photo?.let(::mapPrimaryPhoto),
            source = homeData?.source?.let(::mapSource),
            specHomesAvailable = homeData?.spec_homes_available
                ?.mapNotNull { mapSpecHome(it) }.orEmpty(),
            planHomesAvailable = homeData?.plan_homes_available
                ?.mapNotNull { mapPlanHome(it) }.orEmpty()
        )
    }

    /**
     * Only the primary photo href is carried to the UI, and spec and plan homes go through the
     * same home mapping.
     */
    private fun toCommunityUiModel(
        homesAvailableData: HomesAvailableResultsData,
        communityName: String,
        communityId: String
    ): CommunityHomesAvailableUiModel = CommunityHomesAvailableUiModel(
        propertyId = homesAvailableData.propertyId,
        primaryPhoto = homesAvailableData.primaryPhoto?.href,
        specHomesAvailable = mapHomeUiModels(homesAvailableData.specHomesAvailable),
        planHomesAvailable = mapHomeUiModels(homesAvailableData.planHomesAvailable),
        communityName = communityName,
        communityId = communityId
    )

    /**
     * A null list becomes an empty one, and every home maps to exactly one UI item in the same
     * order.
     */
    private fun mapHomeUiModels(homes: List<HomeAvailableData>?): List<HomeAvailableUiModel> = homes.orEmpty()
        .map { home ->
            val listPrice = home.listPrice
            // A missing or zero price shows as an empty string rather than "$0". Otherwise it is
            // rounded to whole units with grouping separators in the default locale, so 449999.6
            // becomes "$450,000" under a US locale.
            val formattedPrice = if (listPrice == null || listPrice == 0.0) {
                ""
            } else {
                "\$" + "%,.0f".format(listPrice)
            }
            // Numeric fields fall back to zero and text fields to empty strings, so the UI model
            // has no nulls. Plan homes never have a location, so their address fields are always
            // empty here.
            HomeAvailableUiModel(
                propertyId = home.propertyId,
                listingId = home.listingId,
                listPrice = listPrice.orZero(),
                formattedPrice = formattedPrice,
                communityName = home.communityName.orEmpty(),
                beds = home.description?.beds.orZero(),
                baths = home.description?.baths.orZero(),
                bathsConsolidated = resolveBathsText(home.description),
                sqft = home.description?.sqft.orZero(),
                formattedSqft = formatWholeNumber(home.description?.sqft),
                primaryPhoto = home.primaryPhoto?.href.orEmpty(),
                addressLine = home.location?.address?.line.orEmpty(),
                city = home.location?.address?.city.orEmpty(),
                stateCode = home.location?.address?.stateCode.orEmpty(),
                postalCode = home.location?.address?.postalCode.orEmpty()
            )
        }

    /**
     * The Elvis operator binds looser than the call chain, so orEmpty applies only to the
     * fallback: bathsConsolidated is used when present, else baths as text (2 gives "2"), else "".
     * Spec home descriptions never set bathsConsolidated, so they always use the fallback.
     */
    private fun resolveBathsText(description: DescriptionData?): String = description?.bathsConsolidated
        ?: description?.baths?.toString()
        .orEmpty()

    /**
     * Uses US grouping regardless of the device locale, so 1850 gives "1,850"; null gives "".
     */
    private fun formatWholeNumber(value: Int?): String = value?.let {
        NumberFormat.getIntegerInstance(Locale.US).format(it)
    }.orEmpty()

    private fun Int?.orZero(): Int = this ?: 0

    private fun Double?.orZero(): Double = this ?: 0.0

    /**
     * Both nested objects are always created, even when the advertiser has no office or builder;
     * their fields are then null.
     */
    private fun mapAdvertiser(advertiser: GetCommunityHomesAvailableQuery.Advertiser): AdvertiserData =
        AdvertiserData(
            office = OfficeAdvertisersData(
                outOfCommunity = advertiser.office?.out_of_community,
                hours = advertiser.office?.hours
            ),
            builder = BuilderAdvertiserData(logo = advertiser.builder?.logo)
        )

    private fun mapBuilder(builder: GetCommunityHomesAvailableQuery.BuilderInfo): BuilderData =
        BuilderData(
            builderId = builder.builder_id,
            href = builder.href,
            logo = LogoData(href = builder.logo?.href),
            name = builder.name,
            sourceBuilderId = builder.source_builder_id
        )

    /**
     * Returns null for a null promotion so the caller's mapNotNull can drop it.
     */
    private fun mapPromotion(promotion: GetCommunityHomesAvailableQuery.Promotion?): PromotionData? = promotion?.let {
        PromotionData(
            description = promotion.description,
            headline = promotion.headline
        )
    }

    /**
     * A null tag is replaced by a default TagsData instead of being dropped, so the tag list keeps
     * the same length and positions as the response.
     */
    private fun mapPrimaryPhoto(primaryPhoto: GetCommunityHomesAvailableQuery.Primary_photo): PrimaryPhotoData =
        PrimaryPhotoData(
            type = primaryPhoto.type,
            description = primaryPhoto.description,
            href = primaryPhoto.href,
            tags = primaryPhoto.tags?.map { tag ->
                tag?.let(::mapTag) ?: TagsData()
            }.orEmpty()
        )

    private fun mapSource(source: GetCommunityHomesAvailableQuery.Source): SourceData =
        SourceData(
            id = source.id,
            name = source.name,
            type = source.type
        )

    /**
     * For spec homes the community name field is filled from the street address line, and a
     * missing listing id or href becomes an empty string. Missing primary and matterport values
     * default to false.
     */
    private fun mapSpecHome(specHome: GetCommunityHomesAvailableQuery.Spec_homes_available?): HomeAvailableData? = specHome?.let {
        HomeAvailableData(
            propertyId = specHome.property_id,
            listingId = specHome.listing_id.orEmpty(),
            flags = mapFlags(specHome.flags),
            primary = specHome.primary ?: false,
            communityName = extractAddressLine(specHome.location?.address),
            listPrice = specHome.list_price,
            href = specHome.href.orEmpty(),
            status = specHome.status,
            listDate = specHome.list_date,
            matterport = specHome.matterport ?: false,
            planId = specHome.plan_id,
            permalink = specHome.permalink,
            pricePerSqft = specHome.price_per_sqft,
            primaryPhoto = specHome.primary_photo?.let(::mapSpecPrimaryPhoto),
            description = specHome.description?.let(::mapSpecDescription),
            location = specHome.location?.let(::mapLocation)
        )
    }

    /**
     * Each missing flag becomes false, but a missing flags object stays null. Plan homes never get
     * flags.
     */
    private fun mapFlags(flags: GetCommunityHomesAvailableQuery.Flags?): FlagsData? = flags?.let {
        val getIsPending = flags.is_pending ?: false
        val getIsContingent = flags.is_contingent ?: false
        val getIsForeclosure = flags.is_foreclosure ?: false
        val getIsComingSoon = flags.is_coming_soon ?: false
        FlagsData(
            isPending = getIsPending,
            isContingent = getIsContingent,
            isForeclosure = getIsForeclosure,
            isComingSoon = getIsComingSoon
        )
    }

    /**
     * Returns "" when the address or its line is missing.
     */
    private fun extractAddressLine(address: GetCommunityHomesAvailableQuery.Address1?): String {
        return address?.line.orEmpty()
    }

    /**
     * Used for plan homes, and the only description mapper that copies baths_consolidated. baths
     * and sqft are converted with toInt.
     */
    private fun mapBeds(description: GetCommunityHomesAvailableQuery.Description): DescriptionData =
        DescriptionData(
            bathsConsolidated = description.baths_consolidated,
            baths = description.baths?.toInt(),
            beds = description.beds,
            sqft = description.sqft?.toInt()
        )

    /**
     * A missing address gives a LocationData whose address is null rather than no LocationData at
     * all.
     */
    private fun mapLocation(location: GetCommunityHomesAvailableQuery.Location1): LocationData {
        return LocationData(
            address = location.address?.let { addressData ->
                AddressData(
                    line = addressData.line,
                    city = addressData.city,
                    stateCode = addressData.state_code,
                    postalCode = addressData.postal_code
                )
            }
        )
    }

    /**
     * For plan homes the community name field is taken from the description's name, defaulting to
     * "". Flags and location are not mapped and stay at their defaults.
     */
    private fun mapPlanHome(planHome: GetCommunityHomesAvailableQuery.Plan_homes_available?): HomeAvailableData? = planHome?.let {
        val getAddressLine = planHome.description?.name.orEmpty()

        HomeAvailableData(
            propertyId = planHome.property_id,
            listingId = planHome.listing_id.orEmpty(),
            primary = planHome.primary ?: false,
            communityName = getAddressLine,
            listPrice = planHome.list_price,
            href = planHome.href.orEmpty(),
            status = planHome.status,
            listDate = planHome.list_date,
            matterport = planHome.matterport ?: false,
            planId = planHome.plan_id,
            permalink = planHome.permalink,
            pricePerSqft = planHome.price_per_sqft,
            primaryPhoto = planHome.primary_photo?.let(::mapPlanPrimaryPhoto),
            description = planHome.description?.let(::mapBeds)
        )
    }

    /**
     * Spec home descriptions carry no consolidated bath text, so the UI shows the integer baths
     * value instead.
     */
    private fun mapSpecDescription(description: GetCommunityHomesAvailableQuery.Description1): DescriptionData =
        DescriptionData(
            baths = description.baths?.toInt(),
            beds = description.beds,
            sqft = description.sqft?.toInt()
        )

    /**
     * Same rules as mapPrimaryPhoto, including default TagsData for null tags, applied to the spec
     * home photo type.
     */
    private fun mapSpecPrimaryPhoto(primaryPhoto: GetCommunityHomesAvailableQuery.Primary_photo2): PrimaryPhotoData =
        PrimaryPhotoData(
            type = primaryPhoto.type,
            description = primaryPhoto.description,
            href = primaryPhoto.href,
            tags = primaryPhoto.tags?.map { tag ->
                tag?.let(::mapSpecTag) ?: TagsData()
            }.orEmpty()
        )

    /**
     * Same rules as mapPrimaryPhoto, applied to the plan home photo type.
     */
    private fun mapPlanPrimaryPhoto(primaryPhoto: GetCommunityHomesAvailableQuery.Primary_photo1): PrimaryPhotoData =
        PrimaryPhotoData(
            type = primaryPhoto.type,
            description = primaryPhoto.description,
            href = primaryPhoto.href,
            tags = primaryPhoto.tags?.map { tag ->
                tag?.let(::mapPlanTag) ?: TagsData()
            }.orEmpty()
        )

    /**
     * The three tag mappers copy the same two fields and differ only in the generated source type
     * they accept.
     */
    private fun mapTag(tag: GetCommunityHomesAvailableQuery.Tag): TagsData =
        TagsData(
            label = tag.label,
            probability = tag.probability
        )

    private fun mapPlanTag(tag: GetCommunityHomesAvailableQuery.Tag1): TagsData =
        TagsData(
            label = tag.label,
            probability = tag.probability
        )

    private fun mapSpecTag(tag: GetCommunityHomesAvailableQuery.Tag3): TagsData =
        TagsData(
            label = tag.label,
            probability = tag.probability
        )
}
