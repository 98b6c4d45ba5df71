/*
 * Fixed ids and display names for two built-in collections, each exposed as a singleton object.
 */
package com.obdato.collections.presentation.model

sealed class DefaultCollections(open val id: String, open val name: String) {
    data object NotInterestedHomes : DefaultCollections(id = "not_interested_homes", name = "Not interested")
    data object FavouriteHomes : DefaultCollections(id = "favourite_homes", name = "Favourite homes")
}
