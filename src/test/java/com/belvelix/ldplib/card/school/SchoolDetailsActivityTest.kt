package com.belvelix.ldplib.card.school

import android.app.Activity
import android.widget.ListView
import com.belvelix.ldplib.R
import com.belvelix.ldplib.domain.model.SchoolDetailsActivityModel
import com.belvelix.ldplib.model.School
import com.belvelix.realtor.start.StartTest
import com.belvelix.realtor_core.settings.UserStore
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.listingHome
import testsupport.unused

/** Job 24: the listing's schools link opens the school details screen, public schools in one list and private ones in the other. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTest.StartedApplication::class)
class SchoolDetailsActivityTest {

    private fun school(name: String, funding: String) =
        mapOf("__typename" to "School", "id" to name, "name" to name, "funding_type" to funding, "education_levels" to listOf("elementary"))

    private val home = listingHome(
        mapOf(
            "property_id" to "7770001", "listing_id" to "L9", "status" to "for_sale",
            "location" to mapOf("address" to mapOf("line" to "1 Main St", "city" to "Austin", "state_code" to "TX")),
            "nearby_schools" to mapOf("schools" to listOf(school("Oak Elementary", "public"), school("St. Mary", "private"), school("Elm Middle", "public"))),
        ),
    )

    @Test
    fun theSchoolsLinkShowsPublicAndPrivateSchoolsApart() {
        val app = RuntimeEnvironment.getApplication()
        val ldp = Robolectric.buildActivity(Activity::class.java).setup().get()
        SchoolDetailsActivity.startActivity(ldp, "Schools", hashMapOf(), null, null, 
            SchoolDetailsActivityModel.create(home, unused(), UserStore(app, Gson()), app, unused(), null))

        val screen = Robolectric.buildActivity(SchoolDetailsActivity::class.java, shadowOf(ldp).nextStartedActivity).setup().get()

        assertEquals("1 Main St", screen.supportActionBar?.subtitle)
        assertEquals(listOf("Oak Elementary", "Elm Middle"), names(screen.findViewById<ListView>(R.id.y7)))
        assertEquals(listOf("St. Mary"), names(screen.findViewById<ListView>(R.id.m7)))
    }

    private fun names(list: ListView?): List<String?> = (0 until list!!.adapter.count).map { (list.adapter.getItem(it) as School).name }
}
