/*
 * Destinations in my listings: two fixed screens, plus an agent saved search identified by its
 * search id.
 */
package com.belvelix.realtor.functional.navigation.model

sealed class MyListingsDestination {
  data object SavedHomes : MyListingsDestination()
  data object Feed : MyListingsDestination()
  data class AgentSavedSearch(val searchId: String) : MyListingsDestination()
}
