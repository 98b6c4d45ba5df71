/*
 * Tells Hilt which implementation to hand out for each of these interfaces inside an activity's
 * component. Every method is an abstract @Binds, so Dagger itself constructs the implementation
 * class through its injectable constructor and dependencies, and the module adds no code or scope
 * of its own. Because the module is installed in ActivityComponent, these bindings reach
 * activities and the fragments and views below them, but not view models or singletons.
 * GetForSalePhotoGalleryStickyFooterEligibleUseCase is also bound in LdplibViewModelBindingModule;
 * the two don't clash, since Hilt's activity and view-model components are siblings that each
 * resolve their own binding.
 */
package com.belvelix.ldplib.di

import com.belvelix.ldplib.domain.usecase.GetDPADataUseCase
import com.belvelix.ldplib.domain.usecase.internal.GetDPADataUseCaseImpl
import com.belvelix.ldplib.domain.usecase.new_homes.GetSelfGuidedTourInfoUseCase
import com.belvelix.ldplib.domain.usecase.new_homes.TrackGranularPromotionsExperimentUseCase
import com.belvelix.ldplib.domain.usecase.new_homes.TrackNewHomesBuilderPromotionIconExposureEventUseCase
import com.belvelix.ldplib.domain.usecase.new_homes.TrackNewHomesCommunityDetailPagesExposureEventUseCase
import com.belvelix.ldplib.domain.usecase.new_homes.internal.GetSelfGuidedTourInfoUseCaseImpl
import com.belvelix.ldplib.domain.usecase.new_homes.internal.TrackGranularPromotionsExperimentUseCaseImpl
import com.belvelix.ldplib.domain.usecase.new_homes.internal.TrackNewHomesBuilderPromotionIconExposureEventUseCaseImpl
import com.belvelix.ldplib.domain.usecase.new_homes.internal.TrackNewHomesCommunityDetailPagesExposureEventUseCaseImpl
import com.belvelix.ldplib.domain.usecase.owners_and_sellers.GetClaimHomeParityExperimentUseCase
import com.belvelix.ldplib.domain.usecase.owners_and_sellers.GetClaimHomeParityExperimentUseCaseImpl
import com.belvelix.ldplib.domain.usecase.owners_and_sellers.TrackGatedAvmClickUseCase
import com.belvelix.ldplib.domain.usecase.owners_and_sellers.TrackGatedAvmClickUseCaseImpl
import com.belvelix.ldplib.domain.usecase.owners_and_sellers.TrackGatedAvmExposureEventUseCase
import com.belvelix.ldplib.domain.usecase.owners_and_sellers.TrackGatedAvmExposureEventUseCaseImpl
import com.belvelix.ldplib.domain.usecase.owners_and_sellers.TrackStickyFooterExperimentClaimHomeAnalyticsUseCase
import com.belvelix.ldplib.domain.usecase.owners_and_sellers.TrackStickyFooterExperimentClaimHomeAnalyticsUseCaseImpl
import com.belvelix.ldplib.domain.usecase.GetAgentBrandingUseCase
import com.belvelix.ldplib.gallery.domain.usecase.GetForSalePhotoGalleryStickyFooterEligibleUseCase
import com.belvelix.ldplib.gallery.domain.usecase.GetForSalePhotoGalleryStickyFooterEligibleUseCaseImpl
import com.belvelix.ldplib.domain.usecase.internal.GetAgentBrandingUseCaseCaseImpl
import com.belvelix.ldplib.tracking.SellersPDPAnalyticsTracker
import com.belvelix.ldplib.tracking.SellersPDPAnalyticsTrackerImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

/**
 * Binds the ldplib interfaces that its activities and views inject to their implementations.
 */
@Module
@InstallIn(ActivityComponent::class)
internal interface LdplibActivityBindingModule {

    /**
     * Each binding's parameter type is what Dagger builds and its return type is what injection
     * sites ask for; changing either type changes which implementation those sites receive.
     */
    @Binds
    fun bindGetDPADataUseCase(impl: GetDPADataUseCaseImpl): GetDPADataUseCase

    @Binds
    fun bindGetSelfGuidedTourInfoUseCase(impl: GetSelfGuidedTourInfoUseCaseImpl): GetSelfGuidedTourInfoUseCase

    @Binds
    fun bindSellersPDPAnalyticsTracker(impl: SellersPDPAnalyticsTrackerImpl): SellersPDPAnalyticsTracker

    /**
     * The gated AVM's click tracking and exposure tracking are two interfaces with separate
     * implementations, bound here and in the next method.
     */
    @Binds
    fun bindTrackGatedAvmClickUseCase(impl: TrackGatedAvmClickUseCaseImpl): TrackGatedAvmClickUseCase

    @Binds
    fun bindTrackGatedAvmExposureEventUseCase(impl: TrackGatedAvmExposureEventUseCaseImpl): TrackGatedAvmExposureEventUseCase

    @Binds
    fun bindTrackNewHomesCommunityDetailPagesExposureEventUseCase(impl: TrackNewHomesCommunityDetailPagesExposureEventUseCaseImpl): TrackNewHomesCommunityDetailPagesExposureEventUseCase

    @Binds
    fun bindTrackStickyFooterExperimentClaimHomeAnalyticsUseCase(impl: TrackStickyFooterExperimentClaimHomeAnalyticsUseCaseImpl): TrackStickyFooterExperimentClaimHomeAnalyticsUseCase

    @Binds
    fun bindGetClaimHomeParityExperimentUseCase(impl: GetClaimHomeParityExperimentUseCaseImpl): GetClaimHomeParityExperimentUseCase

    @Binds
    fun bindTrackGranularPromotionsExperimentUseCase(impl: TrackGranularPromotionsExperimentUseCaseImpl): TrackGranularPromotionsExperimentUseCase

    @Binds
    fun bindTrackNewHomesBuilderPromotionIconExposureEventUseCase(impl: TrackNewHomesBuilderPromotionIconExposureEventUseCaseImpl): TrackNewHomesBuilderPromotionIconExposureEventUseCase

    /**
     * Binds GetAgentBrandingUseCase to GetAgentBrandingUseCaseCaseImpl; a rename of either class
     * must be mirrored in this signature and its import.
     */
    @Binds
    fun bindGetAgentBrandingUseCase(impl: GetAgentBrandingUseCaseCaseImpl): GetAgentBrandingUseCase

    /**
     * Activity-side copy of a binding the view-model module also makes; changing the
     * implementation in one module leaves the other untouched.
     */
    @Binds
    fun bindGetForSalePhotoGalleryStickyFooterEligibleUseCase(impl: GetForSalePhotoGalleryStickyFooterEligibleUseCaseImpl): GetForSalePhotoGalleryStickyFooterEligibleUseCase
}
