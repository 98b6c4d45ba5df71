/*
 * Passes the public tracking API on to collaborators. The setters write straight to the metadata
 * or context provider. initialize checks its input, then configures the logger, metadata, context,
 * network and batch processor in that order. Each track call checks the name and logs it on the
 * caller's thread. It then launches a coroutine on the injected IO dispatcher that converts the
 * listed numeric fields to Int and hands the event to BatchProcessor, so the call returns before
 * the event is queued.
 */
package com.belvelix.domain.rdcdirectsend.internal

import android.content.Context
import com.belvelix.data.network.NetworkInitializer
import com.belvelix.di.dispatcherannotations.IoDispatcher
import com.belvelix.domain.batchprocessor.BatchProcessor
import com.belvelix.domain.contextobjectprovider.ContextObjectProvider
import com.belvelix.domain.metadataprovider.MetaDataProvider
import com.belvelix.domain.rdcdirectsend.RDCDirectSend
import com.belvelix.domain.rdcdirectsend.model.Environment
import com.belvelix.domain.rdcdirectsend.model.EventType
import com.belvelix.utils.logger.Logger
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * One for the whole app, so the batch, metadata and context that the application initialises are
 * the ones that the settings screen and the dispatchers send through.
 */
@Singleton
internal class RDCDirectSendImpl @Inject constructor(
    private val batchProcessor: BatchProcessor,
    private val metaDataProvider: MetaDataProvider,
    private val networkInitializer: NetworkInitializer,
    private val logger: Logger,
    private val contextObjectProvider: ContextObjectProvider,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
)  : RDCDirectSend {

    /**
     * Every track call launches on this scope, so the batch processor's work runs off the caller's
     * thread.
     */
    private val scope = CoroutineScope(ioDispatcher)
    /**
     * Only these keys are rewritten by convertNumericFields; every other entry in a body passes
     * through unchanged.
     */
    private val numericKeys = listOf("searchRank", "rankingOnSrp", "photoCount", "realScore")


    private enum class MessageType {
        PAGE, EVENT, INIT
    }

    override fun setAdvertisingId(advertisingId: String) {
        contextObjectProvider.setAdvertisingId(advertisingId)
    }

    override fun setOptedOut(isOptedOut: Boolean) {
        metaDataProvider.setOptedOut(isOptedOut)
    }

    override fun setAdTrackingEnabled(isAdTrackingEnabled: Boolean) {
        contextObjectProvider.setAdTrackingEnabled(isAdTrackingEnabled)
    }

    /**
     * Int values pass through, Strings are parsed, and other Numbers are truncated. Unparseable or
     * other values become -1. For example, "12" becomes 12, "abc" becomes -1, 3.9 becomes 3 and
     * true becomes -1.
     */
    private fun coerceToInt(value: Any?): Int = when (value) {
        is Int -> value
        is String -> value.toIntOrNull()
        is Number -> value.toInt()
        else -> -1
    } ?: -1

    private fun logMessage(
        messageType: MessageType,
        name: String? = null,
        body: Map<String, Any?>? = null,
        environment: Environment? = null
    ) {
        val message = when (messageType) {
            MessageType.PAGE -> "Tracking page $name \n body: $body"
            MessageType.EVENT -> "Tracking event $name \n body: $body"
            MessageType.INIT -> "Initializing RDCDirectSend with $environment environment"
        }
        logger.d(message = message)
    }

    /**
     * A key counts only if it is present with a non-null value, so null entries are left as null.
     * For example, {photoCount="12", x=1} becomes {photoCount=12, x=1}. The caller's map is never
     * modified.
     */
    private fun convertNumericFields(body: Map<String, Any?>): Map<String, Any?> {
        val targets = numericKeys.mapNotNull { key ->
            body[key]?.also {
                logger.d(message = "Converting $key:$it to int")
            }?.let { key to coerceToInt(it) }
        }.toMap()
        // When no listed key is present, the original map is returned as is, with no copy made.
        if (targets.isEmpty()) return body
        return body.toMutableMap().apply {
            targets.forEach {
                logger.d(message = "Adding ${it.key}:${it.value} to body")
                this[it.key] = it.value
            }
        }
    }

    private fun requireNonEmpty(vararg params: String) {
        // require throws IllegalArgumentException at the first empty value, so the calling method
        // stops before it logs or tracks anything.
        params.forEach { require(it.isNotEmpty()) { "Parameter $it cannot be empty" } }
    }

    override fun initialize(
        context: Context,
        productID: String,
        userId: String,
        environment: Environment,
        isOptedOut: Boolean,
        advertisingId: String?,
        enableLogging: Boolean
    ) {
        // This runs first, so the INIT message and every later log line obey the enableLogging
        // flag.
        logger.setEnabled(enableLogging)
        // Validation runs before any provider is touched, so a rejected call leaves the earlier
        // configuration unchanged.
        requireNonEmpty(productID, userId)
        logMessage(messageType = MessageType.INIT, environment = environment)
        // The opt-out flag given here replaces any value set earlier through setOptedOut.
        metaDataProvider.setProductUser(
            product = productID,
            userId = userId,
            isUserDataTrackingOptedOut = isOptedOut
        )
        contextObjectProvider.initialize(context = context, advertisingId = advertisingId)
        networkInitializer.initialize(environment = environment)
        // The batch processor starts last, after metadata, context and network have been
        // configured.
        batchProcessor.initialize()
    }

    override fun trackPage(pageName: String, body: Map<String, Any?>, eventName: String) {
        requireNonEmpty(pageName)
        logMessage(messageType = MessageType.PAGE, name = pageName, body = body)
        // Numeric conversion runs inside the coroutine, so it happens after trackPage has
        // returned.
        scope.launch {
            batchProcessor.track(
                eventName = eventName,
                pageName = pageName,
                eventBody = convertNumericFields(body),
                type = EventType.SCREEN,
            )
        }
    }

    override fun trackEvent(eventName: String, eventBody: Map<String, Any?>) {
        requireNonEmpty(eventName)
        logMessage(messageType = MessageType.EVENT, name = eventName, body = eventBody)
        scope.launch {
            // Unlike trackPage, this passes no pageName or type.
            batchProcessor.track(
                eventName = eventName,
                eventBody = convertNumericFields(eventBody),
            )
        }
    }

    /**
     * This companion object is empty. Extension functions can be declared on it.
     */
    companion object
}
