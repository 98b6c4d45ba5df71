/*
 * Provides feature-flag decisions from the Optimizely SDK. It starts the SDK, keeps the resulting
 * client and a user context built from the tracking visitor id and the injected attributes, and
 * answers flag lookups through that context. On the first launch, initialize starts the SDK
 * asynchronously with a 4000 ms limit, falling back to a synchronous start on an error or a
 * timeout; on later launches it starts synchronously straight away. Both the start listener and
 * the synchronous path hand the client to LegacyExperimentationManager and move
 * initializationState to Initialized. Until a user context exists, lookups return null and
 * attribute updates do nothing.
 */
package com.belvelix.realtor.rdc_feature_flags.data.internal

import android.content.Context
import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.foundation.analytics.SeverityLevel
import com.belvelix.foundation.analytics.TrackingDestination
import com.belvelix.foundation.analytics.TrackingEvent
import com.belvelix.realtor.legacyExperimentation.manager.LegacyExperimentationManager
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor.rdc_feature_flags.data.FeatureFlagProvider
import com.belvelix.realtor.rdc_feature_flags.data.models.ExperimentData
import com.belvelix.realtor.rdc_feature_flags.data.models.ExperimentationInitState
import com.belvelix.realtor.rdc_feature_flags.di.ExperimentationAttributes
import com.belvelix.realtor_core.config.EnvironmentManager
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.realtor_core.settings.ISettings
import com.optimizely.ab.OptimizelyUserContext
import com.optimizely.ab.android.sdk.OptimizelyClient
import com.optimizely.ab.android.sdk.OptimizelyManager
import com.optimizely.ab.android.sdk.OptimizelyStartListener
import com.optimizely.ab.optimizelydecision.OptimizelyDecideOption
import com.obdato.rdc_core.appVersion.domain.LaunchStateManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

