/*
 * Resolves experiment variations, feature flags and feature variables for one visitor by reading
 * local overrides from SettingsStore first and otherwise querying the Optimizely client set up in
 * initialize. initialize must run before the other methods, because it stores the settings that
 * supply the visitor id (every remote lookup returns null or false without one) and builds the
 * feature/experiment lookup maps. Local overrides are stored under LOCAL_OVERRIDE_PREFIX plus the
 * key and, when present, win over remote values and drop the key's tracking entry. Lookups that
 * pass a flag or are asked to log record the chosen variation in experimentTrackingConfig, which
 * getExperimentConfigForTracking turns into a single string. All of this is state shared on one
 * singleton object.
 */
package com.belvelix.realtor.experimentation.manager

import android.content.Context
import com.belvelix.realtor.experimentation.data.ExperimentVariation
import com.belvelix.realtor.experimentation.domain.IExperimentationManager
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor.logger.experimentation.DefaultExperimentationErrorHandler
import com.belvelix.realtor.logger.experimentation.DefaultExperimentationLogger
import com.belvelix.realtor_core.config.AppConfig
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.settings.SettingsStore
import com.optimizely.ab.android.sdk.OptimizelyClient
import com.optimizely.ab.android.sdk.OptimizelyManager
import com.optimizely.ab.optimizelyjson.OptimizelyJSON
import java.util.concurrent.TimeUnit

object ExperimentationManager : IExperimentationManager {
    private const val TAG = "ExperimentationManager"
    /**
     * Prefix for SettingsStore keys holding forced variations; stripping it gives the test key,
     * e.g. "local_experimentation_SEARCH" gives "SEARCH".
     */
    private const val LOCAL_OVERRIDE_PREFIX = "local_experimentation_"
    private var optimizelyClient: OptimizelyClient? = null
    /**
     * Feature key to the key of its first experiment, or null when it has none; rebuilt by
     * parseDataMappings.
     */
    private val featureKeyToExperimentMap = mutableMapOf<String, String?>()
    /**
     * Experiment key to the first feature key linked to it, or null; rebuilt by parseDataMappings.
     */
    private val experimentKeyToFeatureMap = mutableMapOf<String, String?>()
    /**
     * Experiment key to the variation key recorded for tracking; entries are removed whenever a
     * local override applies.
     */
    private val experimentTrackingConfig = mutableMapOf<String, String>()
    private val experimentsKnownVariations = mutableMapOf<String, Set<String>>()
    /**
     * Raw attributes given to initialize; getAttributes copies them into audienceAttributes as
     * strings.
     */
    private var userAttributes: Map<String, Any>? = null
    private var settings: ISettings? = null
    /**
     * Attributes sent with every remote lookup; it persists across calls, so entries added once,
     * such as appSemanticVersion or newUser, stay until overwritten.
     */
    private val audienceAttributes = mutableMapOf<String, Any?>()

    /**
     * Nothing is copied or checked until initialize has set userAttributes; before that the map is
     * returned as it is.
     */
    private fun getAttributes(): Map<String, Any?> {
        userAttributes?.let {
            for (key in it.keys) {
                // Null values are skipped, so an attribute set to null keeps whatever value an
                // earlier call stored.
                it[key]?.toString()
                    ?.let { attrValue -> audienceAttributes[key.toString()] = attrValue }
            }
            // check for new user
            settings?.isNewUser()?.let { isNewUser ->
                if (isNewUser == true) {
                    // The settings flag is cleared right after it is read, so settings report a
                    // new user only once, but the newUser entry stays true in the shared map for
                    // later calls.
                    audienceAttributes["newUser"] = isNewUser
                    settings?.setIsNewUser(false)
                }
            }
        }
        return audienceAttributes
    }

    sealed class TestType {
        object FEATURE : TestType()
        object EXPERIMENT : TestType()
    }

