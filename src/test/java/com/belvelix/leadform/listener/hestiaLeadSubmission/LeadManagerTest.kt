/*
 * Drives LeadManager directly, without a screen. useStubServer and stubNetworking set up
 * networking with the result of signUp, and the listing is fetched to get its LeadSubmissionModel
 * and leadFormCardModel. The form's values are then written into the model's leadDataState.
 * onSubmit reports through the ILeadSubmission callback, whose success and failure paths all
 * append to one list, so the test waits for any report and then checks what kind it is. Finally,
 * the same network object is asked for the user's contacted properties to confirm the home was
 * recorded.
 */
package com.belvelix.leadform.listener.hestiaLeadSubmission

import android.view.View
import com.belvelix.ldplib.ListingDetailRepository
import com.belvelix.ldplib.domain.model.MightAlsoLikeListingModel
import com.belvelix.leadform.ILeadSubmission
import com.belvelix.realtor.start.StartTest
import com.belvelix.realtor_core.javalib.model.domain.LeadDataModel
import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionModel
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.realtor_core.settings.UserStore
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testsupport.idleUntil
import testsupport.listingRepository
import testsupport.signUp
import testsupport.stubNetworking
import testsupport.unused
import testsupport.useStubServer

/** The email form's lead, with the user's history, reaches the server, which keeps it and marks the home contacted; the form reports it sent. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTest.StartedApplication::class)
class LeadManagerTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theLeadReachesTheServerAndIsReportedSent() {
        useStubServer(app)
        val network = stubNetworking(app, signUp(app, "lead@test.example"))
        // runBlocking waits for the suspend fetch, and the !! fails the test if no listing comes
        // back.
        val listing = runBlocking { listingRepository(app, network).fetchListingDetail(PropertyIndex("4100015838", "94100015838")) }!!
        val lead: LeadSubmissionModel = listing.leadSubmissionModel
        // The form's fields and the email category, as the card writes them into the lead before sending.
        lead.leadDataState.apply {
            fromName = "Jane Doe"
            fromEmail = "jane@example.com"
            fromPhone = "5125550100"
            messageBody = "Is it still available?"
            leadCategory = LeadDataModel.LeadCategory.EMAIL
        }
        // Holds whatever the callback reports: the model on either success path, or "title:
        // description" on failure. A failure therefore ends the wait too and shows up in the
        // assertion message below.
        val reported = mutableListOf<Any>()
        val callback = object : ILeadSubmission {
            override fun onRequest() = Unit
            override fun onSuccess(model: LeadSubmissionModel) { reported += model }
            override fun onSuccessWithYMAL(mightAlsoLikeResults: List<MightAlsoLikeListingModel>, model: LeadSubmissionModel) { reported += model }
            override fun onFailure(errorTitle: String, errorDescription: String) { reported += "$errorTitle: $errorDescription" }
            override fun displayLeadSubmissionMessage(view: View) = Unit
            override fun onViewDetachedFromWindow() = Unit
        }

        // onSubmit gets null as its first argument; the callback alone carries the outcome.
        LeadManager(UserStore(app, Gson()), ListingDetailRepository(network, unused(), Dispatchers.Unconfined), unused(), app,
            unused(mapOf("makeNewUuid" to "session-1")), lead, listing.leadFormCardModel)
            .onSubmit(null, callback)
        idleUntil { reported.isNotEmpty() }

        // On a failure string the safe cast gives null, so orEmpty makes the check fail and print
        // the report. A sent lead's guid must start with "lead-".
        val guid = (reported.single() as? LeadSubmissionModel)?.leadDataState?.leadGuid
        assertTrue("$reported", guid.orEmpty().startsWith("lead-"))
        // Read after the submit, so the listing's property_id appears only if the server recorded
        // the contact.
        val contacted = runBlocking { network.fetchContactedProperties() }.data?.user?.contacted_properties
        assertEquals(listOf("4100015838"), contacted?.map { it.property_id })
    }
}
