/*
 * Records a listing view and publishes related tracking events once the listing's details are
 * cached. addViewedProperty collects a caching flow, and for each successful emission it reads the
 * cached detail model, builds a name from the address and checks contact status. It then records
 * the view on the IO dispatcher and, when tracking parameters are given, sends a hot-view event
 * followed by the load events. Errors inside that dispatcher block are logged and swallowed.
 */
package com.obdato.component.listing_detail_webview.domain.usecase.viewed

import com.belvelix.androidlib.delegation.SavedListingsManager
import com.belvelix.ldplib.ListingDetailModel
import com.belvelix.ldplib.ListingDetailRepository
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor_core.di.IoDispatcher
import com.belvelix.realtor_core.javalib.model.ViewStatistics
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.obdato.component.listing_detail_webview.domain.model.tracking.TrackingAction
import com.obdato.component.listing_detail_webview.domain.model.tracking.TrackingEvent
import com.obdato.component.listing_detail_webview.domain.model.tracking.withAdditionalMetadata
import com.obdato.component.listing_detail_webview.domain.usecase.listingDetail.CachePropertyInDetailRepositoryUseCase
import com.obdato.component.listing_detail_webview.domain.usecase.tracking.PublishTrackingEventUseCase
import com.obdato.component.listing_detail_webview.domain.usecase.tracking.TrackingEventInputParams
import com.obdato.functional.property_business.viewed_properties.domain.ViewedPropertiesManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class AddViewedPropertyUseCaseImpl @Inject constructor(
    private val cachePropertyInDetailRepositoryUseCase: CachePropertyInDetailRepositoryUseCase,
    private val listingDetailRepository: ListingDetailRepository,
    private val viewedPropertiesManager: ViewedPropertiesManager,
    private val publishTrackingEventUseCase: PublishTrackingEventUseCase,
    private val savedListingsManager: SavedListingsManager,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) : AddViewedPropertyUseCase {
    override suspend fun addViewedProperty(
        propertyIndex: PropertyIndex,
        isSaved: Boolean,
        trackingEventInputParams: TrackingEventInputParams?,
    ) {
        // Runs the body once per emitted value; a false emission, or a model missing from the
        // repository, skips that emission without recording anything.
        cachePropertyInDetailRepositoryUseCase(propertyIndex).collect { getPropertySuccess: Boolean ->
            if (!getPropertySuccess) return@collect

            val listingDetailModel: ListingDetailModel = listingDetailRepository.getListingDetailModel(propertyIndex) ?: return@collect
            // Rentals are recorded under their long address, sales under "line, city, state"
            val listingId = if (listingDetailModel.isRental) listingDetailModel.addressLong else (listingDetailModel.addressLine + ", " + listingDetailModel.city + ", " + listingDetailModel.stateCode)
            val isContacted: Boolean = savedListingsManager.isContacted(propertyIndex)

            try {
                // The manager calls and every publish run on the injected IO dispatcher, while the
                // model lookup and contact check above run in the caller's context.
                withContext(dispatcher) {
                    viewedPropertiesManager.recordViewWithName(propertyIndex, listingId)
                    viewedPropertiesManager.markViewed(propertyIndex)

                    // Without tracking parameters the view is still recorded, but no event of any
                    // kind is published.
                    trackingEventInputParams ?: return@withContext
                    // Statistics are read back after both recording calls; if the map has no entry
                    // for this index, the hot-view event is skipped but the load events below
                    // still go out.
                    viewedPropertiesManager.getViewedProperties()[propertyIndex]?.let { viewedProperty: ViewStatistics ->
                        publishHotViewEvent(viewedProperty.hotViewedTime, isSaved, isContacted, listingDetailModel, trackingEventInputParams)
                    }

                    trackLdpLoad(trackingEventInputParams)
                }
            } catch (e: Throwable) {
                // Failures are logged rather than rethrown, so collection goes on with the next
                // emission.
                RealtorLog.e(e)
            }
        }

    }

    private suspend fun publishHotViewEvent(
        viewCount: Long,
        isSaved: Boolean,
        isContacted: Boolean,
        listingDetailModel: ListingDetailModel,
        trackingEventInputParams: TrackingEventInputParams,
    ) {
        // No hot-view event is sent for pending or contingent listings, or for ones already
        // contacted.
        if (listingDetailModel.isPending || listingDetailModel.isContingent || isContacted) return
        // hotViewedTime is matched exactly: 2, 3 and 4 each map to their own action, so a value of
        // 1 or 5 publishes nothing.
        val trackingEvent: TrackingEvent = when (viewCount) {
            2L -> trackingEventInputParams.event.copy(
                action = TrackingAction.RecentlyViewed(Action.HOT_LDP_TWO_VIEWS),
            )

            3L -> trackingEventInputParams.event.copy(
                action = TrackingAction.RecentlyViewed(Action.HOT_LDP_THREE_VIEWS),
            )

            4L -> trackingEventInputParams.event.copy(
                action = TrackingAction.RecentlyViewed(Action.HOT_LDP_FOUR_VIEWS),
            )

            else -> return
        }
        // isSaved is sent as the string "true" or "false" under the key isSaved.
        val eventWithMetadata = trackingEvent.withAdditionalMetadata(
            additionalMetadata = mapOf("isSaved" to "$isSaved"),
        )
        publishTrackingEventUseCase.publish(trackingEventInputParams.copy(event = eventWithMetadata))
    }

    private suspend fun trackLdpLoad(trackingEventInputParams: TrackingEventInputParams) {
        // The load event is built from the action alone, unlike the second event, which copies the
        // caller's event and only swaps its action.
        val ldpLoadEvent: TrackingEvent = TrackingEvent(TrackingAction.LdpLoad)
        publishTrackingEventUseCase.publish(trackingEventInputParams.copy(event = ldpLoadEvent))

        val brazeLdpViewedEvent: TrackingEvent = trackingEventInputParams.event.copy(
            action = TrackingAction.RecentlyViewed(Action.BRAZE_LDP_VIEW),
        )
        publishTrackingEventUseCase.publish(trackingEventInputParams.copy(event = brazeLdpViewedEvent))
    }

    companion object
}
