/*
 * Closed set of notification list rows: either a section header string or one stacked notification
 * row.
 */
package com.belvelix.realtor.notification.fragment.list

import com.belvelix.database.table.querymodel.IStackedNotificationRow

sealed class NotificationItem {
    data class HeaderItem(val sectionHeader: String) : NotificationItem()
    data class ListItem(val stackedNotificationRow: IStackedNotificationRow) : NotificationItem()
}
