/*
 * Converts a possibly null DeepLinkSegmentType into a LocationSuggestionAreaType by matching names
 * one to one. A null receiver falls through to UNKNOWN. The JvmName annotation fixes
 * DeepLinkSegmentTypeKt as the class name that Java callers see.
 */
@file:JvmName("DeepLinkSegmentTypeKt")

package com.obdato.functional.deeplink.search.util

import com.obdato.functional.search_business.domain.model.LocationSuggestionAreaType

fun DeepLinkSegmentType?.toLocationSuggestionAreaType(): LocationSuggestionAreaType {
    return when (this) {
        DeepLinkSegmentType.PARK -> LocationSuggestionAreaType.PARK
        DeepLinkSegmentType.UNIVERSITY -> LocationSuggestionAreaType.UNIVERSITY
        DeepLinkSegmentType.SCHOOL -> LocationSuggestionAreaType.SCHOOL
        DeepLinkSegmentType.SCHOOL_DISTRICT -> LocationSuggestionAreaType.SCHOOL_DISTRICT
        else -> { LocationSuggestionAreaType.UNKNOWN }
    }
}
