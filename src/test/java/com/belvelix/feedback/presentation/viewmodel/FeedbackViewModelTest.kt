package com.belvelix.feedback.presentation.viewmodel

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.belvelix.feedback.R
import com.belvelix.feedback.data.repository.FeedbackRepositoryImpl
import com.belvelix.feedback.domain.usecase.SendFeedbackUseCaseImpl
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.network.di.NetworkModule
import com.belvelix.network.frontdoor.interceptor.GraphqlTokenInterceptor
import com.belvelix.network.frontdoor.interceptor.GraphqlVisitorIDInterceptor
import com.belvelix.realtor.tokenmanagement.domain.bridge.TempAuthRewriteTokenManagerBridge
import com.belvelix.realtor_core.config.AppConfig
import com.belvelix.realtor_core.settings.ISettings
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StubServer
import testsupport.unused

/** Job 51: feedback sent from the feedback screen reaches the server and shows success; a refused one shows the error. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeedbackViewModelTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val tracker = RDCTrackerManager(context)
    private val server = StubServer.start(0)
    private val url = "http://localhost:${server.address.port}"

    @After
    fun stop() = server.stop(0)

    private fun send(description: String): FeedbackViewModel.FeedbackUiState {
        val settings = unused<ISettings>(mapOf("isDebugLogsEnabled" to false, "getDeviceId" to "device-1"))
        val appConfig = AppConfig(context)
        val network = NetworkModule()
        val client = network.providesFrontdoorOkHttpGQLClient(settings, appConfig, OkHttpClient.Builder())
        val apollo = network.providesFrontdoorApolloClientBuilder(
            client,
            appConfig,
            GraphqlTokenInterceptor(object : TempAuthRewriteTokenManagerBridge by unused() {
                override suspend fun getValidAccessTokenOrThrow() = "guest-token"
            }, tracker),
            GraphqlVisitorIDInterceptor(settings),
        )
        val networking = network.providesRDCNetworking(
            network.providesFrontdoorNetwork(unused(), appConfig, apollo, client, url, settings, unused()),
            unused(),
        )
        val viewModel = FeedbackViewModel(SendFeedbackUseCaseImpl(Dispatchers.Unconfined, FeedbackRepositoryImpl(networking, tracker)))
        viewModel.sendFeedback("HOME_BUYER", "ana@test.example", "Ana", "SEARCH", "MAP", description,
            "Native App: Settings", " ", "app,1.0.0,android", null, "visitor-1", null)
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (!viewModel.uiState.value.loading) return viewModel.uiState.value
            Thread.sleep(10)
        }
        error("no answer from the server")
    }

    @Test
    fun sentFeedbackReachesTheServerAndARefusedOneShowsTheError() {
        assertEquals(FeedbackViewModel.FeedbackUiState(success = true), send("The map hides new listings"))
        val cases = OkHttpClient().newCall(Request.Builder().url("$url/feedback").build()).execute().body!!.string()
        assertTrue(cases.contains("The map hides new listings"))

        assertEquals(R.string.feedback_send_error, send(" ").errorMessage)
    }
}
