/*
 * Gives a synchronous Boolean answer for the email login nudge.
 */
package com.obdato.feature.ftue.domain.usecase

interface GetEmailLoginNudgeExperimentUseCase {
    operator fun invoke(): Boolean
}