    /**
     * Builds a map from uppercased test key to uppercased variation for every remote key of the
     * requested type plus any local-only override of that type.
     */
    private fun getConfigs(context: Context?, testType: TestType): Map<String, String> {
        val experimentKeys =
            optimizelyClient?.k()?.experiments?.map { it.key } as? ArrayList<String>?: ArrayList()
        val featureKeys = optimizelyClient?.k()?.featureFlags?.map { it.key } as? ArrayList<String> ?: ArrayList()
        var activeTests = when(testType) {
            TestType.EXPERIMENT -> {
                experimentKeys
            }
            TestType.FEATURE -> {
                featureKeys
            }
        }
        // Keys come from the local override store with the prefix removed.
        var localOverrideTest = context?.let {
            SettingsStore.getKeysAsSet(it)
                .filter { key -> key.startsWith(LOCAL_OVERRIDE_PREFIX) }
                .map { it.replace(LOCAL_OVERRIDE_PREFIX, "") }
                .filter { key ->
                    when(testType) {
                        // A local key that matches a remote key of the other type, ignoring case,
                        // is left out, so a forced feature never appears among experiments and the
                        // reverse.
                        TestType.EXPERIMENT -> featureKeys
                        TestType.FEATURE -> experimentKeys
                    }.none { val remote = it.equals(key, true); remote }
                }
        } ?: arrayListOf()

        val allTests = mutableSetOf<String>()
        allTests.addAll(activeTests)
        allTests.addAll(localOverrideTest)

        val availableVariations = mutableMapOf<String, String>()
        // Keys are uppercased for lookup and output, so "search" and "SEARCH" fold into one entry,
        // and the last one processed wins.
        allTests.forEach { testKey ->
            val localValue = getLocalValue(testKey.uppercase(), context)
            if (localValue.isNotEmpty()) {
                // we have a local override
                availableVariations[testKey.uppercase()] = localValue.uppercase()
            } else {
                // otherwise, check with live values
                var variation = ""
                when(testType) {
                    TestType.EXPERIMENT -> {
                        variation = getVariation(testKey.uppercase(), context)?.key?.uppercase() ?: ""
                    }
                    TestType.FEATURE -> {
                        // Reads the "Variation" string variable through the Context overload; a
                        // local override is handled above, so this is the remote value.
                        variation = getFeatureString(testKey.uppercase(), context)?.uppercase().let {
                            if (it.isNullOrEmpty()) {
                                // With no "Variation" value, a flag gives "v1" when enabled and
                                // "c" when not, both lowercase unlike the other values;
                                // isFeatureEnabled is called without logging.
                                if (isFeatureEnabled(testKey.uppercase(), context, false)) "v1"
                                else "c"
                            } else getFeatureString(testKey.uppercase(), context)?.uppercase() ?: ""
                        }
                    }
                }
                availableVariations[testKey.uppercase()] = variation
            }
        }

        return availableVariations
    }
    /**
     * Tries the uppercased key, then the lowercased one, so an override written under either case
     * is found; returns "" when context is null or neither key holds a value.
     */
    private fun getLocalValue(key: String, context: Context?): String {
        return context?.let {
            var value = SettingsStore.readString(it, "$LOCAL_OVERRIDE_PREFIX${key.uppercase()}")
            if (value.isEmpty()) {
                value = SettingsStore.readString(
                    it,
                    "$LOCAL_OVERRIDE_PREFIX${key.lowercase()}"
                )
            }
            value
        } ?: ""
    }

    /**
     * A local override becomes a variation with an empty id and enabled set by isVariationEnabled,
     * e.g. "V2" gives enabled true and "C" gives false.
     */
    private fun getLocalVariation(key: String, context: Context?): ExperimentVariation? {
        val value = getLocalValue(key, context)
        if (value.isNotEmpty()) {
            return ExperimentVariation("", value, isVariationEnabled(value))
        }
        return null
    }

    /**
     * Only v1 to v5, ignoring case, count as enabled; null, "c" or "v6" give false.
     */
    private fun isVariationEnabled(variation: String?): Boolean {
        return variation?.equals("v1", true) == true ||
            variation?.equals("v2", true) == true ||
            variation?.equals("v3", true) == true ||
            variation?.equals("v4", true) == true ||
            variation?.equals("v5", true) == true
    }

