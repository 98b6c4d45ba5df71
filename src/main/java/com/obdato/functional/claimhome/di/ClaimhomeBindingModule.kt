/*
 * Lets claimhome view models ask for use case interfaces while Dagger builds the implementations.
 * Installed in ViewModelComponent, these bindings reach view models only, not activities or
 * fragments, which sit in a sibling component.
 */
package com.obdato.functional.claimhome.di

import com.obdato.functional.claimhome.domain.usecase.CheckClaimedHomeStatusUseCase
import com.obdato.functional.claimhome.domain.usecase.ClaimHomeUseCase
import com.obdato.functional.claimhome.domain.usecase.GetClaimedHomesUseCase
import com.obdato.functional.claimhome.domain.usecase.SendClaimHomeEventUseCase
import com.obdato.functional.claimhome.domain.usecase.SendClaimHomeModalImpressionUseCase
import com.obdato.functional.claimhome.domain.usecase.internal.CheckClaimedHomeStatusUseCaseImpl
import com.obdato.functional.claimhome.domain.usecase.internal.ClaimHomeUseCaseImpl
import com.obdato.functional.claimhome.domain.usecase.internal.GetClaimedHomesUseCaseImpl
import com.obdato.functional.claimhome.domain.usecase.internal.SendClaimHomeEventUseCaseImpl
import com.obdato.functional.claimhome.domain.usecase.internal.SendClaimHomeModalImpressionUseCaseImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

/**
 * Binds the claimhome interfaces that its view models inject to their implementations.
 */
@Module
@InstallIn(ViewModelComponent::class)
internal interface ClaimhomeBindingModule {

    @Binds
    fun bindCheckClaimedHomeStatusUseCase(impl: CheckClaimedHomeStatusUseCaseImpl): CheckClaimedHomeStatusUseCase

    /**
     * A binding's scope is the Impl's own; this module adds none.
     */
    @Binds
    fun bindClaimHomeUseCase(impl: ClaimHomeUseCaseImpl): ClaimHomeUseCase

    @Binds
    fun bindSendClaimHomeEventUseCase(impl: SendClaimHomeEventUseCaseImpl): SendClaimHomeEventUseCase

    @Binds
    fun bindSendClaimHomeModalImpressionUseCase(impl: SendClaimHomeModalImpressionUseCaseImpl): SendClaimHomeModalImpressionUseCase

    @Binds
    fun bindGetClaimedHomesUseCase(impl: GetClaimedHomesUseCaseImpl): GetClaimedHomesUseCase
}
