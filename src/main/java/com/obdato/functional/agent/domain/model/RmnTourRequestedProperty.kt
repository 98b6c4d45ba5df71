/*
 * Pairs a required property ID with an optional listing ID, requested date and status, all kept as
 * plain strings.
 */
package com.obdato.functional.agent.domain.model

data class RmnTourRequestedProperty(
    val propertyId: String,
    val listingId: String?,
    val requestedDate: String?,
    val status: String?
)
