package com.belvelix.leadform.scheduletour.unity.presentation.ui

/**
 * Preview-only sample listing details for the schedule tour form previews.
 */
object Details {
    val fakeAddress = Address("123 Sample St", "Springfield", "IL", "62701")

    data class Address(val line: String, val city: String, val stateCode: String, val postalCode: String) {
        fun toOneLine() = "$line, $city, $stateCode $postalCode"
    }
}
