/*
 * Holds an optional home URL and address slug plus two flags, all empty or false by default.
 */
package com.obdato.home.presentation.model

data class SearchLocationUiState(
    val homeUrlWithSlugId: String? = null,
    val addressSlug: String? = null,
    val contactAgent: Boolean = false,
    val showClaimedHomeRmn: Boolean = false,
)
