/*
 * Notification item for new listings, whose title switches between rental and home wording by
 * property status. It also rebuilds form search criteria from a given saved search. It exposes the
 * row's price range and source search id, which default to 0 and the empty string.
 */
package com.belvelix.realtor.notification.model

import android.content.Context
import com.belvelix.database.room.table.StackedNotificationRoomModel
import com.belvelix.realtor.R
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor.search.SearchMethod
import com.belvelix.realtor.search.criteria.AbstractSearchCriteria
import com.belvelix.realtor.search.criteria.FormSearchCriteria
import com.belvelix.realtor_core.javalib.model.ISearch
import com.belvelix.realtor_core.javalib.model.domain.MapiResourceType
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.javalib.model.domain.notification.PropertyNotifications.Notification

class NewListingNotificationItem constructor(stackedNotification: StackedNotificationRoomModel) :
    AbstractNotificationItem(stackedNotification) {

    /**
     * Returns null when there is no saved search or when the search method is unsupported. If
     * anything throws, the error is logged and whatever criteria were built so far are returned.
     * For example, valueOf throws on a name that is not a MapiResourceType constant. The result is
     * then null if the failure came before the criteria object was created, or the partly applied
     * criteria otherwise.
     */
    fun getSearchCriteria(savedSearch: ISearch?): FormSearchCriteria? {
        if (savedSearch == null) {
            return null
        }
        var savedSearchCriteria: FormSearchCriteria? = null
        return try {
            val propertyStatus = savedSearch.mapiResourceType
            // A search counts as rental when its resource type is for_rent or rental, or when its
            // property status is for_rent. Each name must match a MapiResourceType constant, or
            // valueOf throws into the catch below.
            val isRentSearch = propertyStatus != null && MapiResourceType.valueOf(propertyStatus)
                .let { it == MapiResourceType.for_rent || it == MapiResourceType.rental }
                    || savedSearch.propStatus != null && MapiResourceType.valueOf(savedSearch.propStatus) == MapiResourceType.for_rent
            savedSearchCriteria = AbstractSearchCriteria.forSavedSearch(isRentSearch)
            savedSearchCriteria?.applySavedSearch(savedSearch)
            if (savedSearchCriteria?.locationCriteria?.searchMethod in SearchMethod.UNSUPPORTED) {
                return null
            }
            savedSearchCriteria
        } catch (e: Exception) {
            RealtorLog.e(e)
            savedSearchCriteria
        }
    }

    override fun getTitle(context: Context): String {
        val resources = context.resources
        // Only for_rent gets the rental title. Any other status, including a null or unrecognized
        // one, gets the new home title.
        return when (propStatus) {
            PropertyStatus.for_rent -> resources.getString(R.string.notification_new_rental)
            else -> resources.getString(R.string.notification_new_home)
        }
    }

    fun getMinPrice(): Long = stackedNotification.minPrice ?: 0

    fun getMaxPrice(): Long = stackedNotification.maxPrice ?: 0

    override val type: Notification.Type
        get() = Notification.Type.NEW_LISTING

    val searchId: String
        get() = stackedNotification.sourceId.orEmpty()

}
