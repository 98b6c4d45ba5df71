/*
 * Three tests of ExperimentationManager. The first launches SplashActivity with a move-rdc
 * remoteConfigOverride link, whose overrides parameter carries a JSON list. It then reads the
 * manager from the Hilt entry point to see whether the flags follow the override. The other two
 * tests build ExperimentationManagerImpl directly around one FeatureFlagProvider that serves a
 * fixed ExperimentData. They then check the A/B test list directly, or as SRPObservabilityMapper
 * reports it. In the third test the order matters: one search report is taken, then the flag is
 * decided, then the next report is checked.
 */
package com.belvelix.realtor.rdc_feature_flags

import android.content.Intent
import android.net.Uri
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.realtor.rdc_feature_flags.data.FeatureFlagProvider
import com.belvelix.realtor.rdc_feature_flags.data.models.ExperimentData
import com.belvelix.realtor.rdc_feature_flags.data.models.ExperimentSource
import com.belvelix.realtor.rdc_feature_flags.di.ExperimentationEntryPoint
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.internal.ExperimentationManagerImpl
import com.belvelix.realtor.rdc_feature_flags.domain.models.FeatureKey
import com.belvelix.realtor.splash.SplashActivity
import com.belvelix.realtor.start.StartTest
import com.belvelix.realtor_core.config.AppConfig
import com.google.gson.Gson
import com.obdato.functional.search_business.domain.events.handler.observability.SRPObservabilityMapper
import dagger.hilt.android.EntryPointAccessors
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testsupport.unused

/**
 * Feature flags: a remote-config override link the app is opened with decides the flags it names; an experiment a
 * provider serves off is not among the user's A/B tests, and one decided after a search page report is in the next.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTest.StartedApplication::class)
class ExperimentationOverrideTest {

    @Test
    fun anOverrideLinkOpenedAtLaunchTurnsFlagsOnAndOffAgainstTheirDefaults() {
        val app = RuntimeEnvironment.getApplication()
        // Turns mock_key_1 on and mock_key_2 off.
        val overrides = """[{"featureKey":"mock_key_1","variationKey":"on","isEnabled":true},""" +
            """{"featureKey":"mock_key_2","variationKey":"off","isEnabled":false}]"""
        val link = Uri.Builder().scheme("move-rdc").authority("remoteConfigOverride")
            .appendQueryParameter("overrides", URLEncoder.encode(overrides, "UTF-8")).build()

        // setup() runs the activity through its launch, so the link is handled before the manager
        // is read.
        Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, link).setClass(app, SplashActivity::class.java)).setup()

        val flags = EntryPointAccessors.fromApplication(app, ExperimentationEntryPoint::class.java).experimentationManager
        // The default passed is false, yet the result is true, so the override decided the flag.
        assertEquals(true, flags.isFeatureEnabled(FeatureKey.MOCK_KEY_1, false))
        // The reverse case: a default of true yields false.
        assertEquals(false, flags.isFeatureEnabled(FeatureKey.MOCK_KEY_2, true))
    }

    @Test
    fun anExperimentServedOffIsNotAmongTheAbTests() {
        val app = RuntimeEnvironment.getApplication()
        // Marked as an A/B test but served off, with isEnabled false.
        val servedOff = ExperimentData(
            featureKey = "mock_key_1", experimentKey = "mock_experiment", variation = "off", isABTest = true,
            abTestId = "mock_key_1:off", isEnabled = false, source = ExperimentSource.AMPLITUDE,
        )
        // The map names getExperimentData as the provider member that answers with servedOff.
        val provider = unused<FeatureFlagProvider>(mapOf("getExperimentData" to servedOff))
        val flags: ExperimentationManager = ExperimentationManagerImpl(
            unused(), unused(), listOf(provider), unused(), Dispatchers.IO, Gson(), RDCTrackerManager(app), AppConfig(app),
        )

        // The caller's default is true, but the served value, isEnabled false, decides the result.
        assertEquals(false, flags.isFeatureEnabled(FeatureKey.MOCK_KEY_1, true))
        // An empty string: the served-off experiment adds no id, even though it is marked as an
        // A/B test.
        assertEquals("", flags.getAbTestList())
    }

    @Test
    fun anExperimentDecidedAfterTheFirstSearchReportIsAmongTheNextOnesAbTests() {
        val app = RuntimeEnvironment.getApplication()
        // The same experiment as in the previous test, but served on, with abTestId
        // "mock_key_1:on".
        val servedOn = ExperimentData(
            featureKey = "mock_key_1", experimentKey = "mock_experiment", variation = "on", isABTest = true,
            abTestId = "mock_key_1:on", isEnabled = true, source = ExperimentSource.AMPLITUDE,
        )
        val provider = unused<FeatureFlagProvider>(mapOf("getExperimentData" to servedOn))
        val flags: ExperimentationManager = ExperimentationManagerImpl(
            unused(), unused(), listOf(provider), unused(), Dispatchers.IO, Gson(), RDCTrackerManager(app), AppConfig(app),
        )
        // The mapper reads its A/B test ids from the same manager the flag is decided on.
        val searchReports = SRPObservabilityMapper(unused(), flags)

        // The first report is taken before mock_key_1 is decided; its result is not checked.
        searchReports.getAbTestIds()
        // Deciding the flag here is what should put its id into later reports.
        flags.isFeatureEnabled(FeatureKey.MOCK_KEY_1, false)
        // The ids come back joined by commas, so splitting and checking membership lets other ids
        // be present.
        assertTrue("mock_key_1:on" in searchReports.getAbTestIds().split(","))
    }
}
