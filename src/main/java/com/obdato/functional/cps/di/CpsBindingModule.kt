/*
 * Binds the consumer preferences repository and use cases by interface. It also adds a listener,
 * built on the save use case, to the authentication listener set that AuthenticationEventModule
 * reads.
 */
package com.obdato.functional.cps.di

import com.belvelix.realtor_core.di.ApplicationScope
import com.obdato.functional.authentication.domain.event.listener.AuthenticationEventListener
import com.obdato.functional.cps.data.repository.MobileConsumerPrefRepository
import com.obdato.functional.cps.data.repository.internal.MobileConsumerPrefRepositoryImpl
import com.obdato.functional.cps.domain.event.listener.ConsumerPreferencesSignInListener
import com.obdato.functional.cps.domain.usecase.GetConsumerPreferenceUseCaseImpl
import com.obdato.functional.cps.domain.usecase.GetConsumerPreferencesUseCase
import com.obdato.functional.cps.domain.usecase.SaveConsumerPreferenceUseCaseImpl
import com.obdato.functional.cps.domain.usecase.SaveConsumerPreferencesUseCase
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope

/**
 * Binds the consumer preferences interfaces that the app injects to their implementations; the
 * preferences save after a sign-in joins the authentication listeners.
 */
@Module
@InstallIn(SingletonComponent::class)
internal interface CpsBindingModule {

    /**
     * No scope is added here, so whether one repository is shared depends on the Impl's own scope.
     */
    @Binds
    fun bindMobileConsumerPrefRepository(impl: MobileConsumerPrefRepositoryImpl): MobileConsumerPrefRepository

    /**
     * The listener below receives this binding, not the Impl directly.
     */
    @Binds
    fun bindSaveConsumerPreferencesUseCase(impl: SaveConsumerPreferenceUseCaseImpl): SaveConsumerPreferencesUseCase

    @Binds
    fun bindGetConsumerPreferencesUseCase(impl: GetConsumerPreferenceUseCaseImpl): GetConsumerPreferencesUseCase

    companion object {
        @Provides
        @IntoSet
        @Singleton
        fun provideConsumerPreferencesSignInListener(
            saveConsumerPreferencesUseCase: SaveConsumerPreferencesUseCase,
            @ApplicationScope scope: CoroutineScope,
        ): AuthenticationEventListener = ConsumerPreferencesSignInListener(saveConsumerPreferencesUseCase, scope)
    }
}
