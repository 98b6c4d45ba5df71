/*
 * Hosts the notification history fragment inside Compose, where AndroidFragment creates and
 * attaches it, sized to fill its parent.
 */
package com.belvelix.realtor.notification.ui.interop

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.compose.AndroidFragment
import com.belvelix.realtor.notification.fragment.NotificationHistoryFragment

/**
 * Compose wrapper for NotificationHistoryFragment using AndroidFragment.
 */
@Composable
fun NotificationHistoryInteropScreen() {
    AndroidFragment<NotificationHistoryFragment>(modifier = Modifier.fillMaxSize())
}
