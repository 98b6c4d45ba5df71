/*
 * Holds a listing's rating summary; average and star count may be null.
 */
package com.belvelix.ldplib.domain.model

data class RatingReviewsDomainModel (
    val averageRating : Float?,
    val starsCount : Float?,
    val reviewsCount : Int,
)
