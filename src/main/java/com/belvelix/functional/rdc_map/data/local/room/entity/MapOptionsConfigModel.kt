/*
 * One row of map_options_config: the id primary key, and a MapOptionsConfig stored in one NOT NULL
 * TEXT column through the type converter.
 */
package com.belvelix.functional.rdc_map.data.local.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.belvelix.functional.rdc_map.data.model.MapOptionsConfig

@Entity(
    "map_options_config"
)
data class MapOptionsConfigModel(
    @PrimaryKey val id: String,
    val mapOptionsConfig: MapOptionsConfig
) {
    override fun toString(): String {
        return "MapOptionsConfigModel(id=$id, mapOptionsConfig=$mapOptionsConfig)"
    }
}
