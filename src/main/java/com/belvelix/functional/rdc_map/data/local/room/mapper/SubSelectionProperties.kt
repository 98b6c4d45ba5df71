/*
 * Read-only contract for one selectable legend variant and its URL updates.
 */
package com.belvelix.functional.rdc_map.data.local.room.mapper

interface SubSelectionProperties {
    val text: String
    val subSelectionId: String
    val default: Boolean?
    val dataUrlUpdates: List<DataUrlUpdateProperties>?
}
