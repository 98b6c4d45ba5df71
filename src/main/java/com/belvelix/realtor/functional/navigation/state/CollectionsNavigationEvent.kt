/*
 * Single navigation event carrying which collection screen to open.
 */
package com.belvelix.realtor.functional.navigation.state

sealed class CollectionsNavigationEvent {
    data class NavigateToCollection(val collectionScreenType: CollectionScreenType) :
        CollectionsNavigationEvent()
}
