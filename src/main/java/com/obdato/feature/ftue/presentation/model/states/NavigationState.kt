/*
 * Sealed hierarchy of navigation targets, one data class per screen, each carrying a nullable
 * toolbar title and a nullable back-disabled flag plus any data that screen needs. Because the
 * base is sealed, a `when` over a `NavigationState` can cover every subclass without an else
 * branch. Being data classes, two states with equal constructor values compare equal.
 */
package com.obdato.feature.ftue.presentation.model.states

import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyType
import com.belvelix.realtor_core.javalib.model.responses.LocationSuggestion
import com.obdato.feature.ftue.presentation.model.NotificationPrimerLaunchSource

/**
 * Both base properties are open and nullable; each subclass overrides them in its constructor and
 * passes the same values up, so reading through the base type gives the subclass's values.
 */
sealed class NavigationState(open val toolbarTitle: String?, open val isBackDisabled: Boolean?) {
    /**
     * Every parameter has a default, so `NotificationPrimerScreen()` is valid and leaves
     * `launchSource` null.
     */
    data class NotificationPrimerScreen(
        override val toolbarTitle: String? = null,
        override val isBackDisabled: Boolean? = null,
        val launchSource: NotificationPrimerLaunchSource? = null,
    ) : NavigationState(toolbarTitle, isBackDisabled)

    data class FailedToLoadFtueScreens(
        override val toolbarTitle: String? = null,
        override val isBackDisabled: Boolean? = null,
    ) :
        NavigationState(toolbarTitle, isBackDisabled)

    /**
     * Unlike the primer and failure screens, `toolbarTitle` has no default here, so callers must
     * pass it explicitly, even if null.
     */
    data class BuyRentSellQuestionScreen(
        override val toolbarTitle: String?,
        override val isBackDisabled: Boolean? = null,
    ) :
        NavigationState(toolbarTitle, isBackDisabled)

    data class LocationQuestionScreen(
        override val toolbarTitle: String?,
        override val isBackDisabled: Boolean? = null,
    ) :
        NavigationState(toolbarTitle, isBackDisabled)

    data class PriceRangeQuestionScreen(
        override val toolbarTitle: String?,
        override val isBackDisabled: Boolean? = null,
    ) :
        NavigationState(toolbarTitle, isBackDisabled)

    data class BedBathQuestionScreen(
        override val toolbarTitle: String?,
        override val isBackDisabled: Boolean? = null,
    ) :
        NavigationState(toolbarTitle, isBackDisabled)

    data class PropertyTypeQuestionScreen(
        override val toolbarTitle: String?,
        override val isBackDisabled: Boolean? = null,
    ) :
        NavigationState(toolbarTitle, isBackDisabled)

    /**
     * The buying and renting flags are independent and both start false; each numeric bound and
     * the type list default to null. For example, `SearchResultsScreen("t", isBuying = true,
     * minBeds = 2)` leaves baths, prices and types null.
     */
    data class SearchResultsScreen(
        override val toolbarTitle: String?,
        override val isBackDisabled: Boolean? = null,
        val isBuying: Boolean = false,
        val isRenting: Boolean = false,
        val suggestedLocation: LocationSuggestion? = null,
        val minBeds: Int? = null,
        val minBaths: Int? = null,
        val minPrice: Int? = null,
        val maxPrice: Int? = null,
        val propertyTypes: List<PropertyType>? = null,
    ) : NavigationState(toolbarTitle, isBackDisabled)

    data class SearchLocationInputScreen(
        override val toolbarTitle: String?,
        override val isBackDisabled: Boolean? = null,
    ) : NavigationState(toolbarTitle, isBackDisabled)

    data class ClaimHomeScreen(
        override val toolbarTitle: String?,
        override val isBackDisabled: Boolean? = null,
        val locationSuggestion: LocationSuggestion? = null,
    ) : NavigationState(toolbarTitle, isBackDisabled)

    /**
     * Here the location is required and non-null while the title defaults to null, the reverse of
     * `ClaimHomeScreen`.
     */
    data class DoYouOwnThisHouse(
        override val toolbarTitle: String? = null,
        override val isBackDisabled: Boolean? = null,
        val locationSuggestion: LocationSuggestion,
    ) : NavigationState(toolbarTitle, isBackDisabled)

    data class ClaimHomeInputScreen(
        override val toolbarTitle: String?,
        override val isBackDisabled: Boolean? = null,
    ) : NavigationState(toolbarTitle, isBackDisabled)

    /**
     * `activeUser` is a nullable Boolean defaulting to null, so it can hold true, false or null.
     */
    data class SellMyHomeScreen(
        override val toolbarTitle: String?,
        override val isBackDisabled: Boolean? = null,
        val activeUser: Boolean? = null,
    ) : NavigationState(toolbarTitle, isBackDisabled)
}
