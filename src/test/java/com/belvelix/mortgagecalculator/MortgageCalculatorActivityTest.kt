package com.belvelix.mortgagecalculator

import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.test.platform.app.InstrumentationRegistry
import com.belvelix.ldplib.ListingDetailRepository
import com.belvelix.network.RDCNetworking
import com.belvelix.realtor.functional.navigation.NavigationRequest
import com.belvelix.realtor.functional.navigation.deeplinks.MortgageCalculatorDeeplinks
import com.belvelix.realtor.navigation.mortgagecalculator.MortgageCalculatorNavigationTarget
import com.belvelix.realtor.navigation.mortgagecalculator.MortgageCalculatorRouteMatcher
import com.belvelix.realtor.start.StartTest
import com.belvelix.realtor.type.LoanInput
import com.belvelix.realtor.type.MonthlyCostsInput
import com.belvelix.realtor.type.MortgageFlags
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testsupport.drawnColours
import testsupport.stubNetworking
import testsupport.unused
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext

/** The calculator that the "mortgagecalc" link opens shows the monthly cost the server works out from the figures typed in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTest.OnStubServer::class)
class MortgageCalculatorActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Calculations under way: each request's coroutine on [io], from its launch to its end (the answer posted to the
     * screen), and the network call it waits on in between.
     */
    private val busy = AtomicInteger()
    private val io = object : CoroutineDispatcher() {
        override fun dispatch(context: CoroutineContext, block: Runnable) {
            busy.incrementAndGet()
            Dispatchers.IO.dispatch(context, Runnable { try { block.run() } finally { busy.decrementAndGet() } })
        }
    }

    /**
     * The screen as the link opens it, its listing repository on the app's network code, which the environment setting
     * points at the stub server.
     */
    private fun open(): MortgageCalculatorActivity {
        val network = stubNetworking(app)
        val counted = object : RDCNetworking by network {
            override suspend fun calculateMortgage(loan: LoanInput?, propertyTaxRate: Double, costs: MonthlyCostsInput?, options: MortgageFlags?) =
                try { busy.incrementAndGet(); network.calculateMortgage(loan, propertyTaxRate, costs, options) } finally { busy.decrementAndGet() }
        }
        val repository = ListingDetailRepository(counted, unused(), io)
        val link = MortgageCalculatorRouteMatcher(app, MortgageCalculatorLauncher(), MortgageCalculatorDeeplinks())
            .match(NavigationRequest(Uri.parse("https://www.realty.example/mortgagecalc"))) as MortgageCalculatorNavigationTarget
        // Used by touch, as on a phone: a field left with Done keeps no focus.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        val controller = Robolectric.buildActivity(MortgageCalculatorActivity::class.java, link.intent)
        // Runs after Hilt has injected the screen.
        controller.get().addOnContextAvailableListener { controller.get().listingRepositoryLazy = dagger.Lazy { repository } }
        return controller.setup().get()
    }

    /** Types [text] into a field; the field it leaves recalculates. */
    private fun MortgageCalculatorActivity.type(id: Int, text: String) =
        findViewById<EditText>(id).apply { requestFocus(); setText(text) }

    /**
     * The monthly cost once every calculation sent so far has been answered and shown. The screen shows each answer as
     * it comes, in the mode it is in then, so one still under way when the mode changes would be shown in the new one.
     */
    private fun MortgageCalculatorActivity.cost(): String {
        val end = System.currentTimeMillis() + 20_000
        while (busy.get() > 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        check(busy.get() == 0) { "no answer from the server" }
        shadowOf(Looper.getMainLooper()).idle()
        return findViewById<TextView>(R.id.principal_interest).text.toString()
    }

    private fun MortgageCalculatorActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Whether [area] of [view] (all of it unless given), scrolled into sight, holds a pixel of another colour than the
     * page's as the window draws it.
     */
    private fun MortgageCalculatorActivity.shows(view: View, area: Rect = Rect(0, 0, view.width, view.height)): Boolean {
        view.requestRectangleOnScreen(Rect(area), true)
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        return drawnColours(window.decorView, Rect(area).apply { offset(at[0], at[1]) }).any { it != getColor(R.color.mortgage_calculator_background) }
    }

    /** The area of [field] its end icon takes, as TextView draws it. */
    private fun endIcon(field: TextView): Rect = field.compoundDrawables[2].bounds.let { d ->
        val top = field.compoundPaddingTop + (field.height - field.compoundPaddingTop - field.compoundPaddingBottom - d.height()) / 2
        Rect(field.width - field.paddingRight - d.width(), top, field.width - field.paddingRight, top + d.height())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theFiguresTypedInGiveTheMonthlyCost() {
        val screen = open()
        screen.type(R.id.home_price, "400000")
        // The focused field's clear icon and the rate's info button show on the page.
        val price = screen.findViewById<EditText>(R.id.home_price)
        assertEquals(listOf(true, true), listOf(screen.shows(price, endIcon(price)), screen.shows(screen.findViewById(R.id.rate_info_button))))
        for ((id, text) in listOf(R.id.down_payment_percent to "25", R.id.interest_rate to "6.5", R.id.property_tax_rate to "1.2")) {
            screen.type(id, text)
            screen.cost()
        }
        screen.findViewById<EditText>(R.id.property_tax_rate).onEditorAction(EditorInfo.IME_ACTION_DONE)

        // 25% of $400,000 down; $300,000 over 30 years at 6.5%, and 1.2% of the price a year in tax.
        assertEquals("$2,296", screen.cost())
        assertEquals("$100,000", screen.text(R.id.down_payment))
        assertEquals("$1,896", screen.text(R.id.header_price))
        assertEquals("$400", screen.text(R.id.property_tax))
        // The tax rate field, left, shows its edit icon.
        val rate = screen.findViewById<EditText>(R.id.property_tax_rate)
        assertTrue(screen.shows(rate, endIcon(rate)))
    }

    @Test
    fun veteransBenefitsTakeOffTheDownPaymentAndTheMortgageInsurance() {
        val screen = open()
        screen.type(R.id.home_price, "400000")
        screen.type(R.id.down_payment_percent, "10")
        screen.cost()
        screen.type(R.id.interest_rate, "6.5")
        screen.cost()
        screen.findViewById<EditText>(R.id.interest_rate).onEditorAction(EditorInfo.IME_ACTION_DONE)
        val shown = screen.cost()
        // 10% down: $360,000 at 6.5% with mortgage insurance, which the field shows.
        val insurance = screen.findViewById<EditText>(R.id.mortgage_insurance)
        assertEquals(listOf("$2,425", "$150", true), listOf(shown, insurance.text.toString(), insurance.isEnabled))

        // Both answers to Done are in, so neither comes back after the switch to be shown in its mode.
        screen.findViewById<SwitchCompat>(R.id.veterans_switch).performClick()

        // A VA loan of the whole price, with no mortgage insurance.
        assertEquals(listOf("$0", "0%", "30-year VA"), listOf(R.id.down_payment, R.id.down_payment_percent, R.id.loan_type).map { screen.text(it) })
        assertEquals("$2,528", screen.cost())
        assertEquals(listOf("$0", false), listOf(insurance.text.toString(), insurance.isEnabled))
    }
}
