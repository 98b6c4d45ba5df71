/*
 * Lists error categories, each paired with a fixed short string label.
 */
package com.obdato.functional.search_business.utils

enum class ErrorType(val logString: String) {
    RESPONSE("response"),
    MISSING_JSON("missingJson"),
    DECODE("decode"),
    COORD("coord"),
    MAP_ZOOM("mapZoom")
}
