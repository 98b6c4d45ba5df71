/*
 * Accepts "available-na-M_D_YYYY" segments for dates from today onward and stores the date as
 * "M-D-YYYY" on the filters builder. The regex runs before the date is parsed, so isNotPastDate
 * only sees segments with this shape. normalizeDate is shared by both steps, so the string that is
 * checked is the same string that is stored.
 */
package com.obdato.functional.deeplink.search.srp.processor.filters

import com.obdato.functional.deeplink.search.srp.SearchInputBuilder
import com.obdato.functional.deeplink.search.srp.processor.SrpPathProcessor
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class MoveInDatePathProcessor : SrpPathProcessor {

    private fun normalizeDate(pathSegment: String): String =
        pathSegment
            .removePrefix("available-na-")
            .replace(oldValue = "_", newValue = "-")

    private fun isNotPastDate(pathSegment: String): Boolean {
        val dateStr = normalizeDate(pathSegment)
        // Month and day may have one or two digits
        val inputDate = LocalDate.parse(dateStr, DateTimeFormatter.ofPattern("M-d-yyyy"))
        // Today counts as valid, because only dates strictly before today are refused.
        return !inputDate.isBefore(LocalDate.now())
    }

    override fun matchesSegment(pathIndex: Int, pathSegment: String): Boolean {
        val pattern = Regex("available-na-(0?[1-9]|1[0-2])_(0?[1-9]|[12][0-9]|3[01])_(19|20)\\d{2}$")
        return pattern.matches(pathSegment) && isNotPastDate(pathSegment)
    }

    override fun applySegment(pathSegment: String, builder: SearchInputBuilder) {
        val finalDate = normalizeDate(pathSegment)
        builder.filtersBuilder.moveInDate = finalDate
    }
}
