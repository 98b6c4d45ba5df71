/*
 * Contract for building an Intent that opens what a notification points to, or null when it can't.
 */
package com.belvelix.realtor.notification.domain

import android.content.Intent

interface GetNotificationLaunchIntentUseCase {
    fun invoke(
        alertIds: List<String>,
        extraIntentFlag: Int,
    ): Intent?
}
