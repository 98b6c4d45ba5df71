/*
 * Describes a property with its counts, sizes and year as Long, and its id and type as strings.
 */
package com.belvelix.network.rest.upnest.domain

import java.io.Serializable

data class PropertyInfo(
    val beds: Long,
    val condition: Long,
    val lotSize: Long,
    val propertyId: String,
    val propertyType: String,
    val sqFt: Long,
    val yearBuilt: Long
) : Serializable
