/*
 * The two legend layouts an option can name.
 */
package com.belvelix.functional.rdc_map.data.model

enum class MapOptionLegendType {
    HORIZONTAL,
    HISTOGRAM
}
