/*
 * Wraps an Optimizely client in a process-wide singleton that answers feature-flag and experiment
 * questions for the current visitor, with variations stored in override shared preferences taking
 * precedence over remote decisions. initialize must run before anything else: it stores settings,
 * override prefs and user attributes, builds the client, and rebuilds the feature/experiment
 * lookup maps at once and again on every datafile update. Most queries read the visitor id from
 * settings, return null or false when it is missing, and pass the merged audience attributes from
 * getAttributes. Several also record or remove entries in experimentTrackingConfig, which
 * getExperimentConfigForTracking flattens into a comma-separated "experiment:variation" string.
 */
package com.belvelix.realtor.legacyExperimentation.manager

import android.content.Context
import com.belvelix.realtor.legacyExperimentation.data.models.ExperimentVariation
import com.belvelix.realtor.legacyExperimentation.domain.ILegacyExperimentationManager
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor.logger.experimentation.DefaultExperimentationErrorHandler
import com.belvelix.realtor.logger.experimentation.DefaultExperimentationLogger
import com.belvelix.realtor.rdc_feature_flags.data.ExperimentationOverrideSharedPrefs
import com.belvelix.realtor_core.config.AppConfig
import com.belvelix.realtor_core.config.EnvironmentManager
import com.belvelix.realtor_core.settings.ISettings
import com.optimizely.ab.android.sdk.OptimizelyClient
import com.optimizely.ab.android.sdk.OptimizelyManager
import com.optimizely.ab.optimizelyjson.OptimizelyJSON
import java.util.Locale
import java.util.concurrent.TimeUnit

object LegacyExperimentationManager : ILegacyExperimentationManager {

    private const val TAG = "ExperimentationManager"

    /**
     * Caller-supplied attributes, copied into audienceAttributes as strings on every getAttributes
     * call.
     */
    private var userAttributes: Map<String, Any>? = null
    private var optimizelyClient: OptimizelyClient? = null
    private var settings: ISettings? = null
    private var overrideSharedPrefs: ExperimentationOverrideSharedPrefs? = null

    // Feature key to experiment key mapping
    private val featureKeyToExperimentMap = mutableMapOf<String, String?>()

    // Experiment key to feature key mapping
    private val experimentKeyToFeatureMap = mutableMapOf<String, String?>()

    // Experiment Key to Variation Key mapping
    private val experimentTrackingConfig = mutableMapOf<String, String>()

    /**
     * Experiment key to the set of its variation keys, rebuilt by parseDataMappings.
     */
    private val experimentsKnownVariations = mutableMapOf<String, Set<String>>()

    // User audience attributes
    private val audienceAttributes = mutableMapOf<String, Any>()

    /**
     * Fields are assigned before the client is built because parseDataMappings may call
     * setForcedVariation, which needs overrideSharedPrefs and settings. If build returns null, the
     * client stays null and every client-backed query returns null or false.
     */
    internal fun initialize(
        context: Context,
        sdkKey: String,
        userAttributes: Map<String, Any>,
        appConfig: AppConfig?,
        settings: ISettings?,
        overrideSharedPrefs: ExperimentationOverrideSharedPrefs,
        onConfigUpdated: (() -> Unit)?
    ) {
        this.settings = settings
        this.overrideSharedPrefs = overrideSharedPrefs
        this.userAttributes = userAttributes

        appConfig?.versionName?.let {
            audienceAttributes["appSemanticVersion"] = it
        }

        // Events are batched every 2 minutes and the datafile is re-downloaded every 15 minutes.
        this.optimizelyClient = OptimizelyManager.builder()
            .withSDKKey(sdkKey)
            .withEventDispatchInterval(2, TimeUnit.MINUTES)
            .withDatafileDownloadInterval(15, TimeUnit.MINUTES)
            .withUserProfileService(CustomUserProfileService())
            .withErrorHandler(DefaultExperimentationErrorHandler(TAG))
            .withLogger(DefaultExperimentationLogger(TAG))
            .build(context)
            ?.initialize(context, EnvironmentManager.getEnvironmentResId(context), true, true)

        // Re-parses the lookup maps so feature-to-experiment resolution matches the new datafile,
        // then lets the caller react.
        this.optimizelyClient?.addUpdateConfigNotificationHandler {
            RealtorLog.d(
                TAG,
                "New config update received. Parsing data mappings for visitorId: ${settings?.trackingVisitorId}"
            )
            parseDataMappings()
            onConfigUpdated?.invoke()
        }

        parseDataMappings()
    }

