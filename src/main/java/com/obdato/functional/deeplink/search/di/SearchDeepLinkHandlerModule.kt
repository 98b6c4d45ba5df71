/*
 * Registers the SRP, LDP and save-listing handlers with Hilt's singleton component, each
 * contributed through @IntoSet into one injected Set<DeepLinkHandler>.
 */
package com.obdato.functional.deeplink.search.di

import com.obdato.functional.deeplink.DeepLinkHandler
import com.obdato.functional.deeplink.search.SrpDeepLinkHandler
import com.obdato.functional.deeplink.search.ldp.LdpDeepLinkHandler
import com.obdato.functional.deeplink.search.saveListing.SaveListingDeepLinkHandler
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

@Module
@InstallIn(SingletonComponent::class)
object SearchDeepLinkHandlerModule {
    @Provides
    @IntoSet
    fun provideSrpHandler(srpDeepLinkHandler: SrpDeepLinkHandler): DeepLinkHandler = srpDeepLinkHandler

    @Provides
    @IntoSet
    fun provideLdpHandler(ldpDeepLinkHandler: LdpDeepLinkHandler): DeepLinkHandler = ldpDeepLinkHandler

    @Provides
    @IntoSet
    fun provideSaveListingHandler(saveListingDeepLinkHandler: SaveListingDeepLinkHandler): DeepLinkHandler =
        saveListingDeepLinkHandler
}
