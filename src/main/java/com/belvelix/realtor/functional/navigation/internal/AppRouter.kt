/*
 * Turns navigation requests into targets by asking each injected route matcher in turn, then
 * publishes each target on a shared flow that screens collect. navigate(request) calls findTarget
 * and then navigate(target), which emits the target. Lookup failures are logged as custom
 * navigation-error events sent to New Relic. The flow replays its last target to any new collector
 * until resetPendingNavigationTarget clears it.
 */
package com.belvelix.realtor.functional.navigation.internal

import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.foundation.analytics.TrackingDestination
import com.belvelix.foundation.analytics.TrackingEvent
import com.belvelix.realtor.functional.navigation.NavigationRequest
import com.belvelix.realtor.functional.navigation.NavigationTarget
import com.belvelix.realtor.functional.navigation.RouteMatcher
import com.belvelix.realtor.functional.navigation.Router
import com.belvelix.realtor_core.network.tracking.enums.Action
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

@Singleton
internal class AppRouter @Inject constructor(
  private val routeMatchers: Set<@JvmSuppressWildcards RouteMatcher>,
  private val rdcTrackerManager: RDCTrackerManager,
) : Router {
  /**
   * replay = 1 keeps only the latest target. With no extra buffer, emit can suspend while an
   * active collector has not yet taken the previous target. With no collectors, emit just replaces
   * the replayed value.
   */
  private val mutablePendingTarget = MutableSharedFlow<NavigationTarget>(
    replay = 1,
    extraBufferCapacity = 0
  )
  override val pendingNavigationTarget: SharedFlow<NavigationTarget> =
    mutablePendingTarget.asSharedFlow()

  /**
   * Logs only to New Relic, as a map with two entries: the failing function name and a free-text
   * message.
   */
  private fun logError(errorKey: String, errorMessage: String) {
    rdcTrackerManager.logEvent(
      TrackingEvent.Custom(
        Action.FOTC_NAVIGATION_ERROR,
        HashMap<String, Any>().apply {
          put(ERROR_FUNC_KEY, errorKey)
          put(ERROR_MESSAGE_KEY, errorMessage)
        },
        group = DevAnalyticGroup.NAVIGATION
      ),
      TrackingDestination.NEW_RELIC
    )
  }

  override fun findTarget(navigationRequest: NavigationRequest): NavigationTarget? {
    // Matchers are asked in the Set's iteration order, and the first non-null result wins, so
    // later matchers are not called. An empty set or no match gives null, which is logged before
    // it is returned.
    return routeMatchers.firstNotNullOfOrNull { matcher -> matcher.match(navigationRequest) }
      .also {
        if (it == null) {
          logError(
            ERROR_FUNC_FIND_TARGET,
            "findTarget returned null for $navigationRequest"
          )
        }
      }
  }

  /**
   * Stops new collectors from receiving a stale target; collectors that are already running are
   * unaffected.
   */
  override fun resetPendingNavigationTarget() {
    mutablePendingTarget.resetReplayCache()
  }

  override suspend fun navigate(navigationRequest: NavigationRequest): Boolean {
    // An unmatched request returns false here without a second log, because findTarget has already
    // logged it.
    val target = findTarget(navigationRequest) ?: return false
    val result = navigate(target)
    if (!result) {
      logError(
        ERROR_FUNC_NAVIGATE,
        "findTarget returned false for $navigationRequest"
      )
    }

    return result
  }

  override suspend fun navigate(navigationTarget: NavigationTarget): Boolean {
    mutablePendingTarget.emit(navigationTarget)
    return true
  }

  companion object {
    private const val ERROR_MESSAGE_KEY = "ERROR_MESSAGE"
    private const val ERROR_FUNC_KEY = "ERROR_FUNCTION"
    private const val ERROR_FUNC_FIND_TARGET = "findTarget"
    private const val ERROR_FUNC_NAVIGATE = "navigate"
  }
}