    /**
     * A non-empty local override wins and drops the experiment from tracking so an overridden test
     * is not reported. Otherwise activate buckets the visitor remotely, and the variation is
     * recorded for tracking only when logExposure is true. Returns null with no visitor id, no
     * client or no variation.
     */
    override fun activateVariation(
        experimentKey: String,
        logExposure: Boolean
    ): ExperimentVariation? {
        getLocalVariation(experimentKey)?.let { variation ->
            // Remove experiment from the tracking config as we are overriding it
            experimentTrackingConfig.remove(experimentKey)
            return variation
        }

        val visitorId = settings?.trackingVisitorId ?: return null

        return optimizelyClient?.activate(experimentKey, visitorId, getAttributes())?.let {
            if (logExposure) {
                experimentTrackingConfig[experimentKey] = it.key
            }

            RealtorLog.d(TAG, "Activating ${it.key} is enabled: ${it.featureEnabled}")

            ExperimentVariation(
                id = it.id,
                key = it.key,
                isFeatureEnabled = it.featureEnabled
            )
        }
    }

    /**
     * Reads remote variables only; local overrides are not consulted.
     */
    override fun getAllFeatureVariables(featureKey: String): MutableMap<String, Any>? {
        val visitorId = settings?.trackingVisitorId ?: return null

        return optimizelyClient?.getAllFeatureVariables(
            featureKey,
            visitorId,
            getAttributes()
        )?.toMap()
    }

    /**
     * For example {"EXP_A":"v1","EXP_B":"c"} becomes "EXP_A:v1,EXP_B:c". An empty config gives an
     * empty string.
     */
    override fun getExperimentConfigForTracking(): String {
        return if (experimentTrackingConfig.isNotEmpty()) {
            val experimentTrackingConfigForTracking = experimentTrackingConfig
                .map {
                    "${it.key}:${it.value}"
                }

            buildString {
                experimentTrackingConfigForTracking.forEachIndexed { index, experiment ->
                    if (index == 0) {
                        append(experiment)
                    } else {
                        append(",$experiment")
                    }
                }
            }.also {
                RealtorLog.d(TAG, "List of experiments snapshot: $it")
            }
        } else {
            ""
        }
    }

    /**
     * Resolves the feature to its first experiment via the parsed map; yields null when the
     * feature has no experiment or no variation is assigned.
     */
    override fun getExperimentVariationForFeature(featureKey: String): String? {
        val experimentKey = featureKeyToExperimentMap[featureKey]
        val variation = experimentKey?.let {
            getVariation(it)
        }?.key

        RealtorLog.d(TAG, "Variation for $featureKey = $variation")

        return variation
    }

    override fun getExperimentConfigs(): Map<String, String> {
        return getConfigs(TestType.EXPERIMENT)
    }

    /**
     * The typed variable getters below go straight to the client and ignore local overrides.
     */
    override fun getFeatureBoolean(
        featureKey: String,
        variableKey: String
    ): Boolean? {
        val visitorId = settings?.trackingVisitorId ?: return null

        return optimizelyClient?.getFeatureVariableBoolean(
            featureKey,
            variableKey,
            visitorId,
            getAttributes()
        )
    }

    override fun getFeatureConfigs(): Map<String, String> {
        return getConfigs(TestType.FEATURE)
    }

    override fun getFeatureDouble(featureKey: String, variableKey: String): Double? {
        val visitorId = settings?.trackingVisitorId ?: return null

        return optimizelyClient?.getFeatureVariableDouble(
            featureKey,
            variableKey,
            visitorId,
            getAttributes()
        )
    }

    override fun getFeatureInteger(featureKey: String, variableKey: String): Int? {
        val visitorId = settings?.trackingVisitorId ?: return null

        return optimizelyClient?.getFeatureVariableInteger(
            featureKey,
            variableKey,
            visitorId,
            getAttributes()
        )
    }

    internal fun getFeatureJson(
        featureKey: String,
        variableKey: String
    ): OptimizelyJSON? {
        val visitorId = settings?.trackingVisitorId ?: return null

        return optimizelyClient?.getFeatureVariableJSON(
            featureKey,
            variableKey,
            visitorId,
            getAttributes()
        )
    }

