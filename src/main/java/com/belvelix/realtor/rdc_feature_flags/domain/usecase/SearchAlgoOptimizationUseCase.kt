/*
 * Parameterless Boolean decision, invoked directly as useCase() by callers.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.usecase

interface SearchAlgoOptimizationUseCase {
    operator fun invoke(): Boolean
}
