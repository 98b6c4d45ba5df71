/*
 * Wraps one Optimizely client in a process-wide object that answers experiment and feature-flag
 * questions, and lets values stored in SettingsStore under a prefixed key override what the remote
 * config returns. initialize or setOptimizelyClient has to run first: until then the client is
 * null and remote lookups yield null or false. Lookups that take a Context check the local
 * override first; otherwise they fetch the visitor id from settings and pass it, with the merged
 * audience attributes, to the client. parseDataMappings rebuilds the feature-to-experiment maps at
 * start-up and on every config update. experimentTrackingConfig collects experiment-to-variation
 * pairs, which getExperimentConfigForTracking joins into one string.
 */
package com.belvelix.realtor.experimentation.manager

import android.content.Context

import com.belvelix.realtor.experimentation.data.models.ExperimentVariation
import com.belvelix.realtor.experimentation.domain.ILegacyExperimentationManager
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor.logger.experimentation.DefaultExperimentationErrorHandler
import com.belvelix.realtor.logger.experimentation.DefaultExperimentationLogger
import com.belvelix.realtor_core.config.AppConfig
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.settings.SettingsStore
import com.optimizely.ab.android.sdk.OptimizelyClient
import com.optimizely.ab.android.sdk.OptimizelyManager
import com.optimizely.ab.config.Experiment
import com.optimizely.ab.config.FeatureFlag
import com.optimizely.ab.config.ProjectConfig
import com.optimizely.ab.config.Variation
import com.optimizely.ab.notification.UpdateConfigNotification
import com.optimizely.ab.optimizelyjson.OptimizelyJSON

import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * State lives in the object itself, so every caller in the process shares one client, one settings
 * source and one set of maps.
 */
object LegacyExperimentationManager : ILegacyExperimentationManager {
    private const val TAG = "ExperimentationManager"

    // Prefix of the settings keys that hold locally forced variations.
    private const val LOCAL_OVERRIDE_PREFIX = "local_experimentation_"

    /**
     * Stays null until initialize or setOptimizelyClient runs. Every use goes through a safe call,
     * so a missing client gives null, false or no action rather than an exception.
     */
    private var optimizelyClient: OptimizelyClient? = null
    /**
     * Supplies the tracking visitor id and the new-user flag. When it is null or has no visitor
     * id, each remote lookup returns null and isFeatureEnabled returns false.
     */
    private var settings: ISettings? = null
    /**
     * Set only by initialize. While it is null, getAttributes skips both the copy and the new-user
     * handling.
     */
    private var userAttributes: Map<String, Any>? = null

    /**
     * Feature key mapped to the key of the first experiment listed for that feature, or null when
     * there is none. parseDataMappings rebuilds it.
     */
    private val featureKeyToExperimentMap: MutableMap<String, String?> = mutableMapOf()
    private val experimentKeyToFeatureMap: MutableMap<String, String?> = mutableMapOf()
    /**
     * Experiment key mapped to the variation key to report. A LinkedHashMap from mutableMapOf
     * keeps insertion order, so the tracking string lists experiments in the order they were first
     * recorded. Entries are dropped whenever a local override applies to that experiment.
     */
    private val experimentTrackingConfig: MutableMap<String, String?> = mutableMapOf()
    private val experimentsKnownVariations: MutableMap<String, Set<String>> = mutableMapOf()
    /**
     * Merged attributes passed with every client call. This file never clears the map, so entries
     * added once stay for the life of the process.
     */
    private val audienceAttributes: MutableMap<String, Any> = mutableMapOf()

    /**
     * Reads a named variable of a feature from the remote config only, with no local override.
     * Returns null when there is no visitor id or no client.
     */
    internal fun getFeatureString(
        featureKey: String,
        variableKey: String,
    ): String? =
        settings
            ?.getTrackingVisitorId()
            ?.let { visitorId ->
                optimizelyClient
                    ?.i(
                        featureKey,
                        variableKey,
                        visitorId,
                        getAttributes(),
                    )
            }

    /**
     * Returns the local override for the feature if there is one, and otherwise the remote value
     * of its "Variation" variable.
     */
    internal fun getFeatureString(
        featureKey: String,
        context: Context? = null,
    ): String? {
        var result: String? = getLocalValue(featureKey, context)
        // getLocalValue returns a non-null String, "" when nothing is stored, so the empty check
        // decides whether to go remote.
        if (result!!.isEmpty()) {
            result =
                settings
                    ?.getTrackingVisitorId()
                    ?.let { visitorId ->
                        optimizelyClient
                            ?.i(
                                featureKey,
                                "Variation",
                                visitorId,
                                getAttributes(),
                            )
                    }
        }
        return result
    }

