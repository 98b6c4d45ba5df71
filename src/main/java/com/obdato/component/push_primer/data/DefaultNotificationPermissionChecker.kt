package com.obdato.component.push_primer.data

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.obdato.component.push_primer.domain.NotificationPermissionChecker
import com.obdato.component.push_primer.domain.model.NotificationPermissionStatus
import javax.inject.Inject

/**
 * Default implementation for checking notification permission status. Does not request, only
 * checks.
 */
class DefaultNotificationPermissionChecker @Inject constructor() : NotificationPermissionChecker {
    override fun checkPermissionStatus(activity: Activity): NotificationPermissionStatus {
        // For Android versions below 13 (API 33), permission is granted by default
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            // POST_NOTIFICATIONS is not a runtime permission before API 33. NOT_ASKED is never
            // returned there, so no primer is shown.
            return NotificationPermissionStatus.GRANTED
        }

        // Check if permission is granted
        return if (ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            NotificationPermissionStatus.GRANTED
        } else {
            // Check if we should show rationale (indicates it was denied before)
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    activity,
                    Manifest.permission.POST_NOTIFICATIONS
                )
            ) {
                NotificationPermissionStatus.DENIED
            } else {
                // With no grant and no rationale, the permission is treated as never requested.
                // This is the only status that lets the primer show.
                NotificationPermissionStatus.NOT_ASKED
            }
        }
    }
}
