/*
 * Sets the maximum rental move-in date from a path such as available-na-<date>. getScore claims
 * paths containing that prefix with 200, and apply takes the third hyphen piece as the date
 * string.
 */
package com.belvelix.realtor_core.javalib.search.processors

import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor_core.javalib.model.domain.SearchFilterBuilder
import com.belvelix.realtor_core.javalib.search.ISrpPathProcessor
import com.belvelix.realtor_core.utils.DateUtils
import com.belvelix.realtor_core.utils.Strings

class MoveInDateRentPathProcessor : ISrpPathProcessor {
    override fun apply(path: String, searchFilterBuilder: SearchFilterBuilder) {
        val nullOrEmpty = Strings.isNullOrEmpty(path)
        try {
            if (!nullOrEmpty) {
                val split = path.split(PathProcessorConstants.HYPEN)
                // Index 2 is the piece after available and na. If the path has fewer than three
                // pieces it is null, and nothing is set.
                val dateStr = split.elementAtOrNull(2)
                dateStr?.let {
                    searchFilterBuilder.moveInDateMax =
                        DateUtils.StringToDate.parseYearMonthDayOnlyUnderlinesDateStr(dateStr)
                }
            }
        } catch (exception: Exception) {
            RealtorLog.e(exception)
        }
    }

    override fun getScore(path: String, pathIndex: Int): Int {
        return if (path.contains(PathProcessorConstants.PATH_MOVE_IN_DATE_RENTAL)) 200
        else 0
    }
}
