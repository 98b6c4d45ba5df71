package com.obdato.component.listing_detail_webview.domain.usecase.launchOthers

import android.content.Context
import androidx.core.app.ActivityOptionsCompat
import com.belvelix.ldplib.card.map.FullScreenMapActivity
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.obdato.component.listing_detail_webview.domain.model.tracking.TrackingAction
import com.obdato.component.listing_detail_webview.domain.model.tracking.TrackingEvent
import com.obdato.component.listing_detail_webview.domain.usecase.listingDetail.CachePropertyInDetailRepositoryUseCase
import com.obdato.component.listing_detail_webview.domain.usecase.observability.PublishObservabilityEventUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.catch

class LaunchFullScreenMapUseCaseImpl @Inject constructor(
    private val cachePropertyInDetailRepositoryUseCase: CachePropertyInDetailRepositoryUseCase,
    private val publishObservabilityEventUseCase: PublishObservabilityEventUseCase
) : LaunchFullScreenMapUseCase {

    override suspend fun invoke(
        context: Context,
        options: ActivityOptionsCompat?,
        propertyIndex: PropertyIndex,
        mapLayers: List<String?>?
    ) {
        // Upstream errors are published as a map cache-property error instead of propagating, so
        // the flow then completes without opening the map.
        cachePropertyInDetailRepositoryUseCase(propertyIndex).catch { error ->
            publishObservabilityEventUseCase.publishEvent(
                TrackingEvent(
                    TrackingAction.CachePropertyError(
                        propertyId = propertyIndex.propertyId,
                        exceptionMessage = error.message ?: "",
                        operation = "map"
                    )
                )
            )
        }.collect { success ->
            if (success) {
                // Reached only when the detail was already cached or was just fetched; a false
                // result leaves the current screen as it is. The map draws no named layers, so the
                // page's map layers are not handed on and the view type is left unchanged.
                FullScreenMapActivity.start(
                    context,
                    null,
                    propertyIndex,
                    false,
                    true
                )
            }
        }
    }
}
