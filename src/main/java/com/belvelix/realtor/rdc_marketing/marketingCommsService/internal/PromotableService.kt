package com.belvelix.realtor.rdc_marketing.marketingCommsService.internal

import android.view.View
import com.belvelix.realtor_core.di.IoDispatcher
import com.belvelix.realtor_core.di.MainDispatcher
import com.braze.models.inappmessage.IInAppMessage
import com.braze.models.inappmessage.MessageButton
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.braze.ui.inappmessage.InAppMessageOperation
import com.braze.ui.inappmessage.listeners.IInAppMessageManagerListener
import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.foundation.analytics.TrackingDestination
import com.belvelix.foundation.analytics.TrackingEvent
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor.rdc_marketing.marketingCommsService.model.Promotable
import com.belvelix.realtor.rdc_marketing.marketingCommsService.model.PromotableTooltip
import com.belvelix.realtor.rdc_marketing.marketingCommsService.model.PromotableType
import com.belvelix.realtor.rdc_marketing.marketingCommsService.service.MarketingCommsService
import com.belvelix.realtor_core.network.tracking.enums.Action
import java.util.PriorityQueue
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.comparisons.compareBy
import kotlin.comparisons.thenBy
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Service for managing the flow of Promotables through the app.
 */
@Singleton
class PromotableService @Inject constructor(
    @IoDispatcher private val io: CoroutineDispatcher,
    @MainDispatcher private val main: CoroutineDispatcher,
    private val brazeInAppMessageManager: BrazeInAppMessageManager,
    private val trackerManager: RDCTrackerManager,
) : MarketingCommsService {

    companion object {
        private const val TAG = "PromotableService"
        private const val BUTTON_MESSAGE = "button message"

        const val EXTRAS_KEY_CAMPAIGN_ID = "campaign_id"
        const val EXTRAS_KEY_PRIORITY = "priority"
        const val EXTRAS_KEY_ID = "id"

        private const val IAM_ID = "iam_id"

        const val UNKNOWN_CAMPAIGN_ID = "unknown_campaign_id"
        const val UNKNOWN_MESSAGE_ID = "unknown_message_id"
    }

    /**
     * Messages without an id extra share the UNKNOWN_MESSAGE_ID fallback.
     */
    private fun getIamId(inAppMessage: IInAppMessage) =
        inAppMessage.extras[EXTRAS_KEY_ID] ?: UNKNOWN_MESSAGE_ID

    /**
     * Tracks IAM events to New Relic
     */
    private fun trackIamEvent(eventName: Action, attributes: Map<String, String>) {
        trackerManager.logEvent(
            event = TrackingEvent.Custom(
                action = eventName,
                attributes = attributes,
                group = DevAnalyticGroup.MARKETING_ANALYTICS
            ),
            destination = TrackingDestination.NEW_RELIC
        )
    }

    /**
     * Registers the Braze in-app message listener to observe lifecycles
     *
     * Note that we use [IInAppMessageManagerListener.beforeInAppMessageDisplayed] to defer any
     * Braze message that is not the current promotable by queueing it to come later.
     *
     * The current promotable is otherwise displayed immediately.
     */
    private fun registerBrazeListener() {
        RealtorLog.d(TAG, "Registering Braze listener")
        brazeInAppMessageManager.setCustomInAppMessageManagerListener(object : IInAppMessageManagerListener {
            override fun beforeInAppMessageDisplayed(inAppMessage: IInAppMessage): InAppMessageOperation {
                val extras = inAppMessage.extras
                val id = extras[EXTRAS_KEY_ID] ?: UNKNOWN_MESSAGE_ID
                val campaignId = extras[EXTRAS_KEY_CAMPAIGN_ID] ?: UNKNOWN_CAMPAIGN_ID
                // A missing or non-numeric priority becomes Int.MAX_VALUE, which sorts after every
                // explicit priority.
                val priority = extras[EXTRAS_KEY_PRIORITY]?.toIntOrNull() ?: Int.MAX_VALUE
                RealtorLog.d(TAG, "Braze IAM: $id, $campaignId, $priority")

                // A Braze message whose id isn't the current promotable is queued and held back.
                // Once tryEmitNext makes it current and requests display, Braze calls this again
                // with a matching id and it shows now.
                val operation = if (currentPromotable.value?.promotableId != id) {
                    addInAppMessage(
                        Promotable.InAppMessage(
                            promotableId = id,
                            campaignId = campaignId,
                            priority = priority
                        )
                    )
                    InAppMessageOperation.DISPLAY_LATER
                } else {
                    InAppMessageOperation.DISPLAY_NOW
                }

                return operation
            }

            override fun afterInAppMessageViewOpened(inAppMessageView: View, inAppMessage: IInAppMessage) {
                trackIamEvent(Action.IAM_IMPRESSION, mapOf(IAM_ID to getIamId(inAppMessage)))
            }

            override fun afterInAppMessageViewClosed(inAppMessage: IInAppMessage) {
                // Closing the view frees the slot so the next queued item can be emitted.
                currentPromotableHandled()
            }

            override fun onInAppMessageDismissed(inAppMessage: IInAppMessage) {
                trackIamEvent(Action.IAM_DISMISSED, mapOf(IAM_ID to getIamId(inAppMessage)))
            }

            override fun onInAppMessageButtonClicked(inAppMessage: IInAppMessage, button: MessageButton): Boolean {
                // A button with no text is tracked with an empty string.
                trackIamEvent(Action.IAM_BUTTON_CLICK, mapOf(BUTTON_MESSAGE to (button.text ?: "")))
                // Returning false leaves Braze's default click handling in place.
                return false
            }

            override fun onInAppMessageClicked(inAppMessage: IInAppMessage): Boolean {
                trackIamEvent(Action.IAM_BODY_CLICK, mapOf(IAM_ID to getIamId(inAppMessage)))
                return false
            }

            override fun beforeInAppMessageViewOpened(inAppMessageView: View, inAppMessage: IInAppMessage) {
            }

            override fun beforeInAppMessageViewClosed(inAppMessageView: View, inAppMessage: IInAppMessage) {
            }
        })
    }

    /**
     * Node wrapping for ordered queue
     */
    private data class Node(
        val item: Promotable,
        val seq: Long // FIFO tiebreak
    )

    private val startedFlag = AtomicBoolean(false)
    private val seqGen = AtomicLong(0)
    /**
     * All queue, active and seqGen-ordered work is launched here, so PriorityQueue and active are
     * only touched from coroutines in this scope.
     */
    private val processingScope = CoroutineScope(SupervisorJob() + io.safeLimitedParallelism(1))

    private fun typeKey(item: Promotable): Int = when (item.type) {
        PromotableType.Tooltip -> 0
        PromotableType.InAppMessage -> 1
    }

    /**
     * The smallest priority value comes out first. At equal priority tooltips come before IAMs,
     * then the earliest added. For example, a tooltip at 2 and an IAM at 1 give the IAM first, but
     * with both at 1 the tooltip comes first.
     */
    private val queue = PriorityQueue<Node>(
        11,
        compareBy<Node> { it.item.priority }
            .thenBy { typeKey(it.item) }
            .thenBy { it.seq }
    )

    private val _current = MutableStateFlow<Promotable?>(null)

    /**
     * This is the occupancy slot checked by tryEmitNext, and it is only changed inside
     * processingScope.
     */
    private var active: Promotable? = null

    override val currentPromotable: StateFlow<Promotable?> = _current

    /**
     * Polls the next promotable; if it is an IAM, requests its display
     */
    private suspend fun tryEmitNext(): Boolean {
        // Before start, items pile up in the queue without being emitted.
        if (!startedFlag.get()) return false
        // Only one promotable is active at a time; the next one waits until
        // currentPromotableHandled clears this slot.
        if (active != null) return false

        (queue.poll())?.let { node ->
            active = node.item

            // This must be set before requestDisplayInAppMessage, because the listener compares
            // incoming ids against this value. Otherwise the message would be queued again instead
            // of shown.
            _current.value = node.item

            if (node.item is Promotable.InAppMessage) {
                withContext(main) {
                    RealtorLog.d(TAG, "Requesting display for IAM: ${node.item.promotableId}")
                    // Braze offers the top of its stack, where the last deferred message lies, so
                    // this one is moved there first.
                    brazeInAppMessageManager.inAppMessageStack.run {
                        firstOrNull { getIamId(it) == node.item.promotableId }?.let { remove(it); push(it) }
                    }
                    brazeInAppMessageManager.requestDisplayInAppMessage()
                }
            }
        } ?: run {
            // An empty queue clears the published value but still returns true.
            _current.value = null
        }

        return true
    }

    /**
     * Add an IAM to the queue which can then activate [tryEmitNext]
     *
     * Note that Braze IAMs and tooltips are handled separately:
     *
     * For IAMS:
     * - The local queue is used to ensure Braze Popups are shown in the correct order
     * - The IAM is actually requested via Braze with [requestDisplayInAppMessage] as this handles
     *   all message viewing, animation, etc.
     *
     * For tooltips:
     * - Tooltips are not handled by Braze, so they are purely internal
     * - The view element to be shown is returned by the service, and then actually handled by the page
     */
    override fun addInAppMessage(message: Promotable.InAppMessage) {
        processingScope.launch {
            queue.add(Node(message, seqGen.incrementAndGet()))
            tryEmitNext()
        }
    }

    /**
     * Add screen tooltips to queue
     */
    override fun addScreenTooltips(tooltips: List<PromotableTooltip>) {
        processingScope.launch {
            tooltips.forEach { tooltip ->
                queue.add(Node(tooltip, seqGen.incrementAndGet()))
            }

            tryEmitNext()
        }
    }

    override fun currentPromotableHandled() {
        processingScope.launch {
            RealtorLog.d(TAG, "Handling current promotable: ${active?.type}")

            active = null
            tryEmitNext()
        }
    }

    override fun dispose() {
        // A second dispose, or a dispose before start, does nothing. The queue isn't cleared, so a
        // later start re-emits what remains.
        if (!startedFlag.getAndSet(false)) return
        processingScope.launch {
            active = null
            _current.value = null
        }
    }

    override fun start(initWithBraze: Boolean) {
        processingScope.launch {
            // This check runs inside the scope, so concurrent start calls register the listener
            // once.
            if (!startedFlag.compareAndSet(false, true)) return@launch
            if (initWithBraze) {
                RealtorLog.d(TAG, "Initializing with Braze")
                // The Braze listener is registered on the main dispatcher.
                withContext(main) {
                    registerBrazeListener()
                }
            }

            if (queue.isNotEmpty()) {
                tryEmitNext()
            }
        }
    }
}
