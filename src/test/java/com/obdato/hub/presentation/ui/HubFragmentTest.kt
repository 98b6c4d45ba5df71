package com.obdato.hub.presentation.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.graphics.toAndroidRect
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.apollographql.apollo3.api.Optional
import com.belvelix.realtor.start.StartTest
import com.belvelix.realtor.type.ClientInfo
import com.belvelix.realtor.type.LeadData
import com.belvelix.realtor.type.LeadResource
import com.belvelix.realtor.type.LeadSubmissionInput
import com.belvelix.realtor.type.LeadUser
import com.belvelix.realtor.type.RequestedTourData
import com.belvelix.realtor.splash.SplashActivity
import com.belvelix.realtor_core.settings.UserStore
import com.google.gson.Gson
import com.obdato.home.presentation.ui.HomeActivity
import com.obdato.functional.agent.presentation.model.bridge.RmnBridge
import com.obdato.hub.R
import com.obdato.tours.presentation.ui.activity.TourDetailActivity
import com.obdato.tours.presentation.ui.activity.ToursActivity
import java.util.Date
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testsupport.agentModeHome
import testsupport.clickText
import testsupport.draw
import testsupport.drawnColours
import testsupport.idleUntil
import testsupport.testTags
import testsupport.composeTexts
import testsupport.clickTag
import testsupport.idleFor
import testsupport.nextStarted
import testsupport.semanticsNodes
import testsupport.within

/**
 * In agent mode the hub link opens the Hub tab, which previews the member's upcoming tours and opens the tours
 * list, all of them, from "View all"; a tour's row there, a tour link and the agent's pages open the tour's page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTest.OnStubServer::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HubFragmentTest {

    @Test
    fun theHubPreviewsTheMembersToursAndOpensTheToursList() {
        val email = "hub@test.example"
        // The member asked to tour four rentals, on each of the next four days: more upcoming tours than the hub previews.
        val home = agentModeHome(email, Intent(Intent.ACTION_VIEW, Uri.parse("https://www.homes.example/rmn/hub#home"))) {
            listOf("4100023757", "4100039595", "4100102947", "4100126704").forEachIndexed { day, id ->
                val date = Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(day + 1L))
                submitLead(LeadSubmissionInput(user = LeadUser(), client = ClientInfo(), resource = LeadResource(resource_id = Optional.present(id)),
                    data = LeadData(email = Optional.present(email), tour_data = Optional.present(listOf(RequestedTourData(Optional.present(date)))))), null)
            }
        }
        val root = home.window.decorView
        idleUntil { draw(root).let { testTags(root).count { it.startsWith("tour_item_") } == 3 } }
        assertEquals(3, testTags(root).count { it.startsWith("tour_item_") })
        // "View all" is drawn: within its bounds some pixels take another colour than the page's.
        val viewAll = semanticsNodes(root).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == home.getString(R.string.view_all) } }.boundsInWindow
        assertTrue(drawnColours(root, viewAll.toAndroidRect()).size > 1)

        clickText(root, home.getString(R.string.view_all))
        val started = shadowOf(home).nextStartedActivity
        assertEquals(ToursActivity::class.java.name, started?.component?.className)
        // The tours list shows all four upcoming tours.
        val tours = Robolectric.buildActivity(ToursActivity::class.java, started).setup().get().window.decorView
        idleUntil { draw(tours).let { testTags(tours).count { it.startsWith("tour_item_") } == 4 } }
        assertEquals(4, testTags(tours).count { it.startsWith("tour_item_") })
        assertTrue(composeTexts(tours).contains("Upcoming (4)"))

        // A tour's row opens the tour's page, titled with the row's day.
        val row = testTags(tours).first { it.startsWith("tour_item_") }
        val day = rowTexts(tours, row).first()
        clickTag(tours, row)
        val detail = nextStarted()
        assertEquals(TourDetailActivity::class.java.name, detail.component?.className)
        assertTourPage(detail, row.removePrefix("tour_item_"), "Tour on $day")
    }

    /** From a link: a member's tour link, handed to the launcher, opens the tour's page from the hub. */
    @Test
    fun aTourLinkFromTheLauncherOpensTheTourPage() {
        val (_, tourId) = memberWithATour("tour-link@test.example")
        val app = RuntimeEnvironment.getApplication()
        val link = Uri.parse("https://www.obdato.com/tours/$tourId")
        Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, link).setClass(app, SplashActivity::class.java)).setup()
        val home = nextStarted()
        assertEquals(link, home.data)
        Robolectric.buildActivity(HomeActivity::class.java, home).setup()
        assertTourPage(tourDetailStarted(), tourId, "Tour detail")
    }

    /** From the agent's pages: a tour that the member's listings page (Collections tab) names opens its page. */
    @Test
    fun aTourTheListingsPageNamesOpensItsPage() {
        val (home, tourId) = memberWithATour("tour-view@test.example", Intent(Intent.ACTION_VIEW, Uri.parse("https://www.homes.example/myaccount/saved/collections")))
        idleUntil { draw(home.window.decorView).let { webViews(home.window.decorView).isNotEmpty() } }
        val page = webViews(home.window.decorView).single()
        (shadowOf(page).getJavascriptInterface("Android") as RmnBridge).receiveMessage("""{"type":"ZEN_TOUR_VIEW","tourId":"$tourId"}""")
        assertTourPage(tourDetailStarted(), tourId, "Tour detail")
    }

    /** The agent-mode home screen, handed [link], of a member who asked to tour a rental today; the tour's id. */
    private fun memberWithATour(email: String, link: Intent? = null): Pair<HomeActivity, String> {
        var tourId = ""
        val home = agentModeHome(email, link) {
            submitLead(LeadSubmissionInput(user = LeadUser(), client = ClientInfo(), resource = LeadResource(resource_id = Optional.present("4100023757")),
                data = LeadData(email = Optional.present(email), tour_data = Optional.present(listOf(RequestedTourData(Optional.present(Date())))))), null)
            tourId = getConsumerTours().data!!.consumer!!.rmn_tours!!.single().id
        }
        return home to tourId
    }

    /** The tour page the app starts next, passing over the screens started before it. */
    private fun tourDetailStarted(): Intent {
        var detail: Intent? = null
        within({ idleFor(1) }) {
            detail = detail ?: generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
                .firstOrNull { it.component?.className == TourDetailActivity::class.java.name }
            detail != null
        }
        return detail ?: throw AssertionError("the tour's page opens")
    }

    /** The tour page [intent] starts shows [title] over the signed-in web page of tour [tourId]. */
    private fun assertTourPage(intent: Intent, tourId: String, title: String) {
        val page = Robolectric.buildActivity(TourDetailActivity::class.java, intent).setup().get().window.decorView
        idleUntil { draw(page).let { webViews(page).isNotEmpty() } }
        assertEquals(listOf(title), composeTexts(page))
        val view = webViews(page).single()
        assertEquals("https://plus-tours.example/$tourId?dt=android", shadowOf(view).lastLoadedUrl)
        shadowOf(view).webViewClient.onPageFinished(view, shadowOf(view).lastLoadedUrl)
        assertTrue(shadowOf(view).lastEvaluatedJavascript.startsWith("window.setAuthToken(\"${UserStore(page.context, Gson()).accessToken}\""))
    }

    private fun rowTexts(root: View, tag: String): List<String> = semanticsNodes(root).first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
        .let { row -> semanticsNodes(root).filter { generateSequence(it) { n -> n.parent }.any { n -> n.id == row.id } } }
        .flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun webViews(view: View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }
}
