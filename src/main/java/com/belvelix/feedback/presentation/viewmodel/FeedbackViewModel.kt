/*
 * Holds the feedback screen's state and turns raw form values into a FeedbackInput sent through
 * the use case. A sendFeedback call marks the state as loading, then sets either success or an
 * error string resource when the Result arrives. The screen observes uiState and calls
 * consumeError after showing an error.
 */
package com.belvelix.feedback.presentation.viewmodel

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import com.apollographql.apollo3.api.Optional
import com.belvelix.feedback.R
import com.belvelix.feedback.domain.usecase.SendFeedbackUseCase
import com.belvelix.realtor.type.FeedbackBrowserInput
import com.belvelix.realtor.type.FeedbackInput
import com.belvelix.realtor.type.FeedbackOSInput
import com.belvelix.realtor.type.FeedbackRoleInput
import com.belvelix.realtor.type.FeedbackSubTopicInput
import com.belvelix.realtor.type.FeedbackTopicInput
import com.belvelix.realtor_core.extensions.launchInViewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class FeedbackViewModel @Inject constructor(
  private val sendFeedbackUseCase: SendFeedbackUseCase,
) : ViewModel() {

  /**
   * Mutable backing state that only this class writes; uiState exposes it read-only.
   */
  private val state = MutableStateFlow(
    FeedbackUiState(),
  )

  val uiState: StateFlow<FeedbackUiState> = state.asStateFlow()

  /**
   * Clears only the error, leaving loading and success as they are.
   */
  fun consumeError() {
    state.value = state.value.copy(errorMessage = null)
  }

  fun sendFeedback(
    role: String,
    email: String,
    name: String,
    topic: String,
    subTopic: String,
    description: String,
    origin: String,
    currentUrl: String,
    userAgent: String,
    memberId: String?,
    visitorId: String?,
    remoteConfig: String?,
  ) {
    // Set before the coroutine block so the screen can show progress while the request is in
    // flight.
    state.value = state.value.copy(loading = true)
    launchInViewModelScope {
      // Browser and OS are fixed to ANDROID. The nullable ids are wrapped with Optional.present,
      // so a null is sent as an explicit null rather than omitted.
      val result = sendFeedbackUseCase.sendFeedback(
        request = FeedbackInput(
          browser = Optional.present(FeedbackBrowserInput.ANDROID),
          url = Optional.present(currentUrl),
          description = description,
          email = email,
          name = name,
          origin = origin,
          os = Optional.present(FeedbackOSInput.ANDROID),
          role = FeedbackRoleInput.safeValueOf(role),
          sub_topic = FeedbackSubTopicInput.safeValueOf(subTopic),
          topic = FeedbackTopicInput.safeValueOf(topic),
          user_agent = userAgent,
          member_id = Optional.present(memberId),
          visitor_id = Optional.present(visitorId),
          remote_config = Optional.present(remoteConfig),
      ),
      )
      // Every failure maps to one generic message; the exception inside the Result is not
      // surfaced.
      if (result.isSuccess) {
        state.value = state.value.copy(loading = false, success = true)
      } else {
        state.value = state.value.copy(
          loading = false,
          errorMessage = R.string.feedback_send_error,
        )
      }
    }
  }

  /**
   * errorMessage is a string resource id, and null means there is no error to show.
   */
  data class FeedbackUiState(
    val loading: Boolean = false,
    val success: Boolean = false,
    @StringRes val errorMessage: Int? = null,
  )
}
