/*
 * Serializable pair of a lead builder advertiser's name and id, both nullable.
 */
package com.belvelix.realtor_core.javalib.model.domain

import java.io.Serializable

data class LeadBuilderAdvertiserModel(
    val name: String?,
    val advertiserId: String?
) : Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
