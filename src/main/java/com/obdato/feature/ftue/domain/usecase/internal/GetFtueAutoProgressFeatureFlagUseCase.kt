/*
 * Declared as a fun interface, so a lambda can implement it.
 */
package com.obdato.feature.ftue.domain.usecase.internal

internal fun interface GetFtueAutoProgressFeatureFlagUseCase {
    operator fun invoke(): Boolean
}
