package com.belvelix.realtor.notification.activity

import android.view.View.MeasureSpec
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import com.belvelix.discover.presentation.ui.DiscoverFragment
import com.belvelix.realtor.R
import com.belvelix.realtor.start.StartTest
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import testsupport.draw
import testsupport.guestHome
import testsupport.idleClock
import testsupport.idleFor
import testsupport.logIn
import testsupport.nextStarted
import testsupport.over
import testsupport.savedListingsManager
import testsupport.semanticsNodes
import testsupport.shownTexts
import testsupport.signUp
import testsupport.tab
import testsupport.within

/**
 * The bell on a member's Discover tab opens the notification history, which lists the server's alert on a
 * home the member saved (a price cut), with the home's price, city and address.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTest.OnStubServer::class)
class NotificationHistoryActivityTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theDiscoverBellListsTheAlertOfASavedHome() {
        val home = guestHome()
        val saves = savedListingsManager(home.get(), signUp(home.get(), "alerts@test.example"))
        val index = PropertyIndex("4100110866", "94100110866")
        saves.saveFavoriteListing(index, savedActionListener = null)
        idleClock { saves.isFavorite(index) }
        over(home) { logIn("alerts@test.example") }
        // Discover's loading shimmer animates without end: while it shows, frames wait on the clock, so idling returns.
        ShadowChoreographer.setPaused(true)
        tab(home.get().window.decorView, "discover_feed").config[SemanticsActions.OnClick].action!!.invoke()
        // The bell is the first button of Discover's top bar (it has no label); the bar is laid out as the screen draws.
        val bell = {
            home.get().supportFragmentManager.fragments.filterIsInstance<DiscoverFragment>().firstOrNull()?.view
                ?.let { view -> semanticsNodes(view).firstOrNull { it.config.getOrNull(SemanticsProperties.Role) == Role.Button } }
        }
        within({ idleFor(1); draw(home.get().window.decorView) }) { bell() != null }
        bell()!!.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowChoreographer.setPaused(false)
        val opened = nextStarted()
        assertEquals(NotificationHistoryActivity::class.java.name, opened.component?.className)

        val screen = Robolectric.buildActivity(NotificationHistoryActivity::class.java, opened).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.notification_history_recycler_view)
        val rows = {
            list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            shownTexts(list)
        }
        idleClock { rows().any { "320 Birch Rd" in it } }
        assertTrue(rows().toString(), rows().any { "320 Birch Rd" in it })
        // The row shows the home's price and its city and state.
        assertTrue(rows().toString(), rows().containsAll(listOf("$369,000", "Portland, OR")))
    }
}
