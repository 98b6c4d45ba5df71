/*
 * Home age choices in ascending order from 1 to 100 years, each with a display label and a year
 * count. The count is held privately and read through years.
 */
package com.obdato.feature.search.presentation.model.filterScreen

@Suppress("MaxLineLength")
internal enum class HomeAgeItems(val stringValue: String, private val intYears: Int) {

    YEARS_1(stringValue = "1 year", intYears = 1),
    YEARS_3(stringValue = "3 years", intYears = 3),
    YEARS_5(stringValue = "5 years", intYears = 5),
    YEARS_10(stringValue = "10 years", intYears = 10),
    YEARS_15(stringValue = "15 years", intYears = 15),
    YEARS_20(stringValue = "20 years", intYears = 20),
    YEARS_25(stringValue = "25 years", intYears = 25),
    YEARS_30(stringValue = "30 years", intYears = 30),
    YEARS_50(stringValue = "50 years", intYears = 50),
    YEARS_75(stringValue = "75 years", intYears = 75),
    YEARS_100(stringValue = "100 years", intYears = 100),
    ;

    /**
     * Read-only view of intYears; for example, YEARS_15.years is 15.
     */
    val years: Int
        get() = intYears
}
