/*
 * Display data for one resource entry, tagged article or tool by its type.
 */
package com.belvelix.realtor.common.ui.components.uimodels

data class ResourceUiModel(
    val id: Int,
    val title: String,
    val type: ResourceUiType,
    val resourceId: Int? = null,
    val url: String,
)
