/*
 * Persists the outcome of a successful sign-in. It stores the tokens and account details, derives
 * the member id from the access token, and saves a session built from that id. It then returns the
 * id together with the session.
 */
package com.obdato.functional.authentication.domain.usecase.internal

import com.obdato.functional.authentication.data.repository.SessionRepository
import com.obdato.functional.authentication.data.repository.TokenRepository
import com.obdato.functional.authentication.domain.model.AuthSession
import com.obdato.functional.authentication.domain.model.AuthTokens
import com.obdato.functional.authentication.domain.model.UserType
import com.obdato.functional.authentication.domain.tokenDecoder.AuthTokenDecoder

internal suspend fun processAuthResult(
    tokens: AuthTokens,
    userType: UserType,
    email: String,
    authProviderType: String,
    tokenRepository: TokenRepository,
    sessionRepository: SessionRepository,
    authTokenDecoder: AuthTokenDecoder
): Pair<String, AuthSession> {
    // Tokens are saved before the session is built, so if decoding or saving the session throws,
    // the tokens and account info stay stored.
    tokenRepository.saveTokens(tokens)
    tokenRepository.saveAccountInfo(email, authProviderType)

    // The member id is read from the same access token just saved, so the session matches the
    // stored tokens.
    val memberId = authTokenDecoder.getMemberId(tokens.accessToken)
    val session = AuthSession(
        memberId = memberId,
        userType = userType,
        email = email
    )
    sessionRepository.saveSession(session)

    return Pair(memberId, session)
}
