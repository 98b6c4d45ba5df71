/*
 * Shows a neighborhood boundary as a filled polygon on a static Google Map centred on the
 * boundary's bounds. Every gesture and map control is switched off, so the map works as a fixed
 * picture rather than an interactive view. The camera target is also limited to the boundary's
 * bounds.
 */
package com.belvelix.realtor.common.ui.components.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.google.android.gms.maps.model.CameraPosition
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapType
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.Polygon
import com.google.maps.android.compose.rememberCameraPositionState
import com.belvelix.realtor.common.ui.components.theme.green
import com.belvelix.realtor.common.ui.components.theme.light_green
import com.belvelix.realtor.common.ui.components.uimodels.BoundaryUiModel

/**
 * Fixed zoom applied to the starting camera; with zoom gestures off it remains the only zoom level
 * shown.
 */
private const val MAP_ZOOM = 11.8f

@Composable
fun NeighborhoodMap(
    modifier: Modifier = Modifier,
    boundaryUiModel: BoundaryUiModel
) {
    // Disables all controls and gestures, so users can neither pan, rotate, tilt nor zoom away
    // from the boundary.
    val mapUiSettings by remember {
        mutableStateOf(
            MapUiSettings(
                compassEnabled = false,
                indoorLevelPickerEnabled = false,
                mapToolbarEnabled = false,
                myLocationButtonEnabled = false,
                rotationGesturesEnabled = false,
                scrollGesturesEnabled = false,
                scrollGesturesEnabledDuringRotateOrZoom = false,
                tiltGesturesEnabled = false,
                zoomControlsEnabled = false,
                zoomGesturesEnabled = false,
            )
        )
    }

    // Remembered without a key, so it keeps the bounds from the first composition even if a new
    // boundaryUiModel arrives later.
    val mapProperties by remember {
        mutableStateOf(
            MapProperties(
                latLngBoundsForCameraTarget = boundaryUiModel.latLngBounds,
                mapType = MapType.NORMAL
            )
        )
    }

    // The initializer runs only when the state is first created, centring the camera on the
    // bounds' center at MAP_ZOOM.
    val cameraPositionState = rememberCameraPositionState {
        position = CameraPosition.fromLatLngZoom(boundaryUiModel.latLngBounds.center, MAP_ZOOM)
    }

    // The polygon takes the boundary coordinates as given, drawing a green outline over a light
    // green fill.
    GoogleMap(
        modifier = modifier,
        uiSettings = mapUiSettings,
        properties = mapProperties,
        cameraPositionState = cameraPositionState,
        content = {
            Polygon(
                points = boundaryUiModel.coordinates,
                fillColor = light_green,
                strokeColor = green,
                strokeWidth = 8f
            )
        }
    )
}
