package com.belvelix.ldplib.card.fees

import android.net.Uri
import android.view.View
import com.belvelix.ldplib.R
import com.belvelix.realtor.start.StartTest
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import java.net.URLEncoder
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.clickText
import testsupport.closeListingPage
import testsupport.composeTexts
import testsupport.idleClock
import testsupport.openListingPage

/**
 * A rental's fees card shows what the server charges for the home a month and on moving in, and its "Show
 * more details" opens the fees and terms, fee by fee.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTest.OnStubServer::class)
class ZillowFeesTermsCardTest {

    @After
    fun closePage() = closeListingPage()

    @Test
    fun theCardShowsTheRentalsFeesAndOpensThemInDetail() {
        // The card shows with the fees experiment on, as the link the app is opened with sets it.
        val experiment = URLEncoder.encode("""[{"featureKey":"grl2510_ff_fees_and_terms","variationKey":"on","isEnabled":true}]""", "UTF-8")
        val ldp = openListingPage("4100023757", PropertyStatus.for_rent, "570 Cedar Ln Unit 7", Uri.parse("move-rdc://remoteConfigOverride?overrides=$experiment"))
        val card = { ldp.findViewById<View>(R.id.r4) }
        idleClock { card()?.let { "Show more details" in composeTexts(it) } == true }
        // 570 Cedar Ln Unit 7: $2,240 a month, cats allowed; the rent and its monthly fees, the deposit and move-in fees.
        val shown = composeTexts(card())
        assertTrue(shown.toString(), shown.containsAll(listOf("2 beds", "4 units available", "$2,300.00", "$2,590.00")))

        clickText(card(), "Show more details")
        val fees = { ldp.supportFragmentManager.findFragmentByTag("RentalsZillowFeesAndTermsDialog")?.view }
        idleClock { fees()?.let { "Move-in cost" in composeTexts(it) } == true }
        val details = composeTexts(fees()!!)
        assertTrue(details.toString(), details.containsAll(listOf("Pet rent", "$35", "Security deposit", "$2,240", "Pet deposit", "$300", "Move-in cost", "$2,590.00")))
    }
}
