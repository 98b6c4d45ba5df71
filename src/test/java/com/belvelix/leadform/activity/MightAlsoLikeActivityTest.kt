package com.belvelix.leadform.activity

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belvelix.ldplib.domain.model.MightAlsoLikeListingModel
import com.belvelix.leadform.R
import com.belvelix.realtor.start.StartTest
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.ldplib.card.presentation.ui.keyfacts.KeyFactsActivity
import java.net.URLEncoder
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
import testsupport.clickTag
import testsupport.closeListingPage
import testsupport.idleClock
import testsupport.nextStarted
import testsupport.openListingPage
import testsupport.stubLeads
import testsupport.typeText

/** After the toll-free lead on a builder's new home (its form opened by the key facts' button, which the page's "More details" opens), the similar homes the server's answer names open, the first already picked, and the user asks about the homes picked. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTest.OnStubServer::class)
class MightAlsoLikeActivityTest {

    @Test
    fun afterALeadTheSimilarHomesAreShownAndThePickedOnesAskedAbout() {
        val app = RuntimeEnvironment.getApplication()
        val experiment = URLEncoder.encode("""[{"featureKey":"gnl2604_tfn","variationKey":"on","isEnabled":true}]""", "UTF-8")
        val ldp = openListingPage("4100301001", PropertyStatus.for_sale, "12 Sage Loop", Uri.parse("move-rdc://remoteConfigOverride?overrides=$experiment"))
        // The page's "More details" opens the key facts, whose button opens the builder's toll-free form.
        ldp.findViewById<View>(com.belvelix.ldplib.R.id.top_section_more_details).performClick()
        val keyFacts = Robolectric.buildActivity(KeyFactsActivity::class.java, nextStarted()).setup()
        val cta = { keyFacts.get().findViewById<View>(com.belvelix.ldplib.R.id.key_facts_cta_button) }
        idleClock { cta().isShown }
        cta().performClick()
        idleClock { keyFacts.get().supportFragmentManager.findFragmentByTag("NewHomesTollFreeNumber")?.view?.isAttachedToWindow == true }
        typeText("name_field_text", "Jane Doe")
        typeText("email_address_field_text", "jane@example.com")
        typeText("phone_number_text", "5125550100")
        typeText("comment_field_text", "When is it ready?")
        clickTag("advertiser_lead_send")
        var intent: Intent? = null
        idleClock { shadowOf(app).nextStartedActivity?.also { intent = it }?.component?.className == MightAlsoLikeActivity::class.java.name }
        assertEquals(MightAlsoLikeActivity::class.java.name, intent?.component?.className)

        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val similar = intent!!.getSerializableExtra("MAL_RESULTS") as List<MightAlsoLikeListingModel>
        val controller = Robolectric.buildActivity(MightAlsoLikeActivity::class.java, intent).setup()
        val screen = controller.get()

        // The other homes for sale in Raleigh, each card showing its address.
        val grid = screen.findViewById<RecyclerView>(R.id.recycler_view)!!
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        grid.layout(0, 0, 480, 4000)
        val cards = (0 until grid.childCount).map { grid.getChildAt(it) }
        assertTrue(similar.size >= 3)
        assertEquals(similar.map { true }, similar.map { home -> cards.any { card -> texts(card).any { home.address.orEmpty().startsWith(it) && it.isNotEmpty() } } })

        // The first home comes picked; the request goes out only while some home is picked.
        val request = screen.findViewById<View>(R.id.request_more_details_button)!!
        assertTrue(request.isEnabled)
        cards[0].performClick()
        assertFalse(request.isEnabled)
        cards[1].performClick()
        cards[2].performClick()
        request.performClick()
        idleClock { screen.isFinishing }
        idleClock { stubLeads(app).size == 3 }

        // The server has the lead on the new home and one on each home picked, with the user's details.
        val asked = stubLeads(app).map { it.getString("property_id") }
        assertEquals("4100301001", asked.first())
        assertEquals(similar.subList(1, 3).map { it.leadSubmissionModel.propertyIndex?.propertyId }.toSet(), asked.drop(1).toSet())
        assertEquals(listOf("jane@example.com"), stubLeads(app).map { it.getString("email") }.distinct())
        controller.pause().stop().destroy()
        keyFacts.pause().stop().destroy()
        closeListingPage()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
