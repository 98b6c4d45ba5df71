/*
 * Identifies which property to remove from which collection, both by id.
 */
package com.obdato.collections.presentation.model

data class DeletePropertyFromCollectionUiModel(
    val propertyId: String,
    val collectionId: String
)