    /**
     * The maps are cleared first, so mappings from an older config never survive a reload, and
     * they stay empty when the client or its config is missing.
     */
    private fun parseDataMappings() {
        featureKeyToExperimentMap.clear()
        experimentKeyToFeatureMap.clear()
        experimentsKnownVariations.clear()

        optimizelyClient?.k()?.let { config ->
            config.featureKeyMapping?.forEach { (featureKey, featureMapping) ->
                // retrieve the first experiment
                val firstExperimentId = featureMapping.experimentIds?.firstOrNull()
                val experiment = firstExperimentId?.let {
                    optimizelyClient?.k()?.experimentIdMapping?.get(it)
                }
                featureKeyToExperimentMap[featureKey] = experiment?.key
            }

            // also map experiments to their variations and features (if applicable)
            config.experiments?.forEach { experiment ->
                experimentsKnownVariations[experiment.key] = experiment.variations.map { it.key }.toSet()
                val features = config.experimentFeatureKeyMapping?.get(experiment.id)
                experimentKeyToFeatureMap[experiment.key] = features?.firstOrNull()
            }
        }
    }

    /**
     * Null or empty deletes the override; otherwise the value is written and read back only to log
     * whether the write held.
     */
    private fun setLocalVariation(key: String, variation: String?, context: Context?) {
        context?.let {
            if (variation.isNullOrEmpty()) {
                RealtorLog.d(TAG, "Removing local forced variation for $key")
                SettingsStore.deleteString(it, "$LOCAL_OVERRIDE_PREFIX$key")
            } else {
                SettingsStore.writeString(it, "$LOCAL_OVERRIDE_PREFIX$key", variation)
                val check = SettingsStore.readString(it, "$LOCAL_OVERRIDE_PREFIX$key")
                if (check == variation) {
                    RealtorLog.d(TAG, "Success: Setting local forced variation $variation for $key")
                } else {
                    RealtorLog.d(TAG, "Fail: Setting local forced variation $variation for $key")
                }
            }
        }
    }

    /**
     * A local override returns at once without querying the client and removes the tracking entry
     * for this key.
     */
    override fun activateVariation(experimentKey: String, context: Context?, logExposure: Boolean): ExperimentVariation? {
        getLocalVariation(experimentKey, context)?.let {
            experimentTrackingConfig.remove(experimentKey)
            return it
        }
        // Returns null when there is no visitor id, no client, or the client returns no variation.
        val variationModel = settings?.getTrackingVisitorId()?.let {
            optimizelyClient?.a(experimentKey, it, getAttributes())
        }
        return variationModel?.let {
            // Only logged exposures are recorded for tracking; otherwise the result is returned
            // without touching experimentTrackingConfig.
            if (logExposure) {
                experimentTrackingConfig[experimentKey] = it.key
            }
            ExperimentVariation(it.id, it.key, it.featureEnabled)
        }
    }

    override fun getAllFeatureVariables(featureKey: String): Map<String, Any>? {
        return settings?.getTrackingVisitorId()?.let {
            optimizelyClient?.d(featureKey, it, getAttributes())?.c()
        }
    }

    /**
     * Joins entries as key:value pairs separated by commas, e.g. "EXP_A:V1,EXP_B:C", or "" when
     * nothing is tracked.
     */
    override fun getExperimentConfigForTracking(): String {
        val configs = experimentTrackingConfig.entries.joinToString(",") {"${it.key}:${it.value}"}
        return configs
    }

    override fun getExperimentConfigs(context: Context?): Map<String, String> {
        return getConfigs(context, TestType.EXPERIMENT)
    }

    /**
     * Uses the first-experiment mapping built by parseDataMappings; returns null for features with
     * no experiment, and a local override for that experiment wins over the remote variation.
     */
    override fun getExperimentVariationForFeature(featureKey: String, context: Context?): String? {
        val experimentKey = featureKeyToExperimentMap[featureKey]
        return experimentKey?.let {
            getVariation(it, context)?.key
        }
    }

    override fun getFeatureBoolean(featureKey: String, variableKey: String): Boolean? {
        return settings?.getTrackingVisitorId()?.let {
            optimizelyClient?.e(featureKey, variableKey, it, getAttributes())
        }
    }

