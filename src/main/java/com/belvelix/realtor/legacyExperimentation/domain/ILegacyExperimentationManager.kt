/*
 * Declares the contract for a legacy experimentation client. It covers activating experiment
 * variations, forcing and clearing variations, tracking events, reading typed feature variables,
 * and dumping experiment and feature configs. The typed getters are nullable, so callers must
 * handle a missing value.
 */
package com.belvelix.realtor.legacyExperimentation.domain

import com.belvelix.realtor.legacyExperimentation.data.models.ExperimentVariation

interface ILegacyExperimentationManager {
    /**
     * Callers that leave out logExposure pass true, so they must pass false to ask for no exposure
     * logging.
     */
    fun activateVariation(experimentKey: String, logExposure: Boolean = true): ExperimentVariation?
    fun setForcedVariation(key: String, forcedVariation: String?): Boolean
    fun resetForcedVariations()
    fun track(eventName: String, eventTags: Map<String, Any>? = null)
    fun getFeatureBoolean(featureKey: String, variableKey: String): Boolean?
    fun getFeatureDouble(featureKey: String, variableKey: String): Double?
    fun getFeatureInteger(featureKey: String, variableKey: String): Int?
    fun getAllFeatureVariables(featureKey: String): Map<String, Any?>?
    fun getExperimentVariationForFeature(featureKey: String): String?
    fun getExperimentConfigs(): Map<String, String?>
    /**
     * Unlike the two map getters around it, this returns one non-null String.
     */
    fun getExperimentConfigForTracking(): String
    fun getFeatureConfigs(): Map<String, String?>
}
