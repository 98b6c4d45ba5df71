/*
 * One row of map_options_selection: a string-to-boolean map kept in one nullable TEXT column.
 */
package com.belvelix.functional.rdc_map.data.local.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    "map_options_selection"
)
data class MapOptionsSelectionModel(
    @PrimaryKey val id: String,
    var selections: Map<String, Boolean>?
)
