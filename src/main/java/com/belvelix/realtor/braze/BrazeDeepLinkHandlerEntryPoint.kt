package com.belvelix.realtor.braze

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * The Braze link handler for the launcher, which takes the opened pushes and whose injected
 * fields are given by its injector.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface BrazeDeepLinkHandlerEntryPoint {
    val brazeDeepLinkHandler: BrazeDeepLinkHandler
}
