/*
 * Contract for the experimentation service: callers start it, watch initializationState to learn
 * when flags are ready, then read flags as booleans, as raw ExperimentData or as decoded variable
 * objects, and can also apply override deeplinks and log impressions.
 */
package com.belvelix.realtor.rdc_feature_flags.domain

import android.net.Uri

import com.belvelix.realtor.rdc_feature_flags.data.models.ExperimentData
import com.belvelix.realtor.rdc_feature_flags.data.models.ExperimentInitState
import com.belvelix.realtor.rdc_feature_flags.domain.models.FeatureKey

import kotlinx.coroutines.flow.StateFlow

interface ExperimentationManager {

    fun start()

    val initializationState: StateFlow<ExperimentInitState>

    fun handleDeeplinksIfPresent(uri: Uri?)

    /**
     * Synchronous read; when only the key is passed, both defaultValue and noCache are false.
     */
    fun isFeatureEnabled(
        featureKey: FeatureKey,
        defaultValue: Boolean = false,
        noCache: Boolean = false,
    ): Boolean

    /**
     * Suspending variant that also takes a timeout, which is 5000 ms unless the caller gives one.
     */
    suspend fun isFeatureEnabledSafe(
        featureKey: FeatureKey,
        defaultValue: Boolean = false,
        timeoutMs: Long = 5000L,
        noCache: Boolean = false,
    ): Boolean

    fun getExperimentData(featureKey: FeatureKey): ExperimentData?

    fun updateAttributes()

    fun getAbTestList(): String

    /**
     * featureKey and experimentData both default to null, so callers pass whichever one they hold
     * and name clazz explicitly.
     */
    fun <T : Any> getDecodedVariables(
        featureKey: FeatureKey? = null,
        experimentData: ExperimentData? = null,
        clazz: Class<T>
    ): T?

    fun logImpressionWithProviders(featureKey: String)
}
