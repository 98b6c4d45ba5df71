/*
 * Draws the bottom-sheet mini card for the selected map item, choosing the sheet composable by the
 * MapMiniCardType variant inside a white surface with rounded top corners. All callbacks come from
 * one MapMiniCardLambdas bundle. Each callback is wrapped in remember keyed on that bundle, so the
 * wrapper lambdas stay the same across recompositions until a different bundle arrives. A downward
 * swipe on the surface calls onDismissBottomSheet for every variant, including the ones that draw
 * nothing inside.
 */
package com.belvelix.searchresults.ui.map_cards

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.helpers.xOnSwipeDownAction
import com.belvelix.realtor.common.ui.components.uimodels.MapMiniCardLambdas
import com.belvelix.searchresults.ui.map_cards.offmarket.OffMarketPropertyMiniCardBottomSheet
import com.belvelix.searchresults.ui.map_cards.property.PropertyMiniCardBottomSheet
import com.belvelix.searchresults.ui.map_cards.school.SchoolMiniCardBottomSheet
import com.belvelix.searchresults.ui.map_cards.school_district.SchoolDistrictMiniCardBottomSheet
import com.belvelix.searchresults.ui.model.MapMiniCardType

@Composable
fun MapMiniCard(
    miniCardType: MapMiniCardType,
    lambdas: MapMiniCardLambdas
) {
    val shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)

    // The 15f threshold goes straight to xOnSwipeDownAction, and the handler is rebuilt only when
    // the lambdas bundle changes.
    val onSwipeDown = remember(lambdas) { { lambdas.onDismissBottomSheet() } }

    Surface(
        modifier =
            Modifier.xOnSwipeDownAction(15f, onSwipeDown),
        shape = shape,
        color = Color.White
    ) {
        // None and Commute leave the surface empty, but it still takes the swipe-down gesture.
        when (miniCardType) {
            is MapMiniCardType.None -> {
                // No-op
            }

            is MapMiniCardType.Property -> {
                val pinPropertyDataList = miniCardType.pinPropertyDataList
                val mapPropertyDataList = miniCardType.mapPropertyDataList
                // Fly-around gets a handler only when the card reports it as available. Otherwise
                // the sheet receives null in place of a handler.
                val onFlyAround =
                    if (miniCardType.isFlyAroundAvailable) {
                        remember(lambdas) { { id: String -> lambdas.onFlyAroundClicked(id) } }
                    } else {
                        null
                    }
                val onDismiss = remember(lambdas) { { lambdas.onDismissBottomSheet() } }
                val onRegistrationGate = remember(lambdas) { { lambdas.onShowRegistrationGate() } }

                // Only the property sheet gets both data lists and the registration-gate callback.
                // No other variant passes these.
                PropertyMiniCardBottomSheet(
                    pinPropertyDataList,
                    mapPropertyDataList,
                    onFlyAroundClicked = onFlyAround,
                    onDismissBottomSheet = onDismiss,
                    onShowRegistrationGate = onRegistrationGate
                )
            }

            is MapMiniCardType.OffMarket -> {
                val data = miniCardType.offMarketData
                val onFlyAround =
                    if (miniCardType.isFlyAroundAvailable) {
                        remember(lambdas) { { id: String -> lambdas.onFlyAroundClicked(id) } }
                    } else {
                        null
                    }
                // The off-market sheet gets no dismiss callback, so dismissal there relies on the
                // surface's swipe-down.
                OffMarketPropertyMiniCardBottomSheet(data, onFlyAround)
            }

            is MapMiniCardType.School -> {
                // The school and school-district sheets take only the dismiss callback and their
                // own data.
                val onDismiss = remember(lambdas) { { lambdas.onDismissBottomSheet() } }
                SchoolMiniCardBottomSheet(onDismiss, miniCardType.schoolData)
            }

            is MapMiniCardType.SchoolDistrict -> {
                val onDismiss = remember(lambdas) { { lambdas.onDismissBottomSheet() } }
                SchoolDistrictMiniCardBottomSheet(onDismiss, miniCardType.schoolDistrictData)
            }

            is MapMiniCardType.Commute -> {
                // No-op
            }
        }
    }
}
