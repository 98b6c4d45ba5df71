/*
 * Submits a feedback form through the gateway and exposes its progress as one LiveData state.
 * submitFeedback sets loading, sends the request on the IO scheduler and, back on the main thread,
 * clears loading and sets either success or a string-resource error message. consumeError clears
 * only the error, leaving the other flags as they are.
 */
package com.belvelix.feedback

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belvelix.realtor.logger.firebase.FirebaseNonFatalErrorHandler
import com.belvelix.realtor_core.javalib.model.requests.FeedbackRequest
import com.belvelix.realtor_core.network.gateways.IRdcxGateway
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class FeedbackViewModel(private val rdcxGateway: IRdcxGateway) : ViewModel() {

    data class FeedbackUiState(
        val loading: Boolean = false,
        val success: Boolean = false,
        @StringRes val errorMessage: Int? = null
    )

    private val mutableUiState = MutableLiveData(FeedbackUiState())
    val uiState: LiveData<FeedbackUiState> = mutableUiState
    private val disposables = CompositeDisposable()

    fun submitFeedback(
        role: String,
        email: String,
        name: String,
        topic: String,
        subTopic: String,
        description: String,
        origin: String,
        currentUrl: String,
        userAgent: String
    ) {
        // Only loading changes here, so a success or errorMessage left from an earlier call stays
        // set while the new request runs.
        mutableUiState.value = uiState.value?.copy(loading = true)

        // The two fixed labels for client type and platform follow the nine form fields, and the
        // order of arguments must match the request's constructor.
        val feedbackRequest = FeedbackRequest(
            role,
            email,
            name,
            topic,
            subTopic,
            description,
            origin,
            currentUrl,
            userAgent,
            "Native App",
            "Android"
        )

        // The network call runs on the IO scheduler and results come back on the main thread,
        // which assigning LiveData.value requires.
        val disposable: Disposable = rdcxGateway.submitFeedback(feedbackRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // A response that arrives but is not successful reaches this success callback
                    // rather than the error one, so it is logged and given the same error message
                    // as a thrown failure.
                    if (!it.isSuccessful) {
                        // The error body is logged only when it exists and reads as a string.
                        it.errorBody()?.string()?.let { errorBody ->
                            FirebaseNonFatalErrorHandler.log("Feedback form submission error: $errorBody")
                        }
                        mutableUiState.value =
                            uiState.value?.copy(
                                loading = false,
                                errorMessage = R.string.feedback_submission_error
                            )
                    } else {
                        mutableUiState.value = uiState.value?.copy(loading = false, success = true)
                    }
                },
                {
                    // Failures raised by the call itself land here and show the same message as an
                    // unsuccessful response.
                    FirebaseNonFatalErrorHandler.log("Feedback form submission error: ${it.message}")
                    mutableUiState.value =
                        uiState.value?.copy(loading = false, errorMessage = R.string.feedback_submission_error)
                }
            )
        disposables.b(disposable)
    }

    fun consumeError() {
        // The screen can call this once an error is shown, so the same error is not shown again.
        mutableUiState.value = uiState.value?.copy(errorMessage = null)
    }

    override fun onCleared() {
        super.onCleared()
        disposables.g()
    }
}
