/*
 * Three fixed screen choices that a collection navigation target can name.
 */
package com.belvelix.realtor.functional.navigation.state

sealed class CollectionScreenType {
    data object AgentRecommended : CollectionScreenType()

    data object LandingScreen : CollectionScreenType()

    data object SavedListings : CollectionScreenType()
}
