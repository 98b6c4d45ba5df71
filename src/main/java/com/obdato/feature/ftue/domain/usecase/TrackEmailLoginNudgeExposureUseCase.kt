/*
 * Records exposure for a caller id that may be null.
 */
package com.obdato.feature.ftue.domain.usecase

interface TrackEmailLoginNudgeExposureUseCase {
    operator fun invoke(cid: String?)
}
