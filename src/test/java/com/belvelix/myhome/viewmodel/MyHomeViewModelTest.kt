/*
 * Signs up an account on the stub server, logs it in over the guest home and opens the My Home
 * tab. It reads the labels of the two tagged pre-claim buttons, then taps the card's button, types
 * an address and picks the one suggestion. It waits for the claim confirmation button to appear in
 * any window, clicks it, and finally reads the URL the page's WebView last loaded.
 */
package com.belvelix.myhome.viewmodel

import android.view.View
import android.webkit.WebView
import android.widget.EditText
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import com.belvelix.realtor.start.StartTest
import com.obdato.feature.ftue.R
import com.obdato.feature.ftue.presentation.ui.fragment.QuestionnaireSearchLocationInputFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.clickTag
import testsupport.guestHome
import testsupport.idleFor
import testsupport.logIn
import testsupport.openTab
import testsupport.over
import testsupport.semanticsNodes
import testsupport.signUp
import testsupport.viewOf
import testsupport.windowRoots
import testsupport.within

/**
 * On My Home, only the top section's button says "Compare agents"; the card's button claims the address a
 * member picks, and My Home then shows the claimed home's page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTest.OnStubServer::class)
class MyHomeViewModelTest {

    @Test
    fun theCardClaimsTheHomeAndMyHomeShowsIt() {
        signUp(RuntimeEnvironment.getApplication(), "owner@example.com")
        val controller = guestHome()
        // over runs the log-in around the same home controller, so the screen read below belongs
        // to the member who signed up.
        over(controller) { logIn("owner@example.com") }
        val home = controller.get()
        openTab(home, "my_home")
        // The tag must match exactly one node; the label is that node's first text, or else the
        // first text among its direct children. firstNotNullOf throws if neither has any text.
        val label = { tag: String ->
            semanticsNodes(home.window.decorView).single { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
                .let { node -> (listOf(node) + node.children).firstNotNullOf { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text } }
        }
        // The first tag is the top section's button and the second is the card's.
        assertEquals(listOf("Compare agents", "Enter address"), listOf(label("myHome_preClaim_cta_button"), label("myHome_preClaim_card_cta_button")))

        clickTag(home.window.decorView, "myHome_preClaim_card_cta_button")
        val panel = home.supportFragmentManager.fragments.filterIsInstance<QuestionnaireSearchLocationInputFragment>().single().requireView()
        panel.findViewById<EditText>(R.id.search_input).setText("210 Hazel")
        val suggestions = panel.findViewById<RecyclerView>(R.id.results_list)
        // If the suggestion count never reaches one, within returns false and the test fails with
        // this message.
        if (!within({ idleFor(1) }) { suggestions.adapter?.itemCount == 1 }) throw AssertionError("the address is suggested")
        // The list is laid out by hand so that getChildAt(0) has a row to click.
        suggestions.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        suggestions.layout(0, 0, 480, 800)
        suggestions.getChildAt(0).findViewById<View>(R.id.location_text).performClick()
        val tag = "myHome_claimHomeConfirmation_cta_button"
        // The confirmation can be in a window of its own, so every window root is searched for the
        // tag.
        if (!within({ idleFor(1) }) { windowRoots().any { root -> semanticsNodes(root).any { it.config.getOrNull(SemanticsProperties.TestTag) == tag } } }) {
            throw AssertionError("the claim confirmation shows")
        }
        // If several roots hold the tag, the last one listed is clicked.
        clickTag(windowRoots().last { root -> semanticsNodes(root).any { it.config.getOrNull(SemanticsProperties.TestTag) == tag } }, tag)

        // The claimed home's page, as the server answered the claim, is what My Home shows.
        val page = { viewOf(home.window.decorView, WebView::class.java)?.let { shadowOf(it).lastLoadedUrl } }
        // page() stays null until a WebView exists and has loaded a URL.
        within({ idleFor(1) }) { page() != null }
        // The URL carries street type, city, state, zip and an id that were never typed in,
        // because only "210 Hazel" was entered.
        assertEquals("https://localhost/realestateandhomes-detail/210-Hazel-St_Raleigh_NC_27601_M4100197975", page())
    }
}
