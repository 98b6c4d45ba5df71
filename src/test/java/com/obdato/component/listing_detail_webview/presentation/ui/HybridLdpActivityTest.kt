package com.obdato.component.listing_detail_webview.presentation.ui

import android.content.Intent
import com.belvelix.realtor.listingdetailnextgen.NativeLdpActivity
import com.belvelix.realtor.start.StartTest
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testsupport.nextStarted

/**
 * Job 19: the hybrid listing screen routes a listing to the web page or the native one and closes; with the web
 * page's experiment off, as on a first start, the listing opens natively with the extras it was given.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTest.StartedApplication::class)
class HybridLdpActivityTest {

    @Test
    fun aListingOpensNativelyWhileTheWebPageIsOff() {
        val items = arrayListOf(PropertyIndex("7770001", "L9"))
        val intent = Intent(RuntimeEnvironment.getApplication(), HybridLdpActivity::class.java)
            .putExtra("ITEMS", items).putExtra("CURRENT_POSITION", 0)
        val hybrid = Robolectric.buildActivity(HybridLdpActivity::class.java, intent).setup().get()

        val opened = nextStarted()
        assertEquals(NativeLdpActivity::class.java.name, opened.component?.className)
        assertEquals(items, opened.getSerializableExtra("ITEMS"))
        assertTrue(hybrid.isFinishing)
    }
}
