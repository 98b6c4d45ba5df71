/*
 * Describes a collection shared by an agent; only its id is non-null.
 */
package com.obdato.collections.domain.model

import java.util.Date

data class SharedByAgentCollectionsDomainModel(
    val id: String,
    val listings: List<Listing>?,
    val name: String?,
    val updatedAt: Date?,
)
