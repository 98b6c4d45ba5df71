package com.belvelix.hiddensettings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Carries the hidden settings' request to restart onboarding to the app, which observes
 * [restartOnboardingEvent] and clears the event once it has handled it.
 */
object OnboardingManager {

    private val _restartOnboardingEvent = MutableLiveData<Boolean?>()

    val restartOnboardingEvent: LiveData<Boolean?> = _restartOnboardingEvent

    @JvmStatic
    fun triggerEvent() {
        _restartOnboardingEvent.postValue(true)
    }

    fun clearEvent() {
        _restartOnboardingEvent.postValue(null)
    }
}
