/*
 * Maps network location suggestions into the domain SearchLocationInfo and maps that back into the
 * NLP suggestion model. Going in, only the first full address and the first property status are
 * kept. The status is resolved through SearchPropertyStatus.findByValue, but on the way out it is
 * written from the status's name. The centroid becomes a Coordinate, which the NLP model does not
 * receive. Some fields change names between the models, such as zipCode and postalCode, and
 * stateName and state.
 */
package com.obdato.functional.search_business.extensions

import com.belvelix.network.data.models.LocationSuggestionData
import com.belvelix.network.data.models.ai_search.LocationSuggestionNlpData
import com.obdato.functional.search_business.domain.model.Coordinate
import com.obdato.functional.search_business.domain.model.SearchLocationInfo
import com.obdato.functional.search_business.domain.model.SearchPropertyStatus

/**
 * A null or empty fullAddress list gives a null fullAddress.
 */
fun LocationSuggestionData.toSearchLocationInfo() = SearchLocationInfo(
    fullAddress = fullAddress?.firstOrNull(),
    street = street,
    zipCode = postalCode,
    neighborhood = neighborhood,
    park = park,
    parkID = parkId,
    university = university,
    universityID = universityId,
    school = school,
    schoolID = schoolId,
    schoolDistrict = schoolDistrict,
    schoolDistrictID = schoolDistrictId,
    county = county,
    city = city,
    stateName = state,
    stateCode = stateCode,
    citySlugId = citySlugId,
    slugId = slugId,
    centerCoordinates = centroid?.let {
        // A null centroid leaves centerCoordinates null.
        Coordinate(
            lat = it.lat,
            lon = it.lon
        )
    },
    propertyStatus = SearchPropertyStatus.findByValue(propStatus?.firstOrNull()),
    mprId = mprId
)

/**
 * Domain names map onto NLP names: zipCode becomes postalCode, stateName becomes state, and the ID
 * suffixes become Id.
 */
fun SearchLocationInfo.toNlpData() = LocationSuggestionNlpData(
        city = city,
        citySlugId = citySlugId,
        county = county,
        fullAddress = fullAddress,
        mprId = mprId,
        neighborhood = neighborhood,
        park = park,
        postalCode = zipCode,
        propStatus = propertyStatus?.name,
        school = school,
        schoolDistrict = schoolDistrict,
        schoolDistrictId = schoolDistrictID,
        schoolId = schoolID,
        slugId = slugId,
        state = stateName,
        stateCode = stateCode,
        street = street,
        university = university,
        universityId =
        universityID,
    )
