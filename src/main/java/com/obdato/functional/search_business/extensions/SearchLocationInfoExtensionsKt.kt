package com.obdato.functional.search_business.extensions

import com.belvelix.network.data.models.LocationSuggestionData
import com.belvelix.network.data.models.ai_search.LocationSuggestionNlpData
import com.obdato.functional.search_business.domain.model.Coordinate
import com.obdato.functional.search_business.domain.model.SearchLocationInfo
import com.obdato.functional.search_business.domain.model.SearchPropertyStatus

/**
 * Keeps only the first full address and the first property status and drops any others. Without a
 * centroid, coordinate is null.
 */
fun LocationSuggestionData.toSearchLocationInfo() = SearchLocationInfo(
    fullAddress = fullAddress?.firstOrNull(),
    street = street,
    postalCode = postalCode,
    neighborhood = neighborhood,
    park = park,
    parkId = parkId,
    university = university,
    universityId = universityId,
    school = school,
    schoolId = schoolId,
    schoolDistrict = schoolDistrict,
    schoolDistrictId = schoolDistrictId,
    county = county,
    city = city,
    state = state,
    stateCode = stateCode,
    citySlugId = citySlugId,
    slugId = slugId,
    coordinate = centroid?.let {
        Coordinate(
            lat = it.lat,
            lon = it.lon
        )
    },
    propertyStatus = SearchPropertyStatus.findByValue(propStatus?.firstOrNull()),
    mprId = mprId
)

/**
 * Status travels as the enum name, not the original suggestion value. Coordinate and parkId are
 * not carried over.
 */
fun SearchLocationInfo.toNlpData() = LocationSuggestionNlpData(
        city = city,
        citySlugId = citySlugId,
        county = county,
        fullAddress = fullAddress,
        mprId = mprId,
        neighborhood = neighborhood,
        park = park,
        postalCode = postalCode,
        propStatus = propertyStatus?.name,
        school = school,
        schoolDistrict = schoolDistrict,
        schoolDistrictId = schoolDistrictId,
        schoolId = schoolId,
        slugId = slugId,
        state = state,
        stateCode = stateCode,
        street = street,
        university = university,
        universityId =
        universityId,
    )
