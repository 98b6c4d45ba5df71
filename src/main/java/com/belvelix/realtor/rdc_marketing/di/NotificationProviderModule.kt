package com.belvelix.realtor.rdc_marketing.di

import android.content.Context
import androidx.core.app.NotificationManagerCompat

class NotificationProviderModule {

    /**
     * Wraps the system notification service for the given context.
     */
    fun provideNotificationCompat(context: Context): NotificationManagerCompat =
        NotificationManagerCompat.from(context)
}
