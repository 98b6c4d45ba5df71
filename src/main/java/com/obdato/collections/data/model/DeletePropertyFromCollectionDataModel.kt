/*
 * Pairs a property id with the collection it is removed from.
 */
package com.obdato.collections.data.model

data class DeletePropertyFromCollectionDataModel(
    val propertyId: String,
    val collectionId: String
)
