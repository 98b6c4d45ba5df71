package com.obdato.functional.authentication.internal

import com.obdato.functional.authentication.domain.usecase.GetAccessTokenUseCase
import com.obdato.functional.authentication.domain.usecase.GetRefreshTokenUseCase
import com.obdato.functional.authentication.domain.usecase.GetValidAccessTokenUseCase
import com.obdato.functional.authentication.domain.usecase.IsAccessTokenExpiredUseCase
import javax.inject.Inject

/**
 * The token use cases that RdcAuthImpl reads tokens through, handed in as one constructor argument.
 */
internal class TokenAccessUseCasesWrapper @Inject constructor(
    val accessTokenUseCase: GetAccessTokenUseCase,
    val refreshTokenUseCase: GetRefreshTokenUseCase,
    val validAccessTokenUseCase: GetValidAccessTokenUseCase,
    val isAccessTokenExpiredUseCase: IsAccessTokenExpiredUseCase,
)
