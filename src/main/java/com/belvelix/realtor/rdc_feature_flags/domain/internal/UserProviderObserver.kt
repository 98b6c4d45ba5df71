/*
 * Refreshes experimentation attributes each time the current user changes, for as long as the app
 * process lives. start registers this singleton with ProcessLifecycleOwner. onCreate then collects
 * currentUser on a main-thread scope and calls updateAttributes for every value after the first.
 * onDestroy cancels that scope, and the other lifecycle callbacks only defer to the defaults.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.internal

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.user_provider_service.domain.UserProviderService
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * An observer that listens to currentUser and updates the user attributes.
 * When the user logs out/in, the global attributes should be updated.
 */
@Singleton
class UserProviderObserver @Inject constructor(
  private val userProviderService: UserProviderService,
  private val experimentationManager: ExperimentationManager,
) : DefaultLifecycleObserver {
  // We need a scope to collect the flow of this observer
  private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main )

  override fun onCreate(owner: LifecycleOwner) {
    // drop discards the first value this collector receives, so only later user changes trigger an
    // update. The emitted user itself is ignored.
    userProviderService.currentUser
      .drop(SKIP_INITIAL_VALUE)
      .onEach {
        experimentationManager.updateAttributes()
      }
      .launchIn(scope)
  }

  override fun onPause(owner: LifecycleOwner) {
    super.onPause(owner)
  }

  override fun onResume(owner: LifecycleOwner) {
    super.onResume(owner)
  }

  override fun onStart(owner: LifecycleOwner) {
    super.onStart(owner)
  }

  override fun onStop(owner: LifecycleOwner) {
    super.onStop(owner)
  }

  override fun onDestroy(owner: LifecycleOwner) {
    // Cancelling the scope stops the currentUser collection started in onCreate.
    scope.cancel()
  }

  fun start() {
    // addObserver replays callbacks up to the lifecycle's current state, so onCreate still runs
    // when start is called late. LifecycleRegistry requires this call on the main thread.
    ProcessLifecycleOwner.get().lifecycle.addObserver(this)
  }

  private companion object {
    const val SKIP_INITIAL_VALUE = 1
  }
}
