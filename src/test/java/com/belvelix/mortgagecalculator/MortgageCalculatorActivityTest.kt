package com.belvelix.mortgagecalculator

import android.net.Uri
import android.os.Looper
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.test.platform.app.InstrumentationRegistry
import com.belvelix.ldplib.ListingDetailRepository
import com.belvelix.realtor.functional.navigation.NavigationRequest
import com.belvelix.realtor.functional.navigation.deeplinks.MortgageCalculatorDeeplinks
import com.belvelix.realtor.navigation.mortgagecalculator.MortgageCalculatorNavigationTarget
import com.belvelix.realtor.navigation.mortgagecalculator.MortgageCalculatorRouteMatcher
import com.belvelix.realtor.start.StartTest
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.stubNetworking
import testsupport.unused

/** Job 26: the calculator that the "mortgagecalc" link opens shows the monthly cost the server works out from the figures typed in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTest.OnStubServer::class)
class MortgageCalculatorActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * The screen as the link opens it, its listing repository on the app's network code, which the environment setting
     * points at the stub server.
     */
    private fun open(): MortgageCalculatorActivity {
        val repository = ListingDetailRepository(stubNetworking(app), unused(), Dispatchers.IO)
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

    /** The monthly cost once the server's answers have replaced [before] and settled (one change may send two requests). */
    private fun MortgageCalculatorActivity.cost(before: String): String {
        val cost = findViewById<TextView>(R.id.principal_interest)
        var last = before
        var steady = 0
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            val now = cost.text.toString()
            if (now != last) { last = now; steady = 0 } else if (last != before && ++steady == 10) return last
            Thread.sleep(50)
        }
        if (last != before) return last
        error("no answer from the server")
    }

    private fun MortgageCalculatorActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun theFiguresTypedInGiveTheMonthlyCost() {
        val screen = open()
        screen.type(R.id.home_price, "400000")
        var shown = ""
        for ((id, text) in listOf(R.id.down_payment_percent to "25", R.id.interest_rate to "6.5", R.id.property_tax_rate to "1.2")) {
            screen.type(id, text)
            shown = screen.cost(shown)
        }
        screen.findViewById<EditText>(R.id.property_tax_rate).onEditorAction(EditorInfo.IME_ACTION_DONE)

        // 25% of $400,000 down; $300,000 over 30 years at 6.5%, and 1.2% of the price a year in tax.
        assertEquals("$2,296", screen.cost(shown))
        assertEquals("$100,000", screen.text(R.id.down_payment))
        assertEquals("$1,896", screen.text(R.id.header_price))
        assertEquals("$400", screen.text(R.id.property_tax))
    }

    @Test
    fun veteransBenefitsTakeOffTheDownPaymentAndTheMortgageInsurance() {
        val screen = open()
        screen.type(R.id.home_price, "400000")
        screen.type(R.id.down_payment_percent, "10")
        var shown = screen.cost("")
        screen.type(R.id.interest_rate, "6.5")
        shown = screen.cost(shown)
        screen.findViewById<EditText>(R.id.interest_rate).onEditorAction(EditorInfo.IME_ACTION_DONE)
        shown = screen.cost(shown)
        // 10% down: $360,000 at 6.5% with mortgage insurance, which the field shows.
        val insurance = screen.findViewById<EditText>(R.id.mortgage_insurance)
        assertEquals(listOf("$2,425", "$150", true), listOf(shown, insurance.text.toString(), insurance.isEnabled))

        screen.findViewById<SwitchCompat>(R.id.veterans_switch).performClick()

        // A VA loan of the whole price, with no mortgage insurance.
        assertEquals(listOf("$0", "0%", "30-year VA"), listOf(R.id.down_payment, R.id.down_payment_percent, R.id.loan_type).map { screen.text(it) })
        assertEquals("$2,528", screen.cost(shown))
        assertEquals(listOf("$0", false), listOf(insurance.text.toString(), insurance.isEnabled))
    }
}
