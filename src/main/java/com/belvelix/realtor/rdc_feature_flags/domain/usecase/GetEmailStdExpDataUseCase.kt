package com.belvelix.realtor.rdc_feature_flags.domain.usecase

import com.belvelix.realtor.rdc_feature_flags.data.models.ExperimentData

interface GetEmailStdExpDataUseCase {
    /**
     * Null when the experiment is off; callers read experiment details from ExperimentData, not a Boolean.
     */
    operator fun invoke(): ExperimentData?
}
