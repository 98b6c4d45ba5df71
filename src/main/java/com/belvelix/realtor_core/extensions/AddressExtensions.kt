package com.belvelix.realtor_core.extensions

import android.location.Address
import com.belvelix.realtor_core.utils.Strings

/**
 * One line naming this geocoded address: the street (number and name, else the first address
 * line) and then the city with its state. A street the geocoder doesn't give reads as [unknown],
 * a city and state it doesn't give as [missing]; empty parts are left out.
 */
fun Address.toDisplayAddress(unknown: String = "", missing: String = ""): String {
    val street = listOfNotNull(subThoroughfare, thoroughfare).joinToString(" ").ifBlank {
        if (maxAddressLineIndex >= 0) getAddressLine(0).orEmpty() else ""
    }.ifBlank { unknown }
    val area = listOfNotNull(locality, adminArea).filter { it.isNotBlank() }.joinToString(", ")
        .ifBlank { missing }
    return listOf(street, area).filter { it.isNotBlank() }.joinToString(", ")
}

/**
 * This part of an address as a listing's web address writes it: each run of characters other
 * than letters and digits becomes one hyphen, e.g. "123 Main St." reads "123-Main-St". A null
 * part is empty.
 */
fun String?.toSlug(): String =
    orEmpty().split(NON_SLUG_CHARACTERS).filter { it.isNotEmpty() }.joinToString("-")

private val NON_SLUG_CHARACTERS = Regex("[^A-Za-z0-9]+")

/**
 * A city name as the search shows it, each word starting with a capital: "san antonio" reads
 * "San Antonio".
 */
fun String.formatCityName(): String = Strings.capitalizeWords(this)
