package com.belvelix.realtor.functional.navigation

/** Null when the target is missing or is not a T. */
inline fun <reified T : NavigationTarget> Router.findTypedTarget(navigationRequest: NavigationRequest): T? =
    findTarget(navigationRequest) as? T

fun Router.findIntentTarget(navigationRequest: NavigationRequest): IntentNavigationTarget? =
    findTypedTarget<IntentNavigationTarget>(navigationRequest)
