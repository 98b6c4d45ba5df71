package com.belvelix.myhome.presentation.ui.activity

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.belvelix.realtor.start.StartTest
import com.obdato.feature.ftue.R
import com.obdato.feature.ftue.presentation.ui.fragment.QuestionnaireSearchLocationInputFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.clickTag
import testsupport.composeTexts
import testsupport.guestHome
import testsupport.idleFor
import testsupport.nextStarted
import testsupport.openTab
import testsupport.windowRoots
import testsupport.within

/**
 * Job 57: My Home's compare-agents button, on the address of a home that is not on the market, opens the agents screen
 * with the agents the server matches to the home, most homes sold nearby first.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTest.OnStubServer::class)
class RCSAgentsActivityTest {

    @Test
    fun aSellerComparesTheAgentsMatchedToTheirHome() {
        val home = guestHome().get()
        openTab(home, "my_home")
        clickTag(home.window.decorView, "myHome_preClaim_cta_button")
        val panel = home.supportFragmentManager.fragments.filterIsInstance<QuestionnaireSearchLocationInputFragment>().single().requireView()
        panel.findViewById<EditText>(R.id.search_input).setText("815 Poplar")
        val suggestions = panel.findViewById<RecyclerView>(R.id.results_list)
        if (!within({ idleFor(1) }) { suggestions.adapter?.itemCount == 1 }) throw AssertionError("the address is suggested")
        suggestions.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        suggestions.layout(0, 0, 480, 800)
        suggestions.getChildAt(0).findViewById<View>(R.id.location_text).performClick()

        val started = nextStarted()
        assertEquals(RCSAgentsActivity::class.java.name, started.component?.className)
        Robolectric.buildActivity(RCSAgentsActivity::class.java, started).setup()
        // The agents show in a dialog over the screen, in a window of their own.
        val names = { windowRoots().flatMap { composeTexts(it) }.filter { it == "Priya Shah" || it == "Sam Lee" } }
        within({ idleFor(1) }) { names().size == 2 }
        assertEquals(listOf("Priya Shah", "Sam Lee"), names())
    }
}
