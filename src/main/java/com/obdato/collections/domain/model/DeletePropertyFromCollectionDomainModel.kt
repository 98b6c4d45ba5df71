/*
 * Names one property to remove from one collection, both by id.
 */
package com.obdato.collections.domain.model

data class DeletePropertyFromCollectionDomainModel(
    val propertyId: String,
    val collectionId: String
)
