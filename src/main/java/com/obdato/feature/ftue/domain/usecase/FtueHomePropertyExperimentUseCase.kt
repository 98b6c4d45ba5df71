/*
 * Supplies a FtueHomeTypeExperiment as a flow from a non-suspending call.
 */
package com.obdato.feature.ftue.domain.usecase

import com.obdato.feature.ftue.domain.model.FtueHomeTypeExperiment
import kotlinx.coroutines.flow.Flow

interface FtueHomePropertyExperimentUseCase {

    operator fun invoke(): Flow<FtueHomeTypeExperiment>

}
