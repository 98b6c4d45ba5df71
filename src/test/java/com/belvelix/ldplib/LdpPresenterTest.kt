package com.belvelix.ldplib

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.belvelix.androidlib.delegation.SavedListingsManager
import com.belvelix.ldplib.tracking.NextGenLdpTracking
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.listingHome
import testsupport.listingRepository
import testsupport.unused

/** Job 18: the native listing screen fetches the listing it is opened for and shows its details. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LdpPresenterTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val home = listingHome(
        mapOf(
            "property_id" to "7770001", "listing_id" to "L9", "status" to "for_sale", "list_price" to 450000,
            "location" to mapOf("address" to mapOf("line" to "1 Main St", "city" to "Austin", "state_code" to "TX", "postal_code" to "78701")),
        ),
    )

    @Test
    fun theListingOpenedIsFetchedAndShown() {
        val shown = mutableListOf<Pair<String, List<Any?>>>()
        val view = Proxy.newProxyInstance(LdpContract.View::class.java.classLoader, arrayOf(LdpContract.View::class.java)) { _, method, args ->
            shown += method.name to args.orEmpty().toList()
            if (method.returnType == Boolean::class.javaPrimitiveType) true else null
        } as LdpContract.View
        val repository = listingRepository(context, home)
        val presenter = LdpPresenter(
            view, unused<LdpContract.Container>(), { repository }, null, null, null, NextGenLdpTracking(), null, false, null,
            listOf(PropertyIndex("7770001", "L9")), null, null, null, null, 0, null, null, null, false, null,
            unused(), unused(), null, unused(), unused(), SavedListingsManager(), null, unused(), unused(), unused(),
            unused(), unused(), unused(), unused(), unused(), unused(), unused(), unused(), unused(), unused(), unused(),
        )

        presenter.start()
        shadowOf(Looper.getMainLooper()).idle()

        val listing = shown.single { it.first == "showListingDetails" }.second[0] as ListingDetailModel
        assertEquals(listOf("7770001", "1 Main St", 450000), listOf(listing.propertyIndex?.propertyId, listing.addressLine, listing.price))
        assertEquals(
            listOf("showSkeleton", "showListingDetails", "onLoadComplete"),
            shown.map { it.first }.filter { it in setOf("showSkeleton", "showListingDetails", "showLoadError", "onLoadComplete") },
        )
    }
}
