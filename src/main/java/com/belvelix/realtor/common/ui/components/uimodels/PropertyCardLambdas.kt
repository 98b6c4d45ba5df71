/*
 * Bundles the callbacks a property card calls on user actions. Most default to no-ops, while
 * onFlyAroundClicked and onClose are nullable and default to null.
 */
package com.belvelix.realtor.common.ui.components.uimodels

data class PropertyCardLambdas(
    val onContactAgentClick: () -> Unit = { },
    val onCardClicked: () -> Unit = { },
    val onSaveClicked: (Boolean) -> Unit = {},
    val onCardVisible: () -> Unit = { },
    val onFlyAroundClicked: (() -> Unit)? = null,
    val onOpenListingDetailClicked: () -> Unit = { },
    val onInfoIconClicked: () -> Unit = { },
    val onClose: (() -> Unit)? = null,
    val onBuilderPromotionTagImpression: (String) -> Unit = {},
)
