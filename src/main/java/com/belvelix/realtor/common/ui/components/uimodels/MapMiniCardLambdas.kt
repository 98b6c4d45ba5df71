/*
 * Bundles the callbacks a map mini card can fire; each defaults to a no-op, so callers pass only
 * the ones they need.
 */
package com.belvelix.realtor.common.ui.components.uimodels

data class MapMiniCardLambdas(
    val onDismissBottomSheet: () -> Unit = {},
    val onFlyAroundClicked: (String) -> Unit = {},
    val onShowRegistrationGate: () -> Unit = {},
    val onCrabWalkSwipe: (String) -> Unit = {}
)
