/*
 * Converts a claimed-home-facts query result, which may be null, into a one-item Flow of a domain
 * model that wraps a SearchProperty. toClaimedHomeFacts reads the home's id and photos itself and
 * passes its address, description and current estimates to three private helpers. Each helper
 * returns null when its input is null. A null data or home therefore gives a model whose property
 * fields are all null, not an error. The url is always set to null here.
 */
package com.belvelix.myhome.domain.interrnal.mapper

import com.belvelix.myhome.domain.mapper.ClaimedHomeFactsDomainMapper
import com.belvelix.myhome.domain.model.ClaimedHomeFactsDomainModel
import com.belvelix.realtor.queries.GetClaimedHomesFactsQuery
import com.obdato.functional.search_business.domain.model.SearchLatestEstimate
import com.obdato.functional.search_business.domain.model.SearchLocationAddress
import com.obdato.functional.search_business.domain.model.SearchProperty
import com.obdato.functional.search_business.domain.model.SearchPropertyDescription
import com.obdato.functional.search_business.domain.model.SearchResultLocation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import javax.inject.Inject

class ClaimedHomeFactsDomainMapperImpl @Inject constructor() : ClaimedHomeFactsDomainMapper {

    override fun toClaimedHomeFacts(data: GetClaimedHomesFactsQuery.Data?): Flow<ClaimedHomeFactsDomainModel> {


        // flowOf emits exactly one model and then completes. The mapping below runs when this
        // method is called, not when the Flow is collected.
        return flowOf(
            ClaimedHomeFactsDomainModel(
                propertySpecs =
                SearchProperty(
                    propertyId = data?.home?.property_id,
                    photos = data?.home?.photos?.mapNotNull {
                        // A null photo entry and an entry with a null href are both dropped. Three
                        // photos with one null href give a two-item list.
                        it?.href
                    },
                    propertyLocation = mapLocation(data?.home?.location?.address),
                    propertyDescription = mapDescription(data?.home?.description),
                    currentEstimates = mapLatestEstimates(data?.home?.estimates?.current_values),
                ),
                url = null
            )
        )
    }


    /**
     * Keeps list length and order. Unlike photos, a null entry maps to a null estimate instead of
     * being removed, and a null list stays null.
     */
    private fun mapLatestEstimates(estimates: List<GetClaimedHomesFactsQuery.Current_value?>?): List<SearchLatestEstimate?>? =
        estimates?.map { currentEstimate ->
            if (currentEstimate != null)
                SearchLatestEstimate(
                    estimate = currentEstimate.estimate,
                    isBestHomeValue = currentEstimate.isbest_homevalue
                )
            else
                null
        }

    private fun mapLocation(address: GetClaimedHomesFactsQuery.Address?): SearchResultLocation? =
        if (address != null) {
            SearchResultLocation(
                address = SearchLocationAddress(
                    line = address.line,
                    city = address.city,
                    postalCode = address.postal_code,
                    stateCode = address.state_code
                )
            )
        } else
            null


    /**
     * baths_full and baths_half feed the Calc fields. Every value is copied unchanged, with no
     * check that min is at most max.
     */
    private fun mapDescription(description: GetClaimedHomesFactsQuery.Description?): SearchPropertyDescription? =
        if (description != null) {
            SearchPropertyDescription(
                baths = description.baths,
                bathsMin = description.baths_min,
                bathsMax = description.baths_max,
                bathsFullCalc = description.baths_full,
                bathsPartialCalc = description.baths_half,
                bedsMin = description.beds_min,
                bedsMax = description.beds_max,
                beds = description.beds,
                sqft = description.sqft,
                lotSqFt = description.lot_sqft,
                sqftMin = description.sqft_min,
                sqftMax = description.sqft_max
            )
        } else
            null
}
