/*
 * Navigation params naming a property, an optional listing, the referring page and the modal
 * trigger.
 */
package com.belvelix.realtor.functional.navigation.models.flyaroundparams

import com.belvelix.realtor.functional.navigation.NavigationParams

data class FlyAroundNavigationParams(
    val propertyId: String,
    val listingId: String?,
    val pageReferrer: String,
    val modalTrigger: String
) : NavigationParams
