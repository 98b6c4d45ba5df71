/*
 * Adds each of the four handler classes to the Hilt multibound Set<DeepLinkHandler> that
 * DeepLinkParserImpl receives. The parser uses the first handler whose canHandle accepts the
 * normalized URI. Each provider only returns its argument typed as DeepLinkHandler. Adding one
 * more @IntoSet provider here adds a handler to parsing.
 */
package com.obdato.functional.search_business.deeplink.di

import com.obdato.functional.search_business.deeplink.DeepLinkHandler
import com.obdato.functional.search_business.deeplink.SrpDeepLinkHandler
import com.obdato.functional.search_business.deeplink.parser.ldp.LdpDeepLinkHandler
import com.obdato.functional.search_business.deeplink.parser.saveSearch.SaveSearchDeepLinkHandler
import com.obdato.functional.search_business.deeplink.parser.userRating.UserRatingDeepLinkHandler
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

/**
 * Hilt module to provide DeepLinkHandler implementations using @Provides methods
 * that bind the concrete types as DeepLinkHandler.
 */
@Module
@InstallIn(SingletonComponent::class)
object DeepLinkHandlerModule {

    /**
     * The SRP handler refuses "rentals/details" URIs even when a segment matches, so another
     * handler in this set must claim them.
     */
    @Provides
    @IntoSet
    fun provideSrpHandler(@Suppress("RemoveRedundantParameterName") srp: SrpDeepLinkHandler): DeepLinkHandler = srp

    /**
     * The LDP handler accepts any URI with a segment containing a detailPaths entry.
     */
    @Provides
    @IntoSet
    fun provideLdpHandler(@Suppress("RemoveRedundantParameterName") ldp: LdpDeepLinkHandler): DeepLinkHandler = ldp

    @Provides
    @IntoSet
    fun provideSaveSearchHandler(@Suppress("RemoveRedundantParameterName") saveSearch: SaveSearchDeepLinkHandler): DeepLinkHandler = saveSearch

    @Provides
    @IntoSet
    fun provideUserRatingHandler(@Suppress("RemoveRedundantParameterName") rating: UserRatingDeepLinkHandler): DeepLinkHandler = rating
}
