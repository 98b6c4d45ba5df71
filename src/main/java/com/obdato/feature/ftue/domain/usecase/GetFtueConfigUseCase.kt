package com.obdato.feature.ftue.domain.usecase

import com.obdato.feature.ftue.data.model.FtueConfig
import kotlinx.coroutines.flow.Flow

/// A use case to get ftue default configs
interface GetFtueConfigUseCase {
    /**
     * The default config, as a flow of FtueConfig.
     */
    suspend operator fun invoke(): Flow<FtueConfig>
}
