/*
 * Runs the feedback path end to end on the stub-server application. It opens the More tab on a
 * guest home screen and clicks the feedback row, then builds the form activity from the intent
 * that click started. Next it fills in the form and taps share, and it polls until the thanks
 * dialog shows before reading the feedback cases the server recorded.
 */
package com.belvelix.feedback.presentation.ui

import android.view.View
import androidx.appcompat.app.AlertDialog
import android.widget.AutoCompleteTextView
import android.widget.TextView
import com.belvelix.feedback.R
import com.belvelix.realtor.start.StartTest
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testsupport.endpoint
import testsupport.guestHome
import testsupport.idleUntil
import testsupport.nextStarted
import testsupport.openTab

/** The More tab's feedback row opens the feedback form, whose filled-in feedback reaches the server and shows the thanks dialog. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTest.OnStubServer::class)
class FeedbackActivityTest {

    @Test
    fun feedbackFromTheMoreTabReachesTheServer() {
        val home = guestHome().get()
        openTab(home, "more_menu")
        home.findViewById<View>(com.belvelix.realtor.R.id.tv_feedback).performClick()
        // The intent the row started is checked for its target class, then reused below to build
        // the form activity.
        val opened = nextStarted()
        assertEquals(FeedbackActivity::class.java.name, opened.component?.className)

        val form = Robolectric.buildActivity(FeedbackActivity::class.java, opened).setup().get()
        // The role, topic and subtopic are picked from their drop-down lists.
        form.findViewById<AutoCompleteTextView>(R.id.roleTextview).setText("Home buyer", false)
        form.findViewById<TextView>(R.id.emailEdittext).text = "ana@test.example"
        form.findViewById<TextView>(R.id.nameEdittext).text = "Ana"
        form.findViewById<AutoCompleteTextView>(R.id.topicTextview).setText("Search", false)
        form.findViewById<AutoCompleteTextView>(R.id.subtopicTextview).setText("Map", false)
        form.findViewById<TextView>(R.id.descriptionEdittext).text = "The map hides new listings"
        form.findViewById<TextView>(R.id.shareButton).performClick()

        // Fetches the server's recorded feedback cases as raw text each time it is called.
        val cases = { OkHttpClient().newCall(Request.Builder().url("${endpoint(form)}/feedback").build()).execute().body!!.string() }
        // Returns the message of the latest dialog only if it is a showing AlertDialog; otherwise
        // null, which the wait below treats as not yet done.
        val thanks = { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.findViewById<TextView>(android.R.id.message)?.text?.toString() }
        // Waiting for the dialog first means the cases are read only after the share has been
        // answered.
        idleUntil { thanks() != null }
        // The subtopic picked as "Map" is expected in upper case in the stored case, next to the
        // description.
        assertTrue(cases(), cases().contains("The map hides new listings") && cases().contains("MAP"))
        assertEquals(form.getString(R.string.feedback_sent_message), thanks())
    }
}
