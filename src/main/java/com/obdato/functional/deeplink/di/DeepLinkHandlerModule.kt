/*
 * Collects every deep link handler into one Hilt-provided Set<DeepLinkHandler> in the singleton
 * component, and each element of that set exposes canHandle and parse. Each provider only widens a
 * concrete handler, which Dagger builds through its @Inject constructor, to the interface type;
 * nothing here filters or ranks handlers. Several handlers can accept the same URI. For example, a
 * path ending in chat/login passes both the chat and the login checks, so whichever code consumes
 * the set decides among the matches.
 */
package com.obdato.functional.deeplink.di

import com.obdato.functional.deeplink.DeepLinkHandler
import com.obdato.functional.deeplink.handler.ChatDeepLinkHandler
import com.obdato.functional.deeplink.handler.CoBuyerDeepLinkHandler
import com.obdato.functional.deeplink.handler.CommuteSearchPanelDeepLinkHandler
import com.obdato.functional.deeplink.handler.DiscoverDeepLinkHandler
import com.obdato.functional.deeplink.handler.FeedbackLinkDeepLinkHandler
import com.obdato.functional.deeplink.handler.GeoDeepLinkHandler
import com.obdato.functional.deeplink.handler.LeadFormDeepLinkHandler
import com.obdato.functional.deeplink.handler.LoginDeepLinkHandler
import com.obdato.functional.deeplink.handler.MortgageCalcDeepLinkHandler
import com.obdato.functional.deeplink.handler.MyHomeDeepLinkHandler
import com.obdato.functional.deeplink.handler.NotificationSettingsDeepLinkHandler
import com.obdato.functional.deeplink.handler.OnlineFraudAlertDeepLinkHandler
import com.obdato.functional.deeplink.handler.RmnAgentConnectionDeepLinkHandler
import com.obdato.functional.deeplink.handler.RmnAgentSavedSearchDeepLinkHandler
import com.obdato.functional.deeplink.handler.RmnToursDeepLinkHandler
import com.obdato.functional.deeplink.handler.SaveSearchDeepLinkHandler
import com.obdato.functional.deeplink.handler.SavedHomesDeepLinkHandler
import com.obdato.functional.deeplink.handler.SavedSearchesDeepLinkHandler
import com.obdato.functional.deeplink.handler.ScheduleTourDeepLinkHandler
import com.obdato.functional.deeplink.handler.SignUpDeepLinkHandler
import com.obdato.functional.deeplink.handler.SponsoredDeepLinkHandler
import com.obdato.functional.deeplink.handler.UserFeedbackDeepLinkHandler
import com.obdato.functional.deeplink.handler.UserRatingDeepLinkHandler
import com.obdato.functional.deeplink.handler.WebViewRedirectDeepLinkHandler
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

/**
 * Exposes each deep link handler as a DeepLinkHandler.
 */
@Module
@InstallIn(SingletonComponent::class)
object DeepLinkHandlerModule {

    @Provides
    @IntoSet
    fun provideChatHandler(handler: ChatDeepLinkHandler): DeepLinkHandler = handler

    /**
     * CoBuyerDeepLinkHandler needs ISettings and IUserStore, so both must have bindings reachable
     * from the singleton component, or the graph fails to build.
     */
    @Provides
    @IntoSet
    fun provideCoBuyerHandler(handler: CoBuyerDeepLinkHandler): DeepLinkHandler = handler

    @Provides
    @IntoSet
    fun provideDiscoverHandler(handler: DiscoverDeepLinkHandler): DeepLinkHandler = handler

    /**
     * GeoDeepLinkHandler is declared as an OpaqueUriHandler; returning it as DeepLinkHandler
     * compiles only because that interface is a subtype of DeepLinkHandler.
     */
    @Provides
    @IntoSet
    fun provideGeoHandler(handler: GeoDeepLinkHandler): DeepLinkHandler = handler

    /**
     * Login accepts any URI whose last path segment is login, so it can match alongside handlers
     * that look for a segment anywhere in the path, such as chat, discover or myhome.
     */
    @Provides
    @IntoSet
    fun provideLoginHandler(handler: LoginDeepLinkHandler): DeepLinkHandler = handler

    @Provides
    @IntoSet
    fun provideMyHomeHandler(handler: MyHomeDeepLinkHandler): DeepLinkHandler = handler

    @Provides
    @IntoSet
    fun provideRmnAgentConnectionHandler(handler: RmnAgentConnectionDeepLinkHandler): DeepLinkHandler = handler

    @Provides
    @IntoSet
    fun provideRmnAgentSavedSearchHandler(handler: RmnAgentSavedSearchDeepLinkHandler): DeepLinkHandler = handler

    @Provides
    @IntoSet
    fun provideRmnToursHandler(handler: RmnToursDeepLinkHandler): DeepLinkHandler = handler

    @Provides
    @IntoSet
    fun provideSaveSearchHandler(handler: SaveSearchDeepLinkHandler): DeepLinkHandler = handler

    @Provides
    @IntoSet
    fun provideSavedHomesHandler(handler: SavedHomesDeepLinkHandler): DeepLinkHandler = handler

    @Provides
    @IntoSet
    fun provideSavedSearchesHandler(handler: SavedSearchesDeepLinkHandler): DeepLinkHandler = handler

    @Provides
    @IntoSet
    fun provideScheduleTourHandler(handler: ScheduleTourDeepLinkHandler): DeepLinkHandler = handler

    @Provides
    @IntoSet
    fun provideSignUpHandler(handler: SignUpDeepLinkHandler): DeepLinkHandler = handler

    @Provides
    @IntoSet
    fun provideSponsoredHandler(handler: SponsoredDeepLinkHandler): DeepLinkHandler = handler

    @Provides
    @IntoSet
    fun provideUserFeedbackHandler(handler: UserFeedbackDeepLinkHandler): DeepLinkHandler = handler

    @Provides
    @IntoSet
    fun provideUserRatingHandler(handler: UserRatingDeepLinkHandler): DeepLinkHandler = handler

    @Provides
    @IntoSet
    fun provideCommuteSearchPanelHandler(handler: CommuteSearchPanelDeepLinkHandler): DeepLinkHandler = handler

    /**
     * FeedbackLink matches on the feedbacklink query parameter regardless of path, so a URI
     * carrying it may also satisfy one of the path-based handlers.
     */
    @Provides
    @IntoSet
    fun provideFeedbackLinkHandler(handler: FeedbackLinkDeepLinkHandler): DeepLinkHandler = handler

    @Provides
    @IntoSet
    fun provideLeadFormHandler(handler: LeadFormDeepLinkHandler): DeepLinkHandler = handler

    /**
     * Of the single-segment handlers, only mortgagecalc is compared case-insensitively;
     * commutesearch and showleadform must match exactly.
     */
    @Provides
    @IntoSet
    fun provideMortgageCalcHandler(handler: MortgageCalcDeepLinkHandler): DeepLinkHandler = handler

    @Provides
    @IntoSet
    fun provideNotificationSettingsHandler(handler: NotificationSettingsDeepLinkHandler): DeepLinkHandler = handler

    @Provides
    @IntoSet
    fun provideOnlineFraudAlertHandler(handler: OnlineFraudAlertDeepLinkHandler): DeepLinkHandler = handler

    @Provides
    @IntoSet
    fun provideWebViewRedirectHandler(handler: WebViewRedirectDeepLinkHandler): DeepLinkHandler = handler
}
