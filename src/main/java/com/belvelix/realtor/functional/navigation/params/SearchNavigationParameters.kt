/*
 * Sealed root of search parameters; subclasses must share this package and module, so a when over
 * them can be exhaustive.
 */
package com.belvelix.realtor.functional.navigation.params

import com.belvelix.realtor.functional.navigation.NavigationParams

sealed class SearchNavigationParameters: NavigationParams
