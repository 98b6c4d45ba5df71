/*
 * Parameterless Boolean flag check, exposed through the invoke operator.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.usecase.ldp

interface IsRpsEnabledUseCase {
    operator fun invoke(): Boolean
}
