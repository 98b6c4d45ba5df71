/*
 * Models each screen of a first-run question flow as one sealed type, so a `when` over a state can
 * be checked as exhaustive. Every state carries a nullable toolbar title, and only the search
 * results state adds filter values.
 */
package com.belvelix.realtor.firsttimeuser.viewmodel

import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyType
import com.belvelix.realtor_core.javalib.model.responses.LocationSuggestion

/**
 * Each subclass overrides the title with its own constructor property, so data class equality,
 * copy and toString include it.
 */
sealed class NavigationState(open val toolbarTitle: String?) {
  data class BuyRentSellQuestionScreen(override val toolbarTitle: String?) : NavigationState(toolbarTitle)

  data class PropertyTypeQuestionScreen(override val toolbarTitle: String?) : NavigationState(toolbarTitle)

  data class BedBathQuestionScreen(override val toolbarTitle: String?) : NavigationState(toolbarTitle)

  data class LocationQuestionScreen(override val toolbarTitle: String?) : NavigationState(toolbarTitle)

  data class PriceRangeQuestionScreen(override val toolbarTitle: String?) : NavigationState(toolbarTitle)

  data class SearchLocationInputScreen(override val toolbarTitle: String?) : NavigationState(toolbarTitle)

  data class SellMyHomeScreen(override val toolbarTitle: String?) : NavigationState(toolbarTitle)

  /**
   * Only this state and the failure state default the title to null; every other state must be
   * given a title explicitly, even if that title is null.
   */
  data class NotificationPrimerScreen(override val toolbarTitle: String? = null) : NavigationState(toolbarTitle)

  data class FailedToLoadFtueScreens(override val toolbarTitle: String? = null) : NavigationState(toolbarTitle)

  /**
   * The flags default to false and the filters to null, so a state built from the title alone
   * carries no filters; nothing stops both flags being true together.
   */
  data class SearchResultsScreen(override val toolbarTitle: String?,
                                 val isBuying: Boolean = false,
                                 val isRenting: Boolean = false,
                                 val suggestedLocation: LocationSuggestion? = null,
                                 val minBeds: Int? = null,
                                 val minBaths: Int? = null,
                                 val minPrice: Int? = null,
                                 val maxPrice: Int? = null,
                                 val propertyTypes: List<PropertyType>? = null,
                                 ) : NavigationState(toolbarTitle)
}
