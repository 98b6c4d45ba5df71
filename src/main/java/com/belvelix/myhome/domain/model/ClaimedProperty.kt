package com.belvelix.myhome.domain.model

/**
 * Domain model representing core information about a claimed property.
 */
data class ClaimedProperty(
    val href: String?,
    val propertyId: String?
)
