/*
 * Tells Hilt which implementation each of these interfaces gets inside a view model's component,
 * so Hilt view models can take them by constructor. As @Binds methods they add no code or scope,
 * and Dagger builds each implementation itself.
 */
package com.belvelix.ldplib.di

import com.belvelix.ldplib.domain.usecase.AutomatchQueryUseCase
import com.belvelix.ldplib.domain.usecase.AutomatchQueryUseCaseImpl
import com.belvelix.ldplib.domain.usecase.GetSpotOfferEvaluationUseCase
import com.belvelix.ldplib.domain.usecase.GetVuMoreMenuUrlUseCase
import com.belvelix.ldplib.domain.usecase.internal.GetSpotOfferEvaluationUseCaseImpl
import com.belvelix.ldplib.domain.usecase.internal.GetVuMoreMenuUrlUseCaseImpl
import com.belvelix.ldplib.gallery.domain.usecase.GetGalleryPropertyDetailUseCase
import com.belvelix.ldplib.gallery.domain.usecase.GetGalleryPropertyDetailUseCaseImpl
import com.belvelix.ldplib.gallery.domain.usecase.GetForSalePhotoGalleryStickyFooterEligibleUseCase
import com.belvelix.ldplib.gallery.domain.usecase.GetForSalePhotoGalleryStickyFooterEligibleUseCaseImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

/**
 * Binds the ldplib interfaces that its view models inject to their implementations.
 */
@Module
@InstallIn(ViewModelComponent::class)
internal interface LdplibViewModelBindingModule {

    @Binds
    fun bindAutomatchQueryUseCase(impl: AutomatchQueryUseCaseImpl): AutomatchQueryUseCase

    @Binds
    fun bindGetSpotOfferEvaluationUseCase(impl: GetSpotOfferEvaluationUseCaseImpl): GetSpotOfferEvaluationUseCase

    @Binds
    fun bindGetVuMoreMenuUrlUseCase(impl: GetVuMoreMenuUrlUseCaseImpl): GetVuMoreMenuUrlUseCase

    @Binds
    fun bindGetGalleryPropertyDetailUseCase(impl: GetGalleryPropertyDetailUseCaseImpl): GetGalleryPropertyDetailUseCase

    /**
     * Same pair as in LdplibActivityBindingModule; view models resolve this one and activities
     * theirs, so swapping the implementation means changing both modules.
     */
    @Binds
    fun bindGetForSalePhotoGalleryStickyFooterEligibleUseCase(impl: GetForSalePhotoGalleryStickyFooterEligibleUseCaseImpl): GetForSalePhotoGalleryStickyFooterEligibleUseCase
}
