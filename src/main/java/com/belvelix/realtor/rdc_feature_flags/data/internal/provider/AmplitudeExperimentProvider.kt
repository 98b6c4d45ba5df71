/*
 * Reads feature-flag variants from an Amplitude Experiment client for one visitor, described by an
 * `ExperimentUser` that holds the visitor id, attribute map and app version. `start()` fetches
 * variants for that user in the background and then moves the exposed init state from Initializing
 * to Initialized. `getExperimentData` and `logImpression` use the lowercased key to read the
 * client's current variant or to record an exposure. `updateAttributes` replaces the user's
 * properties and fetches again. Each awaited fetch goes through `awaitOrFailed`, which waits at
 * most `TIMEOUT` ms and falls back to a fetch that nothing waits on.
 */
package com.belvelix.realtor.rdc_feature_flags.data.internal.provider

import com.amplitude.experiment.ExperimentClient
import com.amplitude.experiment.ExperimentUser
import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.foundation.analytics.TrackingDestination
import com.belvelix.foundation.analytics.TrackingEvent
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor.rdc_feature_flags.data.ExperimentAttributesProvider
import com.belvelix.realtor.rdc_feature_flags.data.FeatureFlagProvider
import com.belvelix.realtor.rdc_feature_flags.data.models.ExperimentData
import com.belvelix.realtor.rdc_feature_flags.data.models.ExperimentSource
import com.belvelix.realtor.rdc_feature_flags.data.models.ProviderInitState
import com.belvelix.realtor.rdc_feature_flags.domain.models.FeatureKey
import com.belvelix.realtor_core.di.IoDispatcher
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.realtor_core.settings.ISettings
import com.obdato.rdc_core.appVersion.domain.LaunchStateManager
import dagger.Lazy
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

@Singleton
class AmplitudeExperimentProvider @Inject constructor(
    private val trackerManager: RDCTrackerManager,
    private val settings: ISettings,
    private val launchStateManager: LaunchStateManager,
    private val experimentAttributesProvider: ExperimentAttributesProvider,
    private val client: Lazy<ExperimentClient>,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : FeatureFlagProvider {

    /**
     * Built once at construction from the attributes at that moment. `start` and
     * `updateAttributes` later replace it with modified copies from background coroutines.
     */
    private var user: ExperimentUser =
        ExperimentUser.builder().userId(settings.trackingVisitorId).userProperties(experimentAttributesProvider.getExperimentAttributes())
            .version(experimentAttributesProvider.getAppVersion()).build()

    /**
     * Set to Initialized only by `start`, once its fetch attempts finish, whether or not they
     * succeeded.
     */
    private val _providerInitState = MutableStateFlow<ProviderInitState>(ProviderInitState.Initializing)

    override fun getExperimentData(featureKey: FeatureKey): ExperimentData? {
        // Lookup uses the lowercased key, but the returned data keeps the caller's casing. For
        // example, key "Foo" with value "on" looks up "foo" and yields "Foo:on" as the fifth
        // argument.
        val variant = client.get().variant(featureKey.key.lowercase())
        // A variant with no value means no assignment, so the caller gets null rather than data.
        val variantValue = variant.value ?: return null

        // The sixth argument is true only when variant.key is set and the value is neither "c" nor
        // "control". The fifth is "key:value", e.g. "foo:on".
        return ExperimentData(
            featureKey.key,
            variant.expKey,
            variantValue,
            !variant.expKey.isNullOrEmpty(),
            "${featureKey.key}:$variantValue",
            (variant.key != null) && !(variantValue == CONTROL || variantValue == CONTROL_STRING),
            variant.payload?.toString(),
            ExperimentSource.AMPLITUDE
        )
    }

    override fun getProviderInitState(): StateFlow<ProviderInitState> = _providerInitState

    override fun logImpression(featureKey: String) {
        // Lowercased in the same way as the lookup in `getExperimentData`, so exposure is recorded
        // under the key that was read.
        client.get().exposure(featureKey.lowercase())
    }

    override fun start() {
        // Each call creates a new scope tied to no lifecycle, so calling `start` twice runs two
        // independent fetch sequences.
        CoroutineScope(ioDispatcher).launch {
            // user was built at construction. If user.userId is null or empty by now, it is set again
            // with the current trackingVisitorId.
            if (user.userId.isNullOrEmpty()) {
                user = user.copyToBuilder().userId(settings.trackingVisitorId).build()
            }

            // On a later launch the fetch is not awaited, so the state turns Initialized before
            // variants may have arrived. On a first launch the code waits up to `TIMEOUT` ms, and
            // after a failure it starts one more fetch that is not awaited.
            if (!launchStateManager.isFirstLaunch()) {
                client.get().fetch(user)
            } else {
                val fetch = client.get().fetch(user)
                val fetchResult = fetch.awaitOrFailed(isInit = true)

                if (fetchResult.isFailure) {
                    client.get().fetch(user)
                }
            }

            _providerInitState.update { ProviderInitState.Initialized }
        }
    }

    override fun updateAttributes() {
        // The user is replaced on the caller's thread. The coroutine reads the field when it runs,
        // so it fetches with the latest user.
        user = user.copyToBuilder().userProperties(experimentAttributesProvider.getExperimentAttributes()).build()

        CoroutineScope(ioDispatcher).launch {
            val fetch = client.get().fetch(user)
            val fetchResult = fetch.awaitOrFailed()

            if (fetchResult.isFailure) {
                RealtorLog.d(TAG, "Failed to update user synchronously, moving to async")
                client.get().fetch(user)
            }
        }
    }

    /**
     * `runInterruptible` lets `withTimeout` interrupt the blocking `get()`. A timeout surfaces as
     * `TimeoutCancellationException`, while a failed fetch inside the future surfaces as
     * `ExecutionException`. Any exception is turned into a `Result.failure`.
     */
    private suspend fun <T> Future<T>.awaitOrFailed(isInit: Boolean = false): Result<T> = try {
        val value = withTimeout(TIMEOUT) {
            runInterruptible(ioDispatcher) {
                get()
            }
        }

        Result.success(value)
    } catch (ex: Exception) {
        // Only the first-launch await from `start` logs the init-timeout event to New Relic, and
        // only for these two exception types.
        if (isInit && (ex is TimeoutCancellationException || ex is ExecutionException)) {
            trackerManager.logEvent(
                event = TrackingEvent.Custom(
                    Action.EXPERIMENT_PROVIDER_INIT_TIMEOUT,
                    mapOf("FeatureFlagProvider" to AMPLITUDE_EXPERIMENT_PROVIDER),
                    DevAnalyticGroup.STARTUP
                ),
                destination = TrackingDestination.NEW_RELIC
            )
        }

        // The pending future is cancelled with interruption on every failure before the failure
        // result is returned.
        this.cancel(true)
        Result.failure(ex)
    }

    companion object {
        /**
         * Variant values that mark the control arm. Such values make the sixth `ExperimentData`
         * argument false.
         */
        private const val CONTROL = "c"
        private const val CONTROL_STRING = "control"

        private val TAG = AmplitudeExperimentProvider::class.simpleName
    }
}
