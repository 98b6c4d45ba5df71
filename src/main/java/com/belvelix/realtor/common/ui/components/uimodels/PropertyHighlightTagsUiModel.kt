/*
 * Carries optional highlight tag strings and a mutable enabled flag defaulting to false.
 */
package com.belvelix.realtor.common.ui.components.uimodels

data class PropertyHighlightTagsUiModel(
    val tags: List<String>? = null,
    var isPropertyHighlightTagsEnabled: Boolean = false,
)
