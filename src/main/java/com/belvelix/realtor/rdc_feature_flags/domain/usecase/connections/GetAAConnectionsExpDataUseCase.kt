package com.belvelix.realtor.rdc_feature_flags.domain.usecase.connections

import com.belvelix.realtor.rdc_feature_flags.data.models.ExperimentData

/* RDC Connections - get the AA Experiment data. */
interface GetAAConnectionsExpDataUseCase {
    /**
     * Returns the whole experiment data rather than a Boolean, so callers can read more than
     * whether it is on.
     */
    operator fun invoke(): ExperimentData?
}
