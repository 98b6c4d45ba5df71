package com.obdato.feature.ftue.domain.usecase.internal

import com.obdato.feature.ftue.data.provider.FtueDefaultConfigProvider
import com.obdato.feature.ftue.domain.model.FtueDefaultConfigModel
import com.obdato.feature.ftue.domain.usecase.GetFtueConfigUseCase

/// Get Ftue Configs from default provider
class GetFtueConfigUseCaseImpl(
    private val ftueDefaultConfigProvider: FtueDefaultConfigProvider,
) : GetFtueConfigUseCase {
    override suspend fun invoke(): Result<FtueDefaultConfigModel, Error> {
        // Config comes only from the default provider, and its Result is passed back as is.
        return ftueDefaultConfigProvider.fetchDefaultConfig()
    }
}
