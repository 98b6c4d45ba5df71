package com.belvelix.realtor.listingdetailnextgen

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.test.platform.app.InstrumentationRegistry
import com.belvelix.ldplib.R
import com.belvelix.realtor.start.StartTest
import com.belvelix.realtor_core.javalib.model.activity.ActivityRequestEnum
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.obdato.feature.search.presentation.vm.SearchViewModel
import com.obdato.functional.search_business.property_card.internal.PropertyCardUseCaseResult
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import testsupport.clickTag
import testsupport.closeListingPage
import testsupport.drawnColours
import testsupport.guestHome
import testsupport.idleClock
import testsupport.nextStarted
import testsupport.openListingPage
import testsupport.searchPlace
import testsupport.showList
import testsupport.shownTexts

/** A home tapped on the Search tab's results list opens the native listing page, which fetches it from the server and shows it; the system Back key closes it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTest.OnStubServer::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NativeLdpActivityTest {

    @Test
    fun aListingFromTheResultsOpensAndShowsItsAddress() {
        val home = guestHome().get()
        val search = ViewModelProvider(home)[SearchViewModel::class.java]
        val cards = { (search.uiState.value.propertyCardContainer as? PropertyCardUseCaseResult.Success)?.propertyCardModelList.orEmpty() }
        searchPlace(home, "Austin", "Austin, TX")
        // Austin's six homes.
        idleClock { cards().size == 6 }
        val line = cards().first().streetAddress
        showList(home)
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) continue
        clickTag(home.window.decorView, "search_listSrp_listingCard_0")
        val intent = nextStarted()
        assertEquals(NativeLdpActivity::class.java.name, intent.component?.className)

        // The page's Compose content asks for frame after frame; paused, the choreographer runs them only as the clock moves.
        ShadowChoreographer.setPaused(true)
        val page = Robolectric.buildActivity(NativeLdpActivity::class.java, intent).setup()
        val ldp = page.get()
        idleClock { shownTexts(ldp.window.decorView).any { line in it } }
        assertTrue(shownTexts(ldp.window.decorView).toString(), line.isNotEmpty() && shownTexts(ldp.window.decorView).any { line in it })
        // The page closes and its last frames run, so Compose's frame clock, which later tests share, waits on none.
        page.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        ShadowChoreographer.setPaused(false)
    }

    @Test
    fun theSystemBackKeyClosesTheListing() {
        val ldp = openListingPage("4100015838", PropertyStatus.for_sale, "190 Maple Ave")
        ldp.onBackPressedDispatcher.onBackPressed()
        assertTrue(ldp.isFinishing)
        closeListingPage()
    }

    /** Location turned on in the settings dialog leaves the photo gallery's place that the page keeps over a rotation alone. */
    @Test
    fun theLocationSettingsAnswerLeavesTheGalleryPlaceAlone() {
        val ldp = openListingPage("4100015838", PropertyStatus.for_sale, "190 Maple Ave")
        ldp.onActivityResult(ActivityRequestEnum.CHECK_SETTINGS.code, Activity.RESULT_OK, null)
        val state = Bundle()
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(ldp, state)
        assertEquals(0, state.getInt("LDP_GALLERY_POSITION", Int.MIN_VALUE))
        closeListingPage()
    }

    /** The page's toolbar shows its Back, Share and Save on the bar, and Save, tapped, shows the home saved. */
    @Test
    fun theToolbarShowsBackShareAndSave() {
        val ldp = openListingPage("4100015838", PropertyStatus.for_sale, "190 Maple Ave")
        val buttons = listOf(R.id.ldp_toolbar_back, R.id.ldp_toolbar_share, R.id.ldp_toolbar_save).map { ldp.findViewById<View>(it) }
        // Within each button's bounds more is drawn than the bar's one colour.
        for (button in buttons) assertTrue(button.contentDescription.toString(), drawnColours(button).size > 1)
        val save = buttons.last()
        val unsaved = drawnColours(save)
        save.performClick()
        assertTrue(save.isSelected)
        assertNotEquals(unsaved, drawnColours(save))
        closeListingPage()
    }
}
