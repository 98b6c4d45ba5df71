package com.obdato.functional.deeplink.search.di

import com.obdato.functional.deeplink.DeepLinkHandler
import com.obdato.functional.deeplink.search.SrpDeepLinkHandler
import com.obdato.functional.deeplink.search.ldp.LdpDeepLinkHandler
import com.obdato.functional.deeplink.search.saveListing.SaveListingDeepLinkHandler

/**
 * Each provider returns the given handler unchanged, typed only as DeepLinkHandler.
 */
object SearchDeepLinkHandlerModule {
    fun provideSrpHandler(srpDeepLinkHandler: SrpDeepLinkHandler): DeepLinkHandler = srpDeepLinkHandler

    fun provideLdpHandler(ldpDeepLinkHandler: LdpDeepLinkHandler): DeepLinkHandler = ldpDeepLinkHandler

    fun provideSaveListingHandler(saveListingDeepLinkHandler: SaveListingDeepLinkHandler): DeepLinkHandler =
        saveListingDeepLinkHandler
}
