/*
 * Supplies app-wide singletons for the Braze SDK. These are the Braze instance taken from the
 * application context, a BrazeConfig built from fixed keys and app resources, and the in-app
 * message manager.
 */
package com.belvelix.realtor.rdc_marketing.di

import android.content.Context
import androidx.core.content.ContextCompat
import com.braze.Braze
import com.braze.configuration.BrazeConfig
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.example.rdc_marketing.R
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class BrazeProviderModule {
    // Brazee providers
    @Provides
    @Singleton
    fun provideBraze(@ApplicationContext context: Context): Braze {
        // Uses the application context, so the singleton holds no activity reference.
        return Braze.getInstance(context)
    }

    /**
     * Firebase registration and automatic push deep-link handling are turned off. Notification
     * icons are passed as resource entry names rather than ids, and the accent colour is resolved
     * once from resources.
     */
    @Provides
    @Singleton
    fun provideBrazeConfig(@ApplicationContext context: Context): BrazeConfig = BrazeConfig.Builder()
        .setApiKey("BRAZE_API_KEY_PLACEHOLDER")
        .setIsFirebaseCloudMessagingRegistrationEnabled(false)
        .setFirebaseCloudMessagingSenderIdKey("FCM_SENDER_ID_PLACEHOLDER")
        .setHandlePushDeepLinksAutomatically(false)
        .setSmallNotificationIcon(
            context.resources.getResourceEntryName(
                R.drawable.notification_small_icon,
            )
        )
        .setLargeNotificationIcon(
            context.resources.getResourceEntryName(
                R.drawable.notification_large_icon,
            )
        )
        .setDefaultNotificationAccentColor(ContextCompat.getColor(context, R.color.notification_accent_color))
        .setHandlePushDeepLinksAutomatically(false)
        .build()

    @Provides
    @Singleton
    fun provideBrazeInAppMessageManager(): BrazeInAppMessageManager {
        return BrazeInAppMessageManager.getInstance()
    }
}
