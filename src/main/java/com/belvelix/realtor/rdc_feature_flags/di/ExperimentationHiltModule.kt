/*
 * Builds the singleton experimentation stack on top of the Amplitude Experiment SDK. The config
 * step loads bundled initial flags from a raw resource chosen by the current environment. Dagger
 * combines that config with the qualified API key to initialize the ExperimentClient. The
 * ExperimentationManagerImpl is assembled from override preferences, the whitelist, the
 * Amplitude-qualified provider, the qualified Gson, the IO dispatcher, the tracker, the deeplink
 * parser and the app config. Every binding here is @Singleton, so each object is created once per
 * application component, and Dagger orders creation by dependency.
 */
package com.belvelix.realtor.rdc_feature_flags.di

import android.app.Application
import android.content.Context
import com.amplitude.experiment.Experiment
import com.amplitude.experiment.ExperimentClient
import com.amplitude.experiment.ExperimentConfig
import com.belvelix.realtor_core.di.IoDispatcher
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor.rdc_feature_flags.data.ExperimentationOverrideSharedPrefs
import com.belvelix.realtor.rdc_feature_flags.data.FeatureFlagProvider
import com.belvelix.realtor.rdc_feature_flags.data.internal.whitelist.WhiteListProviderImpl
import com.belvelix.realtor.rdc_feature_flags.data.models.ExperimentData
import com.belvelix.realtor.rdc_feature_flags.data.whitelist.WhiteListProvider
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.OverrideDeeplinkParser
import com.belvelix.realtor.rdc_feature_flags.domain.internal.ExperimentationManagerImpl
import com.belvelix.realtor.rdc_feature_flags.util.OverrideDeeplinkAdapter
import com.belvelix.realtor_core.config.AppConfig
import com.belvelix.realtor_core.config.EnvironmentManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.io.BufferedReader
import java.io.InputStreamReader
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import okhttp3.OkHttpClient

@Module
@InstallIn(SingletonComponent::class)
internal class ExperimentationHiltModule {

    @Provides
    @Singleton
    @ExperimentationGson
    fun providesOverrideGson(): Gson {
        // disableHtmlEscaping leaves characters such as <, > and & unescaped in output, and
        // setLenient lets malformed JSON through instead of failing on it.
        return GsonBuilder()
            .registerTypeAdapter(
                ExperimentData::class.java,
                OverrideDeeplinkAdapter()
            )
            .disableHtmlEscaping()
            .setLenient()
            .create()
    }

    /**
     * Unqualified OkHttpClient with default builder settings, shared as one instance across the
     * singleton graph.
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(): OkHttpClient {
        return OkHttpClient.Builder().build()
    }

    @AmplitudeFlagProvider
    @Provides
    @Singleton
    fun provideExperimentApiKey(): String {
        return "YOUR_AMPLITUDE_EXPERIMENT_API_KEY"
    }

    @Provides
    @Singleton
    fun provideAmplitudeExperimentConfig(@ApplicationContext context: Context): ExperimentConfig {
        // Initial flags bundled as a raw resource for the current environment; empty on failure
        val initialFlags: String = try {
            context.resources
                .openRawResource(EnvironmentManager.getEnvironmentResId(context))
                .use { inputStream -> BufferedReader(InputStreamReader(inputStream, Charsets.UTF_8)).use { it.readText() } }
        } catch (e: Exception) {
            // Any failure is logged and replaced with an empty string, so building the config
            // never throws from this step.
            RealtorLog.e("Experimentation", "Error reading initial flags from raw resource", e)
            ""
        }
        // Fetch and poll both start with the client, and exposure tracking is switched off, so
        // exposures are not recorded automatically by the SDK.
        return ExperimentConfig.builder().fetchOnStart(true).automaticExposureTracking(false).pollOnStart(true).initialFlags(initialFlags).build()
    }

    @Provides
    @Singleton
    fun provideExperimentClient(
        experimentConfig: ExperimentConfig,
        @AmplitudeFlagProvider experimentApiKey: String,
        @ApplicationContext context: Context
    ): ExperimentClient {
        // Experiment.initialize takes an Application, so the injected application context is cast
        // to it.
        return Experiment.initialize(context as Application, experimentApiKey, experimentConfig)
    }

    @Provides
    @Singleton
    fun providesWhiteListProvider(): WhiteListProvider {
        // WhiteListProviderImpl takes no dependencies and is built directly.
        return WhiteListProviderImpl()
    }

    @Provides
    @Singleton
    fun providesExperimentationManager(
        experimentationOverrideSharedPrefs: ExperimentationOverrideSharedPrefs,
        @AmplitudeFlagProvider amplitudeProvider: FeatureFlagProvider,
        whiteListProvider: WhiteListProvider,
        @ExperimentationGson gson: Gson,
        @IoDispatcher ioDispatcher: CoroutineDispatcher,
        rdcTrackerManager: RDCTrackerManager,
        overrideDeeplinkParser: OverrideDeeplinkParser,
        appConfig: AppConfig
    ): ExperimentationManager {
        // providerList holds only the Amplitude provider that ExperimentationProviderModule binds
        // under @AmplitudeFlagProvider.
        return ExperimentationManagerImpl(
            experimentationOverrideSharedPrefs = experimentationOverrideSharedPrefs,
            whiteListProvider = whiteListProvider,
            providerList =
            listOf(
                amplitudeProvider
            ),
            deeplinkParser = overrideDeeplinkParser,
            ioDispatcher = ioDispatcher,
            gson = gson,
            rdcTrackerManager = rdcTrackerManager,
            appConfig = appConfig
        )
    }
}
