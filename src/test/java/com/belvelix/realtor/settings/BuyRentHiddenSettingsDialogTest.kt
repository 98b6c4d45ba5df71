/*
 * Each test drives the hidden settings screens through Robolectric and idles the main looper after
 * every click, so that posted fragment transactions and dialog shows have run before anything is
 * asserted. The onboarding test builds the dialog on a harness activity, confirms the restart in
 * an AlertDialog and reads the restart from the application's queue of started activities. The
 * rotation test recreates the host and then looks the dialog up again. The number test goes
 * through the shared preferences menu's row and its editor dialog.
 */
package com.belvelix.realtor.settings

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.belvelix.androidlib.dialog.SelectorDialogFragment
import com.belvelix.androidtest.activity.TestHarnessActivity
import com.belvelix.hiddensettings.R
import com.belvelix.hiddensettings.SharedPreferencesMenuActivity
import com.belvelix.realtor.splash.SplashActivity
import com.belvelix.realtor.start.StartTest
import com.belvelix.realtor_core.settings.SettingsStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The hidden settings' "restart onboarding", once confirmed, starts the app over from its splash screen; the
 * environment list, open as the screen turns, closes; a stored number edited to text that is no number keeps
 * its value.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTest.StartedApplication::class)
class BuyRentHiddenSettingsDialogTest {

    @Test
    fun restartOnboardingStartsTheAppOver() {
        val app = RuntimeEnvironment.getApplication()
        val host = Robolectric.buildActivity(TestHarnessActivity::class.java).setup().get()
        BuyRentHiddenSettingsDialog().show(host.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()
        // Each read of nextStartedActivity removes one entry from the queue, so this drains
        // whatever started while the host and dialog came up; the next read then returns only the
        // start the confirmation causes.
        while (shadowOf(app).nextStartedActivity != null) Unit

        // single() fails if the host's manager holds any fragment besides the dialog.
        val settings = host.supportFragmentManager.fragments.single() as BuyRentHiddenSettingsDialog
        settings.requireView().findViewById<Button>(R.id.button_restart_onboarding)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val restarted = shadowOf(app).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, restarted.component?.className)
        // Masking with the flag checks only that bit, so any other flags the restart intent
        // carries do not affect the result.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, restarted.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
    }

    @Test
    fun theEnvironmentListClosesAsTheScreenTurns() {
        // The controller is kept, not just the activity, because recreate() is called on it below.
        val host = Robolectric.buildActivity(TestHarnessActivity::class.java).setup()
        BuyRentHiddenSettingsDialog().show(host.get().supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()
        val shown = host.get().supportFragmentManager.fragments.single() as BuyRentHiddenSettingsDialog
        shown.requireView().findViewById<Button>(R.id.override_environment_button)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The environment list is shown as a child fragment of the dialog, not on the host's
        // manager.
        assertTrue(shown.childFragmentManager.fragments.any { it is SelectorDialogFragment })

        // recreate() tears the activity down and builds a new one as a configuration change does,
        // so the dialog below is a restored instance, not shown.
        host.recreate()
        shadowOf(Looper.getMainLooper()).idle()

        val settings = host.get().supportFragmentManager.fragments.single() as BuyRentHiddenSettingsDialog
        assertTrue(settings.childFragmentManager.fragments.none { it is SelectorDialogFragment })
    }

    @Test
    fun aStoredNumberEditedToTextThatIsNoNumberKeepsItsValue() {
        val app = RuntimeEnvironment.getApplication()
        SettingsStore.writeInt(app, "sample_count", 5)
        val menu = Robolectric.buildActivity(SharedPreferencesMenuActivity::class.java).setup().get()
        menu.findViewById<SearchView>(R.id.search_bar).setQuery("sample_count", false)
        val list = menu.findViewById<RecyclerView>(R.id.list_view)
        // The RecyclerView creates no child rows until it is measured and laid out; the 480 by 800
        // frame is large enough for the filtered row to exist as child 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        list.getChildAt(0).performClick()
        // Clicking the row opens the value editor as the most recent dialog.
        val editor = ShadowDialog.getLatestDialog() as AlertDialog
        editor.findViewById<EditText>(R.id.edit_shared_preference_edit_text).setText("five")
        editor.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The text "five" does not parse as a number, so after the positive button the stored
        // value is still the 5 written above.
        assertEquals(5, SettingsStore.readInt(app, "sample_count"))
    }
}
