/*
 * One row of school_options_selection: a non-null integer rating and a nullable string-to-boolean
 * map kept in one TEXT column.
 */
package com.belvelix.functional.rdc_map.data.local.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    "school_options_selection"
)
data class SchoolOptionsSelectionModel(
    @PrimaryKey val id: String,
    val rating: Int,
    var selections: Map<String, Boolean>?
)
