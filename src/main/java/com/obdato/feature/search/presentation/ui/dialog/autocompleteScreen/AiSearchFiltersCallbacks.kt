/*
 * Holds the reset and discovery-row dismissal handlers as one value.
 */
package com.obdato.feature.search.presentation.ui.dialog.autocompleteScreen

data class AiSearchFiltersCallbacks(
    val onResetClicked: () -> Unit,
    val onDiscoveryRowDismissed: () -> Unit
)
