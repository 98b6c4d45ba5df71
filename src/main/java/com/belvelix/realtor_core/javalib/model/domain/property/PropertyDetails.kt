package com.belvelix.realtor_core.javalib.model.domain.property

import java.io.Serializable

/**
 * One category of a listing's details (e.g. "Interior") with its lines of text.
 */
data class PropertyDetails(
    val text: List<String>?,
    val category: String?,
) : Serializable
