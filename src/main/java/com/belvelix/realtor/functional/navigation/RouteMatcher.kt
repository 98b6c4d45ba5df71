/*
 * Resolves a request to a target or null, and answers a Boolean for a target.
 */
package com.belvelix.realtor.functional.navigation

interface RouteMatcher {

    fun match(navigationRequest: NavigationRequest): NavigationTarget?

    fun match(target: NavigationTarget): Boolean

}
