/*
 * Supplies a NotificationPrimerExperiment as a flow from a non-suspending call.
 */
package com.obdato.feature.ftue.domain.usecase

import com.obdato.feature.ftue.domain.model.NotificationPrimerExperiment
import kotlinx.coroutines.flow.Flow

interface GetNotificationPrimerExperimentUseCase {

    operator fun invoke(): Flow<NotificationPrimerExperiment>

}
