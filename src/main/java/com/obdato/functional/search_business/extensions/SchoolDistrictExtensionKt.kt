/*
 * Converts domain school districts into response district objects and turns response districts
 * into school card models, with a list filter and the test tags for the district mini card.
 * toResponseDistrict fills the response object, building the grade range through toGrades and a
 * ratings map. toSchoolCardModel reads the score back from that map and takes its labels from the
 * ISchoolInfo helpers, so the map key must match on both sides.
 */
package com.obdato.functional.search_business.extensions

import com.belvelix.realtor.common.ui.components.uimodels.SchoolCardModel
import com.belvelix.realtor.common.ui.components.uimodels.SchoolCardTestTagModel
import com.belvelix.realtor_core.javalib.model.responses.School as ResponseSchool
import com.belvelix.realtor_core.javalib.model.responses.SchoolDistrict as ResponseSchoolDistrict
import com.obdato.functional.search_business.domain.model.SchoolDistrict

/**
 * The rating is stored twice: in rating and in the ratings map under "great_schools_rating". The
 * second copy is the one toSchoolCardModel reads, so dropping it leaves the card score null.
 */
fun SchoolDistrict.toResponseDistrict() = ResponseSchoolDistrict().also { district ->
    district.id = this.id
    district.greatschools_id = this.greatschoolsId
    district.nces_code = this.ncesCode
    district.name = this.name
    district.phone = this.phone
    district.school_count = this.schoolCount
    district.rating = this.rating
    // A missing location stays null instead of becoming an empty Location.
    district.location = this.location?.toLocation()
    district.student_count = this.studentCount
    // Latitude and longitude are both null when no coordinate is present.
    district.lat = this.coordinate?.lat
    district.lon = this.coordinate?.lon
    district.grades = this.toGrades()
    district.ratings = mapOf(Pair("great_schools_rating", this.rating))
}

/**
 * The type label is always the fixed text "District". The score is null when the ratings map has
 * no "great_schools_rating" entry.
 */
fun ResponseSchoolDistrict.toSchoolCardModel(): SchoolCardModel {

    return SchoolCardModel(
        this.ratings["great_schools_rating"],
        this.name,
        "District",
        this.gradeRangeLabel(),
        this.studentCountLabel(),
    )
}

// Keeps the list only when one of the selected types is a district type.
fun <T> List<T>.filterByDistrictType(selectedType: Set<String>): List<T>? {
    // Any other set, including an empty one, gives null rather than an empty list. For example,
    // {"Elementary", "School District"} keeps the list.
    return if(selectedType.any { it.contains("district", ignoreCase = true) }){
        this
    }
    else null
}

/**
 * The first grade in the list becomes the low end and the last becomes the high end, so the list
 * must be in order. An empty list leaves both ends null, and a single entry makes them equal. A
 * non-String element makes the cast throw.
 */
private fun SchoolDistrict.toGrades(): ResponseSchool.Grades {
    val grades = ResponseSchool.Grades()
    val range = ResponseSchool.Range()
    range.low = this.grades.firstOrNull() as String?
    range.high = this.grades.lastOrNull() as String?
    grades.range = range
    return grades
}

/**
 * The tags are positional and follow the same slot order as schoolMiniCardTestTags.
 */
fun schoolDistrictMiniCardTestTags(): SchoolCardTestTagModel {
    return SchoolCardTestTagModel(
        "map_schoolDistrictMiniCard",
        "map_schoolDistrictMiniCard_score_text",
        "map_schoolDistrictMiniCard_schoolDistrictName_text",
        "map_schoolDistrictMiniCard_schoolDistrictType_text",
        "map_schoolDistrictMiniCard_gradeLevel_text",
        "map_schoolDistrictMiniCard_studentCount_text",
        "map_schoolDistrictMiniCard_schoolDistrictName_text",
        "map_schoolDistrictMiniCard_parentRating_icon",
        "map_schoolDistrictMiniCard_close_icon",
        "map_schoolDistrictMiniCard_noScore_text",
    )
}