    override fun getFeatureConfigs(context: Context?): Map<String, String> {
        return getConfigs(context, TestType.FEATURE)
    }

    override fun getFeatureDouble(featureKey: String, variableKey: String): Double? {
        return settings?.getTrackingVisitorId()?.let {
            optimizelyClient?.f(featureKey, variableKey, it, getAttributes())
        }
    }

    override fun getFeatureInteger(featureKey: String, variableKey: String): Int? {
        return settings?.getTrackingVisitorId()?.let {
            optimizelyClient?.g(featureKey, variableKey, it, getAttributes())
        }
    }

    internal fun getFeatureJson(featureKey: String, variableKey: String): OptimizelyJSON? {
        return settings?.getTrackingVisitorId()?.let {
            optimizelyClient?.h(featureKey, variableKey, it, getAttributes())
        }
    }

    internal fun getFeatureString(featureKey: String, variableKey: String): String? {
        return settings?.getTrackingVisitorId()?.let {
            optimizelyClient?.i(featureKey, variableKey, it, getAttributes())
        }
    }

    /**
     * Same lookup order as activateVariation, but it never records a tracking entry.
     */
    internal fun getVariation(experimentKey: String, context: Context?): ExperimentVariation? {
        getLocalVariation(experimentKey, context)?.let {
            experimentTrackingConfig.remove(experimentKey)
            return it
        }
        return settings?.getTrackingVisitorId()?.let {
            optimizelyClient?.l(experimentKey, it, getAttributes())
        }?.let {
            ExperimentVariation(it.id, it.key, it.featureEnabled)
        }
    }

    /**
     * Settings and attributes must be stored before the client is built, because the client's
     * callback and every later lookup read them.
     */
    internal fun initialize(context: Context,
                            sdkKey: String,
                            dataFileRes: Int,
                            userAttributes: Map<String, Any>,
                            appConfig: AppConfig?,
                            settings: ISettings?,
                            onConfigUpdated: (() -> Unit)?) {
        this.settings = settings
        this.userAttributes = userAttributes
        // userAttributes was just set from a non-null parameter, so appSemanticVersion is added
        // whenever appConfig is present.
        this.userAttributes?.let {
            // add the app's semantic version to attributes
            appConfig?.let {
                audienceAttributes["appSemanticVersion"] = it.getSemanticVersion()
            }
        }

        // Builder configured with the SDK key, intervals of 2 and 15 minutes, and this object's
        // error handler and logger, all tagged with TAG.
        val optimizelyManager = OptimizelyManager.d()
            .f(sdkKey)
            .d(2, TimeUnit.MINUTES)
            .b(15, TimeUnit.MINUTES)
            .c(DefaultExperimentationErrorHandler(TAG))
            .e(DefaultExperimentationLogger(TAG))
            .a(context)

        optimizelyClient =
            optimizelyManager?.m(
                context,
                dataFileRes,
                true,
                true
            )
        // Each time the client invokes this callback, the lookup maps are rebuilt before
        // onConfigUpdated runs, so listeners see current mappings.
        optimizelyClient?.b {
            parseDataMappings()
            onConfigUpdated?.invoke()
        }
        // Builds the maps from the config available now, without waiting for the callback.
        parseDataMappings()
    }
    /**
     * A local override decides the result alone: v1 to v5 mean enabled, and the linked
     * experiment's tracking entry is removed.
     */
    internal fun isFeatureEnabled(featureKey: String, context: Context?, logExposure: Boolean = true): Boolean {
        val localOverride = getLocalValue(featureKey, context)
        if (localOverride.isNotEmpty()) {
            RealtorLog.d(TAG, "Checking local variation for: $featureKey")
            featureKeyToExperimentMap[featureKey]?.let {
                // reset the tracking for this experiment if we have a local override
                experimentTrackingConfig.remove(it)
            }
            return isVariationEnabled(localOverride)
        } else {
            settings?.getTrackingVisitorId()?.let {
                // When logging, the variation of the feature's experiment is recorded under the
                // experiment key, but only if that lookup returns a variation.
                if (logExposure) {
                    // if the featureKey was delivered by an experiment, record the experiment's variation for tracking
                    featureKeyToExperimentMap[featureKey]?.let { experimentId ->
                        getVariation(experimentId, context)?.let {
                            experimentTrackingConfig[experimentId] = it.key
                        }
                    }
                }
                return optimizelyClient?.m(
                    featureKey,
                    it,
                    getAttributes()
                ) ?: false
            }
        }
        // Reached only when there is no visitor id.
        return false
    }

