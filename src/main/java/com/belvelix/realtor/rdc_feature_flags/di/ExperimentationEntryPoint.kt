package com.belvelix.realtor.rdc_feature_flags.di

import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hilt [EntryPoint] interface to provide and expose the instance of [ExperimentationManager]
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
public interface ExperimentationEntryPoint {
    /**
     * Lets code outside Hilt injection reach the singleton manager through the application
     * component.
     */
    public val experimentationManager: ExperimentationManager
}
