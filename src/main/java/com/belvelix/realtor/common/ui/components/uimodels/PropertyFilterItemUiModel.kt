/*
 * Holds one property filter option; isSelected is a var, so selection can change after
 * construction.
 */
package com.belvelix.realtor.common.ui.components.uimodels

data class PropertyFilterItemUiModel(
    val name: String,
    val sortOrder: Int,
    val iconName: String,
    var isSelected: Boolean = false,
    val nameSource: Int? = null,
    val automationId: String = "",
)
