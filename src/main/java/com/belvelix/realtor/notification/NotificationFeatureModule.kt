/*
 * Supplies the notifications tab for the home screen's bottom navigation through a Hilt provider.
 * The feature uses the notification history screen as its content. It also carries a localized
 * label and an icon that switches between a filled drawable and a plain one depending on whether
 * the tab is selected.
 */
package com.belvelix.realtor.notification

import android.content.Context

import androidx.compose.material3.Icon
import androidx.compose.ui.res.painterResource

import com.belvelix.realtor.R
import com.belvelix.realtor.notification.ui.interop.NotificationHistoryInteropScreen
import com.obdato.foundation.ui.model.home_screen.HomeBottomNavFeature
import com.obdato.foundation.ui.model.home_screen.HomeBottomNavFeatureType
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class NotificationFeatureModule {

    @Provides
    fun provideNotificationBottomNavFeature(@ApplicationContext context: Context): HomeBottomNavFeature {
        // The label is resolved from the application context when the feature is provided. That
        // single string is then used for both the tab text and the icon's content description.
        val label = context.getString(R.string.notifications)
        return HomeBottomNavFeature(
            type = HomeBottomNavFeatureType.NOTIFICATIONS,
            content = {
                NotificationHistoryInteropScreen()
            },
            defaultBottomNavLabel = label,
            defaultBottomNavIcon = { selected: Boolean ->
                Icon(
                    painterResource(
                        if (selected) R.drawable.ic_bottom_nav_notification_filled else R.drawable.ic_bottom_nav_notification
                    ),
                    contentDescription = label,
                )
            }
        )
    }
}
