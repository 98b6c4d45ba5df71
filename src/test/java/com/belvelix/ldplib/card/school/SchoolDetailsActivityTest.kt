package com.belvelix.ldplib.card.school

import android.app.Activity
import android.widget.ListView
import com.belvelix.ldplib.R
import com.belvelix.ldplib.domain.model.SchoolDetailsActivityModel
import com.belvelix.ldplib.model.School
import com.belvelix.realtor.start.StartTest
import com.belvelix.realtor_core.settings.UserStore
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.listingRepository
import testsupport.stubNetworking
import testsupport.unused

/** Job 24: the listing's schools link opens the school details screen, public schools in one list and private ones in the other. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTest.OnStubServer::class)
class SchoolDetailsActivityTest {

    @Test
    fun theSchoolsLinkShowsPublicAndPrivateSchoolsApart() {
        val app = RuntimeEnvironment.getApplication()
        // The listing as the listing screen fetched it, and its schools card's link.
        val home = runBlocking { listingRepository(app, stubNetworking(app)).getListingDetail("4100015838", "94100015838") }!!.home!!
        val ldp = Robolectric.buildActivity(Activity::class.java).setup().get()
        SchoolDetailsActivity.startActivity(ldp, "Schools", hashMapOf(), null, null,
            SchoolDetailsActivityModel.create(home, unused(), UserStore(app, Gson()), app, unused(), null))

        val screen = Robolectric.buildActivity(SchoolDetailsActivity::class.java, shadowOf(ldp).nextStartedActivity).setup().get()

        // The schools near the home, nearest first.
        assertEquals("190 Maple Ave", screen.supportActionBar?.subtitle)
        assertEquals(listOf("Hillcrest Elementary", "Riverside Middle School", "Northgate High School"), names(screen.findViewById<ListView>(R.id.y7)))
        assertEquals(listOf("St. Brigid Academy"), names(screen.findViewById<ListView>(R.id.m7)))
    }

    private fun names(list: ListView?): List<String?> = (0 until list!!.adapter.count).map { (list.adapter.getItem(it) as School).name }
}
