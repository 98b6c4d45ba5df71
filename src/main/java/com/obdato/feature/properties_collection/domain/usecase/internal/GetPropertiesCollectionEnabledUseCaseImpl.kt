/*
 * Reports whether the properties collection feature is on by asking the experimentation manager
 * about one feature key, querying again on every call.
 */
package com.obdato.feature.properties_collection.domain.usecase.internal

import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.PropertiesCollectionFeatureKeys
import com.obdato.feature.properties_collection.domain.usecase.GetPropertiesCollectionEnabledUseCase
import javax.inject.Inject

internal class GetPropertiesCollectionEnabledUseCaseImpl @Inject constructor(
    private val experimentationManager: ExperimentationManager
) : GetPropertiesCollectionEnabledUseCase {

    /**
     * Declared as invoke so callers can call the instance like a function.
     */
    override operator fun invoke(): Boolean {
        return experimentationManager.isFeatureEnabled(PropertiesCollectionFeatureKeys.GAA2604_FFPROPERTY_COLLECTIONS)
    }
}
