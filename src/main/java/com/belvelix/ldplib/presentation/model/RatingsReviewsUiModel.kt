/*
 * Holds an average rating, a Float star count and an integer review count.
 */
package com.belvelix.ldplib.presentation.model

data class RatingsReviewsUiModel(
    val averageRating: Float,
    val starsCount: Float,
    val reviewsCount: Int,
)
