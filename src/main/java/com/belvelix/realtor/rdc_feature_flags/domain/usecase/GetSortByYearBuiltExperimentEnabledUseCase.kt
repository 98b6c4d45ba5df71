/*
 * Parameterless Boolean decision that callers run through invoke as useCase().
 */
package com.belvelix.realtor.rdc_feature_flags.domain.usecase

interface GetSortByYearBuiltExperimentEnabledUseCase {
    operator fun invoke(): Boolean
}
