/*
 * The four kinds of area a deep-link segment can name.
 */
package com.obdato.functional.search_business.deeplink.util

enum class DeepLinkSegmentType {
    PARK,
    UNIVERSITY,
    SCHOOL,
    SCHOOL_DISTRICT;
}
