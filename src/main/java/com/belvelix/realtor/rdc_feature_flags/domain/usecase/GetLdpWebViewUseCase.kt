/*
 * Parameterless Boolean check, invoked as useCase() through the operator.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.usecase

interface GetLdpWebViewUseCase {
    operator fun invoke(): Boolean
}
