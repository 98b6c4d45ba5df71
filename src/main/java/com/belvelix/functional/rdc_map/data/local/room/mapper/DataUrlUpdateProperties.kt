package com.belvelix.functional.rdc_map.data.local.room.mapper

/**
 * Properties of a URL update for a specific option
 */
interface DataUrlUpdateProperties {
    /**
     * One key/value pair; a sub-selection may carry a list of these.
     */
    val key: String
    val value: String
}
