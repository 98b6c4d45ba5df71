/*
 * Filters written with SearchFilterBuilder and toSearchPath are parsed back by
 * UrlSearchHelper.URL2Search and compared field by field, while hand-written paths probe the
 * parser and SrpPathProcessors directly; the tests share no state.
 */
package com.belvelix.realtor_core.javalib.search

import android.app.Application
import com.belvelix.realtor_core.javalib.model.domain.SearchFilterBuilder
import com.belvelix.realtor_core.javalib.model.domain.enums.DaysSinceListingOnMarketFeature
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A search link reads back as the filter that wrote it; a segment no processor knows is reported. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UrlSearchHelperTest {

    @Test
    fun aWrittenSearchPathReadsBackAsTheSameFilter() {
        val written = SearchFilterBuilder()
            .setPriceMin(200000).setPriceMax(400000)
            .setBedsMin(2).setBedsMax(3)
            .setDaysSinceListingOnMarket(DaysSinceListingOnMarketFeature.days_7)
            .setRadius(5f)
            .build()
        // A host is put in front because toSearchPath yields only a path; no assertion looks at
        // the host.
        val url = "https://www.obdato.com" + written.toSearchPath()

        val read = UrlSearchHelper.URL2Search(url)

        // The URL is the failure message, so a failing run prints the path that was not fully
        // understood.
        assertTrue(url, SrpPathProcessors.isSearchUrlUnderstoodFully(url))
        assertEquals(listOf(200000, 400000, 2, 3), listOf(read.priceMin, read.priceMax, read.bedsMin, read.bedsMax))
        assertEquals(DaysSinceListingOnMarketFeature.days_7, read.daysSinceListingOnMarket)
        assertEquals(5f, read.radius)
    }

    @Test
    fun aWrittenTypeSegmentEndsBeforeTheNextSegment() {
        val written = SearchFilterBuilder()
            .addPropertyType(PropertyType.condo)
            .setDaysSinceListingOnMarket(DaysSinceListingOnMarketFeature.days_7)
            .build()

        // The type segment is followed by the days segment, so reading exactly condo shows the
        // type value stops where the next segment begins.
        val read = UrlSearchHelper.URL2Search("https://www.obdato.com" + written.toSearchPath())

        assertEquals("condo", read.propertyTypes)
        assertEquals(DaysSinceListingOnMarketFeature.days_7, read.daysSinceListingOnMarket)
    }

    @Test
    fun aFeatureSegmentEndingInAHyphenIsStillRead() {
        // The last segment keeps a trailing hyphen, which the reader must not take as part of the
        // feature name.
        val read = UrlSearchHelper.URL2Search("https://www.obdato.com/realestateandhomes-search/94105/with_garage1ormore-")

        assertEquals("garage_1_or_more", read.propertyFeatures)
    }

    @Test
    fun anUnknownSegmentIsNotUnderstood() {
        val url = "https://www.obdato.com/realestateandhomes-search/94105/no-such-filter"

        assertFalse(SrpPathProcessors.isSearchUrlUnderstoodFully(url))
        // Passing false returns the segments no processor knew; the location 94105 is absent from
        // the result.
        assertEquals(listOf("no-such-filter"), SrpPathProcessors.getRecognizedOrUnRecognizedSearchUrlPathSegments(url, false))
    }
}
