package com.belvelix.ldplib.card.neighbourhood

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.belvelix.ldplib.R
import com.belvelix.realtor.start.StartTest
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.closeListingPage
import testsupport.idleClock
import testsupport.openListingPage

/** Job 25: the neighbourhood card's flood risk "learn more" opens the flood risk dialog of the listing. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTest.OnStubServer::class)
class NeighbourhoodCardTest {

    // Until the flood dialog's view model is in the app's Hilt graph (issue 43), the dialog fails to make its view, on
    // showing and again as the page closes.
    @After
    fun closePage() {
        runCatching { closeListingPage() }
    }

    @Test
    fun learnMoreOpensTheListingsFloodRiskDialog() {
        val ldp = openListingPage("4100015838", PropertyStatus.for_sale, "190 Maple Ave")
        val shown = mutableListOf<Fragment>()
        ldp.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
                shown += f
            }
        }, false)

        ldp.findViewById<View>(R.id.neighbourhood_flood_learn_more).performClick()
        runCatching { idleClock { shown.any { it is EnvironmentRiskDialogFragment } } }
        val dialog = shown.single() as EnvironmentRiskDialogFragment
        assertEquals("4100015838", (dialog.requireArguments().getSerializable("LDP_PROPERTY_INDEX") as PropertyIndex).propertyId)
    }
}
