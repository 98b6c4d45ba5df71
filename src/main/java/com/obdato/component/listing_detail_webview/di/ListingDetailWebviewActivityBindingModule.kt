/*
 * Tells Hilt which implementation to build for each listing detail webview interface an activity
 * asks for. Each @Binds method is abstract and never runs: Dagger reads it at compile time, checks
 * that the parameter type implements the return type and that the implementation can itself be
 * built, and otherwise fails the build. Installing in ActivityComponent makes these bindings
 * reachable from each activity and from the fragments and views beneath it. Hilt view models
 * cannot reach them, because their component sits on a separate branch. With no scope annotation
 * on the methods, each injection point gets a new instance unless the implementation class is
 * scoped itself.
 */
package com.obdato.component.listing_detail_webview.di

import com.obdato.component.listing_detail_webview.domain.usecase.experiment.TrackLdpWebViewExposureUseCase
import com.obdato.component.listing_detail_webview.domain.usecase.experiment.internal.TrackLdpWebViewExposureUseCaseImpl
import com.obdato.component.listing_detail_webview.domain.usecase.launchLdp.DestinationLdpShouldBeWebUseCase
import com.obdato.component.listing_detail_webview.domain.usecase.launchLdp.DestinationLdpShouldBeWebUseCaseImpl
import com.obdato.component.listing_detail_webview.domain.usecase.launchLdp.ExtractLexParamsUseCase
import com.obdato.component.listing_detail_webview.domain.usecase.launchLdp.ExtractLexParamsUseCaseImpl
import com.obdato.component.listing_detail_webview.domain.usecase.launchLdp.ExtractPropertyIndexFromUrlUseCase
import com.obdato.component.listing_detail_webview.domain.usecase.launchLdp.ExtractPropertyIndexFromUrlUseCaseImpl
import com.obdato.component.listing_detail_webview.domain.usecase.launchLdp.GenerateWebViewLaunchDataUseCase
import com.obdato.component.listing_detail_webview.domain.usecase.launchLdp.GenerateWebViewLaunchDataUseCaseImpl
import com.obdato.component.listing_detail_webview.domain.usecase.launchLdp.GetFullHomeLdpDetailsUseCase
import com.obdato.component.listing_detail_webview.domain.usecase.launchLdp.GetFullHomeLdpDetailsUseCaseImpl
import com.obdato.component.listing_detail_webview.domain.usecase.launchLdp.GetLdpViewTypeUseCase
import com.obdato.component.listing_detail_webview.domain.usecase.launchLdp.GetLdpViewTypeUseCaseImpl
import com.obdato.component.listing_detail_webview.domain.usecase.launchLdp.GetPropertyIndexFromLDPIntentUseCase
import com.obdato.component.listing_detail_webview.domain.usecase.launchLdp.GetPropertyIndexFromLDPIntentUseCaseImpl
import com.obdato.component.listing_detail_webview.domain.usecase.launchLdp.GetUriFromLDPIntentUseCase
import com.obdato.component.listing_detail_webview.domain.usecase.launchLdp.GetUriFromLDPIntentUseCaseImpl
import com.obdato.component.listing_detail_webview.domain.usecase.launchOthers.LaunchFullScreenMapUseCase
import com.obdato.component.listing_detail_webview.domain.usecase.launchOthers.LaunchFullScreenMapUseCaseImpl
import com.obdato.component.listing_detail_webview.domain.usecase.report.NavigateToFeedbackUseCase
import com.obdato.component.listing_detail_webview.domain.usecase.report.NavigateToFeedbackUseCaseImpl
import com.obdato.component.listing_detail_webview.domain.usecase.share.ShowShareBottomSheetUseCase
import com.obdato.component.listing_detail_webview.domain.usecase.share.ShowShareBottomSheetUseCaseImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

/**
 * Binds the listing detail webview interfaces that its activities inject (routing a listing to the
 * web or native page, and the web page's map, share and feedback actions) to their implementations.
 */
@Module
@InstallIn(ActivityComponent::class)
internal interface ListingDetailWebviewActivityBindingModule {

    /**
     * An activity that injects GetLdpViewTypeUseCaseImpl directly, instead of the interface,
     * bypasses this binding and gets an instance built from that class's own constructor.
     */
    @Binds
    fun bindGetLdpViewTypeUseCase(impl: GetLdpViewTypeUseCaseImpl): GetLdpViewTypeUseCase

    @Binds
    fun bindGetFullHomeLdpDetailsUseCase(impl: GetFullHomeLdpDetailsUseCaseImpl): GetFullHomeLdpDetailsUseCase

    @Binds
    fun bindDestinationLdpShouldBeWebUseCase(impl: DestinationLdpShouldBeWebUseCaseImpl): DestinationLdpShouldBeWebUseCase

    @Binds
    fun bindTrackLdpWebViewExposureUseCase(impl: TrackLdpWebViewExposureUseCaseImpl): TrackLdpWebViewExposureUseCase

    @Binds
    fun bindExtractPropertyIndexFromUrlUseCase(impl: ExtractPropertyIndexFromUrlUseCaseImpl): ExtractPropertyIndexFromUrlUseCase

    @Binds
    fun bindExtractLexParamsUseCase(impl: ExtractLexParamsUseCaseImpl): ExtractLexParamsUseCase

    @Binds
    fun bindGenerateWebViewLaunchDataUseCase(impl: GenerateWebViewLaunchDataUseCaseImpl): GenerateWebViewLaunchDataUseCase

    /**
     * Bindings here can feed one another: if GetPropertyIndexFromLDPIntentUseCaseImpl needs
     * another interface bound in this module, Dagger supplies it from the same activity's
     * component.
     */
    @Binds
    fun bindGetPropertyIndexFromLDPIntentUseCase(impl: GetPropertyIndexFromLDPIntentUseCaseImpl): GetPropertyIndexFromLDPIntentUseCase

    @Binds
    fun bindGetUriFromLDPIntentUseCase(impl: GetUriFromLDPIntentUseCaseImpl): GetUriFromLDPIntentUseCase

    @Binds
    fun bindLaunchFullScreenMapUseCase(impl: LaunchFullScreenMapUseCaseImpl): LaunchFullScreenMapUseCase

    @Binds
    fun bindNavigateToFeedbackUseCase(impl: NavigateToFeedbackUseCaseImpl): NavigateToFeedbackUseCase

    /**
     * Removing any of these methods while an activity still injects its interface shows up as a
     * missing binding error at build time, not as a crash at runtime.
     */
    @Binds
    fun bindShowShareBottomSheetUseCase(impl: ShowShareBottomSheetUseCaseImpl): ShowShareBottomSheetUseCase
}
