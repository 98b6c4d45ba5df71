/*
 * Boolean check that callers invoke directly, written as useCase(), with no arguments.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.usecase

interface GetBuilderLogoExperimentEnabledUseCase {
    operator fun invoke(): Boolean
}
