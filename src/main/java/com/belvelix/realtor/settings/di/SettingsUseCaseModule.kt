/*
 * Tells Hilt which concrete class to supply for each of six settings use-case interfaces. Each
 * @Binds method is abstract: it only maps an implementation to its interface and builds nothing
 * itself.
 */
package com.belvelix.realtor.settings.di

import com.belvelix.realtor.settings.domain.usecase.GetAreYouSurePromptFeatureFlagUseCase
import com.belvelix.realtor.settings.domain.usecase.GetAreYouSurePromptFeatureFlagUseCaseImpl
import com.belvelix.realtor.settings.domain.usecase.GetMarketingEmailSettingsFeatureFlagUseCase
import com.belvelix.realtor.settings.domain.usecase.GetMarketingEmailSettingsFeatureFlagUseCaseImpl
import com.belvelix.realtor.settings.domain.usecase.GetNotificationsDisabledMessageFeatureFlagUseCase
import com.belvelix.realtor.settings.domain.usecase.GetNotificationsDisabledMessageFeatureFlagUseCaseImpl
import com.belvelix.realtor.settings.domain.usecase.IsNotificationsDisabledMessageDismissedUseCase
import com.belvelix.realtor.settings.domain.usecase.IsNotificationsDisabledMessageDismissedUseCaseImpl
import com.belvelix.realtor.settings.domain.usecase.SaveNotificationsDisabledMessageDismissTimeUseCase
import com.belvelix.realtor.settings.domain.usecase.SaveNotificationsDisabledMessageDismissTimeUseCaseImpl
import com.belvelix.realtor.settings.domain.usecase.ShouldShowNotificationsDisabledMessageUseCase
import com.belvelix.realtor.settings.domain.usecase.ShouldShowNotificationsDisabledMessageUseCaseImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

/**
 * Binds the notification settings use cases to their implementations for the settings view models.
 */
@Module
@InstallIn(ViewModelComponent::class)
interface SettingsUseCaseModule {
    @Binds
    fun bindGetAreYouSurePromptFeatureFlagUseCase(impl: GetAreYouSurePromptFeatureFlagUseCaseImpl): GetAreYouSurePromptFeatureFlagUseCase

    /**
     * Installed in ViewModelComponent, so this binding reaches view models, not activities or
     * fragments directly.
     */
    @Binds
    fun bindGetMarketingEmailSettingsFeatureFlagUseCase(impl: GetMarketingEmailSettingsFeatureFlagUseCaseImpl): GetMarketingEmailSettingsFeatureFlagUseCase

    /**
     * Hilt must be able to build the Impl, through an injectable constructor or another binding,
     * or the graph fails at compile time.
     */
    @Binds
    fun bindGetNotificationsDisabledMessageFeatureFlagUseCase(impl: GetNotificationsDisabledMessageFeatureFlagUseCaseImpl): GetNotificationsDisabledMessageFeatureFlagUseCase

    /**
     * Declaring a second binding for the same interface in this component is a duplicate-binding
     * compile error.
     */
    @Binds
    fun bindIsNotificationsDisabledMessageDismissedUseCase(impl: IsNotificationsDisabledMessageDismissedUseCaseImpl): IsNotificationsDisabledMessageDismissedUseCase

    /**
     * Callers depend only on the interface, so swapping the Impl here changes every injecting view
     * model at once.
     */
    @Binds
    fun bindSaveNotificationsDisabledMessageDismissTimeUseCase(impl: SaveNotificationsDisabledMessageDismissTimeUseCaseImpl): SaveNotificationsDisabledMessageDismissTimeUseCase

    /**
     * The interface name must match the return type exactly; a binding for a supertype would not
     * satisfy requests for this one.
     */
    @Binds
    fun bindShouldShowNotificationsDisabledMessageUseCase(impl: ShouldShowNotificationsDisabledMessageUseCaseImpl): ShouldShowNotificationsDisabledMessageUseCase
}
