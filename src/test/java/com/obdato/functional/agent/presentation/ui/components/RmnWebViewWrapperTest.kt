package com.obdato.functional.agent.presentation.ui.components

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.lifecycle.ViewModelProvider
import com.belvelix.realtor.start.StartTest
import com.belvelix.realtor_core.models.TourNavigationSource
import com.obdato.functional.agent.presentation.model.states.RmnWebViewState
import com.obdato.functional.agent.presentation.vm.RmnWebViewViewModel
import com.obdato.tours.presentation.ui.activity.TourDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testsupport.idleFor
import testsupport.within

/**
 * The agent web view in the tour detail screen, with the app's Application and Dagger component: the wrapper gets
 * its view model from Hilt's factory and sends it the tour's event.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTest.StartedApplication::class)
class RmnWebViewWrapperTest {

    @Test
    fun tourDetailShowsTheErrorToASignedOutUser() {
        val intent = TourDetailActivity.createIntent(
            RuntimeEnvironment.getApplication(), "tour-1", null, TourNavigationSource.TOURS_LIST)
        val activity = Robolectric.buildActivity(TourDetailActivity::class.java, intent).setup().get()
        within({ idleFor(1) }) { ViewModelProvider(activity)[RmnWebViewViewModel::class.java].state.value == RmnWebViewState.Error }

        // The wrapper's view model, from Hilt's factory, took the tour event; the tour page asks for the signed-in
        // user's token, so a signed-out user gets the error, not the web content.
        val model = ViewModelProvider(activity)[RmnWebViewViewModel::class.java]
        assertEquals(RmnWebViewState.Error, model.state.value)
        assertNull(model.contentState.value)
        assertTrue("the screen shows no web view", webViews(activity.window.decorView).isEmpty())
    }

    private fun webViews(view: View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }
}
