/*
 * Reformats a date string from one pattern to another by parsing it as a LocalDate. Unparseable
 * input or invalid patterns throw.
 */
package com.obdato.functional.search_business.helpers

import java.time.LocalDate
import java.time.format.DateTimeFormatter

fun convertDateFormat(inputDate: String, oldPattern: String, newPattern: String): String {
    val inputFormatter = DateTimeFormatter.ofPattern(oldPattern)
    val outputFormatter = DateTimeFormatter.ofPattern(newPattern)
    val date = LocalDate.parse(inputDate, inputFormatter)
    return date.format(outputFormatter)
}
