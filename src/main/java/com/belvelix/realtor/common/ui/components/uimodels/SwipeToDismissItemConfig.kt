package com.belvelix.realtor.common.ui.components.uimodels

/**
 * Both swipe directions default to false, so each must be enabled explicitly.
 */
data class SwipeToDismissItemConfig(
    var startToEndEnabled: Boolean = false,
    var endToStartEnabled: Boolean = false,
    // This config changes the trigger size on how you have to swipe to perform the dismiss.
    var swipeTriggerSize: Float = 0.5f,
    // How quickly you want the dismissing animation to disappear. Time is in milliseconds.
    var animationMillisDuration: Int = 200
)
