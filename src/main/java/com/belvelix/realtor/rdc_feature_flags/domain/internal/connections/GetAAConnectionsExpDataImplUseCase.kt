/*
 * Returns the AA connections experiment data only when its variation is a non-empty string other
 * than "off" in any letter case. In every other case it returns null.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.internal.connections

import com.belvelix.realtor.rdc_feature_flags.data.models.ExperimentData
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.ConnectionsFeatureKeys
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.connections.GetAAConnectionsExpDataUseCase
import javax.inject.Inject

internal class GetAAConnectionsExpDataImplUseCase @Inject constructor(
  private val experimentationManager: ExperimentationManager
) : GetAAConnectionsExpDataUseCase {
  override operator fun invoke(): ExperimentData? {
    val data = experimentationManager.getExperimentData(ConnectionsFeatureKeys.GBF2602_AA_CONNECTIONS)
    return when {
      // Examples: a variation of "OFF" or "" gives null, a null variation gives null, and
      // "control" returns the data.
      data != null && data.variation !=null && data.variation.isNotEmpty() && data.variation.lowercase() != "off" -> data
      else -> null
    }
  }
}
