package com.obdato.component.preferences_checkin.mapper

import com.belvelix.realtor.queries.DomGeoQuery
import com.obdato.component.preferences_checkin.domain.model.ConsumerCriteria
import com.obdato.component.preferences_checkin.domain.model.DomGeo
import com.obdato.component.preferences_checkin.domain.model.DominantZip
import com.obdato.component.preferences_checkin.domain.model.PriceReduced
import javax.inject.Inject

class DomGeoDomainMapper @Inject constructor() {

    /**
     * Each range (baths, beds, list_price, sqft) is optional, and a missing range leaves both its
     * min and max null. The resulting ConsumerCriteria can therefore hold any mix of set and null
     * bounds.
     */
    private fun mapConsumerCriteria(consumerCriteria: DomGeoQuery.Consumer_criteria?) : ConsumerCriteria? {
        return if(consumerCriteria == null) null else {
            ConsumerCriteria(
                minBaths = consumerCriteria.baths?.min,
                maxBaths = consumerCriteria.baths?.max,
                minBeds = consumerCriteria.beds?.min,
                maxBeds = consumerCriteria.beds?.max,
                minPrice = consumerCriteria.list_price?.min,
                maxPrice = consumerCriteria.list_price?.max,
                maxSqft = consumerCriteria.sqft?.max,
                minSqft = consumerCriteria.sqft?.min,
            )
        }
    }

    /**
     * Returns a PriceReduced even for null input. In that case the null shows up as null
     * consumerCriteria and null dominantZip.
     */
    private fun mapPriceReduced(priceReduced: DomGeoQuery.Price_reduced?) : PriceReduced {
        return PriceReduced(
            consumerCriteria = mapConsumerCriteria(priceReduced?.consumer_criteria),
            dominantZip = mapDominantZip(priceReduced?.dominant_zip)
        )
    }

    private fun mapDominantZip(dominantZip: DomGeoQuery.Dominant_zip?) : DominantZip? {
        return if(dominantZip == null) null else {
            DominantZip(
                city = dominantZip.city,
                state = dominantZip.state,
                county = dominantZip.county,

            )
        }
    }

    /**
     * A null anywhere along data, for_you_feeds_location_fallback, price_reduced ends in that same
     * all-null PriceReduced, never in an exception.
     */
    fun toDomGeo(data: DomGeoQuery.Data?): DomGeo {
        return DomGeo(
            mapPriceReduced(data?.for_you_feeds_location_fallback?.price_reduced)
        )
    }
}
