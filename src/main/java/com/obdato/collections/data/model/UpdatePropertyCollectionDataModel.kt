/*
 * Carries a collection id, untyped property ids and a name that may be null.
 */
package com.obdato.collections.data.model

data class UpdatePropertyCollectionDataModel(
    val collectionId: String,
    val propertyIds: List<Any>,
    val collectionName: String?
)
