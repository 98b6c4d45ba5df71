package com.belvelix.ldplib.navigation

import com.belvelix.realtor.functional.navigation.NavigationTarget
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity

/**
 * A request to save the given listing, as the save-listing route matcher and the search screens'
 * navigation slice recognise it.
 */
class SaveListingNavigationTarget(val listing: RealtyEntity) : NavigationTarget
