/*
 * Bundles a section's listing models with their selection state and whether the CTA is enabled.
 */
package com.belvelix.leadform.arn.presentation.ui

import com.belvelix.ldplib.domain.model.MightAlsoLikeListingModel

data class YmalSectionUiState(
    val listings: List<MightAlsoLikeListingModel>,
    val selectedIds: Set<String>,
    val selectedCount: Int,
    val isCtaEnabled: Boolean
)
