/*
 * Maps a possibly null segment type one-to-one onto the location-suggestion area type, turning a
 * missing type into UNKNOWN; the JvmName annotation fixes the class name Java callers see.
 */
@file:JvmName("DeepLinkSegmentTypeKt")

package com.obdato.functional.search_business.deeplink.util

import com.obdato.functional.search_business.domain.model.LocationSuggestionAreaType

internal fun DeepLinkSegmentType?.toAreaType(): LocationSuggestionAreaType = when (this) {
    DeepLinkSegmentType.PARK -> LocationSuggestionAreaType.PARK
    DeepLinkSegmentType.UNIVERSITY -> LocationSuggestionAreaType.UNIVERSITY
    DeepLinkSegmentType.SCHOOL -> LocationSuggestionAreaType.SCHOOL
    DeepLinkSegmentType.SCHOOL_DISTRICT -> LocationSuggestionAreaType.SCHOOL_DISTRICT
    // A segment with no recognized type still yields an area type rather than null.
    null -> LocationSuggestionAreaType.UNKNOWN
}
