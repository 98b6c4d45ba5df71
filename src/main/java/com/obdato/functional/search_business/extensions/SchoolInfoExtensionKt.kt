/*
 * Builds display labels from any ISchoolInfo, which both card model builders use. One label is the
 * grade range text. The other is an annotated student count that is empty when no positive count
 * is known.
 */
package com.obdato.functional.search_business.extensions

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle

import com.belvelix.realtor_core.javalib.model.domain.schools.ISchoolInfo
import com.belvelix.realtor_core.javalib.model.responses.School as ResponseSchool
import com.belvelix.realtor_core.javalib.model.responses.SchoolDistrict as ResponseSchoolDistrict

fun ISchoolInfo.gradeRangeLabel(): String {
    // With both levels null the label is empty.
    if (lowGradeLevel == null && highGradeLevel == null) return ""
    if (lowGradeLevel == null) {
        return highGradeLevel.abbreviatedValue
    }
    if (highGradeLevel == null) {
        // Only a low level yields its abbreviation followed by "+ ", including the trailing space.
        return "${lowGradeLevel.abbreviatedValue}+ "
    }
    // Compares references, so two equal but distinct level objects fall through to the "low -
    // high" form.
    if (highGradeLevel === lowGradeLevel) {
        return lowGradeLevel.abbreviatedValue
    }
    return "${lowGradeLevel.abbreviatedValue} - ${highGradeLevel.abbreviatedValue}"
}

fun ISchoolInfo.studentCountLabel(): AnnotatedString {
    // Only the two response types provide a count. Any other ISchoolInfo yields 0, which gives an
    // empty label.
    val studentCount = when (this) {
        is ResponseSchool -> this.student_count
        is ResponseSchoolDistrict -> this.student_count
        else -> 0
    }
    return buildAnnotatedString {
        // A null, zero or negative count returns an empty AnnotatedString.
        if (studentCount != null && studentCount > 0) {
            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                // The bold span covers the separator and the number, and " students" stays plain.
                // A count of 450 gives "   ·   450 students" with "   ·   450" in bold.
                append("   ·   $studentCount")
            }
            append(" students")
        }
    }
}
