package com.belvelix.ldplib.model

import com.belvelix.realtor.rdc_feature_flags.data.models.ExperimentData

/**
 * @property experimentData experiment data.
 * @property applyForNewHomesLdpSorting is used to indicate if new homes LDP sorting should be applied.
 */
data class NewHomesLdpReworkExperimentModel(
    val experimentData: ExperimentData?,
    val applyForNewHomesLdpSorting: Boolean
)
