/*
 * Serializable wrapper holding a string-to-boolean map of promoted properties.
 */
package com.belvelix.realtor.search.criteria

import java.io.Serializable

data class PromotedPropertyCriteria(
    val promotedProperties: HashMap<String, Boolean>
) : Serializable
