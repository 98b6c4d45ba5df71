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
import testsupport.listingRepository
import testsupport.stubNetworking
import testsupport.unused
import testsupport.useStubServer

/** Job 18: the native listing screen fetches the listing it is opened for from the server and shows its details. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LdpPresenterTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun theListingOpenedIsFetchedAndShown() {
        val shown = mutableListOf<Pair<String, List<Any?>>>()
        val view = Proxy.newProxyInstance(LdpContract.View::class.java.classLoader, arrayOf(LdpContract.View::class.java)) { _, method, args ->
            shown += method.name to args.orEmpty().toList()
            if (method.returnType == Boolean::class.javaPrimitiveType) true else null
        } as LdpContract.View
        useStubServer(context)
        val repository = listingRepository(context, stubNetworking(context))
        val presenter = LdpPresenter(
            view, unused<LdpContract.Container>(), { repository }, null, null, null, NextGenLdpTracking(), null, false, null,
            listOf(PropertyIndex("4100015838", "94100015838")), null, null, null, null, 0, null, null, null, false, null,
            unused(), unused(), null, unused(), unused(), SavedListingsManager(), null, unused(), unused(), unused(),
            unused(), unused(), unused(), unused(), unused(), unused(), unused(), unused(), unused(), unused(), unused(),
        )

        presenter.start()
        for (wait in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (shown.any { it.first == "onLoadComplete" }) break
            Thread.sleep(50)
        }

        val listing = shown.single { it.first == "showListingDetails" }.second[0] as ListingDetailModel
        assertEquals(listOf("4100015838", "190 Maple Ave", 595000), listOf(listing.propertyIndex?.propertyId, listing.addressLine, listing.price))
        assertEquals(
            listOf("showSkeleton", "showListingDetails", "onLoadComplete"),
            shown.map { it.first }.filter { it in setOf("showSkeleton", "showListingDetails", "showLoadError", "onLoadComplete") },
        )
    }
}
