/*
 * Provides one web message shared flow per ViewModel scope, shared by every BridgeMessageFlow
 * injection within that scope.
 */
package com.obdato.component.listing_detail_webview.domain.di.bridge

import com.obdato.component.listing_detail_webview.domain.model.WebMessageData
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.scopes.ViewModelScoped
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

@Module
@InstallIn(ViewModelComponent::class)
object BridgeFlowModule {

    @Provides
    @ViewModelScoped
    @BridgeMessageFlow
    fun createSharedFlow(): MutableSharedFlow<WebMessageData> {
        // No replay, so new collectors miss past messages; 16 slots buffer slow collectors, and
        // overflow drops the oldest instead of suspending emitters.
        return MutableSharedFlow<WebMessageData>(
            replay = 0,
            extraBufferCapacity = 16,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    }

}
