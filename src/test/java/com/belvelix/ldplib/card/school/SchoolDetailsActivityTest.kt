package com.belvelix.ldplib.card.school

import android.view.View
import android.widget.ListView
import com.belvelix.ldplib.R
import com.belvelix.ldplib.model.School
import com.belvelix.realtor.start.StartTest
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.closeListingPage
import testsupport.idleClock
import testsupport.openListingPage
import testsupport.shownTexts

/**
 * The listing's schools link opens the school details screen, public schools in one list and private ones in the
 * other, each row reading its figures as text.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTest.OnStubServer::class)
class SchoolDetailsActivityTest {

    @After
    fun closePage() = closeListingPage()

    @Test
    fun theSchoolsLinkShowsPublicAndPrivateSchoolsApart() {
        val ldp = openListingPage("4100015838", PropertyStatus.for_sale, "190 Maple Ave")

        ldp.findViewById<View>(R.id.schools_details_link).performClick()
        val screen = Robolectric.buildActivity(SchoolDetailsActivity::class.java, shadowOf(ldp).nextStartedActivity).setup().get()

        // The schools near the home, nearest first.
        assertEquals("190 Maple Ave", screen.supportActionBar?.subtitle)
        assertEquals(listOf("Hillcrest Elementary", "Riverside Middle School", "Northgate High School"), names(screen.findViewById<ListView>(R.id.y7)))
        assertEquals(listOf("St. Brigid Academy"), names(screen.findViewById<ListView>(R.id.m7)))
        // A row shows its figures as text: "430 students", "2.4 miles".
        val rows = screen.findViewById<ListView>(R.id.y7)
        idleClock { shownTexts(rows).isNotEmpty() }
        assertTrue(shownTexts(rows).toString(), shownTexts(rows).containsAll(listOf("Hillcrest Elementary", "430 students", "2.4 miles")))
    }

    private fun names(list: ListView?): List<String?> = (0 until list!!.adapter.count).map { (list.adapter.getItem(it) as School).name }
}
