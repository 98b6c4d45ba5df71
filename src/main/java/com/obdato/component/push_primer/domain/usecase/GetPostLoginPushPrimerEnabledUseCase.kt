package com.obdato.component.push_primer.domain.usecase

/**
 * Use case to determine if the Post-Login Push Primer experiment is enabled.
 */
fun interface GetPostLoginPushPrimerEnabledUseCase {
    /**
     * Returns true if:
     * 1. The experiment is available (not null)
     * 2. Variables data is available (not null)
     * 3. The feature is enabled
     * If variable data is available, exposure is tracked. Otherwise it is not tracked.
     */
    operator fun invoke(): Boolean
}
