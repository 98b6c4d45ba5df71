package com.belvelix.ldplib

import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import com.belvelix.leadform.presentation.ui.view.LeadFormCard
import com.belvelix.leadform.presentation.ui.view.ModularLeadFormDialogFragment
import com.google.android.material.textfield.TextInputLayout
import com.belvelix.realtor.account.loginsignup.RegistrationActivity
import com.belvelix.realtor.listingdetailnextgen.NativeLdpActivity
import com.belvelix.realtor.start.StartTest
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.realtor_core.settings.IUserStore
import com.belvelix.repositories.hidelisting.HideListingRepository
import java.net.URLEncoder
import org.junit.After
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.clickText
import testsupport.closeListingPage
import testsupport.composeTexts
import testsupport.idleClock
import testsupport.logIn
import testsupport.openListingPage
import testsupport.semanticsNodes
import testsupport.signUp
import testsupport.stubNetworking
import testsupport.unused
import testsupport.stubLeads
import testsupport.viewOf

/**
 * The listing page's own buttons: Hide, which hides the home for a member and asks a guest to sign up first, and
 * the ways the page opens its email form (its own lead form card, and a rental's fees card), which sends the
 * user's details and refuses a bad email address.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTest.OnStubServer::class)
class LdpViewTest {

    @After
    fun closePage() = closeListingPage()

    /** Hide asks a guest to sign up; signed in, the member's Hide hides the home on the server, and the button turns to Unhide. */
    @Test
    fun hideSendsAGuestToSignUpAndHidesTheHomeForAMember() {
        val app = RuntimeEnvironment.getApplication()
        val ldp = openListingPage("4100015838", PropertyStatus.for_sale, "190 Maple Ave")
        val hide = ldp.findViewById<TextView>(R.id.ldp_toolbar_hide)

        hide.performClick()
        assertEquals(RegistrationActivity::class.java.name, shadowOf(ldp).nextStartedActivity.component?.className)

        val token = signUp(app, "hide@test.example")
        logIn("hide@test.example")
        hide.performClick()
        assertEquals("Unhide", hide.text.toString())
        // The member's hidden listings as the server gives them back, e.g. on the next start.
        val home = PropertyIndex("4100015838", "94100015838")
        val server = HideListingRepository(stubNetworking(app, token), unused<IUserStore>())
        idleClock { server.retrieveHideListing().blockingFirst().let { server.isListingHidden(home) } }
        assertTrue(server.isListingHidden(home))
    }

    /** From a rental's fees card: the contact button under its fees opens the email form, whose lead the server takes once its email address is right. */
    @Test
    fun theFeesCardsContactButtonOpensTheEmailForm() {
        // The card shows with the fees experiment on, as the link the app is opened with sets it.
        val experiment = URLEncoder.encode("""[{"featureKey":"grl2510_ff_fees_and_terms","variationKey":"on","isEnabled":true}]""", "UTF-8")
        val ldp = openListingPage("4100023757", PropertyStatus.for_rent, "570 Cedar Ln Unit 7", Uri.parse("move-rdc://remoteConfigOverride?overrides=$experiment"))
        idleClock { ldp.findViewById<View>(R.id.r4)?.let { "Show more details" in composeTexts(it) } == true }
        clickText(ldp.findViewById(R.id.r4), "Show more details")
        val fees = { ldp.supportFragmentManager.findFragmentByTag("RentalsZillowFeesAndTermsDialog")?.view }
        // Loaded past its title bar's back button: the fees and, last, the button to contact the property.
        idleClock { fees()?.isAttachedToWindow == true && semanticsNodes(fees()!!).count { SemanticsActions.OnClick in it.config } > 1 }
        semanticsNodes(fees()!!).last { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
        // A mistake the form points out; nothing is sent.
        val form = emailForm(ldp)
        send(form, "Jane Doe", "jane@example")
        assertNotNull(form.findViewById<TextInputLayout>(com.belvelix.leadform.R.id.email_field_layout)!!.error)
        assertEquals(emptyList<Any>(), stubLeads(RuntimeEnvironment.getApplication()))
        send(form, "Jane Doe", "jane@example.com")
        assertEquals(listOf("4100023757", "Jane", "Doe", "jane@example.com", "5125550100", "Is it still available?"), sentLead())
    }

    /** From the page's own lead form card, where the user writes to the agent: the lead carries what was typed. */
    @Test
    fun thePagesLeadFormCardSendsTheUsersLead() {
        val ldp = openListingPage("4100015838", PropertyStatus.for_sale, "190 Maple Ave")
        idleClock { viewOf(ldp.window.decorView, LeadFormCard::class.java)?.isShown == true }
        send(viewOf(ldp.window.decorView, LeadFormCard::class.java)!!, "John Roe", "john@example.com")
        assertEquals(listOf("4100015838", "John", "Roe", "john@example.com", "5125550100", "Is it still available?"), sentLead())
    }

    /** The card of the email form the page shows, once it shows. */
    private fun emailForm(ldp: NativeLdpActivity): LeadFormCard {
        val form = { ldp.supportFragmentManager.findFragmentByTag(ModularLeadFormDialogFragment.MODULAR_LEAD_FRAGMENT_TAG) as ModularLeadFormDialogFragment? }
        idleClock { form()?.view?.isAttachedToWindow == true }
        return form()!!.leadFormCard
    }

    /** Types the user's details and message into [card] and taps send. */
    private fun send(card: LeadFormCard, name: String, email: String) {
        card.findViewById<EditText>(com.belvelix.leadform.R.id.name_field)!!.setText(name)
        card.findViewById<EditText>(com.belvelix.leadform.R.id.email_address_field)!!.setText(email)
        card.findViewById<EditText>(com.belvelix.leadform.R.id.phone_number)!!.setText("5125550100")
        card.findViewById<EditText>(com.belvelix.leadform.R.id.comment_field)!!.setText("Is it still available?")
        card.findViewById<View>(com.belvelix.leadform.R.id.advertiser_lead_send_button)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The one lead the server took: its home, the user's names, email, phone digits and message. */
    private fun sentLead(): List<Any?> {
        val app = RuntimeEnvironment.getApplication()
        idleClock { stubLeads(app).size == 1 }
        val lead = stubLeads(app).single()
        return listOf("property_id", "first_name", "last_name", "email").map { lead.opt(it) } +
            lead.getString("phone").filter { it.isDigit() } + JSONObject(lead.getString("message")).getString("body")
    }
}
