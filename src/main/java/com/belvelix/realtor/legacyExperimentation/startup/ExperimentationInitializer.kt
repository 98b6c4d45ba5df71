package com.belvelix.realtor.legacyExperimentation.startup

import android.content.Context
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.realtor.rdc_feature_flags.data.ExperimentationOverrideSharedPrefs
import com.belvelix.realtor_core.config.AppConfig
import com.belvelix.realtor_core.settings.ISettings
import com.obdato.rdc_core.appVersion.domain.LaunchStateManager
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Holds what experimentation needs at start-up, in the order ExperimentationInitializer_Factory
 * hands it over.
 */
class ExperimentationInitializer @Inject constructor(
    @ApplicationContext private val context: Context,
    private val appConfig: AppConfig,
    private val settings: ISettings,
    private val trackerManager: RDCTrackerManager,
    private val launchStateManager: LaunchStateManager,
    private val overrideSharedPrefs: ExperimentationOverrideSharedPrefs,
) : IExperimentationInitializer
