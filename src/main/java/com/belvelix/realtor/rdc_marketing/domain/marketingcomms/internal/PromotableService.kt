/*
 * Merges marketing promotables, screen tooltips and Braze in-app messages, into one priority queue
 * and exposes at most one at a time through currentPromotable. start registers a Braze listener
 * that turns incoming in-app messages into queued items and defers their display; addInAppMessage
 * and addScreenTooltips also enqueue, and each enqueue tries to emit. tryEmitNext takes the
 * smallest priority value, publishes it, and for in-app messages asks Braze to show it. The queue,
 * active and _current change only inside processingScope, nothing is emitted before start, and
 * currentPromotableHandled must be called to advance.
 */
package com.belvelix.realtor.rdc_marketing.domain.marketingcomms.internal

import android.view.View
import com.belvelix.realtor.rdc_marketing.domain.marketingcomms.model.Promotable
import com.belvelix.realtor.rdc_marketing.domain.marketingcomms.model.PromotableTooltip
import com.belvelix.realtor.rdc_marketing.domain.marketingcomms.model.PromotableType
import com.belvelix.realtor.rdc_marketing.domain.marketingcomms.service.MarketingCommsService
import com.belvelix.realtor_core.di.IoDispatcher
import com.belvelix.realtor_core.di.MainDispatcher
import com.braze.models.inappmessage.IInAppMessage
import com.braze.models.inappmessage.MessageButton
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.braze.ui.inappmessage.InAppMessageOperation
import com.braze.ui.inappmessage.listeners.IInAppMessageManagerListener
import java.util.PriorityQueue
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield

/**
 * Limits the parallelism of this dispatcher, except for coroutine test dispatchers,
 * which are returned unchanged. Any failure also returns the dispatcher unchanged.
 */
private fun CoroutineDispatcher.safeLimitedParallelism(parallelism: Int): CoroutineDispatcher {
    var dispatcher = this
    try {
        val name = dispatcher::class.java.name
        // Dispatchers whose class name matches, such as one containing "TestDispatcher", are
        // returned without a parallelism limit.
        if (!name.startsWith("kotlinx.coroutines.test") && !name.contains("TestDispatcher")) {
            dispatcher = dispatcher.limitedParallelism(parallelism)
        }
    } catch (e: Throwable) {
    }
    return dispatcher
}

