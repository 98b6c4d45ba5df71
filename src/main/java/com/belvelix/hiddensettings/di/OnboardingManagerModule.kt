/*
 * Exposes the OnboardingManager object to injection in the application-wide component, so injected
 * and direct callers share one instance.
 */
package com.belvelix.hiddensettings.di

import com.belvelix.hiddensettings.OnboardingManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@InstallIn(SingletonComponent::class)
@Module
object OnboardingManagerModule {

    @Provides
    @Singleton
    fun provideOnboardingManager(): OnboardingManager = OnboardingManager
}
