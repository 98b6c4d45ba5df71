package com.belvelix.feedback.presentation.viewmodel

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.belvelix.feedback.R
import com.belvelix.feedback.data.repository.FeedbackRepositoryImpl
import com.belvelix.feedback.domain.usecase.SendFeedbackUseCaseImpl
import com.belvelix.foundation.analytics.RDCTrackerManager
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.endpoint
import testsupport.stubNetworking
import testsupport.useStubServer
import testsupport.within

/** Job 51: feedback sent from the feedback screen reaches the server and shows success; a refused one shows the error. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeedbackViewModelTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val tracker = RDCTrackerManager(context)
    private val url = endpoint(context.also { useStubServer(it) })

    private fun send(description: String): FeedbackViewModel.FeedbackUiState {
        val networking = stubNetworking(context)
        val viewModel = FeedbackViewModel(SendFeedbackUseCaseImpl(Dispatchers.Unconfined, FeedbackRepositoryImpl(networking, tracker)))
        viewModel.sendFeedback("HOME_BUYER", "ana@test.example", "Ana", "SEARCH", "MAP", description,
            "Native App: Settings", " ", "app,1.0.0,android", null, "visitor-1", null)
        if (!within({ Thread.sleep(10) }) { shadowOf(Looper.getMainLooper()).idle().let { !viewModel.uiState.value.loading } }) error("no answer from the server")
        return viewModel.uiState.value
    }

    @Test
    fun sentFeedbackReachesTheServerAndARefusedOneShowsTheError() {
        assertEquals(FeedbackViewModel.FeedbackUiState(success = true), send("The map hides new listings"))
        val cases = OkHttpClient().newCall(Request.Builder().url("$url/feedback").build()).execute().body!!.string()
        assertTrue(cases.contains("The map hides new listings"))

        assertEquals(R.string.feedback_send_error, send(" ").errorMessage)
    }
}
