package com.obdato.rmnsharedmodule.navigation

import com.belvelix.realtor.functional.navigation.NavigationTarget
import com.belvelix.realtor.functional.navigation.state.CollectionScreenType

/**
 * Navigation target for collections-related deeplinks (RMN shared collections and my collections).
 * This identifies the type of collection screen to navigate to.
 */
class CollectionsNavigationTarget(
    val collectionScreenType: CollectionScreenType
) : NavigationTarget
