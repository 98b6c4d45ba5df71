/*
 * Pairs a contacted property's index with its listing and an optional realty entity, built by the
 * repository from one GraphQL entry.
 */
package com.belvelix.realtor.account.data.model

import com.belvelix.realtor_core.javalib.model.domain.FavoriteListing
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity

data class ContactedListingsData(
    val propertyIndex: PropertyIndex,
    val contactedListing: FavoriteListing,
    val contactedRealtyEntity: RealtyEntity?
)
