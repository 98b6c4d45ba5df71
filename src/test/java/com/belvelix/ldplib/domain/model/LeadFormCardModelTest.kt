/*
 * Builds a listing-detail Home from a hand-made map through Apollo's generated response adapter.
 * It then checks the default lead message that LeadFormCardModel.getCommentText writes for it,
 * using the floor-plan name held in Settings. The same rental serves both cases; only the stored
 * name changes between the calls.
 */
package com.belvelix.ldplib.domain.model

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.MapJsonReader
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.queries.adapter.GetListingDetailQuery_ResponseAdapter
import com.belvelix.realtor_core.settings.Settings
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A rental's lead form opens with a message naming the chosen floor plan and the address, else the address alone. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LeadFormCardModelTest {

    /**
     * The application context under Robolectric, used both for Settings and for the message's
     * string resources.
     */
    private val context = ApplicationProvider.getApplicationContext<Application>()

    /** A community rental as the listing detail query reads it from the server's answer. */
    private val rental = GetListingDetailQuery_ResponseAdapter.Home.obj().fromJson(
        MapJsonReader(
            mapOf(
                "property_id" to "3141592653",
                "status" to "for_rent",
                "location" to mapOf("address" to mapOf("line" to "12 Elm St", "city" to "Austin")),
                "source" to mapOf("type" to "community"),
            )
        ),
        CustomScalarAdapters.Empty,
    )

    @Test
    fun aRentalsDefaultMessageNamesTheChosenFloorPlanAndTheAddress() {
        // getCommentText reads the floor-plan name from this Settings object, so each write below
        // changes the next message.
        val settings = Settings(context)

        settings.floorPlanName = "Aspen"
        // With a name stored, the message has the form "<name> at <address line>". The map's city
        // appears in neither expected message, only the address line.
        assertEquals(
            "I am interested in Aspen at 12 Elm St, which I found using the homefinder.example app.",
            LeadFormCardModel.getCommentText(rental, context, settings),
        )

        settings.floorPlanName = ""
        // With the stored name set to an empty string, the expected message drops the name and its
        // "at" and keeps the address line alone.
        assertEquals(
            "I am interested in 12 Elm St, which I found using the homefinder.example app.",
            LeadFormCardModel.getCommentText(rental, context, settings),
        )
    }
}
