/*
 * Pairs each boundary shape kind with the lowercase key string held in serverKey.
 */
package com.obdato.functional.search_business.data.model

enum class BoundaryTypeData(val serverKey: String) {
    COORDINATE("coordinate"),
    POLYGON("polygon"),
    MULTIPOLYGON("multipolygon"),
    ENVELOPE("envelope")
}
