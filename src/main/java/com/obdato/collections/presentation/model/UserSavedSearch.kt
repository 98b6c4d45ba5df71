/*
 * Describes a saved search; thumbnails default to an empty list, filter and snapshot strings to
 * empty.
 */
package com.obdato.collections.presentation.model

data class UserSavedSearch(
    val searchId: String,
    val searchTitle: String,
    val location: String,
    val thumbnailImages: List<String> = listOf(),
    val filterString: String = "",
    val mapViewSnapShot: String = "",
)
