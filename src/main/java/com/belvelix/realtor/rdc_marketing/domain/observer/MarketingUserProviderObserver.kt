/*
 * Pushes marketing and push-notification state whenever the signed-in user changes, driven by the
 * process lifecycle. start() registers the observer; onCreate then launches the chat-push
 * preference check and collects currentUser in the application scope. Login and first-time guest
 * updates refresh the logged-in attribute and run the token and preference work; logout clears the
 * attribute. Each event is gated on getAuthRewriteEnabledSafeUseCase at the moment it arrives, and
 * failures from the Result-returning use cases are logged rather than rethrown.
 */
package com.belvelix.realtor.rdc_marketing.domain.observer

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.logException
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor.rdc_marketing.legacyBraze.IRealtorBraze
import com.belvelix.realtor.user_provider_service.domain.UserProviderService
import com.belvelix.realtor.user_provider_service.domain.model.User
import com.belvelix.realtor_core.config.AppConfig
import com.belvelix.realtor_core.domain.model.UpdateEvent
import com.belvelix.realtor_core.javalib.model.domain.enums.UserStatus
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.obdato.functional.authentication.core.GetAuthRewriteEnabledSafeUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import com.belvelix.realtor_core.di.ApplicationScope
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MarketingUserProviderObserver @Inject constructor(
    private val userProviderService: UserProviderService,
    private val realtorBraze: IRealtorBraze,
    private val appConfig: AppConfig,
    private val getAuthRewriteEnabledSafeUseCase: GetAuthRewriteEnabledSafeUseCase,
    private val marketingUseCases: MarketingUseCases,
    @ApplicationScope private val scope: CoroutineScope,
) : DefaultLifecycleObserver {
    /**
     * Runs once per onCreate, off the caller's thread; when the flag is false the coroutine ends
     * without calling the use case.
     */
    private fun checkPcxChatPushPreference() {
        scope.launch {
            if (getAuthRewriteEnabledSafeUseCase().not()) return@launch
            marketingUseCases.checkPcxChatPushPreferenceUseCase.invoke()
        }
    }

    private fun performMarketingOperations(user: User) {
        scope.launch {
            // Each use case runs in its own coroutine, so the two never wait on each other, and
            // the realtorBraze calls below run at once without waiting on either.
            marketingUseCases.pushFcmTokenUseCase().onFailure { e ->
                RealtorLog.logException(
                    e,
                    Action.SEND_DEVICE_TOKEN_TO_HESTIA_FOR_PUSH_NOTIFICATIONS_FAILED,
                    DevAnalyticGroup.NOTIFICATION,
                )
            }
        }
        realtorBraze.registerPushTokenAsync()
        realtorBraze.setIsTesterCustomAttribute(appConfig.isReleaseBuild)
        scope.launch {
            marketingUseCases.syncNotificationPreferencesUseCase(user).onFailure { e ->
                RealtorLog.logException(
                    e,
                    Action.AUTH_GET_PREFERENCE_ERROR,
                    DevAnalyticGroup.NOTIFICATION,
                )
            }
        }
    }

    private fun updateBrazeLoginStatus(user: User) {
        // Only ACTIVE_USER counts as logged in, so a first-time guest with any other status sets
        // the attribute to false.
        realtorBraze.setLoggedInCustomAttribute(user.loginStatus == UserStatus.ACTIVE_USER)
    }

    override fun onCreate(owner: LifecycleOwner) {
        checkPcxChatPushPreference()
        // Skip the current value and react only to later user updates
        userProviderService.currentUser.drop(SKIP_INITIAL_VALUE).onEach { user ->
            if (getAuthRewriteEnabledSafeUseCase().not()) return@onEach
            // The when is exhaustive over UpdateEvent, so adding a new event forces a branch here.
            when (user.updateEvent) {
                UpdateEvent.FirstTimeGuestUser,
                UpdateEvent.Login,
                -> {
                    updateBrazeLoginStatus(user)
                    performMarketingOperations(user)
                }
                // StartUp updates arriving after the dropped first value are deliberately ignored.
                UpdateEvent.StartUp -> {}
                UpdateEvent.Logout -> realtorBraze.setLoggedInCustomAttribute(false)
            }
        }.launchIn(scope)
    }

    /**
     * These overrides only forward to the default empty bodies; the collection begun in onCreate
     * follows scope, not these callbacks.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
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

    /**
     * onCreate runs only after this call; if the process lifecycle is already past CREATED, the
     * new observer receives ON_CREATE right away.
     */
    fun start() {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    private companion object {
        /**
         * Count of emissions dropped from currentUser before handling begins.
         */
        const val SKIP_INITIAL_VALUE = 1
    }
}
