/*
 * Shows a LeadFormVeteransDialog created for the lead id "lead-42" on a bare AppCompatActivity,
 * taps its continue text, and checks the started WebViewActivity's url and in_app_url extras and
 * that the dialog was dismissed.
 */
package com.belvelix.leadform.presentation.ui.view

import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.belvelix.androidlib.webview.WebViewActivity
import com.belvelix.realtor.rdc.ui.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.clickText

/** After a veteran's lead, the VA-loan partner's offer opens the partner's page for that lead in the app's web view. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LeadFormVeteransDialogTest {

    @Test
    fun continueOpensThePartnersPageForTheLead() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = LeadFormVeteransDialog.newInstance("lead-42")
        var dismissed = false
        dialog.setOnDismissListener { dismissed = true }
        dialog.show(activity)
        // Idling the main looper lets the dialog finish showing, so its views exist before the tap
        // looks for them.
        shadowOf(Looper.getMainLooper()).idle()

        clickText(dialog.requireDialog().window!!.decorView, activity.getString(R.string.continue_text))

        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, opened.component?.className)
        // The lead id passed to newInstance appears as the lfuid query value of the url extra.
        assertEquals("https://www.veteransunitedrealty.com/direct/?lfuid=lead-42&source=rdc", opened.getStringExtra("url"))
        // getBooleanExtra defaults to false, so a missing in_app_url extra fails here too.
        assertEquals(listOf(true, true), listOf(opened.getBooleanExtra("in_app_url", false), dismissed))
    }
}
