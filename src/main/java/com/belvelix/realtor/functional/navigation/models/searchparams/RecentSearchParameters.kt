/*
 * Identifies a search by its id string alone, so two instances are equal exactly when their ids
 * match.
 */
package com.belvelix.realtor.functional.navigation.models.searchparams

data class RecentSearchParameters(val searchId: String) : SearchNavigationParameters
