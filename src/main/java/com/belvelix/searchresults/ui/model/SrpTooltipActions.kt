/*
 * Wraps a single onDismiss callback that takes no arguments and returns Unit.
 */
package com.belvelix.searchresults.ui.model

data class SrpTooltipActions(
    val onDismiss: () -> Unit,
)
