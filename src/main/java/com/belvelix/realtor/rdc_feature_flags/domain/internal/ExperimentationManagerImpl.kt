/*
 * Resolves feature flags and typed experiment variables by checking deeplink overrides first, then
 * a per-key cache, then the injected FeatureFlagProvider list in order. start() launches every
 * provider and combines their init flows with the override-deeplink state into one public
 * initialization state. The deeplink state only becomes Initialized through
 * handleDeeplinksIfPresent, so that call is needed before the normal ready path can complete.
 * Provider lookups fill the internal cache and record AB test ids for bucketed results.
 * updateAttributes waits for readiness, refreshes the providers and clears that cache so the next
 * lookups query the providers again.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.internal

import android.net.Uri
import androidx.core.net.toUri
import com.belvelix.realtor_core.di.IoDispatcher
import com.google.gson.Gson
import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.foundation.analytics.SeverityLevel
import com.belvelix.foundation.analytics.TrackingDestination
import com.belvelix.foundation.analytics.TrackingEvent
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor.rdc_feature_flags.data.ExperimentationOverrideSharedPrefs
import com.belvelix.realtor.rdc_feature_flags.data.FeatureFlagProvider
import com.belvelix.realtor.rdc_feature_flags.data.models.ExperimentData
import com.belvelix.realtor.rdc_feature_flags.data.models.ExperimentInitState
import com.belvelix.realtor.rdc_feature_flags.data.models.ExperimentSource
import com.belvelix.realtor.rdc_feature_flags.data.models.OverrideDeepLinkState
import com.belvelix.realtor.rdc_feature_flags.data.models.ProviderInitState
import com.belvelix.realtor.rdc_feature_flags.data.whitelist.WhiteListProvider
import com.belvelix.realtor.rdc_feature_flags.di.ExperimentationGson
import com.belvelix.realtor.rdc_feature_flags.di.RequiredProperty
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.OverrideDeeplinkParser
import com.belvelix.realtor.rdc_feature_flags.domain.models.FeatureKey
import com.belvelix.realtor_core.config.AppConfig
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.newrelic.agent.android.instrumentation.Instrumented
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Singleton, so the caches, the AB test id set and the init flows below are shared by every caller
 * for the life of the injection graph.
 */
