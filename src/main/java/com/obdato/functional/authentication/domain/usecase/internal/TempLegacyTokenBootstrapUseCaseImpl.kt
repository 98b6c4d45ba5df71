/*
 * Copies legacy tokens into the token repository once, then removes them from the legacy store.
 * The invoke method stops early unless three things hold: the rewrite flag is on, both legacy
 * tokens exist, and the repository has no access token. Seeding goes through SeedTokensUseCase,
 * and legacy tokens are cleared only after seeding succeeds. Failures in seeding or clearing are
 * recorded under one sync direction and never rethrown.
 */
package com.obdato.functional.authentication.domain.usecase.internal

import com.belvelix.realtor_core.di.IoDispatcher
import com.obdato.functional.authentication.core.GetAuthRewriteEnabledSafeUseCase
import com.obdato.functional.authentication.core.LegacyTokenProvider
import com.obdato.functional.authentication.data.repository.TokenRepository
import com.obdato.functional.authentication.domain.observability.AuthObservability
import com.obdato.functional.authentication.domain.usecase.SeedTokensUseCase
import com.obdato.functional.authentication.domain.usecase.TempLegacyTokenBootstrapUseCase

import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Seeds the token repository from legacy tokens when the auth rewrite is enabled and no
 * access token is stored yet, then clears the legacy tokens.
 */
internal class TempLegacyTokenBootstrapUseCaseImpl @Inject constructor(
    private val legacyTokenProvider: LegacyTokenProvider,
    private val tokenRepository: TokenRepository,
    private val seedTokensUseCase: SeedTokensUseCase,
    private val getAuthRewriteEnabledSafe: GetAuthRewriteEnabledSafeUseCase,
    private val authObservability: AuthObservability,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : TempLegacyTokenBootstrapUseCase {
    override suspend operator fun invoke(): Unit = withContext(ioDispatcher) {
        val isRewriteEnabled = getAuthRewriteEnabledSafe()
        if (!isRewriteEnabled) {
            return@withContext
        }

        // Both tokens are required; a lone access or refresh token is ignored.
        val (legacyAccessToken, legacyRefreshToken) = legacyTokenProvider.getTokens()
        if (legacyAccessToken == null || legacyRefreshToken == null) {
            return@withContext
        }

        // A stored access token means the repository is already populated, so legacy tokens must
        // not overwrite it.
        val existingAccessToken = tokenRepository.getAccessToken()
        if (existingAccessToken != null) {
            return@withContext
        }

        // When seeding fails, the legacy tokens are kept. When clearing fails after a successful
        // seed, the repository now holds an access token, so later calls stop at the check above.
        seedTokensUseCase.seedTokens(legacyAccessToken, legacyRefreshToken).fold(
            onSuccess = {
                runCatching {
                    legacyTokenProvider.clearTokens()
                }.onFailure {
                    authObservability.recordSyncFailure(
                        error = it,
                        direction = "legacy_to_rdc_auth",
                    )
                }
            },
            onFailure = {
                authObservability.recordSyncFailure(
                    error = it,
                    direction = "legacy_to_rdc_auth",
                )
            },
        )
    }
}
