package com.belvelix.realtor.tokenmanagement.domain.tokenManager

import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.jwt.JWT
import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.foundation.analytics.SeverityLevel
import com.belvelix.foundation.analytics.TrackingDestination
import com.belvelix.foundation.analytics.TrackingEvent
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor.tokenmanagement.data.legacyAuth.ITokenRefreshApi
import com.belvelix.realtor.tokenmanagement.data.legacyAuth.adapter.RetrofitException
import com.belvelix.realtor.tokenmanagement.data.legacyAuth.response.AuthenticationGrantResponse
import com.belvelix.realtor.tokenmanagement.data.legacyAuth.response.FailedAuthFlow
import com.belvelix.realtor.tokenmanagement.domain.tokenRepo.ITokenRepo
import com.belvelix.realtor_core.config.AppConfig
import com.belvelix.realtor_core.di.annotation.FrontdoorProvider
import com.belvelix.realtor_core.javalib.model.requests.RefreshTokenGrantRequest
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.settings.IUserStore
import com.obdato.foundation.cryptography.ICrytographyManager
import com.obdato.foundation.cryptography.domain.errorHandling.CryptographyError
import com.obdato.functional.authentication.domain.IRDCLoginManager
import com.obdato.functional.authentication.domain.tokenDecoder.AuthTokenDecoder
import com.obdato.functional.authentication.enum_.LoginProvider
import com.obdato.functional.authentication.exception.RDCAuthException
import dagger.Lazy
import java.io.IOException
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import retrofit2.HttpException
import retrofit2.Response

/**
 * Token Manager handles the various interactions of getting, caching, updating, and deleting tokens.
 * All logic to perform the interactions above is handled via this class thorugh the [ITokenManager]
 * interface
 *
 */
