/*
 * Holds one school's listing data and turns it into the strings and rating icon an Android screen
 * shows. The low and high grades passed in are kept in private fields. The public grade properties
 * fall back to the first and last grade_levels entries when those fields are null.
 * gradeAbbreviationRange builds its range from those properties and feeds getGradesText. Every
 * text method wraps its value in <b> tags and uses the not-available abbreviation for a missing
 * value. Equality, hashing and toString use the stored grades, not the fallback ones.
 */
package com.belvelix.ldplib.model

import android.content.Context
import android.graphics.drawable.Drawable
import com.belvelix.realtor_core.javalib.model.domain.schools.Grade
import com.belvelix.realtor_core.utils.Strings
import com.obdato.android.lib.R
import java.util.Locale

class School(
    val name: String?,
    val education_levels: List<String>?,
    val grade_levels: List<String>?,
    val fundingType: String?,
    val greatRating: Int?,
    val distanceInMiles: Double?,
    mapiLowGrade: Grade?,
    mapiHighGrade: Grade?,
    val id: String?,
    val districtSummary: DistrictSummary,
    val studentCount: Int?,
    val city: String?,
    val state: String?,
    val lat: Double?,
    val lon: Double?
) {

    /**
     * The constructor's low grade as given, which may be null; the mapiLowGrade getter covers the
     * null case.
     */
    private var storedLowGrade: Grade? = mapiLowGrade

    private var storedHighGrade: Grade? = mapiHighGrade

    // Falls back to the first listed grade level when no low grade was given
    val mapiLowGrade: Grade?
        get() {
            // A stored grade wins. Otherwise a null or empty grade_levels list gives null, and the
            // first entry goes to Grade.lookup.
            if (storedLowGrade != null) return storedLowGrade
            val gradeLevel = grade_levels?.getOrNull(0) ?: return null
            return Grade.lookup(gradeLevel)
        }

    // Falls back to the last listed grade level when no high grade was given
    val mapiHighGrade: Grade?
        get() {
            if (storedHighGrade != null) return storedHighGrade
            // For an empty list the index is -1, so getOrNull returns null and the getter returns
            // null. For ["KG", "3", "5"] the lookup gets "5".
            val gradeLevel = grade_levels?.getOrNull(grade_levels.size - 1) ?: return null
            return Grade.lookup(gradeLevel)
        }

    /**
     * Ratings 1 to 10 each map to their own drawable name. A null, 0, negative or above-10 rating
     * gets the no-rating icon.
     */
    fun getRatingDrawable(ctx: Context): Drawable {
        return if (greatRating == 1) {
            loadDrawable(ctx, "ic_school_rating_one")
        } else if (greatRating == 2) {
            loadDrawable(ctx, "ic_school_rating_two")
        } else if (greatRating == 3) {
            loadDrawable(ctx, "ic_school_rating_three")
        } else if (greatRating == 4) {
            loadDrawable(ctx, "ic_school_rating_four")
        } else if (greatRating == 5) {
            loadDrawable(ctx, "ic_school_rating_five")
        } else if (greatRating == 6) {
            loadDrawable(ctx, "ic_school_rating_six")
        } else if (greatRating == 7) {
            loadDrawable(ctx, "ic_school_rating_seven")
        } else if (greatRating == 8) {
            loadDrawable(ctx, "ic_school_rating_eight")
        } else if (greatRating == 9) {
            loadDrawable(ctx, "ic_school_rating_nine")
        } else if (greatRating == 10) {
            loadDrawable(ctx, "ic_school_rating_ten")
        } else {
            loadDrawable(ctx, "ic_school_no_rating")
        }
    }

    /**
     * The match is a case-insensitive substring test, so "Private" and "PRIVATE school" both
     * count; a null funding type gives false.
     */
    val isPrivate: Boolean
        get() = fundingType?.contains("private", true) ?: false

    /**
     * Both grades come through the fallback getters. Each getter runs again on every access,
     * including the !! reads. A null abbreviation becomes "" and is only tested for emptiness.
     * Both abbreviations present gives "low-high", and exactly one present gives that one alone.
     */
    private fun gradeAbbreviationRange(ctx: Context): String {
        if (mapiLowGrade == null || mapiHighGrade == null) {
            return ctx.getString(R.string.not_available_ui_abbr)
        }
        val lowGrade = if (mapiLowGrade!!.abbreviatedValue == null) "" else mapiLowGrade!!.abbreviatedValue
        val highGrade =
            if (mapiHighGrade!!.abbreviatedValue == null) "" else mapiHighGrade!!.abbreviatedValue
        return if (Strings.isNullOrEmpty(lowGrade) && Strings.isNullOrEmpty(highGrade)) {
            ctx.getString(R.string.not_available_ui_abbr)
        } else if (Strings.isNonEmpty(lowGrade) && Strings.isNonEmpty(highGrade)) {
            "$lowGrade-$highGrade"
        } else "$lowGrade$highGrade"
    }

    /**
     * The drawable is found by its name at run time. If no drawable has that name, getIdentifier
     * returns 0, and getDrawable then throws Resources.NotFoundException.
     */
    private fun loadDrawable(ctx: Context, name: String): Drawable {
        return ctx.resources.getDrawable(
            ctx.resources.getIdentifier(
                name,
                "drawable",
                ctx.packageName
            ), ctx.theme
        )
    }

    fun getDistanceLabel(ctx: Context): String {
        val miles = ctx.getString(R.string.ldp_school_miles_distance)
        // A distance of exactly 0.0 shows as not available, the same as null. Otherwise Locale.US
        // keeps a dot separator with one decimal, so 2.36 gives "2.4".
        val amount = if (distanceInMiles == null || distanceInMiles == 0.0) {
            ctx.getString(R.string.not_available_ui_abbr)
        } else String.format(Locale.US, "%.1f", distanceInMiles)
        return "<b>$amount</b> $miles"
    }

    /**
     * Without a funding type the result is the grades label followed by the bold range. With one,
     * the public or private label replaces the grades label.
     */
    fun getGradesText(ctx: Context): String {
        val unknownMsg = ctx.getString(R.string.not_available_ui_abbr)
        val gradesCopy = ctx.getString(R.string.ldp_school_grades)
        var grades = gradeAbbreviationRange(ctx)
        if (fundingType == null) {
            return gradesCopy + " <b>" + grades + "</b>"
        }
        val fundingTypeLabel: String = if (isPrivate) {
            ctx.getString(R.string.ldp_school_private)
        } else {
            ctx.getString(R.string.ldp_school_public)
        }
        // This test relies on gradeAbbreviationRange returning the same not-available string. In
        // that case only the funding label is returned, with no bold part. Otherwise it reads like
        // "<private label>, <b>K-5</b>".
        grades = if (grades == unknownMsg) {
            fundingTypeLabel
        } else {
            "$fundingTypeLabel, <b>$grades</b>"
        }
        return grades
    }

    fun getStudentsText(ctx: Context): String {
        // Typed Any so that either the Int count or the not-available string can be put into the
        // template.
        val amount: Any = studentCount ?: ctx.getString(R.string.not_available_ui_abbr)
        val copy = ctx.getString(R.string.ldp_school_students)
        return "<b>$amount</b> $copy"
    }

    /**
     * Compares all fifteen constructor values and returns false at the first mismatch. Two schools
     * whose grades come only from grade_levels still compare through their null stored grades.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is School) return false

        if (name != other.name) return false
        if (education_levels != other.education_levels) return false
        if (grade_levels != other.grade_levels) return false
        if (fundingType != other.fundingType) return false
        if (greatRating != other.greatRating) return false
        if (distanceInMiles != other.distanceInMiles) return false
        if (storedLowGrade !== other.storedLowGrade) return false
        if (storedHighGrade !== other.storedHighGrade) return false
        if (id != other.id) return false
        if (districtSummary != other.districtSummary) return false
        if (studentCount != other.studentCount) return false
        if (city != other.city) return false
        if (state != other.state) return false
        if (lat != other.lat) return false
        if (lon != other.lon) return false

        return true
    }

    /**
     * Folds the same fields as equals with a multiplier of 31, counting each null as 0.
     */
    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + (education_levels?.hashCode() ?: 0)
        result = 31 * result + (grade_levels?.hashCode() ?: 0)
        result = 31 * result + (fundingType?.hashCode() ?: 0)
        result = 31 * result + (greatRating?.hashCode() ?: 0)
        result = 31 * result + (distanceInMiles?.hashCode() ?: 0)
        result = 31 * result + (storedLowGrade?.hashCode() ?: 0)
        result = 31 * result + (storedHighGrade?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + districtSummary.hashCode()
        result = 31 * result + (studentCount?.hashCode() ?: 0)
        result = 31 * result + (city?.hashCode() ?: 0)
        result = 31 * result + (state?.hashCode() ?: 0)
        result = 31 * result + (lat?.hashCode() ?: 0)
        result = 31 * result + (lon?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints the stored grades under the mapi names, so a grade that comes from the grade_levels
     * fallback is not shown.
     */
    override fun toString(): String {
        return "School(name=$name, education_levels=$education_levels, grade_levels=$grade_levels, fundingType=$fundingType, greatRating=$greatRating, distanceInMiles=$distanceInMiles, mapiLowGrade=$storedLowGrade, mapiHighGrade=$storedHighGrade, id=$id, districtSummary=$districtSummary, studentCount=$studentCount, city=$city, state=$state, lat=$lat, lon=$lon)"
    }


}
