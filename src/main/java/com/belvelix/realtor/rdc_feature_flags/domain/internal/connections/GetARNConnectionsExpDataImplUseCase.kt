/*
 * Returns the ARN alliance experiment data only when its isEnabled flag is exactly true, and null
 * otherwise.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.internal.connections

import com.belvelix.realtor.rdc_feature_flags.data.models.ExperimentData
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.ConnectionsFeatureKeys
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.connections.GetARNConnectionsExpDataUseCase
import javax.inject.Inject

internal class GetARNConnectionsExpDataImplUseCase @Inject constructor(private val experimentationManager: ExperimentationManager) : GetARNConnectionsExpDataUseCase {
  override operator fun invoke(): ExperimentData? {
    val data = experimentationManager.getExperimentData(ConnectionsFeatureKeys.GBF2604_ARN_ALLIANCE)
    return when {
      // Both a null and a false isEnabled give null. The variation is not checked, so an enabled
      // experiment passes whatever its variation is.
      data != null && data.isEnabled == true -> data
      else -> null
    }
  }
}
