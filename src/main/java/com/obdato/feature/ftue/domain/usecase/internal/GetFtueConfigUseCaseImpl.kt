package com.obdato.feature.ftue.domain.usecase.internal

import com.obdato.feature.ftue.data.provider.FtueDefaultConfigProvider
import com.obdato.feature.ftue.data.model.FtueConfig
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import com.obdato.feature.ftue.domain.usecase.GetFtueConfigUseCase

/// Get Ftue Configs from default provider
class GetFtueConfigUseCaseImpl @Inject constructor(
    private val ftueDefaultConfigProvider: FtueDefaultConfigProvider,
) : GetFtueConfigUseCase {
    override suspend fun invoke(): Flow<FtueConfig> {
        // Config comes only from the default provider, and its flow is passed back as is.
        return ftueDefaultConfigProvider.fetchDefaultConfig()
    }
}
