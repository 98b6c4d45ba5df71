/*
 * Declares a marker interface with no members that puts search parameter types under
 * NavigationParams.
 */
package com.belvelix.realtor.functional.navigation.models.searchparams

import com.belvelix.realtor.functional.navigation.NavigationParams

interface SearchNavigationParameters : NavigationParams
