/*
 * Provides one NotificationManagerCompat for the whole app, created from the application context.
 */
package com.belvelix.realtor.rdc_marketing.di

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class NotificationProviderModule {

    /**
     * Singleton scope means every injection shares this instance instead of calling from again.
     */
    @Provides
    @Singleton
    fun provideNotificationCompat(@ApplicationContext context: Context): NotificationManagerCompat =
        NotificationManagerCompat.from(context)
}
