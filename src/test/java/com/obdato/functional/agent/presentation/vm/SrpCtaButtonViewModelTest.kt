/*
 * Builds a real SrpCtaButtonViewModel for each listing card, with the real CTA config use case and
 * UI mapper plus one tour repository shared by every card in a test. It checks which button texts
 * and click events each listing status, builder product and requested tour yields. card() sends
 * Initialize, drains the main looper and reads the button from uiState. texts() and events()
 * flatten single and dual buttons into two-entry lists whose second entry is null for a single
 * button. Because tours is an instance field and JUnit makes a fresh instance per test, a tour
 * marked in one test is seen only by the cards of that test.
 */
package com.obdato.functional.agent.presentation.vm

import android.app.Application
import android.os.Looper
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity
import com.obdato.functional.agent.data.internal.RequestTourRepositoryImpl
import com.obdato.functional.agent.data.internal.TourRequestStoreImpl
import com.obdato.functional.agent.domain.internal.CreateRmnCtaConfigUseCaseImpl
import com.obdato.functional.agent.presentation.mapper.MapRmnCtaConfigToRmnCtaUiObjectImpl
import com.obdato.functional.agent.presentation.model.RmnCtaUiObject.Button
import com.obdato.functional.agent.presentation.model.RmnPropertyInfo
import com.obdato.functional.agent.presentation.model.events.RmnCtaUiEvent
import com.obdato.functional.rdc_agent.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.unused

/** Each Search tab card shows the RMN buttons that its listing's status, builder and tour request call for. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SrpCtaButtonViewModelTest {

    // The tour cache refresh finds no server here and keeps the store as it stands.
    private val tours = RequestTourRepositoryImpl(unused(), TourRequestStoreImpl(), Dispatchers.Unconfined)

    /**
     * The listing id is the property id prefixed with "9", both in the RealtyEntity and in the
     * RmnPropertyInfo; for example "home-1" gives "9home-1". A null products array means no
     * builder product.
     */
    private fun card(id: String, status: PropertyStatus, products: Array<String>? = null): Button {
        val listing = RealtyEntity().apply { property_id = id; listing_id = "9$id"; prop_status = status; this.products = products }
        val viewModel = SrpCtaButtonViewModel(
            unused(), unused(), unused(), unused(),
            CreateRmnCtaConfigUseCaseImpl(), MapRmnCtaConfigToRmnCtaUiObjectImpl(), unused(), tours,
        )
        viewModel.onEvent(RmnCtaUiEvent.Initialize(status, true, listing.propertyIndex, false,
            RmnPropertyInfo(id, "9$id", "", "$1", "1 Main St"), listing))
        shadowOf(Looper.getMainLooper()).idle()
        // The double bang fails the test with a NullPointerException when the state still has no
        // CTA object after the looper is idled.
        return viewModel.uiState.value.ctaObject!!.button
    }

    /**
     * A single button becomes a list with null second, for example [contact_builder, null] for a
     * builder home.
     */
    private fun Button.texts() = listOf(primaryText, (this as? Button.DualActionButton)?.secondaryText)
    private fun Button.events() = listOf(primaryEvent, (this as? Button.DualActionButton)?.secondaryEvent)

    @Test
    fun aForSaleHomeOffersATourAndChat() {
        val button = card("home-1", PropertyStatus.for_sale)

        assertEquals(listOf(R.string.request_tour, R.string.chat), button.texts())
        assertEquals(listOf(RmnCtaUiEvent.ForSale.Primary, RmnCtaUiEvent.ForSale.Secondary), button.events())
    }

    @Test
    fun aBuilderHomeOrOneOffTheMarketGetsOneButton() {
        // "new_homes_moveinready" in products is what makes this for-sale listing a builder home,
        // so the tour and chat pair gives way to one contact-builder button.
        val builder = card("home-1", PropertyStatus.for_sale, arrayOf("new_homes_moveinready"))
        val offMarket = card("home-2", PropertyStatus.off_market)
        val sold = card("home-3", PropertyStatus.recently_sold)

        assertEquals(listOf(R.string.contact_builder, null), builder.texts())
        assertEquals(listOf(RmnCtaUiEvent.Builder.Primary, null), builder.events())
        assertEquals(listOf(R.string.chat, null), offMarket.texts())
        assertEquals(listOf(RmnCtaUiEvent.OffMarket.Primary, null), offMarket.events())
        assertEquals(listOf(RmnCtaUiEvent.RecentlySold.Primary, null), sold.events())
    }

    @Test
    fun aRequestedTourTurnsThatHomesTourButtonIntoItsCancel() {
        // first() collects one emission of the marking flow and runBlocking waits for it, so the
        // store holds home-1 before any card is built.
        runBlocking { tours.markPropertyAsRequested("home-1").first() }

        val requested = card("home-1", PropertyStatus.for_sale)
        // home-2 is also for sale, which shows that the request changes only the home whose id was
        // marked.
        val other = card("home-2", PropertyStatus.for_sale)

        assertEquals(listOf(R.string.tour_requested, R.string.chat), requested.texts())
        assertEquals(listOf(RmnCtaUiEvent.CancelTourRequest, RmnCtaUiEvent.ForSale.Secondary), requested.events())
        assertEquals(listOf(R.string.request_tour, R.string.chat), other.texts())
    }
}