@Singleton
public class PromotableService @Inject constructor(
    @IoDispatcher private val io: CoroutineDispatcher,
    @MainDispatcher private val main: CoroutineDispatcher,
    private val brazeInAppMessageManager: BrazeInAppMessageManager,
) : MarketingCommsService {

    public companion object {
        public const val EXTRAS_KEY_ID: String = "id"
        public const val EXTRAS_KEY_MESSAGE_ID: String = "message_id"
        public const val EXTRAS_KEY_CAMPAIGN_ID: String = "campaign_id"
        public const val EXTRAS_KEY_CAMPAIGN_ID_SHORT: String = "cid"
        public const val EXTRAS_KEY_PRIORITY: String = "priority"
    }

    public override fun start() {
        // Repeated start calls do nothing until dispose resets the flag.
        if (!startedFlag.compareAndSet(false, true)) return
        processingScope.launch {
            // The listener is registered on the main dispatcher.
            withContext(main) { registerBrazeListener() }
        }
        // Items queued before start are emitted here, since tryEmitNext refuses while startedFlag
        // is false.
        processingScope.launch { tryEmitNext() }
    }

    public override val currentPromotable: StateFlow<Promotable?>
        get() = _current

    /**
     * seq keeps insertion order among items with equal priority and type.
     */
    private data class Node(val item: Promotable, val seq: Long)

    /**
     * Lower values come first: a tooltip at priority 0 and an in-app message at 0 order tooltip
     * first by typeKey, and an in-app message without a priority extra gets Int.MAX_VALUE, so it
     * follows default tooltips.
     */
    private val comparator = compareBy<Node> { it.item.priority }
        .thenBy { it.item.typeKey() }
        .thenBy { it.seq }

    private val startedFlag = AtomicBoolean(false)
    /**
     * Non-null while an item is being shown, which makes tryEmitNext return without polling.
     */
    private var active: Promotable? = null
    private val seqGen = AtomicLong(0)
    private val queue = PriorityQueue(11, comparator)
    private val _current = MutableStateFlow<Promotable?>(null)
    /**
     * SupervisorJob keeps one failed launch from cancelling the others, and the limit of one runs
     * these coroutines one at a time.
     */
    private val processingScope = CoroutineScope(
        SupervisorJob() + io.safeLimitedParallelism(1)
    )

    @Suppress("CyclomaticComplexMethod") // Parses the extras of incoming in-app messages
    private fun registerBrazeListener() {
        val listener = object : IInAppMessageManagerListener {
            override fun beforeInAppMessageDisplayed(inAppMessage: IInAppMessage): InAppMessageOperation {
                // The id falls back from "id" to "message_id" and becomes blank when neither extra
                // is present.
                val id = (
                    inAppMessage.extras[EXTRAS_KEY_ID]
                        ?: inAppMessage.extras[EXTRAS_KEY_MESSAGE_ID]
                        ?: ""
                    ).trim()
                val campaignId = (
                    inAppMessage.extras[EXTRAS_KEY_CAMPAIGN_ID]
                        ?: inAppMessage.extras[EXTRAS_KEY_CAMPAIGN_ID_SHORT]
                        ?: ""
                    ).trim()
                // A missing or non-numeric priority extra becomes null, which is later replaced by
                // Int.MAX_VALUE.
                val priority = inAppMessage.extras[EXTRAS_KEY_PRIORITY]?.toIntOrNull()
                // The current promotable, which tryEmitNext asked Braze to show, shows now.
                if (currentPromotable.value?.promotableId == id) return InAppMessageOperation.DISPLAY_NOW
                // A message missing either id is not queued; the InAppMessage constructor would
                // reject blank values anyway.
                if (id.isNotBlank() && campaignId.isNotBlank()) {
                    // Queueing is launched asynchronously, so the entry appears only after this
                    // callback has returned DISPLAY_LATER.
                    addInAppMessage(
                        Promotable.InAppMessage(
                            promotableId = id,
                            campaignId = campaignId,
                            priority = priority ?: Int.MAX_VALUE,
                        )
                    )
                }
                // Any other message is deferred, even one skipped for lacking an id or campaign
                // id; tryEmitNext asks Braze to show it once it reaches the head of the queue.
                return InAppMessageOperation.DISPLAY_LATER
            }

            override fun onInAppMessageDismissed(inAppMessage: IInAppMessage) {
                // Any dismissal, whichever message it is, clears the current item and moves on to
                // the next.
                currentPromotableHandled()
            }

            override fun afterInAppMessageViewClosed(inAppMessage: IInAppMessage) = Unit
            override fun beforeInAppMessageViewOpened(inAppMessageView: View, inAppMessage: IInAppMessage) = Unit
            override fun beforeInAppMessageViewClosed(inAppMessageView: View, inAppMessage: IInAppMessage) = Unit
            override fun afterInAppMessageViewOpened(inAppMessageView: View, inAppMessage: IInAppMessage) = Unit
            // Returning false leaves click handling to Braze's defaults.
            override fun onInAppMessageClicked(inAppMessage: IInAppMessage) = false
            override fun onInAppMessageButtonClicked(
                inAppMessage: IInAppMessage,
                button: MessageButton,
            ) = false
        }

        // This replaces any custom listener previously set on the manager.
        brazeInAppMessageManager.setCustomInAppMessageManagerListener(
            listener
        )
    }

    public override fun addInAppMessage(
        message: Promotable.InAppMessage
    ) {
        processingScope.launch {
            // Each item gets a larger seq, so it sorts after earlier items of the same priority
            // and type.
            val node = Node(
                message,
                seqGen.incrementAndGet()
            )
            queue.add(
                node
            )
            tryEmitNext()
        }
    }

    public override fun addScreenTooltips(
        tooltips: List<PromotableTooltip>
    ) {
        processingScope.launch {
            // The whole batch is queued before a single tryEmitNext, so the best-ranked tooltip
            // wins, not the first in the list.
            tooltips.forEach {
                val node = Node(
                    it,
                    seqGen.incrementAndGet()
                )
                queue.add(
                    node
                )
            }
            tryEmitNext()
        }
    }

    public override fun currentPromotableHandled() {
        processingScope.launch {
            // Clearing active first is what lets tryEmitNext poll again.
            active = null
            _current.value = null
            launch {
                // yield lets already pending work in processingScope, such as new additions, run
                // first, so a just-added better-ranked item can be picked.
                yield()
                tryEmitNext()
            }
        }
    }

    public override fun dispose() {
        // getAndSet makes dispose a no-op when not started or already disposed; queued items stay
        // for the next start.
        if (!startedFlag.getAndSet(false)) return
        processingScope.launch {
            active = null
            _current.value = null
        }
    }

    private suspend fun tryEmitNext(): Boolean {
        // Returns false when not started or busy, and true otherwise, even when the queue turned
        // out empty.
        if (!startedFlag.get() || active != null) return false
        val next = queue.poll()
        if (next == null) {
            _current.value = null
        } else {
            active = next.item
            _current.value = next.item

            // Tooltips are shown only through currentPromotable; in-app messages also need Braze
            // to display them.
            if (next.item is Promotable.InAppMessage) {
                withContext(main) {
                    // Braze offers the top of its stack, where the last deferred message lies, so
                    // this one is moved there first.
                    brazeInAppMessageManager.inAppMessageStack.run {
                        // Matching uses the same id fallback as the listener; if no stacked
                        // message matches, the stack is left as it is.
                        firstOrNull {
                            (it.extras[EXTRAS_KEY_ID] ?: it.extras[EXTRAS_KEY_MESSAGE_ID])?.trim() == next.item.promotableId
                        }?.let { remove(it); push(it) }
                    }
                    // Braze then calls beforeInAppMessageDisplayed, which sees the id equal to
                    // _current and returns DISPLAY_NOW.
                    brazeInAppMessageManager.requestDisplayInAppMessage()
                }
            }
        }
        return true
    }

    /**
     * Gives tooltips the lower key, so they precede in-app messages of equal priority.
     */
    private fun Promotable.typeKey(): Int = when (this.type) {
        PromotableType.Tooltip -> 0
        PromotableType.InAppMessage -> 1
    }
}
