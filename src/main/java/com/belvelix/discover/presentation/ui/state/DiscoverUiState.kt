/*
 * Bundles a loading flag, ordered DiscoverSection list and error text; defaults to not loading
 * with no sections.
 */
package com.belvelix.discover.presentation.ui.state

data class DiscoverUiState(
	val isLoading: Boolean = false,
	val discoverSections: List<DiscoverSection> = emptyList(),
	val errorMessage: String = ""
)
