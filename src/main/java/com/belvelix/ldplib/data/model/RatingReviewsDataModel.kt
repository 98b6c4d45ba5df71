/*
 * Holds ratings as nullable floats, while the reviews count is always present.
 */
package com.belvelix.ldplib.data.model

data class RatingReviewsDataModel(
    val averageRating: Float?,
    val starsCount: Float?,
    val reviewsCount: Int
)