    /**
     * A stored override for the feature key is returned as is; otherwise the remote string
     * variable named "Variation" is read.
     */
    internal fun getFeatureString(featureKey: String): String? {
        val localVariation = getLocalValue(featureKey)
        if (localVariation != null) return localVariation

        return getFeatureString(featureKey, "Variation")
    }

    internal fun getFeatureString(featureKey: String, variableKey: String): String? {
        val visitorId = settings?.trackingVisitorId ?: return null

        return optimizelyClient?.getFeatureVariableString(
            featureKey,
            variableKey,
            visitorId,
            getAttributes()
        )
    }

    /**
     * A non-empty local override decides the result: for example "v2" gives true and "c" gives
     * false, and the linked experiment is dropped from tracking. Otherwise, with logExposure true,
     * the mapped experiment's current variation is recorded for tracking before the client is
     * asked. Missing visitor id or client yields false.
     */
    internal fun isFeatureEnabled(featureKey: String, logExposure: Boolean = true): Boolean {
        val variation = getLocalValue(featureKey)
        if (!variation.isNullOrEmpty()) {
            RealtorLog.d(TAG, "Checking local variation for: $featureKey")
            val experiment = featureKeyToExperimentMap[featureKey]

            if (null != experiment) experimentTrackingConfig.remove(experiment)
            return isVariationEnabled(variation)
        }

        val visitorId = settings?.trackingVisitorId ?: return false

        // Update tracking config
        if (logExposure) {
            val experiment = featureKeyToExperimentMap[featureKey]
            if (experiment != null) {
                getVariation(experiment)?.key?.let {
                    experimentTrackingConfig[experiment] = it
                }
            }
        }

        val enabled = optimizelyClient?.isFeatureEnabled(
            featureKey,
            visitorId,
            getAttributes()
        )

        RealtorLog.d(TAG, "$featureKey is enabled: $enabled for visitorId: $visitorId")

        return enabled ?: false
    }

    /**
     * Requires both the flag being enabled and its "Variation" string variable being one of v1 to
     * v5.
     */
    internal fun isFeatureTestEnabled(featureKey: String, logExposure: Boolean = true): Boolean {
        val variation = getLocalValue(featureKey)
        if (!variation.isNullOrEmpty()) {
            RealtorLog.d(TAG, "Checking local variation for: $featureKey")
            val experiment = featureKeyToExperimentMap[featureKey]

            if (null != experiment) {
                experimentTrackingConfig.remove(experiment)
            }

            return isVariationEnabled(variation)
        }

        RealtorLog.d(TAG, "Checking remote variation for: $featureKey")
        // No local override exists at this point, so this takes the remote path of
        // isFeatureEnabled.
        val isFeatureEnabled = isFeatureEnabled(featureKey, logExposure)

        RealtorLog.d(TAG, "$featureKey enabled :$isFeatureEnabled")

        if (!isFeatureEnabled) {
            return false
        } else {
            // A null "Variation" variable makes isVariationEnabled return false, so an enabled
            // flag without that variable still reports false.
            val featureVariation = getFeatureString(featureKey)
            RealtorLog.d(TAG, "$featureKey variation :$featureVariation")
            return isVariationEnabled(featureVariation)
        }
    }

    override fun resetForcedVariations() {
        overrideSharedPrefs?.clearAllOverrides()
    }

    /**
     * Keys and variations are uppercased with Locale.ROOT, so overrides are stored and later
     * looked up in uppercase.
     */
    override fun setForcedVariation(
        key: String,
        forcedVariation: String?
    ): Boolean {
        var experimentKey = key.uppercase(Locale.ROOT)
        val variationKey = forcedVariation?.uppercase(Locale.ROOT)

        // The override is saved under the key as given, before any feature-to-experiment
        // resolution.
        setLocalVariation(experimentKey, variationKey)

        // The map lookup uses the uppercased key, so a feature maps to its experiment here only
        // when the datafile key is itself uppercase.
        val experiment = featureKeyToExperimentMap[experimentKey]
        if (!experiment.isNullOrEmpty() && experiment.isNotEmpty()) {
            experimentKey = experiment
        }

        // A null or empty variation removes the stored override and leaves the tracking entry in
        // place.
        if (!variationKey.isNullOrEmpty() && variationKey.isNotEmpty()) {
            // Remove experiment from the tracking config as we are overriding it
            experimentTrackingConfig.remove(experimentKey)
        }

        val visitorId = settings?.trackingVisitorId ?: return false

        // Passing a null variation to the SDK clears the forced variation for this visitor; the
        // result is true only when the client reports success.
        return optimizelyClient?.setForcedVariation(
            experimentKey,
            visitorId,
            variationKey
        ) == true
    }

