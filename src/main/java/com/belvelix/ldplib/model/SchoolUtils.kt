/*
 * Formats a school's grades as "low - high" from the fallback-aware grade properties, or returns
 * the single long dash string when either grade is missing.
 */
package com.belvelix.ldplib.model

import android.content.Context
import com.obdato.android.lib.R

object SchoolUtils {
    @JvmStatic
    fun getGradeRangeText(school: School, context: Context): String {
        val low = school.mapiLowGrade
        val high = school.mapiHighGrade
        return if (low != null && high != null) {
            val lowText = low.abbreviatedValue
            val highText = high.abbreviatedValue
            "$lowText - $highText"
        } else {
            context.resources.getString(R.string.single_long_dash)
        }
    }
}
