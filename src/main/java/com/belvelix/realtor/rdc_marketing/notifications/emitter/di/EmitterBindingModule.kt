package com.belvelix.realtor.rdc_marketing.notifications.emitter.di

import com.belvelix.realtor.rdc_marketing.notifications.emitter.NotificationsUpdateEmitter
import com.belvelix.realtor.rdc_marketing.notifications.emitter.internal.NotificationsUpdateEmitterImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Binds the emitter interfaces that the app injects to their implementations.
 */
@Module
@InstallIn(SingletonComponent::class)
internal interface EmitterBindingModule {

    @Binds
    fun bindNotificationsUpdateEmitter(impl: NotificationsUpdateEmitterImpl): NotificationsUpdateEmitter
}
