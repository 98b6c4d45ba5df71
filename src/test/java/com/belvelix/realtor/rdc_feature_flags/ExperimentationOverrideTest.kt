package com.belvelix.realtor.rdc_feature_flags

import android.content.Intent
import android.net.Uri
import com.belvelix.realtor.rdc_feature_flags.di.ExperimentationEntryPoint
import com.belvelix.realtor.rdc_feature_flags.domain.models.FeatureKey
import com.belvelix.realtor.splash.SplashActivity
import com.belvelix.realtor.start.StartTest
import dagger.hilt.android.EntryPointAccessors
import java.net.URLEncoder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Feature flags: a remote-config override link the app is opened with decides the flags it names. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTest.StartedApplication::class)
class ExperimentationOverrideTest {

    @Test
    fun anOverrideLinkOpenedAtLaunchTurnsFlagsOnAndOffAgainstTheirDefaults() {
        val app = RuntimeEnvironment.getApplication()
        val overrides = """[{"featureKey":"mock_key_1","variationKey":"on","isEnabled":true},""" +
            """{"featureKey":"mock_key_2","variationKey":"off","isEnabled":false}]"""
        val link = Uri.Builder().scheme("move-rdc").authority("remoteConfigOverride")
            .appendQueryParameter("overrides", URLEncoder.encode(overrides, "UTF-8")).build()

        Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, link).setClass(app, SplashActivity::class.java)).setup()

        val flags = EntryPointAccessors.fromApplication(app, ExperimentationEntryPoint::class.java).experimentationManager
        assertEquals(true, flags.isFeatureEnabled(FeatureKey.MOCK_KEY_1, false))
        assertEquals(false, flags.isFeatureEnabled(FeatureKey.MOCK_KEY_2, true))
    }
}
