package com.obdato.functional.search_business.extensions

/**
 * Returns true if the value is explicitly true, otherwise null.
 */
fun Boolean?.trueOrNull(): Boolean? {
    return if (this == true) true else null
}


/**
 * Null counts as not true, so both null and false return true.
 */
fun Boolean?.isNotTrue(): Boolean = this != true
