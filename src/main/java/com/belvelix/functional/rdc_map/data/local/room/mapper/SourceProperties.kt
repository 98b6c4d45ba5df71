/*
 * Read-only contract for a legend's data source: label, value and link.
 */
package com.belvelix.functional.rdc_map.data.local.room.mapper

interface SourceProperties {
    val label: String
    val value: String
    public val valueRich: Boolean?
    val url: String
}
