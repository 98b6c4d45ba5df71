/*
 * Converts domain schools into response School objects and turns those into school card models. It
 * also provides two filter predicates and the school mini card test tags. toResponseSchool stores
 * the great-schools and parent ratings in a keyed map, which toSchoolCardModel reads back for its
 * score and parent rating. matchesFundingType and matchesRatingAndType test a domain School
 * against a set of selected type strings, using case-insensitive substring matching.
 */
package com.obdato.functional.search_business.extensions

import com.belvelix.realtor.common.ui.components.uimodels.SchoolCardModel
import com.belvelix.realtor.common.ui.components.uimodels.SchoolCardTestTagModel
import com.belvelix.realtor_core.javalib.model.responses.School as ResponseSchool
import com.obdato.functional.search_business.domain.model.School

fun School.toResponseSchool() = ResponseSchool().also {
    it.lat = this.coordinate?.lat
    it.lon = this.coordinate?.lon
    // These two keys are the ones toSchoolCardModel looks up. Either value may be null.
    it.ratings = mapOf(
        Pair("great_schools_rating", this.rating),
        Pair("parent_rating", this.parentRating)
    )
    // Each education level is cast to String, and a non-String element throws.
    it.education_levels = this.educationLevels.map { level -> level as String }
    it.nces_code = this.ncesCode
    it.greatschools_id = this.greatschoolsId
    it.phone = this.phone
    it.name = this.name
    it.website = this.website
    it.funding_type = this.fundingType
    it.student_count = this.studentCount
    it.student_teacher_ratio = this.studentTeacherRatio?.toInt()
    it.distance_in_miles = this.distanceInMiles?.toFloat()
    it.id = this.id
    it.location = this.location?.toLocation()
    it.grades = this.toResponseGrades()
    // A school without a district gets a null district summary, and the card then shows no
    // district name.
    it.district = this.district?.toResponseDistrictSummary()
}

/**
 * The type label is schoolType.value with only its first character uppercased; for example,
 * "public" becomes "Public".
 */
fun ResponseSchool.toSchoolCardModel() =
    SchoolCardModel(
        this.ratings["great_schools_rating"],
        this.name,
        this.schoolType.value.replaceFirstChar { it.uppercase() },
        this.gradeRangeLabel(),
        this.studentCountLabel(),
        this.district?.name,
        this.ratings["parent_rating"]
    )

/**
 * Uses the same first/last rule as the district grade range: an empty list gives null ends, and a
 * single grade gives equal ends.
 */
fun School.toResponseGrades(): ResponseSchool.Grades {
    val grades = ResponseSchool.Grades()
    val range = ResponseSchool.Range()
    range.low = this.grades.firstOrNull() as String?
    range.high = this.grades.lastOrNull() as String?
    grades.range = range
    return grades
}

fun School.matchesFundingType(selectedType: Set<String>): Boolean {

    // A null fundingType never matches, and neither does an empty set. The test checks whether a
    // selected string contains the funding type, so "Public Schools" matches the type "public".
    return fundingType?.let { type ->
        selectedType.any { selectedType ->
            selectedType.contains(type, ignoreCase = true)
        }
    } ?: false
}

// The first education level matched by a selected type decides: private schools never match,
// others need at least the given parent rating.
fun School.matchesRatingAndType(selectedType: Set<String>, rating: Int): Boolean {
    // For example, with selected {"Elementary"}, level "elementary", fundingType "public" and
    // parentRating 3, a rating of 4 fails and a rating of 3 passes. A null parentRating counts as
    // 0, so only rating 0 or below passes.
    for (level in educationLevels) {
        if (selectedType.any { it.contains(level as String, ignoreCase = true) }) {
            if (fundingType?.contains("Private", ignoreCase = true) == true) {
                return false
            }
            return rating <= (parentRating ?: 0)
        }
    }
    // Reached when no education level matches a selected type, which includes an empty level list.
    return false
}

fun schoolMiniCardTestTags(): SchoolCardTestTagModel {
    return SchoolCardTestTagModel(
        "map_schoolMiniCard",
        "map_schoolMiniCard_score_text",
        "map_schoolMiniCard_schoolName_text",
        "map_schoolMiniCard_schoolType_text",
        "map_schoolMiniCard_gradeLevel_text",
        "map_schoolMiniCard_studentCount_text",
        "map_schoolMiniCard_schoolDistrictName_text",
        "map_schoolMiniCard_parentRating_icon",
        "map_schoolMiniCard_close_icon",
        "map_schoolMiniCard_noScore_text",
    )
}
