package com.belvelix.realtor.collaborator

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.network.RDCNetworking
import com.belvelix.network.di.NetworkModule
import com.belvelix.network.frontdoor.interceptor.GraphqlTokenInterceptor
import com.belvelix.network.frontdoor.interceptor.GraphqlVisitorIDInterceptor
import com.belvelix.realtor.R
import com.belvelix.realtor.start.StartTest
import com.belvelix.realtor.tokenmanagement.domain.bridge.TempAuthRewriteTokenManagerBridge
import com.belvelix.realtor_core.config.AppConfig
import com.belvelix.realtor_core.settings.ISettings
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer
import testsupport.unused
import testsupport.within

/** Job 44: a signed-in member invites a co-buyer by the email address typed in, and the screen says whether it was sent. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTest.StartedApplication::class)
class InviteCollaboratorActivityUpliftTest {

    private val app = RuntimeEnvironment.getApplication()
    private val server = StubServer.start(0)
    private val endpoint = "http://localhost:${server.address.port}"

    @After
    fun stop() = server.stop(0)

    /** The app's network code pointed at the stub server, signed in as a new member. */
    private val networking: RDCNetworking by lazy {
        val signUp = mapOf("grant_type" to "password", "email_address" to "buyer@example.com", "password" to "secret", "sign_up" to "allowed")
        val token = OkHttpClient().newCall(Request.Builder().url("$endpoint/auth/token")
            .post(Gson().toJson(signUp).toRequestBody("application/json".toMediaType())).build()).execute()
            .use { Gson().fromJson(it.body!!.string(), Map::class.java)["access_token"] as String }
        val settings = unused<ISettings>(mapOf("isDebugLogsEnabled" to false, "getDeviceId" to "device-1"))
        val appConfig = AppConfig(app)
        val network = NetworkModule()
        val client = network.providesFrontdoorOkHttpGQLClient(settings, appConfig, OkHttpClient.Builder())
        val apollo = network.providesFrontdoorApolloClientBuilder(
            client,
            appConfig,
            GraphqlTokenInterceptor(object : TempAuthRewriteTokenManagerBridge by unused() {
                override suspend fun getValidAccessTokenOrThrow() = token
            }, RDCTrackerManager(app)),
            GraphqlVisitorIDInterceptor(settings),
        )
        network.providesRDCNetworking(
            network.providesFrontdoorNetwork(unused(), appConfig, apollo, client, endpoint, settings, unused()),
            unused(),
        )
    }

    /** Opens the screen, types [name] and [email], sends, and gives the screen and the message it shows. */
    private fun invite(name: String, email: String): Pair<InviteCollaboratorActivityUplift, String> {
        ShadowToast.reset()
        val controller = Robolectric.buildActivity(InviteCollaboratorActivityUplift::class.java, Intent(app, InviteCollaboratorActivityUplift::class.java))
        // Runs after Hilt has injected the screen.
        controller.get().addOnContextAvailableListener { controller.get().networkManager = networking }
        val screen = controller.setup().get()
        screen.findViewById<EditText>(R.id.name_text_input_edit_text).setText(name)
        screen.findViewById<EditText>(R.id.email_text_input_edit_text).setText(email)
        screen.findViewById<View>(R.id.button_send_invitation).performClick()
        within({ Thread.sleep(50) }) { shadowOf(Looper.getMainLooper()).idle().let { ShadowToast.getTextOfLatestToast() != null } }
        return screen to (ShadowToast.getTextOfLatestToast() ?: error("no answer from the server"))
    }

    @Test
    fun theAddressTypedInIsInvitedOnce() {
        val (screen, message) = invite("Sam Buyer", "sam@example.com")
        assertEquals(listOf("Email was sent", true, Activity.RESULT_OK),
            listOf(message, screen.isFinishing, shadowOf(screen).resultCode))

        // The server holds the invitation to that address: a second one is refused and the screen stays.
        val (again, refused) = invite("", "sam@example.com")
        assertEquals(listOf("Email was not sent", false), listOf(refused, again.isFinishing))
    }
}
