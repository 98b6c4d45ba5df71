/*
 * Defines three size values: long, medium and short.
 */
package com.obdato.functional.search_business.data.model.date

enum class UnitSize {
    LONG,
    MEDIUM,
    SHORT,
}
