package com.belvelix.realtor.functional.navigation

import com.belvelix.realtor.functional.navigation.models.searchparams.SearchNavigationParameters

/**
 * Search Target
 *
 * @property parameters the [SearchNavigationParameters] of the search
 */
data class SearchNavigationTarget(val parameters: SearchNavigationParameters) : NavigationTarget
