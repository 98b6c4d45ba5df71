/*
 * Declares the contract for an experimentation service: forcing and resetting variations,
 * activating an experiment to get its variation, tracking named events with optional tags, and
 * reading experiment and feature settings as string maps or as typed Boolean, Int or Double
 * values. Context is optional only when forcing or resetting.
 */
package com.belvelix.realtor.experimentation.domain

import android.content.Context
import com.belvelix.realtor.legacyExperimentation.data.models.ExperimentVariation

interface IExperimentationManager {
    fun setForcedVariation(key: String, forcedVariation: String, context: Context? = null): Boolean
    fun resetForcedVariations(context: Context? = null)
    /**
     * logExposure defaults to true, so callers that leave it out get the exposure-logging
     * behaviour.
     */
    fun activateVariation(
        experimentKey: String,
        context: Context,
        logExposure: Boolean = true
    ): ExperimentVariation

    fun track(eventName: String, eventTags: Map<String, Any?>? = null)

    fun getExperimentConfigs(context: Context): Map<String, String>?

    fun getFeatureConfigs(context: Context): Map<String, String>?
    fun getFeatureBoolean(featureKey: String, variableKey: String): Boolean?
    fun getFeatureInteger(featureKey: String, variableKey: String): Int?
    fun getFeatureDouble(featureKey: String, variableKey: String): Double?
    fun getExperimentConfigForTracking(): String?
    fun getAllFeatureVariables(featureKey: String): Map<String, Any>
    fun getExperimentVariationForFeature(featureKey: String, context: Context): String?

}
