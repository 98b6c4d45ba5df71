/*
 * Turns navigation requests into targets through injected route matchers and exposes the latest
 * target as pending state in a StateFlow; resetPendingNavigationTarget sets it back to the
 * no-action target.
 */
package com.belvelix.realtor.functional.navigation

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import javax.inject.Inject

internal class AppRouter @Inject constructor(private val routeMatchers: Set<@JvmSuppressWildcards RouteMatcher>) :
  Router {
  private val mutablePendingTarget: MutableStateFlow<NavigationTarget> =
      MutableStateFlow(NoActionNavigationTarget)
  override val pendingNavigationTarget: StateFlow<NavigationTarget> =
      mutablePendingTarget

  override fun findTarget(navigationRequest: NavigationRequest): NavigationTarget? {
    // The first matcher returning non-null wins, so the set's iteration order decides between
    // overlapping matchers.
    routeMatchers.forEach { matcher ->
      val target = matcher.match(navigationRequest)
      if (target != null) return target
    }
    return null
  }

  override fun resetPendingNavigationTarget() {
    mutablePendingTarget.value = NoActionNavigationTarget
  }

  override fun navigate(navigationTarget: NavigationTarget): Boolean {
    mutablePendingTarget.value = navigationTarget
    return true
  }

  override fun navigate(navigationRequest: NavigationRequest): Boolean {
    val navigationTarget = findTarget(navigationRequest)
    return if (navigationTarget != null) {
      navigate(navigationTarget)
    } else {
        // An unmatched request leaves the pending target unchanged.
        false
    }
  }
}
