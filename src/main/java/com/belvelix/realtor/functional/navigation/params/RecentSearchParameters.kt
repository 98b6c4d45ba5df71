/*
 * Search parameters carrying only a searchId string, compared by value.
 */
package com.belvelix.realtor.functional.navigation.params

data class RecentSearchParameters (
    val searchId: String
) : SearchNavigationParameters()
