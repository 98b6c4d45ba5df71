/*
 * Carries a collection id, its property ids and an optional collection name.
 */
package com.obdato.collections.domain.model

data class UpdatePropertyCollectionDomainModel(
    val collectionId: String,
    val propertyIds: List<String>,
    val collectionName: String?
)
