/*
 * Models each first-run screen the flow can navigate to as one case of a sealed hierarchy, so a
 * `when` over a NavigationState can cover every case without an else branch. Every case carries a
 * toolbar title and a back-disabled flag, which the base class exposes so code can read them
 * without knowing the case. Some cases add the data their screen needs, such as a location
 * suggestion or search criteria. Because each case is a data class, two states with equal fields
 * compare equal and can be copied with changes.
 */
package com.belvelix.realtor.firsttimeuser.viewmodel.states

import com.belvelix.realtor.firsttimeuser.NotificationPrimerLaunchSource
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyType
import com.belvelix.realtor_core.javalib.model.responses.LocationSuggestion

/**
 * Both properties are open so that each data class can redeclare them as its own constructor
 * properties, which puts them into that class's equals, hashCode and copy.
 */
sealed class NavigationState(
        open val toolbarTitle: String?,
        open val isBackDisabled: Boolean?
) {

    /**
     * Every case defaults isBackDisabled to null, so a caller that omits it passes null rather
     * than false.
     */
    data class BedBathQuestionScreen(
            override val toolbarTitle: String?,
            override val isBackDisabled: Boolean? = null
    ): NavigationState(toolbarTitle, isBackDisabled)

    data class BuyRentSellQuestionScreen(
            override val toolbarTitle: String?,
            override val isBackDisabled: Boolean? = null
    ): NavigationState(toolbarTitle, isBackDisabled)

    data class ClaimHomeInputScreen(
            override val toolbarTitle: String?,
            override val isBackDisabled: Boolean? = null
    ): NavigationState(toolbarTitle, isBackDisabled)

    data class ClaimHomeScreen(
            override val toolbarTitle: String?,
            override val isBackDisabled: Boolean? = null,
            val locationSuggestion: LocationSuggestion? = null
    ): NavigationState(toolbarTitle, isBackDisabled)

    /**
     * Unlike ClaimHomeScreen, the location suggestion here has no default and is non-null, so this
     * state cannot be created without one.
     */
    data class DoYouOwnThisHouse(
            override val toolbarTitle: String? = null,
            override val isBackDisabled: Boolean? = null,
            val locationSuggestion: LocationSuggestion
    ): NavigationState(toolbarTitle, isBackDisabled)

    /**
     * Both properties have defaults, so FailedToLoadFtueScreens() can be created with no
     * arguments.
     */
    data class FailedToLoadFtueScreens(
            override val toolbarTitle: String? = null,
            override val isBackDisabled: Boolean? = null
    ): NavigationState(toolbarTitle, isBackDisabled)

    data class LocationQuestionScreen(
            override val toolbarTitle: String?,
            override val isBackDisabled: Boolean? = null
    ): NavigationState(toolbarTitle, isBackDisabled)

    data class NotificationPrimerScreen(
            override val toolbarTitle: String? = null,
            override val isBackDisabled: Boolean? = null,
            val launchSource: NotificationPrimerLaunchSource? = null
    ): NavigationState(toolbarTitle, isBackDisabled)

    data class PriceRangeQuestionScreen(
            override val toolbarTitle: String?,
            override val isBackDisabled: Boolean? = null
    ): NavigationState(toolbarTitle, isBackDisabled)

    data class PropertyTypeQuestionScreen(
            override val toolbarTitle: String?,
            override val isBackDisabled: Boolean? = null
    ): NavigationState(toolbarTitle, isBackDisabled)

    data class SearchLocationInputScreen(
            override val toolbarTitle: String?,
            override val isBackDisabled: Boolean? = null
    ): NavigationState(toolbarTitle, isBackDisabled)

    /**
     * isBuying and isRenting are separate flags that both default to false, so any combination of
     * the two can be constructed; a null bound or type list is passed through as null.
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
            val propertyTypes: List<PropertyType>? = null
    ): NavigationState(toolbarTitle, isBackDisabled)

    /**
     * activeUser is nullable and defaults to null, so an omitted value stays distinct from false.
     */
    data class SellMyHomeScreen(
            override val toolbarTitle: String?,
            override val isBackDisabled: Boolean? = null,
            val activeUser: Boolean? = null
    ): NavigationState(toolbarTitle, isBackDisabled)
}
