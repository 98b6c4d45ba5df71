@file:JvmName("RecentSearchUtil")

package com.belvelix.realtor.util

import com.belvelix.realtor.search.manager.RecentSearchManager

private const val DEFAULT_ZIPCODE = "90210"

/**
 * Iterates through RecentSearchManager, finds the first element with a non-null zipCode property
 * if none are found then returns default of '90210'
 */
fun getZip(recentSearchManager: RecentSearchManager): String {
    // Search order decides the winner. A non-null but empty zip code is still returned.
    val lastZip = recentSearchManager.recentSearches.toList().firstOrNull { it.zipCode != null }
    return lastZip?.zipCode ?: DEFAULT_ZIPCODE
}
