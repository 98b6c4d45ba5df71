/*
 * Two tests of the first-start questionnaire. The first launches the app from its launcher intent,
 * follows the splash into the questionnaire, picks Buy a home and opens the location input. It
 * checks that the input's back and clear buttons are drawn, types Austin and reads the suggestion
 * rows' visible texts. The second calls GetMedianPriceUseCase with a network whose only working
 * method records the geo level asked and then throws.
 */
package com.obdato.feature.ftue.presentation.ui.activity

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.apollographql.apollo3.api.ApolloResponse
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.location.domain.usecase.GetMedianPriceUseCase
import com.belvelix.network.RDCNetworking
import com.belvelix.realtor.queries.GetGeoStatisticsQuery
import com.belvelix.realtor.splash.SplashActivity
import com.belvelix.realtor.start.StartTest
import com.obdato.feature.ftue.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testsupport.clickTag
import testsupport.clickText
import testsupport.composeTexts
import testsupport.drawnColours
import testsupport.idleFor
import testsupport.nextStarted
import testsupport.unused
import testsupport.within

/**
 * On a first start, the questionnaire's location step for a buyer suggests the places the server knows for the
 * typed text: the app's own suggestion URL, https on the environment's endpoint, reaches the stub server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTest.OnStubServer::class)
class QuestionnaireActivityTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aBuyersLocationStepSuggestsThePlacesTyped() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        // Whatever the splash started; it is used to build the questionnaire.
        val next = nextStarted()
        val questionnaire = Robolectric.buildActivity(QuestionnaireActivity::class.java, next).setup().get()
        val root = questionnaire.window.decorView
        idleFor(3)
        // The option is Compose text, so the test waits until it appears among the root's Compose
        // texts.
        within({ idleFor(1) }) { "Buy a home" in composeTexts(root) }
        clickText(root, "Buy a home")
        clickText(root, "Next")
        idleFor(3)
        // The location box's clear icon opens the location input.
        clickTag(root, "search_clear_text_icon")
        idleFor(1)
        // Its back and clear buttons show: within their bounds some pixels take another colour than the page's.
        for (button in listOf(R.id.back_button, R.id.clear_button)) {
            // Passes if any pixel inside the button differs from the page colour R.color.a.
            assertTrue(drawnColours(root.findViewById(button)).any { it != questionnaire.getColor(R.color.a) })
        }

        // Typing the text starts the suggestion lookup waited for below.
        root.findViewById<EditText>(R.id.search_input).setText("Austin")
        val suggestions = root.findViewById<RecyclerView>(R.id.results_list)
        within({ idleFor(1) }) { (suggestions.adapter?.itemCount ?: 0) > 0 }
        // RecyclerView creates its row views only during layout, so the list is measured and laid
        // out at 480 by 800 before childCount is read.
        suggestions.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        suggestions.layout(0, 0, 480, 800)
        // Rows come in adapter order, with each row's visible texts flattened in view order.
        assertEquals(
            listOf("Austin, TX", "Downtown - Austin, TX", "Bouldin Creek - Austin, TX"),
            (0 until suggestions.childCount).flatMap { texts(suggestions.getChildAt(it)) },
        )
    }

    /** The price step's median for a place named by its city and county alone is asked at the city's level, the narrower one. */
    @Test
    fun aCityWithItsCountyIsPricedAtTheCitysLevel() {
        val levels = mutableListOf<String?>()
        // Delegates everything to an `unused` object except getGeoStatistics.
        val network = object : RDCNetworking by unused<RDCNetworking>() {
            override suspend fun getGeoStatistics(
                geoType: String?, stateCode: String?, state: String?, city: String?, county: String?,
                neighborhood: String?, postalCode: String?, byPropType: List<String?>?,
            ): ApolloResponse<GetGeoStatisticsQuery.Data> {
                levels += geoType
                // runBlocking returns, and the assertion runs, only if the use case does not pass
                // this exception on.
                throw IllegalStateException("only the level asked is looked at")
            }
        }
        runBlocking {
            GetMedianPriceUseCase(network, RDCTrackerManager(RuntimeEnvironment.getApplication()), Dispatchers.Unconfined)
                .getMedianPrice("TX", "Texas", "Austin", "Travis", "", "")
        }
        // Exactly one request, at the city level, even though a county was also given.
        assertEquals(listOf("city"), levels)
    }

    /**
     * Collects the non-blank texts of visible TextViews, EditText included, depth first. A
     * TextView's own visibility is checked, its parents' is not.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() && view.visibility == View.VISIBLE })
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
