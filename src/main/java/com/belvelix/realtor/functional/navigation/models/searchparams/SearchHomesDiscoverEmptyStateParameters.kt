/*
 * Declares a singleton search navigation parameter with no fields, so every reference shares one
 * instance.
 */
package com.belvelix.realtor.functional.navigation.models.searchparams

object SearchHomesDiscoverEmptyStateParameters : SearchNavigationParameters
