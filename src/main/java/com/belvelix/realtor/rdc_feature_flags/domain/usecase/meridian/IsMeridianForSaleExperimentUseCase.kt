/*
 * Parameterless Boolean check, linked in its docs to IsMeridianForSaleV1UseCase.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.usecase.meridian

/**
 * @see [IsMeridianForSaleV1UseCase]
 */
interface IsMeridianForSaleExperimentUseCase {
    operator fun invoke(): Boolean
}
