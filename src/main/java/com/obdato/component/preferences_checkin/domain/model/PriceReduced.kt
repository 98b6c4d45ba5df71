package com.obdato.component.preferences_checkin.domain.model

/*
* This is the price reduced model class for DOM GEO
* It contains the consumer & dominant zip criteria information
*/
data class PriceReduced(
    val consumerCriteria: ConsumerCriteria?,
    val dominantZip: DominantZip?
)
