package com.belvelix.realtor_core.javalib.model.domain.schools

/**
 * A school grade: its short label (such as "PK" or "5") and the spellings the school data uses for
 * it. Matches the Grade enums of AbstractSchool and SchoolData.
 */
enum class Grade(val abbreviatedValue: String, private vararg val apiValues: String) {
    UNGRADED("NA", "ungraded"),
    PRE_KINDERGARDEN("PK", "pre_kindergarten", "pre_kindergarden"),
    KINDERGARDEN("K", "kindergarten", "kindergarden"),
    GRADE_1("1", "grade_1", "1"),
    GRADE_2("2", "grade_2", "2"),
    GRADE_3("3", "grade_3", "3"),
    GRADE_4("4", "grade_4", "4"),
    GRADE_5("5", "grade_5", "5"),
    GRADE_6("6", "grade_6", "6"),
    GRADE_7("7", "grade_7", "7"),
    GRADE_8("8", "grade_8", "8"),
    GRADE_9("9", "grade_9", "9"),
    GRADE_10("10", "grade_10", "10"),
    GRADE_11("11", "grade_11", "11"),
    GRADE_12("12", "grade_12", "12");

    companion object {
        /** The grade one of whose spellings equals apiValue, ignoring case; null for none. */
        @JvmStatic
        fun lookup(apiValue: String?): Grade? =
            apiValue?.let { value -> entries.firstOrNull { grade -> grade.apiValues.any { it.equals(value, ignoreCase = true) } } }
    }
}
