/*
 * Boolean check with no inputs, called through the invoke operator.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.usecase

interface GetNewHomesStickyFooterExperimentEnabledUseCase {
    operator fun invoke(): Boolean
}
