/*
 * Shows a share bottom sheet for a listing, but only after the property has been cached in the
 * detail repository. The caching use case returns a flow. A failure is published as an
 * observability event and swallowed, so no sheet appears. Each emission of true reads the cached
 * model back and passes it to the shared helper, together with the activity, the user store and
 * the settings. The helper's callbacks send impression and target-selection events to the caller's
 * tracking dispatcher.
 */
package com.obdato.component.listing_detail_webview.domain.usecase.share

import android.content.ComponentName
import androidx.fragment.app.FragmentActivity
import com.belvelix.androidlib.share.ShareBottomSheetHelper
import com.belvelix.androidlib.share.ShareBottomSheetInputs
import com.belvelix.androidlib.share.ShareBottomSheetOutputs
import com.belvelix.ldplib.ListingDetailRepository
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.settings.IUserStore
import com.obdato.component.listing_detail_webview.domain.model.tracking.TrackingAction
import com.obdato.component.listing_detail_webview.domain.model.tracking.TrackingEvent
import com.obdato.component.listing_detail_webview.domain.usecase.listingDetail.CachePropertyInDetailRepositoryUseCase
import com.obdato.component.listing_detail_webview.domain.usecase.observability.PublishObservabilityEventUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.catch

class ShowShareBottomSheetUseCaseImpl @Inject constructor(
    private val listingDetailRepository: ListingDetailRepository,
    private val settings: ISettings,
    private val userStore: IUserStore,
    private val cachePropertyInDetailRepositoryUseCase: CachePropertyInDetailRepositoryUseCase,
    private val publishObservabilityEventUseCase: PublishObservabilityEventUseCase,
) : ShowShareBottomSheetUseCase {
    override suspend operator fun invoke(
        activity: FragmentActivity,
        propertyIndex: PropertyIndex,
        trackingDispatcher: (TrackingEvent) -> Unit
    ) {
        // catch only intercepts exceptions thrown by the caching flow. It emits nothing, so the
        // flow then completes and the collect below receives no value, which means a failed cache
        // never opens the sheet. The empty-string fallback lets the error still be reported when
        // the exception has no message.
        val success = cachePropertyInDetailRepositoryUseCase(propertyIndex)
            .catch {
                publishObservabilityEventUseCase.publishEvent(
                    TrackingEvent(
                        TrackingAction.CachePropertyError(
                            propertyIndex.getPropertyId(),
                            it.message ?: "",
                            "share"
                        )
                    )
                )
            }

        // The sheet is only shown once the property has been cached in the repository
        success.collect { showShareSheet ->
            if (showShareSheet == true) {
                // The model is read back from the repository rather than taken from the flow, so
                // this step depends on caching having stored it. A null result skips the sheet
                // without any report.
                val propertyModel = listingDetailRepository.getListingDetailModel(propertyIndex)
                if (propertyModel != null) {
                    // The three output callbacks run on user interaction. The first records an
                    // impression, the second does nothing, and the third records the component of
                    // the chosen share target.
                    ShareBottomSheetHelper.showBottomSheet(
                        ShareBottomSheetInputs(
                            activity,
                            userStore,
                            settings,
                            propertyModel
                        ),
                        ShareBottomSheetOutputs(
                            { trackShareImpression(trackingDispatcher) },
                            { noOp() },
                            { trackShareTargetSelect(trackingDispatcher, it) }
                        )
                    )
                }
            }
        }
    }

    private fun trackShareImpression(trackingDispatcher: (TrackingEvent) -> Unit) {
        trackingDispatcher(TrackingEvent(TrackingAction.ShareImpression))
    }

    private fun trackShareTargetSelect(trackingDispatcher: (TrackingEvent) -> Unit, target: ComponentName) {
        trackingDispatcher(TrackingEvent(TrackingAction.ShareTargetSelect(target)))
    }

    private fun noOp() { }
}
