/*
 * Pairs a titled resource of a given ResourceType with a URL that may be null.
 */
package com.belvelix.discover.domain.model

import com.belvelix.discover.data.local.ResourceType

data class Resource(
    val id: Int,
    val type: ResourceType,
    val title: String,
    val resourceId: Int,
    val url: String?
)
