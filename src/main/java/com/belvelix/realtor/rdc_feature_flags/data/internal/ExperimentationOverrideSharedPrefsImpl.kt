/*
 * Keeps experiment overrides on the device in two private SharedPreferences files. Each override
 * is an entry keyed by the experiment key, with the variation as its string value, and the
 * override deeplink sits under a single key in the other file. All writes go through apply(),
 * which updates memory at once and saves to disk in the background.
 */
package com.belvelix.realtor.rdc_feature_flags.data.internal

import android.content.Context
import android.content.SharedPreferences
import com.belvelix.realtor.rdc_feature_flags.data.ExperimentationOverrideSharedPrefs
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Overrides are stored one per experiment key, the variation as value. The saved deeplink lives
 * in a file of its own, so clearing the overrides leaves it in place.
 */
class ExperimentationOverrideSharedPrefsImpl @Inject constructor(
    @ApplicationContext context: Context,
) : ExperimentationOverrideSharedPrefs {

    private val overrides: SharedPreferences =
        context.getSharedPreferences(OVERRIDES_PREFS, Context.MODE_PRIVATE)
    private val deeplinkPrefs: SharedPreferences =
        context.getSharedPreferences(DEEPLINK_PREFS, Context.MODE_PRIVATE)

    /**
     * Every key in the overrides file counts as an override. toSet() returns a snapshot that does
     * not change when overrides are added later.
     */
    override val allOverrideKeys: Set<String>
        get() = overrides.all.keys.toSet()

    /**
     * Returns null when the experiment has no override.
     */
    override fun getExperimentOverrideVariation(key: String): String? =
        overrides.getString(key, null)

    override fun overrideExperiment(experimentKey: String, variationKey: String) {
        // Overriding the same experiment twice keeps only the latest variation, because the entry
        // for the key is replaced.
        overrides.edit().putString(experimentKey, variationKey).apply()
    }

    override fun removeExperimentOverride(experimentKey: String) {
        overrides.edit().remove(experimentKey).apply()
    }

    override fun clearAllOverrides() {
        overrides.edit().clear().apply()
    }

    override fun getOverrideDeeplink(): String? = deeplinkPrefs.getString(KEY_DEEPLINK, null)

    override fun saveOverrideDeeplink(deeplink: String) {
        deeplinkPrefs.edit().putString(KEY_DEEPLINK, deeplink).apply()
    }

    companion object {
        private const val OVERRIDES_PREFS = "experimentation_overrides"
        private const val DEEPLINK_PREFS = "experimentation_override_deeplink"
        private const val KEY_DEEPLINK = "override_deeplink"
    }
}
