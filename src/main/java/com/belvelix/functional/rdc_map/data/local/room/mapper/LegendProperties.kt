package com.belvelix.functional.rdc_map.data.local.room.mapper

/**
 * Only the title is required here; every other legend field may be null.
 */
interface LegendProperties {
    val title: String
    val titleAccessibilityText: String?
    val tooltip: String?
    val stepLabels: List<String>?
    val stepColors: List<String?>?
    val source: SourceProperties?
    val legendType: String?
    //can be null since option may not have sub_selections
    val subSelections: List<SubSelectionProperties>?
}
