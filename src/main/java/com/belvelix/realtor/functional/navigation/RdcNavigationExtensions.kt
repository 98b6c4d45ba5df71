package com.belvelix.realtor.functional.navigation

/**
 * T is erased, so this cast never yields null; a mismatch throws later at use.
 */
@Suppress("UNCHECKED_CAST")
fun <T : NavigationTarget> Router.findTypedTarget(navigationRequest: NavigationRequest): T? =
    findTarget(navigationRequest) as? T

fun Router.findIntentTarget(navigationRequest: NavigationRequest): IntentNavigationTarget? =
    findTarget(navigationRequest) as? IntentNavigationTarget
