/*
 * Round-trips key-facts launch parameters. KeyFactsUtil.createIntent builds an intent for a full
 * KeyFactsIntentParams. The intent is written to a Parcel and read back, as a launched activity
 * would receive it. KeyFactsUtil.paramsFromIntent must then return equal values for every field,
 * and null for an intent without them.
 */
package com.belvelix.ldplib.keyfacts

import android.app.Application
import android.content.Intent
import android.os.Parcel
import androidx.test.core.app.ApplicationProvider
import com.belvelix.ldplib.card.presentation.ui.keyfacts.KeyFactsActivity
import com.belvelix.realtor_core.javalib.model.domain.SearchFilterAdKeyValues
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.realtor_core.javalib.model.urlparams.AeParams
import com.belvelix.realtor_core.javalib.model.urlparams.LexParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The key-facts screen is opened for the listing the page shows, and refuses an intent without it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KeyFactsUtilTest {

    /**
     * Passing the intent through a Parcel means its extras are really marshalled, so the test
     * reads copies made from the parcel rather than the objects it put in.
     */
    private fun Intent.delivered(): Intent {
        val parcel = Parcel.obtain()
        writeToParcel(parcel, 0)
        // Rewinds to the start; without this, createFromParcel would begin reading at the end of
        // the written data.
        parcel.setDataPosition(0)
        // The parcel is recycled only after the intent has been read out of it.
        return Intent.CREATOR.createFromParcel(parcel).also { parcel.recycle() }
    }

    @Test
    fun theKeyFactsScreenReadsBackTheListingItWasOpenedFor() {
        val home = PropertyIndex("7770001", "L9")
        val intent = KeyFactsUtil.createIntent(
            ApplicationProvider.getApplicationContext(),
            KeyFactsIntentParams(
                propertyIndex = home,
                lexParams = LexParams(lexId = "lex-1"),
                aeParams = AeParams(aeId = "ae-1"),
                leadFormValues = hashMapOf("zip" to "78701"),
                searchFilterAdKeyValues = SearchFilterAdKeyValues(minBed = 2),
                agentProfileOnPdpModel = null,
            ),
        ).delivered()
        assertEquals(KeyFactsActivity::class.java.name, intent.component?.className)

        val params = KeyFactsUtil.paramsFromIntent(intent)!!
        // All fields go into one list, so a single failure shows every value; the comparison uses
        // equals on PropertyIndex, SearchFilterAdKeyValues and the map, and the map is compared by
        // content.
        assertEquals(
            listOf(home, "lex-1", "ae-1", hashMapOf("zip" to "78701"), SearchFilterAdKeyValues(minBed = 2), null),
            listOf(params.propertyIndex, params.lexParams.lexId, params.aeParams.aeId, params.leadFormValues,
                params.searchFilterAdKeyValues, params.agentProfileOnPdpModel),
        )

        // A bare intent has no key-facts extras, so paramsFromIntent must give null rather than
        // partial params.
        assertNull(KeyFactsUtil.paramsFromIntent(Intent()))
    }
}
