/*
 * Groups menu options under one titled section read from JSON.
 */
package com.belvelix.functional.rdc_map.data.model

import com.google.gson.annotations.SerializedName

/**
 * options has no default, so Gson bypasses the constructor, and a missing section_id comes back
 * null rather than "MainSection".
 */
data class MapOptionsSection(
    @SerializedName("section_id") val sectionId: String = "MainSection",
    val options: List<MapOptionsOption>,
    @SerializedName("section_title") val sectionTitle: String? = "",
    @SerializedName("section_accessibility_text") val sectionAccessibilityText: String? = "",
    @SerializedName("is_section_title_rich") val isSectionTitleRich: Boolean? = false
)
