package com.obdato.collections.domain.model

/**
 * A collection as the server returns it on creation: its id and name.
 */
data class PropertyCollection(
    val id: String,
    val collectionName: String,
)
