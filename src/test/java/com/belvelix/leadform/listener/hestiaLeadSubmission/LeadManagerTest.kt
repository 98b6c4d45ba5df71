package com.belvelix.leadform.listener.hestiaLeadSubmission

import android.os.Looper
import android.view.View
import com.apollographql.apollo3.api.ApolloResponse
import com.belvelix.ldplib.ListingDetailRepository
import com.belvelix.ldplib.domain.model.MightAlsoLikeListingModel
import com.belvelix.leadform.ILeadSubmission
import com.belvelix.network.RDCNetworking
import com.belvelix.realtor.mutations.SubmitLeadYMALMutation
import com.belvelix.realtor.start.StartTest
import com.belvelix.realtor.type.LeadSubmissionInput
import com.belvelix.realtor.type.YMALInput
import com.belvelix.realtor_core.javalib.model.domain.LeadDataModel
import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionModel
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.realtor_core.settings.UserStore
import com.google.gson.Gson
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.listingHome
import testsupport.listingRepository
import testsupport.unused

/** Job 31: the email form's lead goes to the listing's agent with the user's email, phone and message, and its answer reports it sent. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTest.StartedApplication::class)
class LeadManagerTest {

    private val app = RuntimeEnvironment.getApplication()
    private val home = listingHome(
        mapOf(
            "property_id" to "7770001", "listing_id" to "L9", "status" to "for_sale", "list_price" to 450000,
            "lead_attributes" to mapOf("lead_type" to "co_broke", "show_lead_form" to true),
            "location" to mapOf("address" to mapOf("line" to "1 Main St", "city" to "Austin", "state_code" to "TX", "postal_code" to "78701")),
        ),
    )

    @Test
    fun theLeadCarriesTheUsersMessageAndIsReportedSent() {
        val listing = runBlocking { listingRepository(app, home).fetchListingDetail(PropertyIndex("7770001", "L9")) }!!
        val sent = mutableListOf<LeadSubmissionInput?>()
        val network = object : RDCNetworking by unused<RDCNetworking>() {
            override suspend fun submitLead(submitLeadSubmissionInput: LeadSubmissionInput?, ymalInput: YMALInput?): Any? {
                sent += submitLeadSubmissionInput
                return ApolloResponse.Builder(SubmitLeadYMALMutation(submitLeadSubmissionInput, ymalInput!!, true), UUID.randomUUID(),
                    SubmitLeadYMALMutation.Data(SubmitLeadYMALMutation.Submit_lead(SubmitLeadYMALMutation.Lead("guid-1"), null, null))).build()
            }
        }
        val lead: LeadSubmissionModel = listing.leadSubmissionModel
        // The form's fields and the email category, as the card writes them into the lead before sending.
        lead.leadDataState.apply {
            fromName = "Jane Doe"
            fromEmail = "jane@example.com"
            fromPhone = "5125550100"
            messageBody = "Is it still available?"
            leadCategory = LeadDataModel.LeadCategory.EMAIL
        }
        val reported = mutableListOf<LeadSubmissionModel>()
        val callback = object : ILeadSubmission {
            override fun onRequest() = Unit
            override fun onSuccess(model: LeadSubmissionModel) { reported += model }
            override fun onSuccessWithYMAL(mightAlsoLikeResults: List<MightAlsoLikeListingModel>, model: LeadSubmissionModel) = Unit
            override fun onFailure(errorTitle: String, errorDescription: String) = Unit
            override fun displayLeadSubmissionMessage(view: View) = Unit
            override fun onViewDetachedFromWindow() = Unit
        }

        LeadManager(UserStore(app, Gson()), ListingDetailRepository(network, unused(), Dispatchers.Unconfined), unused(), app,
            unused(mapOf("makeNewUuid" to "session-1")), lead, listing.leadFormCardModel)
            .onSubmit(null, callback)
        shadowOf(Looper.getMainLooper()).idle()

        val input = sent.single().toString()
        assertTrue(input, listOf("jane@example.com", "(512) 555-0100", "Is it still available?", "7770001", "co_broke").all { it in input })
        assertEquals("guid-1", reported.single().leadDataState.leadGuid)
    }
}
