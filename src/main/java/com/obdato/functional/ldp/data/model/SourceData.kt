/*
 * Holds one source record's identifiers and listing details; every field is nullable and defaults
 * to null, so any may be omitted.
 */
package com.obdato.functional.ldp.data.model

data class SourceData(
    val id: String? = null,
    val listingId: String? = null,
    val planId: String? = null,
    val specId: String? = null,
    val communityId: String? = null,
    val name: String? = null,
    val type: String? = null,
    val feedType: String? = null,
    val daysOnMls: Int? = null,
    val subdivisionStatus: String? = null
)