@Instrumented
@Singleton
internal class ExperimentationManagerImpl
    @Inject constructor(
        private val experimentationOverrideSharedPrefs: ExperimentationOverrideSharedPrefs,
        private val whiteListProvider: WhiteListProvider,
        private val providerList: List<FeatureFlagProvider>,
        private val deeplinkParser: OverrideDeeplinkParser,
        @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
        @ExperimentationGson
        private val gson: Gson,
        private val rdcTrackerManager: RDCTrackerManager,
        private val appConfig: AppConfig,
    ) : ExperimentationManager {
        // Holds provider results keyed by FeatureKey.key; only getFirstFoundVariationFromProviders
        // writes it, and updateAttributes clears it.
        private val internalCache = ConcurrentHashMap<String, ExperimentData>()
        // Holds deeplink override entries keyed by feature key; it is read before any other source
        // and nothing shown here clears it.
        private val overrideCache = ConcurrentHashMap<String, ExperimentData>()
        // A concurrent set, so recording the same AB test id twice keeps one entry, and lookups on
        // different threads may add ids safely.
        private val abTestIdList = ConcurrentHashMap.newKeySet<String>()

        // Starts as Initializing; start() cannot reach its normal Initialized outcome until this
        // flow becomes Initialized.
        private val _deeplinkInitializationState = MutableStateFlow<OverrideDeepLinkState>(OverrideDeepLinkState.Initializing)
        private val _initializationState = MutableStateFlow<ExperimentInitState>(ExperimentInitState.Initializing)
        // Aggregated provider state; it is set to Initialized only when every provider flow
        // reports Initialized, and it never goes back.
        private val _providerState = MutableStateFlow<ProviderInitState>(ProviderInitState.Initializing)
        // Initialization ------------------------------------------------------------------------
        override val initializationState: StateFlow<ExperimentInitState>
            get() = _initializationState

        // Every path ends with the deeplink state Initialized: no usable URI, a handled URI, or an
        // exception while parsing.
        override fun handleDeeplinksIfPresent(uri: Uri?) {
            val validUri = getValidUri(uri)
            if (validUri == null) {
                updateDeeplinkInitializationState(OverrideDeepLinkState.Initialized)
                return
            }
            try {
                RealtorLog.d(tag = TAG, message = "Override deeplink: $validUri")
                handleDeepLink(validUri)
            } catch (e: Exception) {
                // Logs the raw argument, which can differ from validUri when a saved deeplink was
                // used instead.
                RealtorLog.e(TAG, "Error handling deeplink: $uri", e)
                updateDeeplinkInitializationState(OverrideDeepLinkState.Initialized)
            }
        }

        override fun logImpressionWithProviders(featureKey: String) {
            providerList.forEach { provider -> provider.logImpression(featureKey) }
        }

        // With noCache the override and internal caches are both skipped and providers are queried
        // directly, but the provider result is still written into the internal cache.
        override fun isFeatureEnabled(
            featureKey: FeatureKey,
            defaultValue: Boolean,
            noCache: Boolean,
        ): Boolean {
            if (noCache) {
                RealtorLog.d(TAG, "Returning $featureKey from Provider (No Cache)")
                // A missing result falls back to the caller's default; for example, a key that no
                // provider knows returns defaultValue.
                return getExperimentDataNoCache(featureKey)?.isEnabled ?: defaultValue
            }
            return getExperimentData(featureKey)?.isEnabled ?: defaultValue
        }

        // Suspends until initialization has settled, then delegates to isFeatureEnabled, so
        // callers get defaultValue instead of a value read before the providers were ready.
        override suspend fun isFeatureEnabledSafe(
            featureKey: FeatureKey,
            defaultValue: Boolean,
            timeoutMs: Long,
            noCache: Boolean,
        ): Boolean {
            // Yields null if neither Initialized nor Error appears within timeoutMs.
            val init =
                withTimeoutOrNull(timeoutMs) {
                    initializationState.first {
                        it is ExperimentInitState.Initialized || it is ExperimentInitState.Error
                    }
                }

            if (init == null || init is ExperimentInitState.Error) {
                return defaultValue
            }

            return isFeatureEnabled(featureKey, defaultValue, noCache)
        }

        // Joins the recorded ids with commas; for example, ids "a" and "b" give "a,b", and an
        // empty set gives an empty string.
        override fun getAbTestList(): String {
            val abTestList = abTestIdList.joinToString(",")
            RealtorLog.d(TAG, "AbtestList: \n$abTestList")
            return abTestList
        }

        // Data management -----------------------------------------------------------------------
        override fun <T : Any> getDecodedVariables(
            featureKey: FeatureKey?,
            experimentData: ExperimentData?,
            expectedClass: Class<T>,
        ): T? {
            // Passing neither source is a caller error: release builds return null and other
            // builds throw.
            if (featureKey == null && experimentData == null) {
                if (appConfig.isReleaseBuild) {
                    // return null if both parameters are null in release builds
                    return null
                }
                throw IllegalArgumentException(
                    "FeatureKey and ExperimentData cannot both be null",
                )
            }

            // Attempt to decode directly from provided experimentData first
            experimentData?.let { provided ->
                decodeVariables(provided, expectedClass)?.let { return it }
            }

            // If experimentData couldn't produce a result (null param or decode failure), try retrieving data
            // via featureKey and then decode
            featureKey?.let {
                // Uses the full override, cache, provider lookup chain, so this can also query
                // providers and fill the cache.
                val retrieved = getExperimentData(it)
                retrieved?.let { data ->
                    return decodeVariables(data, expectedClass)
                }
            }

            // Nothing available to decode
            return null
        }

        // Gson may yield null, and then the method returns null without validating. Otherwise a
        // missing RequiredProperty throws inside the try and is handled like any other parse
        // failure.
        private fun <T : Any> decodeVariables(
            experimentData: ExperimentData,
            expectedClass: Class<T>,
        ): T? {
            try {
                val decoded = gson.fromJson(experimentData.variables, expectedClass)
                decoded?.let { validateRequiredFields(it, expectedClass) } ?: return null

                return decoded
            } catch (e: Exception) {
                // Release builds report the failure to New Relic and return null; other builds
                // rethrow so the bad payload is seen during development.
                if (appConfig.isReleaseBuild) {
                    logFailedDeserialization(
                        featureFlagKey = experimentData.featureKey,
                        e = e,
                        className = expectedClass.simpleName,
                    )
                    return null
                }
                throw e
            }
        }

        // Precedence is override, then cache, then providers. For example, a key set by an
        // override deeplink is never looked up in a provider here.
        override fun getExperimentData(featureKey: FeatureKey): ExperimentData? =
            getDataFromOverrideCache(featureKey)
                ?: getDataFromInternalCache(featureKey)
                ?: getFirstFoundVariationFromProviders(featureKey)

        // An incoming override deeplink wins over the saved one. The saved string is what
        // handleDeepLink stored, so overrides are applied again on later launches even when no
        // deeplink arrives.
        private fun getValidUri(uri: Uri?): Uri? {
            val deeplinkString = experimentationOverrideSharedPrefs.getOverrideDeeplink()
            return if (deeplinkParser.isOverrideDeeplink(uri)) {
                uri
            } else if (!deeplinkString.isNullOrEmpty()) {
                deeplinkString.toUri()
            } else {
                null
            }
        }

        private fun getDataFromOverrideCache(featureKey: FeatureKey): ExperimentData? =
            overrideCache[featureKey.key]
                .also {
                    RealtorLog.d(TAG, "Returning From override cache: ExperimentData = \n$it")
                }

        private fun getDataFromInternalCache(featureKey: FeatureKey): ExperimentData? =
            internalCache[featureKey.key]
                .also {
                    RealtorLog.d(TAG, "Returning From internal cache: ExperimentData = \n$it")
                }

        private fun getExperimentDataNoCache(featureKey: FeatureKey): ExperimentData? =
            getFirstFoundVariationFromProviders(featureKey)

        // Providers are asked in list order, and the sequence stops at the first non-null result.
        // A null result is not cached, so a later lookup of the same key asks the providers again
        // and logs again.
        private fun getFirstFoundVariationFromProviders(featureKey: FeatureKey): ExperimentData? =
            providerList
                .asSequence()
                .mapNotNull { provider -> provider.getExperimentData(featureKey) }
                .firstOrNull()
                .also {
                    if (it == null) {
                        logNullExperimentDataToNewRelic(featureKey)
                    } else {
                        // Cache the variation and record the ab test id of bucketed experiments
                        if (isBucketed(it)) {
                            RealtorLog.d(TAG, "Adding to AbTestIdList: ${it.abTestId}")
                            addToAbTestIdList(it.abTestId)
                        }
                        // Caching happens whether or not the result is bucketed.
                        internalCache[featureKey.key] = it
                    }
                    RealtorLog.d(TAG, "Returning Experiment data from Source ${it?.source} Data =\n$it")
                }

        private fun addToAbTestIdList(abTestId: String?) {
            if (!abTestId.isNullOrEmpty()) {
                abTestIdList.add(abTestId)
            }
        }

        // Counts as bucketed only when all three conditions hold. For example, variation "off", a
        // null or empty experimentKey, or an OVERRIDE source each give false.
        private fun isBucketed(experimentData: ExperimentData): Boolean =
            experimentData.variation != OFF &&
                experimentData.experimentKey?.isNotEmpty() == true &&
                experimentData.source != ExperimentSource.OVERRIDE
        // Process Deeplink---------------------------------------------------------------------------------
        private fun handleDeepLink(uri: Uri?) {
            // A null parse result adds no overrides, but the URI is still saved and the deeplink
            // state still becomes Initialized. A later entry with the same feature key replaces an
            // earlier one.
            deeplinkParser.parseDeeplink(uri)?.forEach { deeplinkResult ->
                RealtorLog.d(
                    TAG,
                    "Setting ${deeplinkResult.featureKey} in override cache:\n$deeplinkResult",
                )
                overrideCache[deeplinkResult.featureKey] = deeplinkResult
            }

            // Stores the URI that getValidUri reads back on the next call when no override
            // deeplink is passed in.
            experimentationOverrideSharedPrefs.saveOverrideDeeplink(uri.toString())
            updateDeeplinkInitializationState(OverrideDeepLinkState.Initialized)
        }

        private fun logFailedDeserialization(
            featureFlagKey: String,
            e: Exception,
            className: String,
        ) = rdcTrackerManager.logEvent(
            TrackingEvent.HandledException(
                action = Action.EXPERIMENT_VARIABLES_DESERIALIZATION_FAILED,
                throwable = e,
                attributes = mapOf(FEATURE_KEY to featureFlagKey, CLASS_NAME to className),
                group = DevAnalyticGroup.EXPERIMENTATION,
                severity = SeverityLevel.MAJOR,
            ),
            TrackingDestination.NEW_RELIC,
        ).also { RealtorLog.e(TAG, "Error decoding variables", e) }

        // Reports an unknown flag only when the key appears in the whitelist, so keys missing from
        // it produce no event.
        private fun logNullExperimentDataToNewRelic(featureKey: FeatureKey) {
            val whiteList = whiteListProvider.getWhiteList()
            whiteList[featureKey.key]?.let {
                rdcTrackerManager.logEvent(
                    TrackingEvent.Custom(
                        action = Action.EXPERIMENT_UNKNOWN_FEATURE_FLAG,
                        attributes = mapOf(FEATURE_KEY to featureKey.key),
                        DevAnalyticGroup.EXPERIMENTATION,
                    ),
                    TrackingDestination.NEW_RELIC,
                )
            }
        }

        private fun updateDeeplinkInitializationState(state: OverrideDeepLinkState) {
            _deeplinkInitializationState.value = state
        }

        /**
         * This function validates that all properties marked with the [RequiredProperty] annotation in the
         * provided [experimentVariables] object are not null. If any required property is null, an
         * [IllegalStateException] is thrown.
         *
         * @param experimentVariables The object containing experiment variables to be validated.
         * @throws IllegalStateException If any required property is null.
         */
        private fun <T : Any> validateRequiredFields(
            experimentVariables: T,
            expectedClass: Class<T>,
        ) {
            // Uses Kotlin reflection over the class members and calls each annotated member with
            // the decoded object as receiver. A null result raises IllegalStateException through
            // error().
            expectedClass.kotlin.members.forEach { member ->
                if (member.annotations.any { it is RequiredProperty } &&
                    member.call(experimentVariables) == null
                ) {
                    error("Property '${member.name}' is required but was null")
                }
            }
        }

        /**
         * Starts all providers and waits until the providers and the override deeplink are initialized.
         * */
        override fun start() {
            // The trace is stopped inside the coroutine below once the overall state reaches
            // Initialized.
            rdcTrackerManager.startTrace("experimentationManagerInit", DevAnalyticGroup.EXPERIMENTATION)
            // Each provider is started before its state flow is collected, keeping the flows in
            // the same order as providerList.
            val providerInitState: ArrayList<StateFlow<ProviderInitState>> = arrayListOf()
            providerList.forEach { provider ->
                provider.start()
                providerInitState.add(provider.getProviderInitState())
            }

            // The scope is created here and not kept, so the collection runs until first()
            // matches.
            CoroutineScope(ioDispatcher).launch {
                combine(providerInitState) { stateFlows ->
                    for (state in stateFlows) {
                        // If any provider reports Error, the overall state is marked Initialized
                        // right away, so waiters proceed even though _providerState may never
                        // become Initialized.
                        if (state is ProviderInitState.Error) {
                            _initializationState.value = ExperimentInitState.Initialized
                            break
                        }
                    }
                    if (stateFlows.all { state -> state is ProviderInitState.Initialized }) {
                        _providerState.value = ProviderInitState.Initialized
                    }
                    // Emits the MutableStateFlow itself, so the next stage reads its current value
                    // and not a snapshot.
                    _providerState
                }.combine(_deeplinkInitializationState) { providerInitState, deeplinkInitState ->
                    if (providerInitState.value == ProviderInitState.Initialized &&
                        deeplinkInitState == OverrideDeepLinkState.Initialized
                    ) {
                        // This is the normal ready path: all providers Initialized and the
                        // deeplink state Initialized.
                        _initializationState.value = ExperimentInitState.Initialized
                    }
                    // first() completes on either route to Initialized, the error branch or both
                    // sources ready.
                    _initializationState
                }.first { initFlow -> initFlow.value == ExperimentInitState.Initialized }

                rdcTrackerManager.stopTrace("experimentationManagerInit")
            }
        }

        // Waits for readiness before refreshing providers. Clearing the internal cache only
        // afterwards means later lookups fetch values under the new attributes, while the override
        // cache is left alone.
        override fun updateAttributes() {
            CoroutineScope(ioDispatcher).launch {
                initializationState.first { it == ExperimentInitState.Initialized }
                providerList.forEach { provider ->
                    provider.updateAttributes()
                }
                internalCache.clear()
            }
        }

        companion object {
            val TAG = ExperimentationManagerImpl::class.simpleName
            const val CONTROL = "C"
            /**
             * Variation value that isBucketed treats as not bucketed, so it is never added to the
             * AB test id list.
             */
            const val OFF = "off"
            const val CLASS_NAME = "className"
            const val FEATURE_KEY = "featureKey"
            const val EXPERIMENTATION__MANAGER_INIT = "experimentationManagerInit"
        }
    }
