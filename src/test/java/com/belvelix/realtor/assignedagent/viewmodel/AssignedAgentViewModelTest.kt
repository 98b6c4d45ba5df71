/*
 * Checks that AssignedAgentViewModel shows the stored agent's name, opens the dialer on the stored
 * number and reports one lead. Agent details are written through one PostConnectionRepository and
 * read through a second, newly built one. So the test relies on the data being kept in storage,
 * not in memory. The lead reporter is a lambda that records its argument.
 */
package com.belvelix.realtor.assignedagent.viewmodel

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.realtor.assignedagent.callback.AssignedAgentSettingsCallback
import com.belvelix.realtor.assignedagent.modalV2.ModalBehavior
import com.belvelix.realtor.assignedagent.pcxScheduleTour.AssignedAgentPromptSource
import com.belvelix.realtor.authenticator.AuthenticationSettings
import com.belvelix.repositories.pcx.BottomSheetRepository
import com.belvelix.repositories.pcx.PostConnectionRepository
import com.belvelix.realtor_core.settings.IUserStore
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.unused

/** The assigned agent's card shows the stored agent, and calling opens the dialer on their number and reports the lead. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AssignedAgentViewModelTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Answers isAgentAssigned with true, so both repositories treat an agent as assigned.
     */
    private val userStore = unused<IUserStore>(mapOf("isAgentAssigned" to true))

    private fun repository() =
        PostConnectionRepository(AssignedAgentSettingsCallback(context, userStore), userStore, unused(), unused(), RDCTrackerManager(context))

    @Test
    fun theStoredAgentIsShownAndCallingDialsThemAndReportsTheLead() {
        repository().apply {
            setAssignedAgentFullName(context, "Ana Lima")
            setAssignedAgentPhoneNumber(context, "5125550100")
        }
        val leads = mutableListOf<Any?>()
        val repository = repository()
        // The lead lambda records what it is given and returns true. The modal behavior is set to
        // FULL before anything is read.
        val viewModel = AssignedAgentViewModel(
            AssignedAgentPromptSource.MENU, repository, BottomSheetRepository(), { leads += it; true }, unused(),
            AuthenticationSettings(context, repository, Gson()),
        ).apply { setModalBehavior(ModalBehavior.FULL) }

        assertEquals("Ana Lima", viewModel.assignedAgentFullName.value)
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Dials whatever number the view model exposes, so a wrong stored number would fail the
        // assertion below.
        viewModel.onCallClick(screen, viewModel.phoneNumber.value!!)

        val dial = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // Only the digits are compared, so any formatting the dial URI adds to the number doesn't
        // matter.
        assertEquals("5125550100", dial.data!!.schemeSpecificPart.filter(Char::isDigit))
        // Exactly one lead is reported, and its argument is null.
        assertEquals(listOf(null), leads)
    }
}
