/*
 * Header data for an options section, with a required id and optional title fields.
 */
package com.belvelix.functional.rdc_map.domain.model

data class MapOptionsSection(
    val sectionId: String,
    val sectionTitle: String?,
    val sectionAccessibilityText: String?,
    val isSectionTitleRich: Boolean?
)
