/*
 * Supplies the title and description for a stacked open-house notification and always reports the
 * OPEN_HOUSE_NEW type. The text depends on whether the stack holds a single notification and, for
 * the title only, on a remote-config design flag.
 */
package com.belvelix.realtor.notification.viewmodel

import android.content.Context
import com.belvelix.database.table.querymodel.IStackedNotificationRow
import com.belvelix.realtor.R
import com.belvelix.realtor_core.javalib.model.domain.notification.PropertyNotifications
import com.belvelix.realtor_core.settings.RemoteConfig

class OpenHouseViewModel(row: IStackedNotificationRow) : AbstractNotificationViewModel(row) {
    override fun getType(): PropertyNotifications.Notification.Type {
        return PropertyNotifications.Notification.Type.OPEN_HOUSE_NEW
    }

    /**
     * Four string resources cover the flag being on or off and the stack being single or stacked.
     * Only the stacked forms take mStackedNotification.count as a format argument, so a stack of 3
     * fills the multiple resource with 3.
     */
    override fun getTitle(context: Context): String {
        if (RemoteConfig.isN1DesignUpliftEnabled(context)) {
            return if (isSingleNotification()) {
                context.resources.getString(R.string.notification_open_house_single_uplift)
            } else {
                context.resources.getString(
                    R.string.notification_open_house_multiple_uplift,
                    mStackedNotification.count
                )
            }
        } else {
            return if (isSingleNotification()) {
                context.resources.getString(R.string.notification_open_house_single)
            } else {
                context.resources.getString(
                    R.string.notification_open_house_multiple,
                    mStackedNotification.count
                )
            }
        }
    }

    /**
     * The detailed argument is ignored. A single notification always gets the parent's detailed
     * description, while a stack shows its city and state code joined by a bare comma, as in
     * Austin,TX.
     */
    override fun getDescription(detailed: Boolean): String {
        if (isSingleNotification()) {
            return super.getDescription(true)
        } else {
            return mStackedNotification.city + "," + mStackedNotification.stateCode
        }
    }
}
