/*
 * Tells Hilt which concrete classes to supply for the two experimentation interfaces in the
 * app-wide singleton component. Each @Binds method maps an interface to its implementation. Code
 * that injects IExperimentationInitializer gets ExperimentationInitializer, and code that injects
 * ILegacyExperimentationRemoteConfig gets LegacyExperimentationRemoteConfig. Each implementation
 * must itself be constructible by Dagger.
 */
package com.belvelix.realtor.legacyExperimentation.di

import com.belvelix.realtor.legacyExperimentation.data.configImpl.LegacyExperimentationRemoteConfig
import com.belvelix.realtor.legacyExperimentation.domain.ILegacyExperimentationRemoteConfig
import com.belvelix.realtor.legacyExperimentation.startup.ExperimentationInitializer
import com.belvelix.realtor.legacyExperimentation.startup.IExperimentationInitializer
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal abstract class ExperimentationModule {

    /**
     * Installing the binding in SingletonComponent does not on its own make one shared instance;
     * that depends on the implementation's own scope annotation.
     */
    @Binds
    internal abstract fun bindsExperimentationInitializer(experimentationInitializer: ExperimentationInitializer): IExperimentationInitializer

    @Binds
    internal abstract fun bindsExperimentationRemoteConfig(legacyExperimentationRemoteConfig: LegacyExperimentationRemoteConfig): ILegacyExperimentationRemoteConfig

}