    /**
     * Copies each non-null user attribute into audienceAttributes as a string, then adds the
     * new-user flag. The same shared map is returned in both branches.
     */
    private fun getAttributes(): Map<String, Any> =
        if (userAttributes != null) {
            userAttributes!!.keys.forEach { key: String ->
                userAttributes!![key]?.let { value: Any ->
                    audienceAttributes.put(key.toString(), value.toString())
                }
            }
            val isNewUser: Boolean? = settings?.isNewUser
            // The flag is added as a Boolean, not as a string, and only while settings reports
            // true. Clearing the setting keeps the branch from running again, but the "newUser"
            // entry stays in audienceAttributes for later calls.
            if (isNewUser == true) {
                audienceAttributes.put(
                    "newUser",
                    isNewUser,
                )
                settings?.setIsNewUser(false)
            }
            audienceAttributes
        } else {
            audienceAttributes
        }

    /**
     * Builds a map from uppercased key to uppercased variation for every experiment (or feature
     * flag) in the project config, plus any locally overridden keys that config does not list.
     */
    private fun getConfigs(
        context: Context?,
        testType: TestType,
    ): Map<String, String> {
        // Both key lists are built whatever the test type, because the local-key filter below
        // checks against the other type's list.
        val experimentKeys: List<String> =
            optimizelyClient?.k()?.getExperiments()?.map { experiment: Experiment ->
                experiment.getKey()
            } ?: emptyList()
        val featureKeys: List<String> =
            optimizelyClient?.k()?.getFeatureFlags()?.map { feature: FeatureFlag ->
                feature.getKey()
            } ?: emptyList()

        val baseKeys: List<String> =
            when (testType) {
                TestType.EXPERIMENT -> experimentKeys
                TestType.FEATURE -> featureKeys
            }

        val localKeysList: MutableList<String> = mutableListOf()
        context?.let {
            val localKeys: Set<String> = SettingsStore.getKeysAsSet(context)
            val experimentsWithPrefix: List<String> =
                localKeys.filter { key: String ->
                    key.startsWith(LOCAL_OVERRIDE_PREFIX)
                }
            val experimentsWithoutPrefix: List<String> =
                experimentsWithPrefix.map { key: String ->
                    key.replace(LOCAL_OVERRIDE_PREFIX, "")
                }
            // A local key is counted as a feature (or an experiment) unless it matches a key of
            // the other type, compared without regard to case. For example, with
            // TestType.EXPERIMENT, a stored "local_experimentation_PROMO" is added unless a
            // feature flag named "promo" exists.
            experimentsWithoutPrefix.forEach { key: String ->
                when (testType) {
                    TestType.EXPERIMENT -> {
                        if (featureKeys.find { feature: String ->
                                feature.equals(key, ignoreCase = true)
                            } == null
                        ) {
                            localKeysList.add(key)
                        }
                    }
                    TestType.FEATURE -> {
                        if (experimentKeys.find { experiment: String ->
                                experiment.equals(key, ignoreCase = true)
                            } == null
                        ) {
                            localKeysList.add(key)
                        }
                    }
                }
            }
        }

        // The set drops exact duplicates only. Keys that differ just by case survive here, but
        // collapse onto one entry once they are uppercased below.
        val allExperimentKeys: MutableSet<String> = mutableSetOf()
        allExperimentKeys.addAll(baseKeys)
        allExperimentKeys.addAll(localKeysList)

        val configs: MutableMap<String, String> = mutableMapOf()
        allExperimentKeys.forEach { experimentKey: String ->
            val upperKey: String = experimentKey.uppercase()
            getLocalValue(upperKey, context).let { value: String ->
                if (value.isNotEmpty()) {
                    // A local override wins and is reported uppercased, for example "v2" becomes
                    // "V2".
                    configs.put(upperKey, value.uppercase())
                } else {
                    var variationKey: String? = ""
                    when (testType) {
                        TestType.EXPERIMENT -> {
                            variationKey = getVariation(upperKey, context)?.key?.uppercase()
                        }
                        TestType.FEATURE -> {
                            // For features, the remote "Variation" string is used when present.
                            // Otherwise the flag's on/off state is reported as lowercase "v1" or
                            // "c". For example, an enabled flag with an empty variable yields
                            // "v1", so SEARCH maps to "v1". isFeatureEnabled is called with
                            // logExposure false, so building this map does not write to
                            // experimentTrackingConfig.
                            variationKey =
                                if (getFeatureString(upperKey, context)?.uppercase().isNullOrEmpty()) {
                                    val value: String = if (isFeatureEnabled(upperKey, context, false)) "v1" else "c"
                                    value
                                } else {
                                    getFeatureString(upperKey, context)?.uppercase()
                                }
                        }
                    }
                    val key: String = upperKey
                    // An experiment with no bucketed variation is stored as "", so its key still
                    // appears in the map.
                    configs.put(key, variationKey.orEmpty())
                }
            }
        }
        return configs
    }

