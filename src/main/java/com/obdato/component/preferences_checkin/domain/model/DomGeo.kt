package com.obdato.component.preferences_checkin.domain.model

/*
* The DOM GEO answer for the For You feed's location fallback
*/
data class DomGeo(
    val priceReduced: PriceReduced
)
