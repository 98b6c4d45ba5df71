/*
 * Converts a DiscoverFeedQuery GraphQL response into the discover feed's domain models.
 * mapDiscoverFeed is the entry point: it reads only the location-fallback section of the response,
 * hands each subsection to its own mapper, and passes the caller's resources list through
 * unchanged. The three listing mappers share mapAddressDetails and mapHomeDescription for their
 * nested fragments. Every list mapper returns an empty list for a null input list, but null
 * elements inside a list still produce an entry with null or default fields. The class keeps no
 * state, so its methods can be called in any order.
 */
package com.belvelix.discover.mapper

import com.belvelix.discover.domain.model.AddressDetails
import com.belvelix.discover.domain.model.Article
import com.belvelix.discover.domain.model.ConsumerCriteria
import com.belvelix.discover.domain.model.DiscoverFeed
import com.belvelix.discover.domain.model.DiscoverPriceReduced
import com.belvelix.discover.domain.model.DominantZip
import com.belvelix.discover.domain.model.HistoricalTrend
import com.belvelix.discover.domain.model.HomeDescription
import com.belvelix.discover.domain.model.MarketTrends
import com.belvelix.discover.domain.model.Neighborhood
import com.belvelix.discover.domain.model.NewListing
import com.belvelix.discover.domain.model.OpenHouse
import com.belvelix.discover.domain.model.OpenHouseEvent
import com.belvelix.discover.domain.model.PriceReduced
import com.belvelix.discover.domain.model.Resource
import com.belvelix.discover.domain.model.School
import com.belvelix.network.graphql.toLatLongGeometry
import com.belvelix.realtor.queries.DiscoverFeedQuery
import com.belvelix.realtor_core.javalib.model.ListingImageInfo
import com.belvelix.realtor_core.utils.DateUtils

class DiscoverDomainMapper {

    /**
     * Null trend elements are kept, not dropped: each becomes an entry with price 0.0 and null
     * month and year, so [null, trend] maps to two entries.
     */
    private fun mapHistoricalTrends(historicalTrends: List<DiscoverFeedQuery.Historical_trend?>?): List<HistoricalTrend> {
        return historicalTrends?.map {
            HistoricalTrend(
                it?.home_median_listing_price ?: 0.0,
                it?.month,
                it?.year,
            )
        } ?: emptyList()
    }

    /**
     * Even when data or its fallback field is null, every section is still built: the lists come
     * back empty, price-reduced holds null criteria, a null zip and an empty list, and market
     * trends has price 0.0 and an empty summary.
     */
    fun mapDiscoverFeed(data: DiscoverFeedQuery.Data?, resources: List<Resource>): DiscoverFeed {
        val fallback = data?.for_you_feeds_location_fallback
        return DiscoverFeed(
            newListing = mapNewListings(fallback?.new_listings),
            openHouses = mapOpenHouses(fallback?.open_houses),
            priceReduced = mapDiscoverPriceReduced(fallback?.price_reduced),
            marketTrends = mapMarketTrends(fallback?.market_trends),
            neighborhoods = mapNeighborhoods(fallback?.neighborhoods),
            articles = mapArticles(fallback?.news_articles),
            resources = resources
        )
    }

    /**
     * Returns null only when the address itself is null; the arguments are positional, so their
     * order must match the AddressDetails constructor.
     */
    fun mapAddressDetails(address: com.belvelix.realtor.fragment.AddressDetails.Address?): AddressDetails? {
        return address?.let {
            AddressDetails(it.city, it.country, it.line, it.postal_code, it.state_code, it.state)
        }
    }

    /**
     * The publish date string is parsed by the DateUtils UTC helper, and only the iOS link is
     * carried over as the article's link.
     */
    fun mapArticles(newsArticles: DiscoverFeedQuery.News_articles?): List<Article> {
        return newsArticles?.articles?.map {
            Article(
                it?.id,
                it?.image,
                it?.ios_link,
                DateUtils.StringToDate.parseUtcTimeZoneDateStr(it?.pub_date),
                it?.title
            )
        } ?: emptyList()
    }

    /**
     * Flattens each range into a min/max pair; a missing range such as a null baths yields null
     * for both of its bounds, while the whole result is null only when the criteria object is
     * null.
     */
    fun mapConsumerCriteria(consumerCriteria: DiscoverFeedQuery.Consumer_criteria?): ConsumerCriteria? {
        return consumerCriteria?.let {
            ConsumerCriteria(
                it.baths?.min,
                it.baths?.max,
                it.beds?.min,
                it.beds?.max,
                it.list_price?.min,
                it.list_price?.max,
                it.sqft?.min,
                it.sqft?.max
            )
        }
    }

    /**
     * Unlike the nullable lookup mappers, this always returns an object, even for a null input, so
     * callers never need to null-check the price-reduced section.
     */
    fun mapDiscoverPriceReduced(priceReduced: DiscoverFeedQuery.Price_reduced?): DiscoverPriceReduced {
        return DiscoverPriceReduced(
            consumerCriteria = mapConsumerCriteria(priceReduced?.consumer_criteria),
            dominantZip = mapDominantZip(priceReduced?.dominant_zip),
            priceReducedList = mapPriceReducedList(priceReduced?.results)
        )
    }

    fun mapDominantZip(dominantZip: DiscoverFeedQuery.Dominant_zip?): DominantZip? {
        return dominantZip?.let {
            DominantZip(
                it.city,
                it.state,
                it.county
            )
        }
    }