    /**
     * Swaps the client and rebuilds the maps; no config-update handler is registered on the new
     * client.
     */
    internal fun setOptimizelyClient(client: OptimizelyClient) {
        optimizelyClient = client
        parseDataMappings()
    }

    /**
     * Null event tags are sent as an empty map; nothing is tracked without a visitor id.
     */
    override fun track(eventName: String, eventTags: Map<String, Any>?) {
        val visitorId = settings?.trackingVisitorId ?: return

        optimizelyClient?.track(
            eventName,
            visitorId,
            getAttributes(),
            eventTags.orEmpty()
        )
    }

    /**
     * Each non-null user attribute is stored as its string form. A true isNewUser adds
     * newUser=true and flips the setting to false, but the entry stays in audienceAttributes, so
     * later calls keep sending it.
     */
    private fun getAttributes(): Map<String, Any> {
        userAttributes?.let {
            for (key in it.keys) {
                val v = it[key] ?: continue
                audienceAttributes[key] = v.toString()
            }

            settings?.isNewUser?.let {
                if (it) {
                    audienceAttributes["newUser"] = it
                    settings?.setIsNewUser(false)
                }
            }
        }

        return audienceAttributes
    }

    /**
     * Builds an uppercased key-to-variation map for a debug listing: remote keys of the requested
     * type plus override keys that do not name a test of the other type.
     */
    private fun getConfigs(testType: TestType): Map<String, String> {
        val experiments = optimizelyClient
            ?.projectConfig
            ?.experiments
            ?.map {
                it.key
            }
            ?.toList()
            ?.orEmpty()
            .orEmpty()

        val featureFlags = optimizelyClient
            ?.projectConfig
            ?.featureFlags
            ?.map {
                it.key
            }
            ?.toList()
            .orEmpty()

        val testsFromApp = when (testType) {
            TestType.EXPERIMENT -> {
                experiments
            }
            TestType.FEATURE -> {
                featureFlags
            }
        }

        // All keys currently stored in override prefs.
        val localFlags = overrideSharedPrefs?.allOverrideKeys.orEmpty()

        // Case-insensitive check against the other type's keys, so an override whose key matches
        // neither list appears in both listings.
        val appLocalFlags = localFlags.filter {
            val localFlag = it
            val result = when (testType) {
                TestType.EXPERIMENT -> {
                    featureFlags.none { appTest ->
                        appTest.equals(localFlag, true)
                    }
                }
                TestType.FEATURE -> {
                    experiments.none { appTest ->
                        appTest.equals(localFlag, true)
                    }
                }
            }
            result
        }

        // The set removes exact duplicates only; keys differing in case collapse after
        // uppercasing, where toMap keeps the last pair.
        val keys = mutableSetOf<String>()
        keys.addAll(testsFromApp)
        keys.addAll(appLocalFlags)

        return keys.map {
            val key = it.uppercase(Locale.ROOT)

            val variation = getLocalValue(key)
            if (!variation.isNullOrEmpty()) {
                key to variation.uppercase(Locale.ROOT)
            } else {
                key to when (testType) {
                    TestType.EXPERIMENT -> {
                        // Experiments without an assigned variation map to an empty string.
                        getVariation(key)?.key?.uppercase(Locale.ROOT).orEmpty()
                    }
                    TestType.FEATURE -> {
                        // Fallback chain for features: the "Variation" variable, then the mapped
                        // experiment's variation, then "v1" or "c" from isFeatureEnabled without
                        // logging exposure. An unmapped feature looks up the experiment key
                        // "null", since toString on null yields that text.
                        getFeatureString(key)?.uppercase(Locale.ROOT)
                            ?: getVariation(featureKeyToExperimentMap[key].toString())?.key?.uppercase(
                                Locale.ROOT
                            )
                            ?: if (isFeatureEnabled(key, false)) {
                                "v1"
                            } else {
                                "c"
                            }
                    }
                }
            }
        }.toMap()
    }