    /**
     * Looks the override up under prefix + UPPERCASE key first, then under prefix + lowercase key.
     * Keys stored in mixed case are found by neither lookup. Without a context it returns "".
     */
    private fun getLocalValue(
        key: String,
        context: Context?,
    ): String {
        context?.let {
            val result: String =
                SettingsStore.readString(
                    context,
                    LOCAL_OVERRIDE_PREFIX + key.uppercase(),
                )
            return if (result.isEmpty()) {
                SettingsStore.readString(
                    context,
                    LOCAL_OVERRIDE_PREFIX + key.lowercase(),
                )
            } else {
                result
            }
        }
        return ""
    }

    /**
     * The override becomes a variation with an empty id, enabled only when isVariationEnabled
     * accepts its value.
     */
    private fun getLocalVariation(
        key: String,
        context: Context?,
    ): ExperimentVariation? {
        val value: String? = getLocalValue(key, context)
        return if (value.orEmpty().isNotEmpty()) {
            ExperimentVariation(
                id = "",
                key = value.orEmpty(),
                isEnabled = isVariationEnabled(value),
            )
        } else {
            null
        }
    }

    /**
     * Only v1 through v5, in any case, count as enabled. For example, "V3" gives true, while "c"
     * or "v6" gives false.
     */
    private fun isVariationEnabled(variation: String?): Boolean =
        variation.equals("v1", true) ||
            variation.equals("v2", true) ||
            variation.equals("v3", true) ||
            variation.equals("v4", true) ||
            variation.equals("v5", true)

    /**
     * Clears and rebuilds the three derived maps from the current project config.
     * experimentTrackingConfig and audienceAttributes are left as they are, so recorded exposures
     * survive a config update.
     */
    private fun parseDataMappings() {
        featureKeyToExperimentMap.clear()
        experimentKeyToFeatureMap.clear()
        experimentsKnownVariations.clear()
        val config: ProjectConfig? = optimizelyClient?.k()
        val featureFlags: Map<String, FeatureFlag>? = config?.getFeatureKeyMapping()
        featureFlags?.entries?.forEach { featureFlag: Map.Entry<String, FeatureFlag> ->
            val experimentIds: List<String>? = featureFlag.value.getExperimentIds()
            // The feature maps to the key of only its first experiment id, resolved through the
            // id-to-experiment mapping. It maps to null when the feature has no experiments or the
            // id is unknown.
            featureKeyToExperimentMap[featureFlag.key] = experimentIds?.firstOrNull()?.let {
                optimizelyClient?.k()?.getExperimentIdMapping()?.get(it)?.key
            }
        }
        config?.getExperiments()?.forEach { experiment: Experiment ->
            experimentsKnownVariations.put(
                experiment.key,
                experiment.getVariations().map { variation: Variation ->
                    variation.key
                }.toSet(),
            )
            // An experiment maps to the first feature key listed for its id, or to null.
            experimentKeyToFeatureMap[experiment.key] = config.getExperimentFeatureKeyMapping()?.get(experiment.id)?.firstOrNull()
        }
    }

    /**
     * Writes the key exactly as given, with no case change; callers pass it already uppercased. A
     * null or empty variation deletes the override instead of storing it.
     */
    private fun setLocalVariation(
        key: String,
        variation: String?,
        context: Context?,
    ) {
        context?.let {
            if (variation.isNullOrEmpty()) {
                RealtorLog.d(
                    TAG,
                    "Removing local forced variation for $key",
                )
                SettingsStore.deleteString(context, LOCAL_OVERRIDE_PREFIX + key)
            } else {
                SettingsStore.writeString(context, LOCAL_OVERRIDE_PREFIX + key, variation)
                // The value is read back after the write and compared, and the result is only
                // logged. A mismatch changes nothing else.
                val valueStoredInSharedPreference: String =
                    SettingsStore.readString(
                        context,
                        LOCAL_OVERRIDE_PREFIX + key,
                    )
                if (valueStoredInSharedPreference == variation) {
                    RealtorLog.d(
                        TAG,
                        "Success: Setting local forced variation $variation for $key",
                    )
                } else {
                    RealtorLog.d(TAG, "Fail: Setting local forced variation $variation for $key")
                }
            }
        }
    }

