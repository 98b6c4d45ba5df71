package com.belvelix.ldplib.card.communityhomesavailable

import com.belvelix.realtor.listingdetailnextgen.NativeLdpActivity
import com.belvelix.realtor.start.StartTest
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.closeListingPage
import testsupport.clickText
import testsupport.composeTexts
import testsupport.idleClock
import testsupport.openListingPage

/** Job 29: a new-homes community's page lists the homes it has ready, and a tapped home opens that home's page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTest.OnStubServer::class)
class CommunityHomesAvailableSectionCardTest {

    @After
    fun closePage() = closeListingPage()

    @Test
    fun theCommunitysHomeOpensItsPage() {
        val ldp = openListingPage("4100400017", PropertyStatus.for_sale, "100 Willow Creek Way")
        // Its home ready to move in, at its price.
        idleClock { "112 Willow Creek Way" in composeTexts(ldp.window.decorView) }
        val texts = composeTexts(ldp.window.decorView)
        assertTrue(texts.toString(), "112 Willow Creek Way" in texts && texts.any { it.startsWith("$412") })

        clickText(ldp.window.decorView, "112 Willow Creek Way")
        val opened = shadowOf(ldp).nextStartedActivity
        assertEquals(NativeLdpActivity::class.java.name, opened.component?.className)
        assertEquals(listOf(PropertyIndex("4100400041", "94100400041")), opened.getSerializableExtra("ITEMS"))
    }
}
