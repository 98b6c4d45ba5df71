package com.obdato.feature.search.domain.extension

/**
 * If float modulo 1 is 0, then return toString from int which will remove the float and return int
 */
fun Float.floatToTrimmedString(): String {
    // Whole values drop the decimal part: 3.0f gives "3", 2.5f gives "2.5".
    return if (this % 1 == 0f) {
        this.toInt().toString()
    } else {
        this.toString()
    }
}
