package com.obdato.component.preferences_checkin.domain.model

/*
* This class represents the consumer criteria for the DOM GEO's model class
*/

data class ConsumerCriteria(
    val minBaths: Int?,
    val maxBaths: Int?,
    val minBeds: Int?,
    val maxBeds: Int?,
    val minPrice: Int?,
    val maxPrice: Int?,
    val minSqft: Int?,
    val maxSqft: Int?
)
