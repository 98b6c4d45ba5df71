/*
 * Pairs a collection id with property ids and an optional collection name.
 */
package com.obdato.collections.presentation.model

data class UpdatePropertyCollectionUiModel(
    val collectionId: String,
    val propertyIds: List<String>,
    val collectionName: String? = null,
)
