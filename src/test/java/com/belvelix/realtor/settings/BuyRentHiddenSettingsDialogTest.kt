package com.belvelix.realtor.settings

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.ListView
import com.belvelix.androidlib.dialog.SelectorDialogFragment
import com.belvelix.androidtest.activity.TestHarnessActivity
import com.belvelix.hiddensettings.R
import com.obdato.android.lib.R as LibR
import com.belvelix.realtor.splash.SplashActivity
import com.belvelix.realtor.start.StartTest
import com.belvelix.realtor_core.config.EnvironmentManager
import com.belvelix.realtor_core.config.EnvironmentManager.Environment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Job 50: the hidden settings' "restart onboarding", once confirmed, starts the app over from its splash screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTest.StartedApplication::class)
class BuyRentHiddenSettingsDialogTest {

    @Test
    fun restartOnboardingStartsTheAppOver() {
        val app = RuntimeEnvironment.getApplication()
        val host = Robolectric.buildActivity(TestHarnessActivity::class.java).setup().get()
        BuyRentHiddenSettingsDialog().show(host.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()
        while (shadowOf(app).nextStartedActivity != null) Unit

        val settings = host.supportFragmentManager.fragments.single() as BuyRentHiddenSettingsDialog
        settings.requireView().findViewById<Button>(R.id.button_restart_onboarding)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val restarted = shadowOf(app).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, restarted.component?.className)
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, restarted.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
    }

    /** Job 50: the environment switch lists the environments; the one tapped is stored, and a notice says so. */
    @Test
    fun theEnvironmentSwitchStoresTheEnvironmentTapped() {
        val app = RuntimeEnvironment.getApplication()
        val host = Robolectric.buildActivity(TestHarnessActivity::class.java).setup().get()
        BuyRentHiddenSettingsDialog().show(host.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()
        val settings = host.supportFragmentManager.fragments.single() as BuyRentHiddenSettingsDialog
        settings.requireView().findViewById<Button>(R.id.override_environment_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val selector = settings.childFragmentManager.fragments.single() as SelectorDialogFragment
        val list = selector.requireView().findViewById<ListView>(LibR.id.selector_dialog_list)
        assertEquals(Environment.entries.map { it.name }, List(list.childCount) { list.getChildAt(it).contentDescription.toString() })
        list.getChildAt(Environment.STAGING.ordinal).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(Environment.STAGING, EnvironmentManager.getCurrentEnvironment(app))
        assertEquals(app.getString(R.string.environment_settings_changed_description, Environment.STAGING),
            shadowOf(ShadowDialog.getLatestDialog() as AlertDialog).message.toString())
    }
}
