/*
 * Sends one analytics event for a smart notification search click, built from a fixed action, site
 * section, page type and click action.
 */
package com.belvelix.realtor.notification.domain.internal

import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor.notification.domain.TrackSmartNotificationClickUseCase
import com.belvelix.realtor.search.repository.ISearchRepository
import com.belvelix.realtor_core.models.moveanalytictracking.ClickAction
import com.belvelix.realtor_core.models.moveanalytictracking.PageType
import com.belvelix.realtor_core.models.moveanalytictracking.SiteSection
import com.belvelix.realtor_core.network.tracking.enums.Action
import javax.inject.Inject

internal class TrackSmartNotificationClickUseCaseImpl @Inject constructor(
    private val searchRepository: ISearchRepository
) : TrackSmartNotificationClickUseCase {
    override fun invoke(savedSearchId: String?) {
        // The event is sent only when a saved search id is given and the search repository reports
        // a smart search; otherwise the call does nothing. The id is only null-checked and is
        // never put on the event.
        if (savedSearchId != null && searchRepository.hasSmartSearch()) {
            AnalyticEventBuilder()
                .setAction(Action.SMART_NOTIFICATION_SEARCH_ITEM_CLICK)
                .setSiteSection(SiteSection.MY_ACCOUNT.value)
                .setPageType(PageType.NOTIFICATIONS.value)
                .setClickAction(ClickAction.RECOMMENDED_SEARCH.value)
                .send()
        }
    }
}