    /**
     * A local override is returned first and removes the experiment from the tracking snapshot.
     * Otherwise the client's a call decides the variation, which is recorded for tracking only
     * when logExposure is true.
     */
    override fun activateVariation(
        experimentKey: String,
        context: Context?,
        logExposure: Boolean,
    ): ExperimentVariation? =
        getLocalVariation(experimentKey, context)?.also {
            experimentTrackingConfig.remove(experimentKey)
        } ?: settings?.getTrackingVisitorId()?.let { visitorId: String ->
                optimizelyClient
                    ?.a(experimentKey, visitorId, getAttributes())
                    ?.let { variation: Variation ->
                        if (logExposure) {
                            experimentTrackingConfig.put(experimentKey, variation.key)
                        }
                        RealtorLog.d(
                            TAG,
                            "Activating ${variation.key} is enabled: ${variation.featureEnabled}",
                        )
                        ExperimentVariation(
                            id = variation.id,
                            key = variation.key,
                            isEnabled = variation.featureEnabled,
                        )
                    }
            }

    /**
     * Returns null when there is no visitor id, no client, or a null result from the client.
     */
    override fun getAllFeatureVariables(featureKey: String): Map<String, Any>? =
        settings?.getTrackingVisitorId()?.let { visitorId: String ->
            optimizelyClient?.d(
                featureKey,
                visitorId,
                getAttributes(),
            )?.c()
        }

    /**
     * Joins the recorded pairs as "key:value" separated by commas. For example, {EXP_A=V1,
     * EXP_B=C} gives "EXP_A:V1,EXP_B:C". A null value is written as "null", and an empty map gives
     * "".
     */
    override fun getExperimentConfigForTracking(): String {
        val config: String
        if (experimentTrackingConfig.isNotEmpty()) {
            config =
                experimentTrackingConfig.entries
                    .mapIndexed { index: Int, entry: Map.Entry<String?, String?> ->
                        if (index == 0) {
                            "${entry.key}:${entry.value}"
                        } else {
                            ",${entry.key}:${entry.value}"
                        }
                    }.joinToString("")
            RealtorLog.d(TAG, "List of experiments snapshot: $config")
        } else {
            config = ""
        }

        return config
    }

    override fun getExperimentConfigs(context: Context?): Map<String, String> = getConfigs(context, TestType.EXPERIMENT)

    /**
     * Resolves the feature to its experiment through the map built by parseDataMappings. Returns
     * null when the feature has no mapped experiment, or when that experiment has no variation.
     */
    override fun getExperimentVariationForFeature(
        featureKey: String,
        context: Context?,
    ): String? = featureKeyToExperimentMap[featureKey]?.let { experimentKey: String -> getVariation(experimentKey, context)?.key }

    /**
     * Remote only: no local override is consulted. The integer, double and JSON getters below
     * follow the same pattern and return null without a visitor id.
     */
    override fun getFeatureBoolean(
        featureKey: String,
        variableKey: String,
    ): Boolean? =
        settings?.getTrackingVisitorId()?.let { visitorId ->
            optimizelyClient?.e(
                featureKey,
                variableKey,
                visitorId,
                getAttributes(),
            )
        }

    override fun getFeatureConfigs(context: Context?): Map<String, String> = getConfigs(context, TestType.FEATURE)

    override fun getFeatureDouble(
        featureKey: String,
        variableKey: String,
    ): Double? =
        settings?.getTrackingVisitorId()?.let { visitorId ->
            optimizelyClient?.f(
                featureKey,
                variableKey,
                visitorId,
                getAttributes(),
            )
        }

    override fun getFeatureInteger(
        featureKey: String,
        variableKey: String,
    ): Int? =
        settings?.getTrackingVisitorId()?.let { visitorId ->
            optimizelyClient?.g(
                featureKey,
                variableKey,
                visitorId,
                getAttributes(),
            )
        }