internal class OptimizelyProvider(
    private val settings: ISettings,
    private val launchStateManager: LaunchStateManager,
    private val optimizelyManager: OptimizelyManager,
    private val trackerManager: RDCTrackerManager,
    @ExperimentationAttributes private val attributes: Map<String, String>,
    private val context: Context,
    private val ioDispatcher: CoroutineDispatcher,
) : FeatureFlagProvider {
    /**
     * Set by whichever start path completes. After a timeout, the completion handler checks it for
     * null to decide whether the synchronous fallback is still needed.
     */
    private var optimizelyClient: OptimizelyClient? = null
    /**
     * Stays null until a start path runs, and stays null if the SDK hands the listener a null
     * client. While it is null, getActiveVariation returns null and updateAttributes does nothing.
     */
    private var userContext: OptimizelyUserContext? = null

    /**
     * Starts as Initializing and is only ever set to Initialized. Because of that, a second
     * completion, such as the listener firing after a fallback, leaves the value unchanged.
     */
    private val _initializationState = MutableStateFlow<ExperimentationInitState>(ExperimentationInitState.Initializing)
    /**
     * Exposed read-only so that callers can wait for Initialized but cannot set the state
     * themselves.
     */
    override val initializationState: StateFlow<ExperimentationInitState> = _initializationState

    /**
     * Passed to initializeAsync. It ends the first-initialization trace, then stores whatever
     * client it receives, which may be null, and a user context built from that client.
     */
    private val startupListener =
        OptimizelyStartListener { optimizely ->
            stopTrace()
            optimizelyClient = optimizely
            optimizely?.let { LegacyExperimentationManager.setOptimizelyClient(it) }
            RealtorLog.d(TAG, "Setting Context")
            userContext = optimizely?.createUserContext(settings.trackingVisitorId, attributes)
            RealtorLog.d(TAG, "Updating state")
            // This is set even when the client was null, and it releases the wait on
            // initializationState inside the timeout block.
            _initializationState.update { ExperimentationInitState.Initialized }
        }


    override fun initialize() {
        // The first-launch check is the only thing that decides which start path runs. Either way,
        // the state reaches Initialized only through the listener or initOptimizelySynchronously.
        if (launchStateManager.isFirstLaunch()) {
            // Init Optimizely asynchronously if it's the first launch
            initOptimizelyAsync()
        } else {
            // On subsequent launches use the synchronous initializer
            initOptimizelySynchronously()
        }
    }

    /**
     * Asynchronously initializes the Optimizely SDK to avoid blocking the Main Thread.
     * Cancels initialization if it exceeds the specified timeout and will be treated as failure
     */
    private fun initOptimizelyAsync() {
        RealtorLog.d(TAG, "Initializing Optimizely asynchronously")
        // This trace is stopped in exactly one of three places: the start listener, the catch
        // block below, or the timeout handler when no client has arrived.
        trackerManager.startTrace(
            traceName = "EXPERIMENTATION_OPTIMIZELY_SDK_FIRST_INITIALIZATION",
            group = DevAnalyticGroup.STARTUP,
        )

        // The 4000 ms limit covers the initializeAsync call and the wait for the state to become
        // Initialized. Its exceptions fall back inside the block, while a timeout falls back from
        // invokeOnCompletion.
        CoroutineScope(ioDispatcher).launch {
            withTimeout(TIMEOUT) {
                try {
                    optimizelyManager.initializeAsync(
                        context,
                        EnvironmentManager.getOptimizelyKeyResId(context),
                        startupListener,
                    )
                } catch (e: Exception) {
                    stopTrace()
                    // Any exception encountered will be sent to Analytics and initialization will still be attempted synchronously as a fallback
                    sendAsyncInitError(e)
                    // Once this returns, the state is already Initialized, so the wait that
                    // follows completes at once.
                    initOptimizelySynchronously()
                }
                // StateFlow hands back its current value first, so this returns immediately if the
                // state is already Initialized. Otherwise it suspends until the listener sets it.
                // If that does not happen within TIMEOUT, this wait is what gets cancelled.
                _initializationState.first { it == ExperimentationInitState.Initialized }
            }
        }.invokeOnCompletion { throwable ->
            RealtorLog.d(TAG, "Async OnCompletion, throwable: ${throwable?.message}")

            // If we didn't get a client instance back within the timeout period, fall back to synchronous initialization
            // CancellationException is thrown on timeout
            if (throwable is TimeoutCancellationException) {
                RealtorLog.d(TAG, "Async Timeout")
                // If a start path stored a client before the limit ran out, the fallback is
                // skipped, so the SDK is not started a second time.
                if (optimizelyClient == null) {
                    // Stop the experimentation init trace
                    stopTrace()
                    // Report the timeout event
                    sendInitTimeout()
                    // Fallback to initialize synchronously
                    initOptimizelySynchronously()
                }
            }
        }
    }

    /**
     * Blocking start, called on later launches, from the catch block on the IO dispatcher, and
     * from the timeout handler. The manager returns the client directly, and the client is used at
     * once to build the user context before the state is marked Initialized.
     */
    private fun initOptimizelySynchronously() {
        RealtorLog.d(TAG, "Initializing Optimizely synchronously")
        val client: OptimizelyClient = optimizelyManager.initialize(context, EnvironmentManager.getOptimizelyKeyResId(context))
        optimizelyClient = client
        userContext = client.createUserContext(settings.trackingVisitorId, attributes)
        LegacyExperimentationManager.setOptimizelyClient(client)
        _initializationState.update { ExperimentationInitState.Initialized }
    }

    /**
     * Reports a failed initializeAsync call to New Relic as a handled exception with MAJOR
     * severity, in the STARTUP group, tagged with the provider name OPTIMIZELY.
     */
    private fun sendAsyncInitError(e: Throwable) {
        RealtorLog.d(TAG, "Optimizely async init error: $e")
        trackerManager.trackEvent(
            event =
                TrackingEvent.HandledException(
                    action = Action.EXPERIMENT_PROVIDER_INIT_ERROR,
                    throwable = e,
                    attributes = mapOf("FeatureFlagProvider" to "OPTIMIZELY"),
                    group = DevAnalyticGroup.STARTUP,
                    severity = SeverityLevel.MAJOR,
                ),
            destination = TrackingDestination.NEW_RELIC,
        )
    }

    /**
     * Reports the timeout as a custom event rather than as an exception, because no throwable
     * exists in that case.
     */
    private fun sendInitTimeout() {
        RealtorLog.d(TAG, "Optimizely Timeout")
        trackerManager.trackEvent(
            event =
                TrackingEvent.Custom(
                    action = Action.EXPERIMENT_PROVIDER_INIT_TIMEOUT,
                    attributes = mapOf("FeatureFlagProvider" to "OPTIMIZELY"),
                    group = DevAnalyticGroup.STARTUP,
                ),
            destination = TrackingDestination.NEW_RELIC,
        )
    }

    /**
     * Uses the same trace name that initOptimizelyAsync passed to startTrace.
     */
    private fun stopTrace() {
        trackerManager.stopTrace(
            traceName = "EXPERIMENTATION_OPTIMIZELY_SDK_FIRST_INITIALIZATION",
        )
    }

    /**
     * Returns null until a user context exists. For example, logImpression = false gives the
     * options [DISABLE_DECISION_EVENT], so the decision is made without a decision event being
     * sent. logImpression = true passes an empty list, which leaves the SDK's default behaviour in
     * place.
     */
    override fun getActiveVariation(
        featureKey: String,
        logImpression: Boolean,
    ): ExperimentData? {
        val options =
            if (!logImpression) {
                listOf(OptimizelyDecideOption.DISABLE_DECISION_EVENT)
            } else {
                listOf()
            }

        val decision = userContext?.decide(featureKey, options)

        return decision?.let { decision ->
            val enabled = decision.enabled
            // The decision's variables are turned into a plain map, and that map is returned whole
            // in ExperimentData. For example, {"Variation": "B", "limit": 3} gives the variation
            // "B". A non-string Variation value fails the as? String cast and gives null.
            val variables = decision.variables.toMap()
            // Variation is read from the flag's "Variation" string variable of this decision.
            // It is null when that variable is absent.
            val variation =
                variables["Variation"] as? String

            ExperimentData(
                featureKey = featureKey,
                isEnabled = enabled,
                variation = variation,
                variables = variables,
                shouldLogImpression = logImpression,
            )
        }
    }

    /**
     * Writes each pair onto the current user context, so later decisions see the new values.
     * Nothing is stored if no context exists yet, and a context created afterwards is built from
     * the constructor attributes only.
     */
    override fun updateAttributes(newAttributes: Map<String, String>) {
        newAttributes.forEach { (key, value) ->
            userContext?.setAttribute(key, value)
        }
    }

    companion object {
        val TAG: String = OptimizelyProvider::class.java.name
        /**
         * Milliseconds given to withTimeout, covering the whole asynchronous start, including the
         * wait for Initialized.
         */
        const val TIMEOUT = 4000L
    }
}
