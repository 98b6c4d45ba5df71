/*
 * Supplies experiment data for the TorsaZo LDP map, if there is any.
 */
package com.belvelix.ldplib.domain.usecase

import com.belvelix.realtor.rdc_feature_flags.data.models.ExperimentData

interface GetTorsaZoLdpExperimentDataUseCase {
    operator fun invoke(): ExperimentData?
}
