/*
 * Lists four segment kinds, each of which toLocationSuggestionAreaType maps to an area type of the
 * same name.
 */
package com.obdato.functional.deeplink.search.util

enum class DeepLinkSegmentType {
    PARK,
    UNIVERSITY,
    SCHOOL,
    SCHOOL_DISTRICT;
}
