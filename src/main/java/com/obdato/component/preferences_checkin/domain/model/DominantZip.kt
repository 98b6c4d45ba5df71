package com.obdato.component.preferences_checkin.domain.model

/*
* This class represents the dominant zip model class for DOM GEO
* It contains the city, state, & county information
*/
data class DominantZip(
    val city: String?,
    val state: String?,
    val county: String?
)
