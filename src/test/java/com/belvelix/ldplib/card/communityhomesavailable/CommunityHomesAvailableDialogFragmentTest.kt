package com.belvelix.ldplib.card.communityhomesavailable

import android.os.Looper
import com.belvelix.androidtest.activity.TestHarnessActivity
import com.belvelix.realtor.start.StartTest
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.realtor_core.network.tracking.enums.LdpLaunchSource
import com.obdato.functional.cdp.model.HomeAvailableUiModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.clickText

/** Job 29: the community's homes-available dialog lists its homes, and a tapped home opens that listing's native page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTest.StartedApplication::class)
class CommunityHomesAvailableDialogFragmentTest {

    private val home = HomeAvailableUiModel(
        "8880001", "L7", 412000.0, "$412,000", "Oak Park", 3, 2, "2", 1800, "1,800", "", "12 Oak Ln", "Austin", "TX", "78701",
    )

    @Test
    fun aTappedHomeOpensItsListing() {
        // The UI-test harness hosts the dialog, as the listing page would.
        val host = Robolectric.buildActivity(TestHarnessActivity::class.java).setup().get()
        CommunityHomesAvailableDialogFragment.newInstance("Homes available", listOf(home)).show(host.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = host.supportFragmentManager.fragments.single() as CommunityHomesAvailableDialogFragment
        clickText(dialog.requireDialog().window!!.decorView, "$412,000")

        val opened = shadowOf(host).nextStartedActivity
        assertEquals("com.belvelix.realtor.listingdetailnextgen.NativeLdpActivity", opened.component?.className)
        assertEquals(listOf(PropertyIndex("8880001", "L7")), opened.getSerializableExtra("ITEMS"))
        assertEquals(0, opened.getIntExtra("CURRENT_POSITION", -1))
        assertEquals(LdpLaunchSource.COMMUNITY_HOMES_AVAILABLE, opened.getSerializableExtra("LDP_LAUNCH_SOURCE"))
    }
}
