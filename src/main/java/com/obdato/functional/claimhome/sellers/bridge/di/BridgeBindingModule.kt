package com.obdato.functional.claimhome.sellers.bridge.di

import com.obdato.functional.claimhome.sellers.bridge.ClaimHomeParityFlowBridge
import com.obdato.functional.claimhome.sellers.bridge.internal.ClaimHomeParityFlowBridgeImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

/**
 * Binds the bridge interfaces that its view models inject to their implementations.
 */
@Module
@InstallIn(ViewModelComponent::class)
internal interface BridgeBindingModule {

    @Binds
    fun bindClaimHomeParityFlowBridge(impl: ClaimHomeParityFlowBridgeImpl): ClaimHomeParityFlowBridge
}
