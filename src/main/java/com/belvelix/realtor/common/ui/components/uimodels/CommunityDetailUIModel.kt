/*
 * Holds a community's description, video tour link and lists of amenities, services and utilities,
 * with flags for applicability and for showing a community entry point.
 */
package com.belvelix.realtor.common.ui.components.uimodels

import java.io.Serializable

data class CommunityDetailUIModel(
    val description: String?,
    val applicable: Boolean,
    val shouldDisplayCommunityEntryPoint: Boolean = false,
    val videoTourLink: String?,
    val amenities: List<String>?,
    val services: List<String>?,
    val utilities: List<String>?
) : Serializable {
    companion object {
        /**
         * Default instance: not applicable, no description, an empty video link and empty lists
         * rather than null.
         */
        val emptyData = CommunityDetailUIModel(
            description = null,
            applicable = false,
            videoTourLink = "",
            amenities = emptyList(),
            services = emptyList(),
            utilities = emptyList()
        )
    }
}
