/*
 * Navigation target wrapping one search parameters value; as a data class, targets with equal
 * parameters are equal.
 */
package com.belvelix.realtor.navigation.search

import com.belvelix.realtor.functional.navigation.NavigationTarget
import com.belvelix.realtor.functional.navigation.params.SearchNavigationParameters

data class SearchNavigationTarget(
    val parameters: SearchNavigationParameters
) : NavigationTarget
