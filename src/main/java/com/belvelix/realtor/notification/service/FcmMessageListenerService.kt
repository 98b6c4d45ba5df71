package com.belvelix.realtor.notification.service

import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.foundation.analytics.TrackingEvent
import com.belvelix.realtor.rdc_marketing.domain.marketingService.MarketingService
import com.belvelix.realtor.rdc_marketing.domain.pushCapManager.PushCapManager
import com.belvelix.realtor.rdc_marketing.legacyBraze.IRealtorBraze
import com.belvelix.realtor_core.di.IoDispatcher
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.google.firebase.messaging.RemoteMessage
import com.obdato.functional.agent.domain.usecase.HandleNewChatUseCase
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn

/**
 * Receives the app's Firebase messages. A new token is tracked and handed to the marketing
 * services; a chat push marks a new agent chat message for the chat badge; every message then
 * goes to the push cap, which shows Braze pushes and removes the oldest notification when there
 * are too many.
 */
@AndroidEntryPoint
class FcmMessageListenerService : Hilt_FcmMessageListenerService() {

    // Set by the generated members injector with the other fields.
    @Inject
    lateinit var realtorBraze: IRealtorBraze

    @Inject
    lateinit var marketingService: MarketingService

    @Inject
    lateinit var trackerManager: RDCTrackerManager

    @Inject
    lateinit var pushCapManager: PushCapManager

    @Inject
    lateinit var handleNewChatUseCase: HandleNewChatUseCase

    @Inject
    @field:IoDispatcher
    lateinit var ioDispatcher: CoroutineDispatcher

    private val serviceScope by lazy { CoroutineScope(SupervisorJob() + ioDispatcher) }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        trackerManager.logEvent(
            TrackingEvent.Custom(action = Action.DEVICE_TOKEN_REFRESHED, group = DevAnalyticGroup.NOTIFICATION),
        )
        marketingService.registerPushToken(token)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        if (message.data[EXTRA_KEY_SOURCE_TYPE] == CHAT_PUSH_SOURCE_TYPE) {
            handleNewChatUseCase().launchIn(serviceScope)
        }
        pushCapManager.removeOldestNotificationIfNecessary(message)
    }

    override fun onDestroy() {
        serviceScope.cancel()
        super.onDestroy()
    }

    companion object {
        /** Key of the data push entry that names the kind of push. */
        private const val EXTRA_KEY_SOURCE_TYPE = "sourceType"

        /** Source type of an agent chat push. */
        private const val CHAT_PUSH_SOURCE_TYPE = "pcx_chat"
    }
}
