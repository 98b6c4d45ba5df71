/*
 * Describes a user's collection: its saved property ids and UUIDs, created and updated dates, a
 * deletion flag, an optional saver and thumbnail photos.
 */
package com.obdato.collections.domain.model

import java.util.Date

data class UserCollection(
    val id: String,
    val name: String,
    val savedPropertyIds: List<String>,
    val savedPropertyUUIDs: List<String>,
    val createdDate: Date,
    val updatedDate: Date,
    val isDeleted: Boolean,
    val savedBy: SavedBy?,
    val thumbnailImages: List<Photo>
)
