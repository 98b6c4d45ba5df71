package com.belvelix.leadform.activity

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.MapJsonReader
import com.apollographql.apollo3.api.obj
import com.belvelix.leadform.R
import com.belvelix.ldplib.coreViewModel.fromHome
import com.belvelix.ldplib.domain.model.MightAlsoLikeListingModel
import com.belvelix.realtor.mutations.adapter.SubmitLeadYMALMutation_ResponseAdapter
import com.belvelix.realtor.start.StartTest
import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionModel
import com.belvelix.realtor_core.javalib.model.domain.YmalOriginalListingData
import com.belvelix.realtor_core.network.tracking.enums.LdpLaunchSource
import com.belvelix.realtor_core.network.tracking.enums.PageName
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.listingHome
import testsupport.unused

/** Job 33: after a lead, the similar homes the answer named are shown, the first already picked, and the user asks about the homes picked. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTest.StartedApplication::class)
class MightAlsoLikeActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    /** A similar home as the lead's answer lists it. */
    private fun similar(id: String, line: String) = MightAlsoLikeListingModel.fromListing(
        SubmitLeadYMALMutation_ResponseAdapter.Result.obj().fromJson(
            MapJsonReader(
                mapOf(
                    "property_id" to id, "listing_id" to "L$id", "status" to "for_sale", "list_price" to 300000,
                    "location" to mapOf("address" to mapOf("line" to line, "city" to "Austin", "state_code" to "TX", "postal_code" to "78701")),
                ),
            ),
            CustomScalarAdapters.Empty,
        ),
        app, YmalOriginalListingData(), unused(),
    )

    @Test
    fun theSimilarHomesAreShownAndPicked() {
        val lead = LeadSubmissionModel.fromHome(listingHome(mapOf("property_id" to "7770001", "status" to "for_sale")), app, unused())
        val ldp = Robolectric.buildActivity(Activity::class.java).setup().get()
        MightAlsoLikeActivity.startActivityForResult(
            ldp, LdpLaunchSource.LISTVIEW, null, "origin-1", PageName.LDP, lead, listOf(similar("1", "2 Elm St"), similar("2", "3 Ash St")), 7,
        )
        val screen = Robolectric.buildActivity(MightAlsoLikeActivity::class.java, shadowOf(ldp).nextStartedActivity).setup().get()

        val grid = screen.findViewById<RecyclerView>(R.id.recycler_view)!!
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        grid.layout(0, 0, 480, 2000)
        val cards = (0 until grid.childCount).map { grid.getChildAt(it) }
        assertEquals(listOf(true, true), listOf("2 Elm St", "3 Ash St").map { line -> cards.any { card -> texts(card).any { line in it } } })

        // The first home comes picked; the request goes out only while some home is picked.
        val request = screen.findViewById<View>(R.id.request_more_details_button)!!
        assertTrue(request.isEnabled)
        cards[0].performClick()
        assertFalse(request.isEnabled)
        cards[1].performClick()
        assertTrue(request.isEnabled)
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
