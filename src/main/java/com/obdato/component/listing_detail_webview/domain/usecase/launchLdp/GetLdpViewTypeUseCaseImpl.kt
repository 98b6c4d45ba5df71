/*
 * Decides whether a listing detail launch should open as a web view, emitting the launch data when
 * it should and null otherwise. A feature flag gates the whole flow. Each fetched details value
 * then goes through the web-destination check, exposure tracking and a second flag. Any failure
 * publishes an observability event and ends the flow with null.
 */
package com.obdato.component.listing_detail_webview.domain.usecase.launchLdp

import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetLdpWebViewUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.IsLdpWebViewV1UseCase
import com.obdato.component.listing_detail_webview.domain.model.WebViewLaunchData
import com.obdato.component.listing_detail_webview.domain.model.WebViewTypeParams
import com.obdato.component.listing_detail_webview.domain.model.tracking.TrackingAction
import com.obdato.component.listing_detail_webview.domain.model.tracking.TrackingEvent
import com.obdato.component.listing_detail_webview.domain.usecase.experiment.TrackLdpWebViewExposureUseCase
import com.obdato.component.listing_detail_webview.domain.usecase.observability.PublishObservabilityEventUseCase

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

internal class GetLdpViewTypeUseCaseImpl @Inject constructor(
    private val ldpWebViewUseCase: GetLdpWebViewUseCase,
    private val fullHomeLdpDetailsUseCase: GetFullHomeLdpDetailsUseCase,
    private val destinationLdpShouldBeWebUseCase: DestinationLdpShouldBeWebUseCase,
    private val trackLdpWebViewExposureUseCase: TrackLdpWebViewExposureUseCase,
    private val isLdpWebViewV1UseCase: IsLdpWebViewV1UseCase,
    private val publishObservabilityEventUseCase: PublishObservabilityEventUseCase,
) : GetLdpViewTypeUseCase {
    override suspend fun resolveViewType(
        webViewTypeParams: WebViewTypeParams,
    ): Flow<WebViewLaunchData?> {
        // When the flag is off, no details are fetched and the caller gets a single null.
        if (!ldpWebViewUseCase.invoke()) return flowOf(null)

        return fullHomeLdpDetailsUseCase.invoke(webViewTypeParams).map { data ->
            if (data == null) {
                null
            } else if (destinationLdpShouldBeWebUseCase.shouldBeWeb(data)) {
                // Exposure is tracked whenever the destination qualifies and before the version
                // flag is read, so it is recorded even when that flag then yields null.
                trackLdpWebViewExposureUseCase.trackExposure(data)
                if (isLdpWebViewV1UseCase.invoke()) data else null
            } else {
                null
            }
        }.catch { throwable ->
            publishObservabilityEventUseCase.publishEvent(
                TrackingEvent(
                    action = TrackingAction.DetailsFetchError(exceptionMessage = throwable.message.orEmpty()),
                ),
            )
            // The failure becomes one null emission, so collectors receive null instead of the
            // exception; catch covers errors upstream of it, including inside the map block.
            emit(null)
        }
    }
}