    internal fun getFeatureJson(
        featureKey: String,
        variableKey: String,
    ): OptimizelyJSON? =
        settings?.getTrackingVisitorId()?.let { visitorId ->
            optimizelyClient?.h(
                featureKey,
                variableKey,
                visitorId,
                getAttributes(),
            )
        }

    /**
     * Works like activateVariation but uses the client's l call and never adds to
     * experimentTrackingConfig; a local override still removes the experiment from it.
     */
    internal fun getVariation(
        experimentKey: String,
        context: Context?,
    ): ExperimentVariation? =
        getLocalVariation(experimentKey, context)?.also {
            experimentTrackingConfig.remove(experimentKey)
        } ?: settings?.getTrackingVisitorId()?.let { visitorId: String ->
                val variation: Variation? =
                    optimizelyClient
                        ?.l(experimentKey, visitorId, getAttributes())
                RealtorLog.d(
                    TAG,
                    "$experimentKey has the following variation: $variation with visitorId: $visitorId",
                )
                variation?.let { bucketedVariation: Variation ->
                    ExperimentVariation(
                        id = bucketedVariation.id,
                        key = bucketedVariation.key,
                        isEnabled = bucketedVariation.featureEnabled,
                    )
                }
            }

    /**
     * Must run before lookups can reach a remote config. It stores settings and attributes, adds
     * the app version attribute when appConfig is present, and builds the client with the custom
     * user profile service, error handler and logger.
     */
    internal fun initialize(
        context: Context,
        sdkKey: String,
        dataFileRes: Int,
        userAttributes: Map<String, Any>,
        appConfig: AppConfig?,
        settings: ISettings?,
        onConfigUpdated: (() -> Unit)?,
    ) {
        this.settings = settings
        this.userAttributes = userAttributes
        appConfig?.let { audienceAttributes.put(key = "appSemanticVersion", value = it.c()) }
        optimizelyClient =
            OptimizelyManager
                .d()
                .f(sdkKey)
                .d(2, TimeUnit.MINUTES)
                .b(15, TimeUnit.MINUTES)
                .g(CustomUserProfileService())
                .c(DefaultExperimentationErrorHandler(tag = TAG))
                .e(DefaultExperimentationLogger(tag = TAG))
                .a(context)
                ?.m(
                    context,
                    dataFileRes,
                    true,
                    true,
                )

        // On every config update, the mappings are rebuilt before onConfigUpdated runs, so the
        // callback already sees the new feature-to-experiment map.
        optimizelyClient?.b { _: UpdateConfigNotification ->
            RealtorLog.d(
                TAG,
                "New config update received. Parsing data mappings for visitorId: ${settings?.getTrackingVisitorId()}",
            )
            parseDataMappings()
            onConfigUpdated?.invoke()
        }
        // Builds the mappings once from the config loaded now, since the listener fires only on
        // later updates.
        parseDataMappings()
    }

    /**
     * Returns false when there is no visitor id, no client, or a null result from the client's m
     * call, because the elvis operator covers all three cases.
     */
    internal fun isFeatureEnabled(
        featureKey: String,
        context: Context?,
        logExposure: Boolean = true,
    ): Boolean {
        getLocalValue(featureKey, context).let { value: String ->
            if (value.isNotEmpty()) {
                RealtorLog.d(TAG, "Checking local variation for: $featureKey")
                // Both branches return the same value. The mapped experiment is only dropped from
                // the snapshot so that a remote variation is not reported while the override is in
                // force.
                featureKeyToExperimentMap[featureKey]?.let { experimentKey: String ->
                    experimentTrackingConfig.remove(experimentKey)
                    return isVariationEnabled(value)
                } ?: return isVariationEnabled(value)
            }
        }
        return settings?.getTrackingVisitorId()?.let { visitorId: String ->
            if (logExposure) {
                // With logExposure, the feature's mapped experiment and its current variation are
                // recorded before the flag state is fetched.
                featureKeyToExperimentMap[featureKey]?.let { experimentKey: String ->
                    getVariation(experimentKey, context)?.key?.let { variation: String ->
                        experimentTrackingConfig.put(
                            key = experimentKey,
                            value = variation,
                        )
                    }
                }
            }
            val isEnabled: Boolean? =
                optimizelyClient
                    ?.m(
                        featureKey,
                        visitorId,
                        getAttributes(),
                    )
            RealtorLog.d(
                TAG,
                "$featureKey is enabled: $isEnabled for visitorId: $visitorId",
            )
            isEnabled
        } ?: false
    }

