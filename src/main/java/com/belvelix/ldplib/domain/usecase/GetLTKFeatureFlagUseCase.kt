/*
 * The operator invoke lets callers check the flag by calling the use case directly to get a
 * Boolean.
 */
package com.belvelix.ldplib.domain.usecase

interface GetLTKFeatureFlagUseCase {
    operator fun invoke(): Boolean
}
