package com.belvelix.realtor.rdc_feature_flags.data

interface ExperimentAttributesProvider {
    /**
     * The app's version name, sent as appSemanticVersion.
     */
    fun getAppVersion(): String

    /**
     * User and device attributes that experiments are evaluated against.
     */
    fun getExperimentAttributes(): Map<String, Any>
}
