package com.belvelix.realtor.tokenmanagement

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.realtor.tokenmanagement.data.tokenPrefs.TokenPrefs
import com.belvelix.realtor.tokenmanagement.data.tokenRepo.TokenRepo
import com.belvelix.realtor.tokenmanagement.di.TokenGatewayModule
import com.belvelix.realtor.tokenmanagement.domain.tokenManager.TokenManager
import com.belvelix.realtor_core.config.AppConfig
import com.belvelix.realtor_core.settings.Settings
import com.belvelix.realtor_core.settings.UserStore
import com.google.gson.Gson
import com.obdato.foundation.cryptography.ICrytographyManager
import com.obdato.functional.authentication.domain.IRDCLoginManager
import com.obdato.functional.authentication.domain.tokenDecoder.AuthTokenDecoderImpl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.endpoint
import testsupport.unused
import testsupport.useStubServer

/**
 * Signed-in requests take their token from the token manager: an expired access token is traded, with
 * the stored refresh token, at the environment's token endpoint (the stub server) for a new pair that is
 * stored; a refresh the server refuses fails the call and leaves the stored pair as it was. The keystore
 * that encrypts tokens on a device is not in the test JVM, so the tokens fall back to the user store, as
 * the class does when encryption fails.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TokenManagerTest {

    private val context: Application = ApplicationProvider.getApplicationContext()
    private val userStore = UserStore(context, Gson())
    private val settings = Settings(context)
    private val tracker = RDCTrackerManager(context)

    @Test
    fun anExpiredAccessTokenIsRefreshedAndARefusedRefreshFails() {
        useStubServer(context)
        val tokens = TokenManager(
            TokenRepo(TokenPrefs(context, userStore, tracker)), unused<ICrytographyManager>(), userStore, tracker,
            TokenGatewayModule().providesFrontdoorTokenApiGateway(context, AppConfig(context), settings, OkHttpClient.Builder()),
            AppConfig(context), settings, AuthTokenDecoderImpl(), { unused<IRDCLoginManager>() },
        )
        val body = JSONObject(mapOf("grant_type" to "password", "email_address" to "t@b.com", "password" to "secret-1", "sign_up" to "allowed"))
        val signedUp = JSONObject(OkHttpClient().newCall(Request.Builder().url("${endpoint(context)}/auth/token")
            .post(body.toString().toRequestBody("application/json".toMediaType())).build()).execute().body!!.string())
        val refresh = signedUp.getString("refresh_token")
        tokens.cacheTokens(signedUp.getString("access_token"), refresh)
        assertFalse(tokens.isAccessTokenExpired())

        userStore.accessTokenExpirationDate = 1
        val fresh = tokens.getValidAccessTokenOrThrow()
        assertEquals(fresh, tokens.getAccessToken())
        assertNotEquals(refresh, tokens.getRefreshToken())
        assertFalse(tokens.isAccessTokenExpired())

        // The refresh token just spent is refused a second time.
        tokens.cacheTokens(fresh, refresh)
        userStore.accessTokenExpirationDate = 1
        assertThrows(Exception::class.java) { tokens.getValidAccessTokenOrThrow() }
        assertEquals(refresh, tokens.getRefreshToken())
    }
}