    /**
     * Stricter than isFeatureEnabled: the flag must be on and its "Variation" variable must be v1
     * to v5, so an enabled flag whose variable is "c" or absent gives false.
     */
    internal fun isFeatureTestEnabled(featureKey: String, context: Context?, logExposure: Boolean = true): Boolean {
        val localOverride = getLocalValue(featureKey, context)
        if (localOverride.isNotEmpty()) {
            RealtorLog.d(TAG, "Checking local variation for: $featureKey")
            featureKeyToExperimentMap[featureKey]?.let {
                // reset the tracking for this experiment if we have a local override
                experimentTrackingConfig.remove(it)
            }
            return isVariationEnabled(localOverride)
        } else {
            RealtorLog.d(TAG, "Checking remote variation for: $featureKey")
            val enabled = isFeatureEnabled(featureKey, context, logExposure)
            RealtorLog.d(TAG, "$featureKey enabled :$enabled")
            if (!enabled) {
                return false
            } else {
                // The one-argument call uses the overload with a null context, so no local
                // override is read here.
                val variation = getFeatureString(featureKey)
                RealtorLog.d(TAG, "$featureKey variation :$variation")
                return isVariationEnabled(variation)
            }
        }
    }

    /**
     * Clears every override whose key appears in either config map, including local-only ones;
     * nothing is cleared when there is no visitor id.
     */
    override fun resetForcedVariations(context: Context?) {
        settings?.getTrackingVisitorId()?.let { visitorId ->
            getExperimentConfigs(context).keys.forEach { experimentKey ->
                setForcedVariation(experimentKey, null, context)
            }
            getFeatureConfigs(context).keys.forEach { experimentKey ->
                setForcedVariation(experimentKey, null, context)
            }
        }
    }

    /**
     * Key and variation are uppercased, so the override is stored under the uppercase key, and a
     * null variation clears it.
     */
    override fun setForcedVariation(key: String, forcedVariation: String?, context: Context?): Boolean {
        var featureKey = key.uppercase()
        var variation = forcedVariation?.uppercase()
        setLocalVariation(featureKey, variation, context)
        // if there is a corresponding experiment, replace the feature key with the experiment key
        if (!featureKeyToExperimentMap[featureKey].isNullOrEmpty()) {
            featureKey = featureKeyToExperimentMap[featureKey].toString()
        }
        // make sure we reset experiment tracking for the experiment
        if (!variation.isNullOrEmpty()) {
            experimentTrackingConfig.remove(featureKey)
        }
        // Returns false without a visitor id or client; the local override has already been
        // written either way.
        return settings?.getTrackingVisitorId()?.let { visitorId ->
            return optimizelyClient?.q(featureKey, visitorId, variation) ?: false
        } ?: false
    }

    /**
     * Null event tags are passed as an empty map; nothing is sent without a visitor id.
     */
    override fun track(eventName: String, eventTags: Map<String, Any>?) {
        settings?.getTrackingVisitorId()?.let { visitorId ->
            optimizelyClient?.r(eventName, visitorId, getAttributes(), eventTags ?: emptyMap())
        }
    }

    /**
     * A local override is returned exactly as stored, without case change; otherwise the remote
     * "Variation" string variable is read, which is null without a visitor id.
     */
    internal fun getFeatureString(featureKey: String, context: Context? = null): String? {
        val localOverride = getLocalValue(featureKey, context)
        if (localOverride.isEmpty()) {
            return settings?.getTrackingVisitorId()?.let {
                optimizelyClient?.i(featureKey, "Variation", it, getAttributes())
            }
        } else {
            return localOverride
        }
    }

}