    /**
     * A feature test counts as on only if the flag is enabled and its remote "Variation" string is
     * v1 to v5. For example, an enabled flag whose Variation is "c" gives false.
     */
    internal fun isFeatureTestEnabled(
        featureKey: String,
        context: Context?,
        logExposure: Boolean = true,
    ): Boolean {
        getLocalValue(featureKey, context).let { value: String ->
            if (value.isNotEmpty()) {
                RealtorLog.d(TAG, "Checking local variation for: $featureKey")
                featureKeyToExperimentMap[featureKey]?.let { experimentKey: String ->
                    experimentTrackingConfig.remove(experimentKey)
                    return isVariationEnabled(value)
                } ?: return isVariationEnabled(value)
            }
        }

        RealtorLog.d(TAG, "Checking remote variation for: $featureKey")
        val isFeatureEnabled: Boolean = isFeatureEnabled(featureKey, context, logExposure)
        RealtorLog.d(TAG, "$featureKey enabled :$isFeatureEnabled")
        return if (!isFeatureEnabled) {
            false
        } else {
            // Called without a context, so only the remote "Variation" variable is read; the local
            // override for this key was already found empty above.
            val variation: String? = getFeatureString(featureKey)
            RealtorLog.d(TAG, "$featureKey variation :$variation")
            isVariationEnabled(variation)
        }
    }

    /**
     * Does nothing without a visitor id. Otherwise it clears the override for every key in both
     * config maps, which include locally stored keys unknown to the remote config.
     */
    override fun resetForcedVariations(context: Context?) {
        if (settings?.getTrackingVisitorId() != null) {
            getExperimentConfigs(context).keys.forEach { experimentKey ->
                setForcedVariation(experimentKey, null, context)
            }
            getFeatureConfigs(context).keys.forEach { featureKey ->
                setForcedVariation(featureKey, null, context)
            }
        }
    }

    /**
     * Uppercases the key and variation with Locale.ROOT and stores them locally. It then forwards
     * the variation to the client under the feature's mapped experiment key, or under the key
     * itself when no mapping or an empty mapping exists. For example, ("search", "v1") with SEARCH
     * mapped to EXP_S stores local_experimentation_SEARCH = V1 and forwards EXP_S.
     */
    override fun setForcedVariation(
        key: String,
        forcedVariation: String?,
        context: Context?,
    ): Boolean {
        val uppercaseExperimentKey: String = key.uppercase(Locale.ROOT)
        val upperCaseVariation: String? = forcedVariation?.uppercase(Locale.ROOT)
        setLocalVariation(uppercaseExperimentKey, upperCaseVariation, context)

        // The map lookup uses the uppercased key, so a feature whose key in the config is not all
        // uppercase falls back to the key itself.
        val experimentKey: String =
            featureKeyToExperimentMap[uppercaseExperimentKey]?.ifEmpty {
                uppercaseExperimentKey
            } ?: uppercaseExperimentKey
        if (!upperCaseVariation.isNullOrEmpty()) {
            experimentTrackingConfig.remove(experimentKey)
        }

        // Returns false when there is no visitor id or no client. The inner return exits the
        // method with the client's result compared to true.
        return settings?.getTrackingVisitorId()?.let { visitorId: String ->
            return optimizelyClient?.q(
                experimentKey,
                visitorId,
                upperCaseVariation,
            ) == true
        } ?: false
    }

    /**
     * Replaces the client and rebuilds the mappings without changing settings or attributes, so
     * remote lookups still need settings set by initialize.
     */
    fun setOptimizelyClient(client: OptimizelyClient) {
        optimizelyClient = client
        parseDataMappings()
    }

    /**
     * Sends the event with the visitor id and current attributes, and passes null tags as an empty
     * map. Nothing is sent without a visitor id.
     */
    override fun track(
        eventName: String,
        eventTags: Map<String, Any>?,
    ) {
        settings?.getTrackingVisitorId()?.let { visitorId: String ->
            optimizelyClient?.r(
                eventName,
                visitorId,
                getAttributes(),
                eventTags ?: emptyMap(),
            )
        }
    }

    /**
     * Chooses which key list getConfigs uses as its base and how each value is resolved: a
     * bucketed variation for EXPERIMENT, the Variation string or on/off state for FEATURE.
     */
    sealed class TestType {
        object EXPERIMENT : TestType()

        object FEATURE : TestType()
    }
}
