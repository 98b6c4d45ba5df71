package com.obdato.tours.presentation.model

import java.util.Date

/**
 * UI model for displaying a tour.
 *
 * @property tourId Unique identifier for the tour
 * @property date The actual date of the tour
 * @property formattedDate Formatted date string for display
 * @property tourDateForWebView Date formatted as "yyyy-MM-dd" for the WebView
 * @property showingsCount Number of properties/showings in this tour
 * @property isPastTour Whether this tour has already occurred
 */
data class TourUiModel(
    val tourId: String,
    val date: Date,
    val formattedDate: String,
    val tourDateForWebView: String,
    val showingsCount: Int,
    val isPastTour: Boolean
)
