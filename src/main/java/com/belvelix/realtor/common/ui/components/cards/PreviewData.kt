/*
 * Holds fixed sample text as compile-time constants (price, details, initials, an id, address
 * lines, status, attribution and badge text), visible only within this module.
 */
package com.belvelix.realtor.common.ui.components.cards

internal object PreviewData {

    const val PRICE = "$1,875,000"

    const val DETAILS = "4 beds 3 baths 2,100 sqft"

    const val COBUYER_INITIALS = "NJ"

    const val PROPERTY_ID = "987654"

    const val STREET_ADDRESS = "200 Park Ave"

    const val STATE_ADDRESS = "New York, NY 10003"

    const val STATUS = "For sale"

    const val ATTRIBUTION = "Brokered by: Stark Industries"

    const val BADGE_TEXT = "New"
}
