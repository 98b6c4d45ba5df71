package com.obdato.functional.search_business.domain.model

import com.obdato.functional.search_business.data.model.LatLong

/**
 * The map area that frames a place: its northeast and southwest corners.
 */
data class Viewport(
    val northeast: LatLong,
    val southwest: LatLong,
)