class TokenManager @Inject constructor(
    private val tokenRepo: ITokenRepo,
    private val cryptographyManager: ICrytographyManager,
    private val userStore: IUserStore,
    private val trackerManager: RDCTrackerManager,
    @FrontdoorProvider private val apiFrontdoorGateway: ITokenRefreshApi,
    private val appConfig: AppConfig,
    private val settings: ISettings,
    private val authTokenDecoder: AuthTokenDecoder,
    private val loginManager: Lazy<IRDCLoginManager>
) : ITokenManager {

    /**
     * Determines the access token expiration and calls the cache method in userStore
     * @param accessToken - incoming access token
     */
    private fun cacheAccessTokenExpiration(accessToken: String) {
        val expirationDate = JWT(accessToken).expiresAt
        // When the token has no exp claim, nothing is written and any previously stored expiration
        // stays.
        expirationDate?.let {
            userStore.setAccessTokenExpirationDate(it.time)
        }
    }

    private val hasMigratedTokens: Boolean
        get() = tokenRepo.hasMigratedTokens

    private suspend fun getRefreshTokenFromAPI(): Result<AuthenticationGrantResponse> {
        val request = RefreshTokenGrantRequest(getRefreshToken())
        return try {
            val response = apiFrontdoorGateway.refreshAuthenticationToken(
                appConfig.plainHeader,
                appConfig.versionName,
                settings.trackingVisitorId,
                request
            )
            if (response.isSuccessful && response.body() != null) {
                Result.success(response.body()!!)
            } else {
                handledRefreshTokenFailureOrEmptyBody(response)
            }
        } catch (e: IOException) {
            handledRefreshTokenError(e)
        } catch (e: Exception) {
            handledRefreshTokenError(e)
        }
    }

    private fun handleFailedMigration(exception: Exception) {
        setHasMigratedTokens(false)
        trackerManager.logEvent(
            event = TrackingEvent.HandledException(
                action = Action.MIGRATE_TOKENS_TO_ENCRYPTED,
                throwable = exception,
                severity = SeverityLevel.MAJOR,
                group = DevAnalyticGroup.CRYPTOGRAPHY
            ),
            destination = TrackingDestination.NEW_RELIC
        )
    }

    private fun handleFailedSetToken(token: String, exception: Exception, isAccessToken: Boolean) {
        if (isAccessToken) {
            userStore.accessToken = token
        } else {
            userStore.refreshToken = token
        }
        setHasMigratedTokens(false)
        trackerManager.logEvent(
            event = TrackingEvent.HandledException(
                action = Action.SET_ENCRYPTED_TOKEN,
                throwable = exception,
                severity = SeverityLevel.MAJOR,
                group = DevAnalyticGroup.CRYPTOGRAPHY
            ),
            destination = TrackingDestination.NEW_RELIC
        )
        // The exception is rethrown so callers such as cacheTokens and migrateTokens know
        // encryption failed and can fall back or record the failure.
        throw exception
    }

    private fun handledRefreshTokenFailureOrEmptyBody(response: Response<AuthenticationGrantResponse>): Result<AuthenticationGrantResponse> {
        // Only 4xx codes become an HTTP RetrofitException. Anything else becomes a plain
        // Exception, for example a 503, or a 200 with a null body. A plain Exception counts as
        // non-network in isNonNetworkError.
        return if (isNotNetworkErrorFromResponse(response)) {
            Result.failure(
                RetrofitException(
                    message = response.message(),
                    throwable = HttpException(response).cause,
                    response = response,
                    errorType = RetrofitException.ErrorType.HTTP
                )
            )
        } else {
            Result.failure(
                Exception(
                    "Failed Call with ${response.code()} and ${
                        response.errorBody()?.string()
                    }"
                )
            )
        }
    }

    /**
     * Determines if the given exception is not a network error
     * @param throwable - the exception to check
     */
    private fun isNonNetworkError(throwable: Throwable): Boolean {
        // IOException, CancellationException and IllegalArgumentException are treated as
        // transient. Every other failure sets FailedAuthFlow.didFailRefresh in
        // refreshAuthenticationToken.
        return throwable !is IOException
                && throwable !is CancellationException
                && throwable !is IllegalArgumentException
    }

    /**
     * Determines if the error response body is not a network error
     * @param response - the response body to check
     */
    private fun isNotNetworkErrorFromResponse(response: Response<AuthenticationGrantResponse>): Boolean =
        response.code() in 400..499

    private fun setAccessToken(accessToken: String) {
        try {
            // tokenRepo holds only ciphertext, and the getters decrypt it on every read.
            tokenRepo.setAccessToken(cryptographyManager.encrypt(accessToken))
        } catch (e: CryptographyError.EncryptionError) {
            handleFailedSetToken(accessToken, e, true)
        } catch (e: CryptographyError.EncryptionValidationError) {
            handleFailedSetToken(accessToken, e, true)
        } catch (e: Exception) {
            handleFailedSetToken(accessToken, e, true)
        }
    }

    private fun setHasMigratedTokens(value: Boolean) {
        tokenRepo.hasMigratedTokens = value
    }

    private fun setRefreshToken(refreshToken: String) {
        try {
            tokenRepo.setRefreshToken(cryptographyManager.encrypt(refreshToken))
        } catch (e: CryptographyError.EncryptionError) {
            handleFailedSetToken(refreshToken, e, false)
        } catch (e: CryptographyError.EncryptionValidationError) {
            handleFailedSetToken(refreshToken, e, false)
        } catch (e: Exception) {
            handleFailedSetToken(refreshToken, e, false)
        }
    }

    /**
     * Will return a string representing an auth token specifically with "Bearer " added to the beginning.
     */
    override fun accessTokenWithBearer(): String {
        return "$BEARER ${getAccessToken()}"
    }

    /**
     * Refreshes an Auth0 session through the login manager and caches the new tokens
     */
    internal suspend fun auth0RefreshAccessToken(refreshToken: String): Result<String> {
        return try {
            val newTokens = loginManager.get().refreshSession(refreshToken)

            // The first value of the pair is the access token and the second is the refresh token.
            // Both are cached, replacing the previous refresh token.
            val accessToken = newTokens.first
            val newRefreshToken = newTokens.second

            cacheTokens(accessToken, newRefreshToken)
            Result.success(accessToken)
        } catch (exception: RDCAuthException) {
            Result.failure(exception)
        }
    }

    /**
     * Cache the expiration of the saved access token
     */
    override fun cacheTokenExpirationDatesOnAppStartup() {
        // This reads through getAccessToken, so it uses whichever store hasMigratedTokens selects.
        // Blank tokens are skipped.
        getAccessToken()?.let { savedAccessToken ->
            if (savedAccessToken.isNotBlank()) {
                val expirationDate = JWT(savedAccessToken).expiresAt
                expirationDate?.let {
                    userStore.setAccessTokenExpirationDate(it.time)
                }
            }
        }
    }

    /**
     * Handles all the initial setup of saving the tokens via the keystore and SharedPreferences.
     * The following actions are taken in this order:
     * - save the accessToken and then the refresh token to the encrypted store
     * - if saving to the encrypted store fails, save both tokens to the sharedPreferences instead
     * - always pull the member ID from the auth token and save it off along with the expiration in sharedPreferences.
     */
    override fun cacheTokens(accessToken: String, refreshToken: String) {
        // If either encrypted write fails, handleFailedSetToken sets hasMigratedTokens to false
        // and rethrows. The catch then writes both plaintext tokens to userStore, which is where
        // the getters read from once that flag is false.
        try {
            setAccessToken(accessToken)
            setRefreshToken(refreshToken)
        } catch (exception: Exception) {
            userStore.accessToken = accessToken
            userStore.refreshToken = refreshToken
        } finally {
            val memberId = authTokenDecoder.getMemberId(accessToken)
            userStore.setMemberId(memberId)
            cacheAccessTokenExpiration(accessToken)
        }
    }

    /**
     * Cleans out the tokens from the shared prefs and encrypted keystore.
     * Uses flag for if this is a migration to remove all tokens so related operations for
     * the encrypted store will be skipped
     */
    override fun clearTokens(isMigration: Boolean) {
        when {
            // During migration only the plaintext copies in userStore are cleared. The encrypted
            // copies just written to tokenRepo stay in place.
            isMigration -> {
                userStore.accessToken = null
                userStore.refreshToken = null
            }
            // Migrated tokens live in tokenRepo, so the userStore copies are left untouched.
            hasMigratedTokens -> tokenRepo.clearTokens()
            else -> {
                // Tokens were not migrated, so they are still in the SharedPrefs
                userStore.accessToken = null
                userStore.refreshToken = null
            }
        }
        // This runs on every branch, including migration.
        userStore.loginProvider = null
    }

    /**
     * Look for an access token in the keystore. If not there look in the sharedPrefs
     */
    override fun getAccessToken(): String? {
        return if (hasMigratedTokens) {
            var result: String? = null
            try {
                // A null stored value returns null. An empty stored value falls back to the
                // plaintext userStore copy.
                result = tokenRepo.getAccessToken()?.let {
                    if (it.isEmpty()) {
                        userStore.accessToken
                    } else {
                        cryptographyManager.decrypt(it)
                    }
                }
            } catch (exception: CryptographyError.DecryptionError) {
                trackerManager.logEvent(
                    event = TrackingEvent.HandledException(
                        action = Action.GET_DECRYPTED_TOKEN,
                        throwable = exception,
                        severity = SeverityLevel.MAJOR,
                        group = DevAnalyticGroup.CRYPTOGRAPHY
                    ),
                    destination = TrackingDestination.NEW_RELIC
                )
            }
            result
        } else {
            userStore.accessToken
        }
    }

    override fun getRefreshToken(): String? {
        return if (hasMigratedTokens) {
            var result: String? = null
            try {
                result = tokenRepo.getRefreshToken()?.let {
                    if (it.isEmpty()) {
                        userStore.refreshToken
                    } else {
                        cryptographyManager.decrypt(it)
                    }
                }
            } catch (exception: CryptographyError.DecryptionError) {
                trackerManager.logEvent(
                    event = TrackingEvent.HandledException(
                        action = Action.GET_DECRYPTED_TOKEN,
                        throwable = exception,
                        severity = SeverityLevel.MAJOR,
                        group = DevAnalyticGroup.CRYPTOGRAPHY
                    ),
                    destination = TrackingDestination.NEW_RELIC
                )
            }
            result
        } else {
            userStore.refreshToken
        }
    }

    /**
     * Returns a valid access token. If the current access token is expired, it forces
     * a refresh before returning.
     *
     * Otherwise the token is read from the token store on every call and an
     * exception is thrown when it is null or empty.
     */
    override fun getValidAccessTokenOrThrow(): String {
        if (isAccessTokenExpired()) {
            // Double-checked locking makes sure only one thread runs the refresh. A thread that
            // waited on the lock checks expiry again, so it skips the refresh when the first
            // thread has already stored a fresh token.
            synchronized(this) {
                if (isAccessTokenExpired()) {
                    // This blocks the calling thread until the refresh finishes. It returns the
                    // refreshed token directly instead of reading the store again.
                    return runBlocking {
                        refreshAuthenticationToken()
                    }
                }
            }
        }
        val token = getAccessToken()
        // This is reached only when the token is not expired. A missing or empty token is reported
        // as an auth failure here rather than being refreshed.
        if (token.isNullOrEmpty()) {
            throw RDCAuthException.GenericAuthException("Access token is null or empty", null)
        }
        return token
    }

    /**
     * Wraps the given error in a failed [Result].
     */
    internal fun <T> handledRefreshTokenError(e: Throwable): Result<T> {
        return Result.failure(e)
    }

    override fun isAccessTokenExpired(): Boolean {
        return userStore.isAccessTokenExpired()
    }

    /**
     * Handles the migration of tokens found in the SharedPrefs to the encrpyted store.
     * NOTE: Order of operations is important here. If neither token is saved there is nothing to migrate.
     * Only when both tokens are present are they migrated; if that fails we continue on (so it can retry again).
     * Clear tokens from userStore with a flag determining this is a migration.
     * Then set hasMigratedTokens to true - this will indicate we are finished.
     */
    override fun migrateTokens() {
        val savedAccessToken = userStore.accessToken
        val savedRefreshToken = userStore.refreshToken
        if (!hasMigratedTokens) {
            // When neither token is saved there is nothing to move, so the migration is marked
            // finished straight away.
            if ((savedAccessToken.isNullOrBlank() && savedRefreshToken.isNullOrBlank())) {
                setHasMigratedTokens(true)
            } else {
                // Both tokens are encrypted before the plaintext copies are cleared, and the flag
                // is set last. A failure at any step leaves hasMigratedTokens false, so the
                // migration runs again on the next call.
                try {
                    // If only one token is present, nothing happens and the flag stays false, so
                    // this case is retried on the next call.
                    if (!savedAccessToken.isNullOrBlank()) {
                        if (!savedRefreshToken.isNullOrBlank()) {
                            setAccessToken(savedAccessToken)
                            setRefreshToken(savedRefreshToken)
                            clearTokens(true)
                            setHasMigratedTokens(true)
                        }
                    }
                } catch (exception: Exception) {
                    handleFailedMigration(exception)
                }
            }
        }
    }

    /**
     * Refreshing the access token happens when the previous token has become expired.
     * Active Auth0 users are refreshed through Auth0, everyone else through the refresh token API.
     * A failed refresh that is not a network error is flagged on [FailedAuthFlow].
     * @return new refreshed auth token
     */
    override suspend fun refreshAuthenticationToken(): String {
        val currentRefreshToken = getRefreshToken()
        // The refresh is rejected before any network or Auth0 call when no refresh token is
        // stored.
        if (currentRefreshToken.isNullOrEmpty()) {
            throw AuthenticationException("Refresh token is null or empty")
        }

        val savedProvider = userStore.loginProvider
        // The Auth0 path is used only when the saved provider maps to AUTH0 and the user is
        // active. Every other case goes through the refresh token API.
        if (LoginProvider.fromValue(savedProvider ?: "") == LoginProvider.AUTH0 &&
            userStore.isActiveUser()
        ) {
            return auth0RefreshAccessToken(currentRefreshToken).getOrElse {
                // Only a RefreshTokenException marks the refresh as failed, but every failure is
                // rethrown.
                if (it is RDCAuthException.RefreshTokenException) {
                    RealtorLog.d(
                        TAG,
                        "from failed Auth0 refresh token ${it.stackTraceToString()}"
                    )
                    FailedAuthFlow.setDidFailRefresh(true)
                }
                throw it
            }
        }

        val response = getRefreshTokenFromAPI().getOrElse {
            RealtorLog.d(TAG, "from failed refresh token ${it.stackTraceToString()}")
            if (isNonNetworkError(it)) {
                RealtorLog.d(TAG, "is bad auth error ${it.stackTraceToString()}")
                FailedAuthFlow.setDidFailRefresh(true)
            }
            throw it
        }
        val errorMessage = response.errorMessage
        // Tokens are cached only when the response carries no error message. A non-empty message
        // leaves the stored tokens unchanged and fails the refresh with a GenericAuthException.
        if (errorMessage.isNullOrEmpty()) {
            val accessToken = response.accessToken
            val refreshToken = response.refreshToken
            cacheTokens(accessToken, refreshToken)
        } else {
            throw RDCAuthException.GenericAuthException(errorMessage, null)
        }
        return response.accessToken!!
    }

    private companion object {
        private const val BEARER = "Bearer"
        private val TAG = javaClass.simpleName
    }
}
