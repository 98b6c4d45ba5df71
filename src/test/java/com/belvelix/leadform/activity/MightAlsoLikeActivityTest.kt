package com.belvelix.leadform.activity

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belvelix.ldplib.domain.model.MightAlsoLikeListingModel
import com.belvelix.leadform.ILeadSubmission
import com.belvelix.leadform.R
import com.belvelix.leadform.listener.hestiaLeadSubmission.LeadManager
import com.belvelix.realtor.start.StartTest
import com.belvelix.realtor_core.javalib.model.domain.LeadDataModel
import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionModel
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.realtor_core.network.tracking.enums.LdpLaunchSource
import com.belvelix.realtor_core.network.tracking.enums.PageName
import com.belvelix.realtor_core.settings.UserStore
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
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
import testsupport.idleUntil
import testsupport.listingRepository
import testsupport.signUp
import testsupport.stubNetworking
import testsupport.unused

/** Job 33: after a lead, the similar homes the server's answer names are shown, the first already picked, and the user asks about the homes picked. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTest.OnStubServer::class)
class MightAlsoLikeActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theSimilarHomesAreShownAndThePickedOnesAskedAbout() {
        val network = stubNetworking(app, signUp(app, "ymal@test.example"))
        val repository = listingRepository(app, network)
        val listing = runBlocking { repository.fetchListingDetail(PropertyIndex("4100015838", "94100015838")) }!!
        // The user's lead from the listing's email form, which keeps the user's details for the next leads.
        UserStore(app, Gson()).apply { leadFormName = "Jane Doe"; leadFormEmail = "jane@example.com" }
        val lead: LeadSubmissionModel = listing.leadSubmissionModel
        lead.leadDataState.apply {
            fromName = "Jane Doe"
            fromEmail = "jane@example.com"
            leadCategory = LeadDataModel.LeadCategory.EMAIL
        }
        var similar: List<MightAlsoLikeListingModel>? = null
        LeadManager(UserStore(app, Gson()), repository, unused(), app, unused(mapOf("makeNewUuid" to "session-1")), lead, listing.leadFormCardModel)
            .onSubmit(null, object : ILeadSubmission by unused() {
                override fun onSuccessWithYMAL(mightAlsoLikeResults: List<MightAlsoLikeListingModel>, model: LeadSubmissionModel) {
                    similar = mightAlsoLikeResults
                }
            })
        idleUntil { similar != null }

        val ldp = Robolectric.buildActivity(Activity::class.java).setup().get()
        MightAlsoLikeActivity.startActivityForResult(ldp, LdpLaunchSource.LISTVIEW, null, "origin-1", PageName.LDP, lead, similar!!, 7)
        val controller = Robolectric.buildActivity(MightAlsoLikeActivity::class.java, shadowOf(ldp).nextStartedActivity)
        // The screen's leads go out on the member's network (set after Hilt has injected the screen).
        controller.get().addOnContextAvailableListener { controller.get().mListingDetailRepository = dagger.Lazy { repository } }
        val screen = controller.setup().get()

        // The other homes for sale in Austin.
        val grid = screen.findViewById<RecyclerView>(R.id.recycler_view)!!
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        grid.layout(0, 0, 480, 4000)
        val cards = (0 until grid.childCount).map { grid.getChildAt(it) }
        assertEquals(
            listOf(true, true, true, true, true),
            listOf("240 Elm St", "290 Willow Way", "440 Birch Rd", "500 Aspen Ct", "360 Laurel Ave").map { line -> cards.any { card -> texts(card).any { line in it } } },
        )

        // The first home comes picked; the request goes out only while some home is picked.
        val request = screen.findViewById<View>(R.id.request_more_details_button)!!
        assertTrue(request.isEnabled)
        cards[0].performClick()
        assertFalse(request.isEnabled)
        cards[1].performClick()
        cards[2].performClick()
        request.performClick()
        idleUntil { screen.isFinishing }

        // The server has the lead's home and the two picked as contacted.
        val contacted = runBlocking { network.fetchContactedProperties() }.data?.user?.contacted_properties?.map { it.property_id }
        assertEquals(setOf("4100015838") + similar!!.subList(1, 3).map { it.leadSubmissionModel.propertyIndex?.propertyId }, contacted?.toSet())
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
