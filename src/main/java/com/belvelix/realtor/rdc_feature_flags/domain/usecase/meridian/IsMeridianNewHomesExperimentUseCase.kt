/*
 * Parameterless Boolean check, linked in its docs to IsMeridianNewHomesV1UseCase.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.usecase.meridian

/**
 * @see [IsMeridianNewHomesV1UseCase]
 */
interface IsMeridianNewHomesExperimentUseCase {
    operator fun invoke(): Boolean
}
