/*
 * Builds address text in which each part adds its separator only when present. For example, a
 * city, state code and zip give "City, ST 12345". fullAddress joins the two lines with no
 * separator between them.
 */
package com.obdato.functional.search_business.extensions

import com.obdato.functional.search_business.domain.model.SearchLocationAddress

fun SearchLocationAddress.fullAddress(): String = addressLineOne() + addressLineTwo()

fun SearchLocationAddress.addressLineTwo(): String = "${city?.let { "$it, " } ?: ""}${
    stateCode?.let {
        "$it "
    } ?: ""
}${postalCode ?: ""}"

/**
 * A non-null line wins, even when it is empty.
 */
fun SearchLocationAddress.addressLineOne(): String =
    line
        ?: "${streetNumber?.let { "$it " } ?: ""}${streetName?.let { "$it " } ?: ""}${
            streetSuffix?.let {
                "$it "
            } ?: ""
        }${unit ?: ""}"
