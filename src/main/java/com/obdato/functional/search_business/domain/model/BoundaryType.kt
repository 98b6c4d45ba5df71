/*
 * Lists the four geometry kinds a search boundary may take.
 */
package com.obdato.functional.search_business.domain.model

enum class BoundaryType {
    COORDINATE,
    POLYGON,
    MULTIPOLYGON,
    ENVELOPE
}
