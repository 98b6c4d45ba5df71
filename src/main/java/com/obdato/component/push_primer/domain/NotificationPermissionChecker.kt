package com.obdato.component.push_primer.domain

import android.app.Activity
import com.obdato.component.push_primer.domain.model.NotificationPermissionStatus

/**
 * Interface for checking notification permission status.
 */
interface NotificationPermissionChecker {
    /**
     * Checks the current notification permission status without requesting it.
     *
     * @return NotificationPermissionStatus indicating if permission is granted, denied, or not
     * asked.
     */
    fun checkPermissionStatus(activity: Activity): NotificationPermissionStatus
}
