/*
 * Constants for the map-tile cache: its folder name under filesDir and the default map center.
 */
@file:JvmName("MapTileSaveSearchUtilKt")

package com.belvelix.realtor.main.menu.ui

import com.google.android.gms.maps.model.LatLng

const val MAP_TILES_FOLDER = "maptiles"

val DEFAULT_LATLNG: LatLng = LatLng(40.00, -75.10)
