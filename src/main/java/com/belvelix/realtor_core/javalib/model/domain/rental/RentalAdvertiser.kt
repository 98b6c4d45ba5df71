/*
 * Immutable, serializable record of one rental advertiser's contact details; type is the only
 * field without a default, so every construction must supply it.
 */
package com.belvelix.realtor_core.javalib.model.domain.rental

import com.belvelix.realtor_core.javalib.model.domain.Phone
import java.io.Serializable

data class RentalAdvertiser(
    val name: String = "",
    val link: String = "",
    val phone: Phone? = null,
    val logo: String = "",
    val location: String = "",
    val type: RentalAdvertiserType,
    val hasFallbackName: Boolean = false,
    val disclaimerName: String = "",
    val website: String = "",
    val isBlank: Boolean = false
) : Serializable
