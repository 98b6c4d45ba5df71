/*
 * Builds the feed title and description for stacked new-listing notifications. Titles choose a
 * rental, smart-search or default string, and pass the count when more than one notification is
 * stacked. For a stack, the description is rebuilt from the saved search found by the row's source
 * id. That search becomes form criteria, whose formatted description is joined with its formatted
 * criteria. Otherwise the base class description is used.
 */
package com.belvelix.realtor.notification.viewmodel

import android.content.Context

import com.belvelix.database.table.querymodel.IStackedNotificationRow
import com.belvelix.realtor.R
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor.search.SearchMethod
import com.belvelix.realtor.search.criteria.AbstractSearchCriteria
import com.belvelix.realtor.search.criteria.FormSearchCriteria
import com.belvelix.realtor.search.repository.ISearchRepository
import com.belvelix.realtor_core.javalib.model.ISearch
import com.belvelix.realtor_core.javalib.model.domain.MapiResourceType
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.javalib.model.domain.notification.PropertyNotifications
import com.belvelix.realtor_core.utils.Strings

class NewListingViewModel(
    stackedNotification: IStackedNotificationRow?,
    private val searchRepository: ISearchRepository? = null
) : AbstractNotificationViewModel(stackedNotification) {

    override fun getType(): PropertyNotifications.Notification.Type {
        return PropertyNotifications.Notification.Type.NEW_LISTING
    }

    val minPrice: Long
        get() = stackedNotification.minPrice.toLong()

    val maxPrice: Long
        get() = stackedNotification.maxPrice.toLong()

    override fun getTitle(context: Context): String {
        val resources = context.resources
        return if (isSingleNotification) {
            if (propStatus == PropertyStatus.for_rent) {
                resources.getString(R.string.multi_single_new_rental_inventory_feed_title)
            } else searchRepository?.run {
                if (hasSmartSearch()) {
                    resources.getString(R.string.managed_multi_single_smartsearch_new_inventory_title)

                } else null
            } ?: resources.getString(R.string.multi_single_new_inventory_feed_title)
        } else {
            if (propStatus == PropertyStatus.for_rent) {
                resources.getString(
                    R.string.multi_new_rental_inventory_feed_title,
                    stackedNotification.count
                )
            } else searchRepository?.run {
                if (hasSmartSearch()) {
                    resources.getString(
                        R.string.managed_multi_smartsearch_new_inventory_title,
                        stackedNotification.count
                    )
                } else null
            } ?: resources.getString(
                R.string.multi_new_inventory_feed_title,
                stackedNotification.count
            )

        }
    }

    override fun getDescription(twoLinesRendering: Boolean): String {
        if (!isSingleNotification) {
            var savedSearch: ISearch? = null
            // savedSearch stays null when there is no repository. getSearchCriteria then returns
            // null and the base description applies.
            searchRepository?.run { savedSearch = this.getSavedSearch(searchId) }
            var description = getSearchCriteria(savedSearch)?.run {
                var temp = formattedDescription
                // For example, description "X" with criteria "Y" gives "X | Y", while empty
                // criteria leave "X" unchanged.
                if (!Strings.isNullOrEmpty(formattedCriteria)) {
                    temp += " | "
                    temp += formattedCriteria
                }
                temp
            }

            if (description != null) {
                return description
            }
        }
        // Single notifications, and stacks whose search or criteria are unavailable, use the base
        // description. The !! throws if that is null.
        return super.getDescription(twoLinesRendering)!!
    }

    /**
     * Returns null for a null search, for a location search method listed as unsupported, or when
     * any step throws. Exceptions are logged and not rethrown.
     */
    fun getSearchCriteria(search: ISearch?): FormSearchCriteria? {
        if (search == null) {
            return null
        }

        var criteria: FormSearchCriteria? = null
        try {
            // A search counts as a rental search by its resource type or, failing that, by its property status
            val forRent = search.mapiResourceType?.run {
                // valueOf throws for an unrecognised name, so an unknown resource type or status
                // ends in the catch with a null result.
                MapiResourceType.valueOf(this) == MapiResourceType.for_rent
                        || MapiResourceType.valueOf(this) == MapiResourceType.rental
            } ?: false || search.propStatus?.run { MapiResourceType.valueOf(this) == MapiResourceType.for_rent }
            ?: false
            criteria = AbstractSearchCriteria.forSavedSearch(
                forRent
            )
            criteria.applySavedSearch(search)
            // Nulling criteria here makes getDescription fall back to the base description.
            if (criteria.locationCriteria != null
                && SearchMethod.UNSUPPORTED.contains(criteria.locationCriteria.searchMethod)
            ) {
                criteria = null
            }
        } catch (exception: Exception) {
            RealtorLog.e(exception)
        }

        return criteria
    }

    /**
     * The row's source id is the key getDescription uses to look up the saved search.
     */
    val searchId: String
        get() = stackedNotification.sourceId
}
