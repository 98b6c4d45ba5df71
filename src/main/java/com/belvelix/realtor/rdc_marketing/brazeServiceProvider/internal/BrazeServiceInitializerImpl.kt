/*
 * Sets up the Braze SDK only after the experimentation manager settles and a feature flag allows
 * it, then keeps the Braze user in step with the app's signed-in member. start() launches two
 * coroutines on a private IO scope. One waits for experiments, checks the flag, configures Braze
 * and publishes Initialized; the other waits for that Initialized value before syncing member ids.
 * The state flow starts as Initializing and moves to Initialized or InitializationError.
 */
package com.belvelix.realtor.rdc_marketing.brazeServiceProvider.internal

import android.content.Context
import com.belvelix.realtor_core.di.IoDispatcher
import com.braze.Braze
import com.braze.BrazeUser
import com.braze.configuration.BrazeConfig
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor.rdc_feature_flags.data.models.ExperimentInitState
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.PlatformFeatureKeys
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase
import com.belvelix.realtor.rdc_marketing.brazeServiceProvider.MarketingServiceInitializer
import com.belvelix.realtor.rdc_marketing.brazeServiceProvider.model.MarketingServiceInitializationState
import com.belvelix.realtor.user_provider_service.domain.UserProviderService
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class BrazeServiceInitializerImpl @Inject constructor(
    private val getFeatureFlagEnabledUseCase: GetFeatureFlagEnabledUseCase,
    private val braze: Braze,
    private val brazeConfig: BrazeConfig,
    private val experimentationManager: ExperimentationManager,
    private val userProviderService: UserProviderService,
    @ApplicationContext private val context: Context,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : MarketingServiceInitializer {
    companion object {
        private val TAG = BrazeServiceInitializerImpl::class.java.simpleName
    }

    private val scope = CoroutineScope(ioDispatcher + SupervisorJob())
    /**
     * Ensures the two coroutines are launched at most once; nothing resets this flag, so the scope
     * is never relaunched after cancellation.
     */
    private val hasStarted = AtomicBoolean(false)

    private val _initializationState =
        MutableStateFlow<MarketingServiceInitializationState>(MarketingServiceInitializationState.Initializing)
    override val initializationState: StateFlow<MarketingServiceInitializationState> = _initializationState

    override fun start() {
        if (!hasStarted.compareAndSet(false, true)) {
            RealtorLog.d(TAG, "start() already called; ignoring")
            return
        }
        // Both calls return immediately after launching; the user sync waits for Initialized, so
        // this call order alone does not order the work.
        configureBraze()
        changeUser()
    }

    private val brazeUser: BrazeUser?
        get() = braze.currentUser

    private fun changeUser() {
        scope.launch {
            // Wait until Braze has been configured before syncing the user.
            initializationState
                .filterIsInstance<MarketingServiceInitializationState.Initialized>()
                .first()

            // Reached only after Initialized, so if the flag is off the sync never runs. Null
            // member ids are dropped, so a sign-out leaves the Braze user unchanged, and repeated
            // ids are collapsed.
            userProviderService
                .currentUser
                .map { it.memberId }
                .filterNotNull()
                .distinctUntilChanged()
                .collect { memberId ->
                    val currentBrazeUserId = brazeUser?.userId
                    // Compares with the id Braze already holds. For example, if members "A" then
                    // "B" arrive while Braze holds "A", only "B" triggers changeUser.
                    if (currentBrazeUserId != memberId) {
                        RealtorLog.d(TAG, "Changing Braze user from $currentBrazeUserId to $memberId")
                        braze.changeUser(memberId)
                    }
                }
        }
    }

    private fun configureBraze() {
        scope.launch {
            // Suspends until the manager reaches a terminal state, either Initialized or Error;
            // any other state it emits is skipped.
            val expState =
                experimentationManager.initializationState.first {
                    it is ExperimentInitState.Initialized || it is ExperimentInitState.Error
                }
            if (expState is ExperimentInitState.Error) {
                RealtorLog.e(TAG, "Experimentation manager failed to initialize; cancelling Braze scope")
                _initializationState.value = MarketingServiceInitializationState.InitializationError(
                    IllegalStateException("Experimentation manager failed to initialize"),
                )
                // Cancelling the scope also stops the user-sync coroutine that is still waiting
                // for Initialized.
                scope.cancel()
                // The return is needed because cancel() only marks the coroutine as cancelled and
                // does not stop the code that follows.
                return@launch
            }
            try {
                // A throw from the flag lookup or from configure is turned into
                // InitializationError by the catch below.
                val shouldBrazeInit = getFeatureFlagEnabledUseCase(PlatformFeatureKeys.GAA2509_FF_BRAZE_INIT)
                if (shouldBrazeInit) {
                    Braze.configure(context, brazeConfig)
                    _initializationState.value = MarketingServiceInitializationState.Initialized
                } else {
                    // The state stays Initializing here, so anything waiting for Initialized keeps
                    // waiting.
                    RealtorLog.d(TAG, "Braze init FF disabled; skipping configure")
                }
            } catch (e: Throwable) {
                _initializationState.value = MarketingServiceInitializationState.InitializationError(e)
            }
        }
    }
}
