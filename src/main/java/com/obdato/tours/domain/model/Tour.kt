package com.obdato.tours.domain.model

import java.util.Date

/**
 * Domain model representing a tour.
 */
data class Tour(
    val id: String,
    val date: Date,
    val showingsCount: Int,
    val isPastTour: Boolean
)
