/*
 * Builds the Intent that opens listing detail for a tapped notification. The first alert id is
 * looked up in the notification data source. The entity found there, together with the settings,
 * produces the base detail intent. That intent is then tagged with the notifications launch source
 * and the list display type.
 */
package com.belvelix.realtor.notification.domain.internal

import android.content.Intent
import com.belvelix.database.room.data.NotificationRoomDataSourceImpl
import com.belvelix.realtor.listingdetail.ListingDetailActivityIntent
import com.belvelix.realtor.notification.domain.GetNotificationLaunchIntentUseCase
import com.belvelix.realtor_core.network.tracking.enums.LdpLaunchSource
import com.belvelix.realtor_core.settings.DisplayType
import com.belvelix.realtor_core.settings.ISettings
import javax.inject.Inject

internal class GetNotificationLaunchIntentUseCaseImpl @Inject constructor(
    private val notificationRoomDataSource: NotificationRoomDataSourceImpl,
    private val settings: ISettings,
) : GetNotificationLaunchIntentUseCase {
    override fun invoke(
        alertIds: List<String>,
        extraIntentFlag: Int,
    ): Intent? {
        // Only the first id is used; an empty list, or an id with no stored entity, yields null.
        if (alertIds.isEmpty()) return null
        val entity = notificationRoomDataSource.getRealtyEntity(alertIds[0]) ?: return null
        val detailIntent = ListingDetailActivityIntent.getLaunchIntent(entity, settings).apply {
            putExtra(
                "LDP_LAUNCH_SOURCE",
                LdpLaunchSource.NOTIFICATIONS
            )
            // Assigning flags replaces any flags getLaunchIntent set. NEW_TASK is always kept and
            // the caller's flag is OR-ed in, so passing 0 leaves only NEW_TASK.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or extraIntentFlag
            putExtra("displayType", DisplayType.LIST)
        }
        return detailIntent
    }
}
