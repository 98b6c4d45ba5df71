/*
 * Serializable community address in which every part, from street line to neighborhood, may be
 * null; its serial version is fixed.
 */
package com.belvelix.ldplib.model

import java.io.Serializable

data class CommunityAddress(
    val addressLine: String?,
    val city: String?,
    val postalCode: String?,
    val stateCode: String?,
    val state: String?,
    val country: String?,
    val neighborhood: String?
) : Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