    fun mapHomeDescription(homeDescription: com.belvelix.realtor.fragment.HomeDescription.Description?): HomeDescription? {
        return homeDescription?.let {
            HomeDescription(
                it.baths_consolidated,
                it.beds,
                it.lot_sqft,
                it.sqft
            )
        }
    }

    /**
     * A missing price defaults to 0.0, so it can't be told apart from a real zero; the summary
     * text comes from the snippet field and defaults to an empty string.
     */
    fun mapMarketTrends(marketTrends: DiscoverFeedQuery.Market_trends?): MarketTrends {
        return MarketTrends(
            homeMedianListingPrice = marketTrends?.home_median_listing_price ?: 0.0,
            summary = marketTrends?.snippet ?: "",
            historicalTrends = mapHistoricalTrends(marketTrends?.historical_trends),
        )
    }

    fun mapNeighborhoods(neighborhoods: DiscoverFeedQuery.Neighborhoods?): List<Neighborhood> {
        return neighborhoods?.results?.map {
            // The raw boundary value is cast to a string-keyed HashMap before it is converted to
            // geometry; a null boundary leaves the geometry null.
            val latLngGeometry = it?.boundary?.let { boundary ->
                toLatLongGeometry(boundary as HashMap<String, Any>)
            }
            // A School is always created, even when schools is null, in which case its count and
            // both rating bounds are null.
            val school = School(
                count = it?.schools?.count,
                ratingMax = it?.schools?.rating_max,
                ratingMin = it?.schools?.rating_min,
            )
            Neighborhood(
                boundary = latLngGeometry,
                city = it?.city,
                forSaleCount = it?.for_sale_count,
                homeMedianDaysOnMarket = it?.home_median_days_on_market,
                homeMedianListingPrice = it?.home_median_listing_price,
                neighborhood = it?.neighborhood,
                school = school,
                stateCode = it?.state_code,
            )
        } ?: emptyList()
    }

    /**
     * Both IDs default to empty strings rather than null, and the photo URL is built by
     * makeMediumUrl, falling back to an empty string when that call returns null.
     */
    fun mapNewListings(newListing: DiscoverFeedQuery.New_listings?): List<NewListing> {
        return newListing?.results?.map {
            NewListing(
                propertyId = it?.property_id ?: "",
                listingId = it?.listing_id ?: "",
                status = it?.status,
                href = it?.href,
                listPrice = it?.list_price,
                listDate = it?.list_date,
                lastUpdateDate = it?.last_update_date,
                primaryPhoto = ListingImageInfo.makeMediumUrl(it?.primary_photo?.href) ?: "",
                lastStatusChangeDate = it?.last_status_change_date,
                addressDetails = mapAddressDetails(it?.addressDetails?.location?.address),
                homeDescription = mapHomeDescription(it?.homeDescription?.description)
            )
        } ?: emptyList()
    }

    /**
     * The dst flag becomes daySavingTime; a null element still yields an event whose fields are
     * all null.
     */
    fun mapOpenHouseEvents(openHouses: List<DiscoverFeedQuery.Open_house?>?): List<OpenHouseEvent> {
        return openHouses?.map {
            OpenHouseEvent(
                startDate = it?.start_date,
                endDate = it?.end_date,
                description = it?.description,
                timeZone = it?.time_zone,
                daySavingTime = it?.dst,
            )
        } ?: emptyList()
    }

    /**
     * Builds the same fields as new listings, except that it drops the last-status-change date and
     * adds each property's events from mapOpenHouseEvents, which are empty when the property has
     * no open_houses list.
     */
    fun mapOpenHouses(discoverOpenHouse: DiscoverFeedQuery.Open_houses?): List<OpenHouse> {
        return discoverOpenHouse?.results?.map {
            OpenHouse(
                propertyId = it?.property_id ?: "",
                listingId = it?.listing_id ?: "",
                status = it?.status,
                href = it?.href,
                listPrice = it?.list_price,
                listDate = it?.list_date,
                lastUpdateDate = it?.last_update_date,
                primaryPhoto = ListingImageInfo.makeMediumUrl(it?.primary_photo?.href) ?: "",
                openHouses = mapOpenHouseEvents(it?.open_houses),
                addressDetails = mapAddressDetails(it?.addressDetails?.location?.address),
                homeDescription = mapHomeDescription(it?.homeDescription?.description)
            )
        } ?: emptyList()
    }

    /**
     * Works on the query's Result2 items, adding the reduction amount and date to the common
     * listing fields; like new listings, it defaults IDs and the photo URL to empty strings.
     */
    fun mapPriceReducedList(priceReduced: List<DiscoverFeedQuery.Result2?>?): List<PriceReduced> {
        return priceReduced?.map {
            PriceReduced(
                propertyId = it?.property_id ?: "",
                listingId = it?.listing_id ?: "",
                status = it?.status,
                href = it?.href,
                listPrice = it?.list_price,
                listDate = it?.list_date,
                lastUpdateDate = it?.last_update_date,
                priceReducedAmount = it?.price_reduced_amount,
                priceReducedDate = it?.price_reduced_date,
                primaryPhoto = ListingImageInfo.makeMediumUrl(it?.primary_photo?.href) ?: "",
                addressDetails = mapAddressDetails(it?.addressDetails?.location?.address),
                homeDescription = mapHomeDescription(it?.homeDescription?.description)
            )
        } ?: emptyList()
    }
}
