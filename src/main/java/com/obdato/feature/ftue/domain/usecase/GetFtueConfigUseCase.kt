package com.obdato.feature.ftue.domain.usecase

import com.obdato.feature.ftue.domain.model.FtueDefaultConfigModel

/// A use case to get ftue default configs
interface GetFtueConfigUseCase {
    /**
     * This Result has two type parameters, with failures typed as Error.
     */
    suspend operator fun invoke(): Result<FtueDefaultConfigModel, Error>
}
