package com.obdato.functional.agent.presentation.ui.components

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import com.belvelix.androidtest.activity.TestHarnessActivity
import com.belvelix.realtor.common.ui.components.theme.galanoGrotesqueFontFamily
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
import org.robolectric.annotation.GraphicsMode
import testsupport.draw
import testsupport.freshComposeFrames
import testsupport.idleClock
import testsupport.idleFor
import testsupport.semanticsNodes
import testsupport.within

/**
 * The agent web view in the tour detail screen, with the app's Application and Dagger component: the wrapper gets
 * its view model from Hilt's factory and sends it the tour's event. And the agent panes' filled button, whose label
 * reads as plain text does.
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

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aFilledButtonsLabelIsAsWideAsItsTextSetPlainly() {
        freshComposeFrames()
        val host = Robolectric.buildActivity(TestHarnessActivity::class.java).setup().get()
        val label = "Contact builder"
        host.root.addView(ComposeView(host).apply {
            setContent {
                Column {
                    RmnFilledButton(text = AnnotatedString(label), onClick = {})
                    Text(label, fontSize = 16.sp, fontFamily = galanoGrotesqueFontFamily, fontWeight = FontWeight.SemiBold)
                }
            }
        })
        val root = host.window.decorView
        val widths = {
            draw(root)
            semanticsNodes(root).mapNotNull { node ->
                val layout = mutableListOf<TextLayoutResult>()
                node.config.getOrNull(SemanticsActions.GetTextLayoutResult)?.action?.invoke(layout)
                layout.firstOrNull()?.size?.width
            }
        }
        idleClock("both texts are laid out") { widths().size == 2 }
        // The button's label is at most 1sp a letter wider than the same text with no spacing between its letters.
        val (button, plain) = widths()
        assertTrue("$button against $plain", button <= plain + label.length * host.resources.displayMetrics.density)
    }

    private fun webViews(view: View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }
}
