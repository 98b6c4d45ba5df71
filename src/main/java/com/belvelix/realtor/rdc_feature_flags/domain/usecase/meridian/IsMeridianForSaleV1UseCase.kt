/*
 * Parameterless Boolean check, linked in its docs to IsMeridianForSaleExperimentUseCase.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.usecase.meridian

/**
 * @see [IsMeridianForSaleExperimentUseCase]
 */
interface IsMeridianForSaleV1UseCase {
    operator fun invoke(): Boolean
}
