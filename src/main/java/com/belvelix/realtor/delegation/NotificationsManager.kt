/*
 * Contract for a suspending notification fetch, with check-date update and display flags.
 */
package com.belvelix.realtor.delegation

interface NotificationsManager {

    suspend fun getNotifications(updateCheckDate: Boolean, displayNotifications: Boolean)
}
