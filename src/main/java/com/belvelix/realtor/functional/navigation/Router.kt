package com.belvelix.realtor.functional.navigation

import kotlinx.coroutines.flow.SharedFlow

/**
 * findTarget returns null when no target matches. Pending targets are emitted on a SharedFlow, so
 * a collector that subscribes late sees only what that flow replays.
 */
interface Router {

    /**
     * Identify a navigation target by [navigationRequest]
     * (which contains a route) but do not navigate to it
     */
    fun findTarget(navigationRequest: NavigationRequest): NavigationTarget?

    /**
     * Navigate to the target matching [navigationRequest]
     */
    suspend fun navigate(navigationRequest: NavigationRequest): Boolean

    /**
     * Navigate to a specific [navigationTarget]
     */
    suspend fun navigate(navigationTarget: NavigationTarget): Boolean

    /**
     * A navigation target that could not be navigated to yet. Its consumer decides
     * whether a specific navigation task is required or just ignores the navigation
     */
    val pendingNavigationTarget: SharedFlow<NavigationTarget>

    /**
     * Called from the consumer of [pendingNavigationTarget] *as soon as possible*
     */
    fun resetPendingNavigationTarget()

}