    /**
     * Returns the raw stored override, which may be empty.
     */
    private fun getLocalValue(key: String): String? {
        return overrideSharedPrefs?.getExperimentOverrideVariation(key)
    }

    /**
     * An empty stored value counts as no override; local variations carry an empty id.
     */
    private fun getLocalVariation(key: String): ExperimentVariation? {
        return getLocalValue(key)?.let {
            if (it.isEmpty()) {
                null
            } else {
                ExperimentVariation(
                    id = "",
                    key = it,
                    isFeatureEnabled = isVariationEnabled(it)
                )
            }
        }
    }

    /**
     * Same override-first rule as activateVariation, but the client's getVariation only reads the
     * bucketed variation and sends no impression event.
     */
    private fun getVariation(experimentKey: String): ExperimentVariation? {
        getLocalVariation(experimentKey)?.let { variation ->
            // Remove experiment from the tracking config as we are overriding it
            experimentTrackingConfig.remove(experimentKey)
            return variation
        }

        val visitorId = settings?.trackingVisitorId ?: return null
        val variation = optimizelyClient?.getVariation(experimentKey, visitorId, getAttributes())
        RealtorLog.d(TAG, "$experimentKey has the following variation: $variation with visitorId: $visitorId")

        return variation?.let {
            ExperimentVariation(
                id = it.id,
                key = it.key,
                isFeatureEnabled = it.featureEnabled
            )
        }
    }

    /**
     * Case-insensitive; only v1 to v5 count as enabled, so null, "c" or "v6" give false.
     */
    private fun isVariationEnabled(variation: String?): Boolean {
        return variation.equals("v1", true) ||
            variation.equals("v2", true) ||
            variation.equals("v3", true) ||
            variation.equals("v4", true) ||
            variation.equals("v5", true)
    }

    /**
     * Clears the maps and rebuilds them from the client's current project config; with no client
     * or config they stay empty.
     */
    private fun parseDataMappings() {
        featureKeyToExperimentMap.clear()
        experimentKeyToFeatureMap.clear()
        experimentsKnownVariations.clear()

        // parse feature key to experiment key mappings
        optimizelyClient?.projectConfig?.featureKeyMapping?.entries?.forEach {
            // Only the first experiment id attached to a feature is used.
            val experimentIds = it.value.experimentIds
            if (!experimentIds.isNullOrEmpty()) {
                val experiment =
                    optimizelyClient?.projectConfig?.experimentIdMapping?.get(experimentIds[0])
                featureKeyToExperimentMap[it.key] = experiment?.key

                // Handles overriding of experiment variation when there is a corresponding local experiment that overrides it.
                overrideSharedPrefs?.getExperimentOverrideVariation(it.key)?.let { value ->
                    setForcedVariation(it.key, value)
                }
            } else {
                featureKeyToExperimentMap[it.key] = null
            }
        }

        // parse experiment key to feature key mapping
        optimizelyClient?.projectConfig?.experiments?.forEach { experiment ->
            val key = experiment.key
            // Collects each experiment's variation keys into a set.
            val knownVariations = experiment.variations
                .map {
                    it.key
                }
                .toSet()

            experimentsKnownVariations[key] = knownVariations

            // Only the first feature linked to an experiment is kept.
            val features = optimizelyClient?.projectConfig?.experimentFeatureKeyMapping?.get(experiment.id)
            experimentKeyToFeatureMap[experiment.key] = if (!features.isNullOrEmpty()) {
                features[0]
            } else {
                null
            }
        }
    }

    /**
     * A null or empty variation deletes the override instead of storing it.
     */
    private fun setLocalVariation(experimentKey: String, variationKey: String?) {
        if (variationKey.isNullOrEmpty()) {
            RealtorLog.d(TAG, "Removing local forced variation for $experimentKey")
            overrideSharedPrefs?.removeExperimentOverride(experimentKey)
        } else {
            overrideSharedPrefs?.overrideExperiment(experimentKey, variationKey)
        }
    }

    /**
     * Selects whether getConfigs lists experiments or feature flags.
     */
    sealed class TestType {
        data object EXPERIMENT : TestType()
        data object FEATURE : TestType()
    }
}
