/*
 * Immutable, serializable bundle of listing details where every field is nullable yet has no
 * default, so callers must pass all eight. Java serialization of it succeeds only if the cobuyer
 * property is null or itself serializable.
 */
package com.belvelix.realtor_core.javalib.model

import com.belvelix.realtor_core.javalib.model.domain.property.CobuyerProperty

import java.io.Serializable

data class LdpLaunchData(
    val propertyId: String?,
    val address: String?,
    val addressWithNeighborhood: String?,
    val price: String?,
    val photoUrl: String?,
    val webDetailsUri: String?,
    val isPostConnectionExperienceEligible: Boolean?,
    val cobuyerProperty: CobuyerProperty?
) : Serializable
