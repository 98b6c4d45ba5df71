package com.belvelix.realtor.settings.viewmodel

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.belvelix.domain.rdcdirectsend.RDCDirectSend
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.realtor_core.settings.UserStore
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.unused

/** Job 49: the "do not sell" opt-out is kept for the user, handed to the direct-send tracker, and shown on the next visit. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PrivacyAndDataViewModelTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val sent = mutableListOf<String>()
    private val directSend = object : RDCDirectSend by unused() {
        override fun setOptedOut(isOptedOut: Boolean) { sent += "optedOut $isOptedOut" }
        override fun trackEvent(eventName: String, eventBody: Map<String, Any?>) { sent += "$eventName $eventBody" }
    }

    @Test
    fun theOptOutIsKeptHandedOnAndShownNextTime() {
        val userStore = UserStore(context, Gson())
        val first = PrivacyAndDataViewModel(userStore, directSend)
        assertEquals(PrivacyAndDataViewModel.ViewState.UserDataTrackingOptIn(false), first.getViewState().value)

        first.trackEventsAndSetUserDataTracking(true, Action.SETTINGS_DO_NOT_SELL_OPT_OUT_ON, "6036093")

        assertEquals(listOf("optedOut true", "SETTINGS_DO_NOT_SELL_OPT_OUT_ON {guid=6036093}"), sent)
        val next = PrivacyAndDataViewModel(UserStore(context, Gson()), directSend)
        assertEquals(PrivacyAndDataViewModel.ViewState.UserDataTrackingOptIn(true), next.getViewState().value)
        assertEquals(true, next.isSellPersonalInfoActivated)
    }
}
