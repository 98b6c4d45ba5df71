/*
 * Holds one test tag string per school card element, from container and rating badge to close icon
 * and no-rating badge; each may be left at its default.
 */
package com.belvelix.realtor.common.ui.components.uimodels

data class SchoolCardTestTagModel(
    val container: String = "",
    val ratingBadge: String = "",
    val name: String = "",
    val type: String = "",
    val grade: String = "",
    val student: String = "",
    val district: String = "",
    val parentRating: String = "",
    val closeIcon: String = "",
    val noRatingBadge: String = ""
)
