/*
 * Wraps listing details, which may be absent altogether as null.
 */
package com.obdato.collections.domain.model

data class Listing(
    val listing: ListingDetails?,
)
