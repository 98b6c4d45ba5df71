package testsupport

import android.content.Context
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.network.RDCNetworking
import com.belvelix.network.di.NetworkModule
import com.belvelix.network.frontdoor.interceptor.GraphqlTokenInterceptor
import com.belvelix.network.frontdoor.interceptor.GraphqlVisitorIDInterceptor
import com.belvelix.realtor.tokenmanagement.domain.bridge.TempAuthRewriteTokenManagerBridge
import com.belvelix.realtor_core.config.AppConfig
import com.belvelix.realtor_core.config.EnvironmentManager
import com.belvelix.realtor_core.settings.ISettings
import com.sun.net.httpserver.HttpServer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import stubs.server.ChatSocket
import stubs.server.StubServer

/**
 * A fresh stub server (stubs/) on port 8321 and over TLS on localhost's https port, and a chat socket on 8322, the ones
 * the app's QA environment names, and [context]'s environment setting on QA, as a user sets it in the hidden settings:
 * the app's network code then talks to the stub server (the test run trusts its certificate: build/app/pom.xml).
 * What an earlier test saved or sent is gone.
 */
fun useStubServer(context: Context) {
    // Kept in the JVM's properties: each Robolectric sandbox loads this file anew, the ports are one.
    @Suppress("UNCHECKED_CAST")
    (System.getProperties()["stubs.server"] as List<HttpServer>?)?.forEach { it.stop(0) }
    System.getProperties()["stubs.server"] = StubServer.start(StubServer.DEFAULT_PORT, StubServer.TLS_PORT)
    // The chat socket keeps nothing, so one serves the whole run.
    System.getProperties().computeIfAbsent("stubs.chat") { ChatSocket.start(ChatSocket.DEFAULT_PORT) }
    EnvironmentManager.setEnvironment(context, EnvironmentManager.Environment.QA)
}

/** The frontdoor endpoint [context]'s environment setting names. */
fun endpoint(context: Context): String = NetworkModule().provideFrontdoorApiEndpoint(context)

/** An access token of a member the stub server signs up with [email]. */
fun signUp(context: Context, email: String): String {
    val body = JSONObject(mapOf("grant_type" to "password", "email_address" to email, "password" to "secret-1", "sign_up" to "allowed"))
    val answer = OkHttpClient().newCall(Request.Builder().url("${endpoint(context)}/auth/token")
        .post(body.toString().toRequestBody("application/json".toMediaType())).build()).execute()
    return JSONObject(answer.body!!.string()).getString("access_token")
}

/**
 * The app's network code (NetworkModule's wiring of RDCNetworking over Apollo, its client from [builder]) at [endpoint],
 * by default the one [context]'s setting names, sending [token].
 */
fun stubNetworking(
    context: Context,
    token: String = "guest-token",
    builder: OkHttpClient.Builder = OkHttpClient.Builder(),
    endpoint: String = endpoint(context),
): RDCNetworking {
    val settings = unused<ISettings>(mapOf("isDebugLogsEnabled" to false, "getDeviceId" to "device-1"))
    val appConfig = AppConfig(context)
    val network = NetworkModule()
    val client = network.providesFrontdoorOkHttpGQLClient(settings, appConfig, builder)
    val apollo = network.providesFrontdoorApolloClientBuilder(
        client,
        appConfig,
        GraphqlTokenInterceptor(object : TempAuthRewriteTokenManagerBridge by unused() {
            override suspend fun getValidAccessTokenOrThrow() = token
        }, RDCTrackerManager(context)),
        GraphqlVisitorIDInterceptor(settings),
    )
    return network.providesRDCNetworking(
        network.providesFrontdoorNetwork(unused(), appConfig, apollo, client, endpoint, settings, unused()),
        unused(),
    )
}

/** The leads, tour requests and moving leads the stub server took during this test, oldest first. */
fun stubLeads(context: Context): List<JSONObject> {
    val answer = OkHttpClient().newCall(Request.Builder().url("${endpoint(context)}/leads").build()).execute()
    val leads = JSONObject(answer.body!!.string()).getJSONArray("leads")
    return (0 until leads.length()).map { leads.getJSONObject(it) }
}
