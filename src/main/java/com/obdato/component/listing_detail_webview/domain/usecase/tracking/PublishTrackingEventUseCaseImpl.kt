/*
 * Turns tracking events from the webview listing detail page into analytics and search-conversion
 * calls. publish first reports the event to observability. It then waits for the property to be
 * cached in the detail repository and reads back its ListingDetailModel. From that it builds a
 * base AnalyticEventBuilder carrying page, section, promotion, listing-activity and tracking-param
 * fields, and dispatches on the runtime class of the event's action through a handler map. Each
 * handler layers its own fields onto that per-event builder and usually sends it; some also notify
 * the search conversion tracker.
 */
package com.obdato.component.listing_detail_webview.domain.usecase.tracking

import android.content.ComponentName
import com.belvelix.analytics.Analytics
import com.belvelix.analytics.model.Event
import com.belvelix.foundation.analytics.conversion.SearchConversionEventTracker
import com.belvelix.foundation.analytics.model.LeadConversionParams
import com.belvelix.ldplib.ListingDetailModel
import com.belvelix.ldplib.ListingDetailRepository
import com.belvelix.ldplib.toPropertyStatus
import com.belvelix.leadform.listener.hestiaLeadSubmission.LeadManager
import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetLDPRedButtonConfigUseCase
import com.belvelix.realtor_core.extensions.charSequence.isNotNullOrEmpty
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.models.moveanalytictracking.ClickAction
import com.belvelix.realtor_core.models.moveanalytictracking.ClickPosition
import com.belvelix.realtor_core.models.moveanalytictracking.LinkName
import com.belvelix.realtor_core.models.moveanalytictracking.LinkPlacement
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.realtor_core.network.tracking.enums.CurrentView
import com.belvelix.realtor_core.network.tracking.enums.LdpLaunchSource
import com.belvelix.realtor_core.network.tracking.enums.PageName
import com.obdato.component.listing_detail_webview.domain.model.tracking.TrackingAction
import com.obdato.component.listing_detail_webview.domain.model.tracking.TrackingEvent
import com.obdato.component.listing_detail_webview.domain.model.toListingVertical
import com.obdato.component.listing_detail_webview.domain.usecase.launchLdp.GetPreviousPageNameUseCase
import com.obdato.component.listing_detail_webview.domain.usecase.listingDetail.CachePropertyInDetailRepositoryUseCase
import com.obdato.component.listing_detail_webview.domain.usecase.observability.PublishObservabilityEventUseCase
import com.obdato.component.listing_detail_webview.presentation.model.events.PostLeadSuccessEvent
import javax.inject.Inject
import kotlin.reflect.KClass

/**
 * All collaborators come in through the constructor; apart from the fixed handler map the class
 * holds no fields that change, so every publish call works on its own builder and context.
 */
class PublishTrackingEventUseCaseImpl @Inject constructor(
    private val analyticEventBuilder: AnalyticEventBuilder,
    private val cachePropertyInDetailRepositoryUseCase: CachePropertyInDetailRepositoryUseCase,
    private val listingDetailRepository: ListingDetailRepository,
    private val getLDPRedButtonConfigUseCase: GetLDPRedButtonConfigUseCase,
    private val publishObservabilityEventUseCase: PublishObservabilityEventUseCase,
    private val getPreviousPageNameUseCase: GetPreviousPageNameUseCase,
    private val experimentationManager: ExperimentationManager,
    private val searchConversionEventTracker: SearchConversionEventTracker,
) : PublishTrackingEventUseCase {

    /**
     * Bundles the per-event builder, the raw inputs and the resolved detail model, so every
     * handler in the map can share the same single-argument signature.
     */
    private data class TrackingContext(
        val eventBuilder: AnalyticEventBuilder,
        val inputs: TrackingEventInputParams,
        val listingDetailModel: ListingDetailModel,
    )

    /**
     * Keys are exact runtime classes, so a lookup matches only the concrete action class, never a
     * supertype. Handlers whose action carries data cast it back to that subtype, which holds
     * because the key already matched the class.
     */
    private val handlers: Map<KClass<out TrackingAction>, (TrackingContext) -> Unit> = mapOf(
        TrackingAction.SaveTapped::class to { ctx -> trackSaveTapped(ctx.eventBuilder) },
        TrackingAction.SavedSuccess::class to { ctx ->
            trackSavedSuccess(
                eventBuilder = ctx.eventBuilder,
                ldpLaunchSource = ctx.inputs.ldpLaunchSource,
                listingDetailModel = ctx.listingDetailModel,
            )
        },
        TrackingAction.ShareTapped::class to { ctx -> trackShareTapped(ctx.eventBuilder) },
        TrackingAction.ShareImpression::class to { ctx -> trackShareImpression(ctx.eventBuilder) },
        TrackingAction.ShareTargetSelect::class to { ctx ->
            val target = (ctx.inputs.event.action as TrackingAction.ShareTargetSelect).target
            trackShareTargetSelect(
                eventBuilder = ctx.eventBuilder,
                ldpLaunchSource = ctx.inputs.ldpLaunchSource,
                target = target,
                listingDetailModel = ctx.listingDetailModel,
            )
        },
        TrackingAction.HideTapped::class to { ctx -> trackHideTapped(ctx.eventBuilder) },
        TrackingAction.UnHideTapped::class to { ctx -> trackUnHideTapped(ctx.eventBuilder) },
        TrackingAction.UndoHideTapped::class to { ctx -> trackUndoHideTapped(ctx.eventBuilder) },
        TrackingAction.BackTapped::class to { ctx -> trackBackTapped(ctx.eventBuilder) },
        TrackingAction.LinkTapped::class to { ctx ->
            val url = (ctx.inputs.event.action as TrackingAction.LinkTapped).url
            trackLinkTapped(ctx.eventBuilder, url)
        },
        TrackingAction.RecentlyViewed::class to { ctx ->
            trackRecentlyViewed(
                eventBuilder = ctx.eventBuilder,
                event = ctx.inputs.event,
                listingDetailModel = ctx.listingDetailModel,
            )
        },
        TrackingAction.LeadSubmitted::class to { ctx ->
            val postLeadEvent = (ctx.inputs.event.action as TrackingAction.LeadSubmitted).event
            // The constructor's experimentationManager is passed through so the lead-submission
            // model can be built with it.
            trackLeadSubmitted(
                eventBuilder = ctx.eventBuilder,
                event = postLeadEvent,
                listingDetailModel = ctx.listingDetailModel,
                experimentationManager = experimentationManager,
            )
        },
        TrackingAction.LdpLoad::class to { ctx ->
            trackLdpLoad(
                eventBuilder = ctx.eventBuilder,
                listingDetailModel = ctx.listingDetailModel,
            )
        },
    )

    /**
     * The detail model is only available after the caching flow reports success, so every handler
     * runs inside that collection.
     */
    override suspend fun publish(inputs: TrackingEventInputParams) {
        // This runs before and independently of caching, so observability sees the event even when
        // caching fails or no detail model is found; its Boolean result only controls the
        // unhandled-action log below.
        val observed = publishObservabilityEventUseCase.publishEvent(inputs.event)
        // Each true emission leads to its own lookup, builder and dispatch, while a false emission
        // is skipped without sending anything.
        cachePropertyInDetailRepositoryUseCase(inputs.propertyIndex).collect { success ->
            if (success.not()) return@collect
            // A null model for the index drops the event with no log.
            val listingDetailModel = listingDetailRepository.getListingDetailModel(inputs.propertyIndex)
            listingDetailModel?.let { detail ->
                val eventBuilder = buildEventBuilder(inputs, detail)
                val context = TrackingContext(eventBuilder, inputs, detail)
                // The lookup uses the action's concrete class, so an action type absent from the
                // map falls through to the else branch.
                val handler = handlers[inputs.event.action::class]
                if (handler != null) {
                    handler(context)
                } else if (!observed) {
                    RealtorLog.d(
                        "PublishTrackingEvent",
                        "TrackingEvent not handled: action=${inputs.event.action}, metadata=${inputs.event.metadata}"
                    )
                }
            }
        }
    }

    private fun trackBackTapped(eventBuilder: AnalyticEventBuilder) {
        eventBuilder.setAction(Action.LDP_BACK_BUTTON)
            .setLinkName(LinkName.TOP_BACK_TO_SRP.value)
            .setPosition(ClickPosition.TOP.value)
            .send()
        // The conversion tracker is told the page type through the fixed ldpType "webview", after
        // the analytics event has already been sent.
        searchConversionEventTracker.trackLdpBackButton(ldpType = "webview")
    }

    private fun trackHideTapped(eventBuilder: AnalyticEventBuilder) {
        eventBuilder
            .setAction(Action.LDP_HIDE_LISTING)
            .setLinkName(LinkName.TOP_HIDE_LISTING.value)
            .send()
    }

    /**
     * Unlike the other handlers, this never sends the builder; it builds the event only to read
     * its extras and tracking params, then caches a page event with Analytics.
     */
    private fun trackLdpLoad(eventBuilder: AnalyticEventBuilder, listingDetailModel: ListingDetailModel) {
        val analyticEvent = eventBuilder.build()
        val extras = analyticEvent.extras

        val pageParams = buildMap {
            // Missing or null extras become empty strings, so the map always holds all four keys.
            put("siteSection", (extras[Action.Extras.SITE_SECTION] as String?).orEmpty())
            put("pageType", (extras[Action.Extras.PAGE_TYPE] as String?).orEmpty())
            put("pageName", getPreviousPageNameUseCase())
            put("url", (extras[Action.Extras.URL] as String?).orEmpty())
        }

        val trackingParams = analyticEvent.trackingParams.toMutableMap()
        // pageType is "cdp" only when buildEventBuilder saw a community listing, so only community
        // pages get the premium-community status and, when the community name is non-empty, that
        // name as pageTitle.
        if ("cdp" == pageParams["pageType"]) {
            trackingParams["propertyStatusSub"] = "new_home_premium_community"
            if (listingDetailModel.communityName.isNotEmpty()) {
                trackingParams["pageTitle"] = listingDetailModel.communityName
            }
        }

        // The cached event carries the previous page name from the use case together with the page
        // and tracking maps computed above.
        Analytics.cachePageEvent(
            Event(
                null,
                getPreviousPageNameUseCase(),
                pageParams,
                trackingParams,
                true,
                emptySet<String>(),
            )
        )
        searchConversionEventTracker.trackPageView(ldpType = "webview")
    }

    private fun trackLeadSubmitted(
        eventBuilder: AnalyticEventBuilder,
        event: PostLeadSuccessEvent,
        listingDetailModel: ListingDetailModel,
        experimentationManager: ExperimentationManager,
    ) {
        // The lead submission is tracked on the shared builder before any conversion or cobroke
        // event is sent.
        val model = MapTrackingEventToLeadSubmissionModel.buildLeadSubmissionModel(event, listingDetailModel, experimentationManager)
        LeadManager.trackLeadSubmission(model, eventBuilder)
        // A conversion is reported only when the lead has a non-empty GUID; null string fields
        // turn into empty strings, and ymalResults is always "0".
        if (event.leadGuid.isNotNullOrEmpty()) {
            searchConversionEventTracker.trackLeadConversion(
                LeadConversionParams(
                    listingStatus = event.propertyStatus.orEmpty(),
                    marketType = listingDetailModel.marketType.orEmpty(),
                    leadPlacement = event.leadPlacement.orEmpty(),
                    leadId = event.leadGuid.orEmpty(),
                    ymalResults = "0",
                    androidLeadCallSite = "webview_lead_bridge",
                    listingVertical = listingDetailModel.toListingVertical().trackingValue,
                    passthroughParams = model.trackingParams,
                )
            )
        }
        // The match is case-insensitive on the suffix, so "Lead_Cobroke" counts as cobroke, while
        // a null event name yields false.
        val isCobroke = event.leadEventName?.endsWith("cobroke", ignoreCase = true) == true

        if (isCobroke.not()) return
        // Cobroke leads get an extra CONTACT_PROPERTY event sent from a new builder obtained
        // through newBuilder().
        eventBuilder.newBuilder()
            .setAction(Action.CONTACT_PROPERTY)
            .send()
    }

    private fun trackLinkTapped(eventBuilder: AnalyticEventBuilder, url: String) {
        // The tapped URL is recorded as the app launch URL of the web-link click event.
        eventBuilder.setAction(Action.LDP_WEBLINK_CLICK)
            .setAppLaunchUrl(url)
            .send()
    }

    private fun trackRecentlyViewed(
        eventBuilder: AnalyticEventBuilder,
        event: TrackingEvent,
        listingDetailModel: ListingDetailModel,
    ) {
        // The analytics action to send comes from the RecentlyViewed action itself rather than a
        // fixed constant.
        val action = (event.action as TrackingAction.RecentlyViewed).action
        // The "isSaved" metadata value must be a String when present; when absent it defaults to
        // "false".
        val isSaved = (event.metadata["isSaved"] ?: "false") as String
        // Without a property index nothing is sent at all.
        listingDetailModel.propertyIndex?.let { propertyIndex ->
            eventBuilder
                .setAction(action)
                .setAddress(listingDetailModel.addressLine)
                .setImage(listingDetailModel.primaryPhotoUrl)
                .setPropertyIndex(propertyIndex)
                .setIsSaved(isSaved)
                .send()
        }
    }

    private fun trackSaveTapped(eventBuilder: AnalyticEventBuilder) {
        eventBuilder
            .setAction(Action.LDP_SAVE_LISTING_CLICK)
            .setLinkName(LinkName.TOP_SAVE.value)
            .setPosition(ClickPosition.TOP.value)
            .send()
    }

    private fun trackSavedSuccess(
        eventBuilder: AnalyticEventBuilder,
        ldpLaunchSource: LdpLaunchSource?,
        listingDetailModel: ListingDetailModel
    ) {
        // Link name and position are set first because they apply to both the promoted and the
        // plain save action.
        eventBuilder.setLinkName(LinkName.TOP_SAVE.value)
            .setPosition(ClickPosition.TOP.value)

        // apply returns the Boolean itself, so the let yields the promotion condition while
        // applying the promoted fields as a side effect. For example, a LISTVIEW launch with asset
        // id "a1" on a for-sale listing sends PROMOTED_LDP_SAVE_LISTING with that asset id.
        val isPromoteListingSupported = listingDetailModel.propertyIndex?.let {
            eventBuilder.setListingId(it.listingId)
            val assetId = it.assetId
            (ldpLaunchSource == LdpLaunchSource.LISTVIEW && assetId.isNotNullOrEmpty() && listingDetailModel.isForSale)
                .apply {
                    if (this) {
                        eventBuilder.setAction(Action.PROMOTED_LDP_SAVE_LISTING)
                        eventBuilder.setAssetId(assetId)
                    }
                }
        } ?: false

        // Covers both a false condition and a missing property index, falling back to the plain
        // save action.
        if (!isPromoteListingSupported) {
            eventBuilder.setAction(Action.LDP_SAVE_LISTING)
        }
        eventBuilder.send()
    }

    private fun trackShareImpression(eventBuilder: AnalyticEventBuilder) {
        // The impression reuses the same link name, modal trigger and modal name strings as the
        // share tap and target-select events.
        eventBuilder.setAction(Action.SHARE_LISTING_IMPRESSION)
            .setLinkName("for_sale:ldp:primary:share")
            .setModalTrigger("property_indicators:share")
            .setModalName("quick_feedback_share")
            .send()
    }

    private fun trackShareTapped(eventBuilder: AnalyticEventBuilder) {
        eventBuilder.setAction(Action.SHARE_LISTING)
            .setLinkName("for_sale:ldp:primary:share")
            .setPosition(ClickPosition.TOP.value)
            .setClickAction(ClickAction.LISTING.value)
            .send()
    }

    private fun trackShareTargetSelect(
        eventBuilder: AnalyticEventBuilder,
        ldpLaunchSource: LdpLaunchSource?,
        target: ComponentName,
        listingDetailModel: ListingDetailModel
    ) {
        // The chosen app's package name serves as both share method and share target.
        eventBuilder.setPosition(ClickPosition.TOP.value)
            .setClickAction(ClickAction.LISTING.value)
            .setModalName("quick_feedback_share")
            .setModalTrigger("property_indicators:share")
            .setShareType("property")
            .setShareMethod(target.packageName)
            .setShareTarget(target.packageName)

        // Same promotion rule as saving: a list-view launch, a non-empty asset id and a for-sale
        // listing switch the action to PROMOTED_LDP_SHARE; otherwise SELECT_SHARE_TARGET is sent.
        val isPromoteListingSupported = listingDetailModel.propertyIndex?.let {
            eventBuilder.setListingId(it.listingId)
            val assetId = it.assetId
            (ldpLaunchSource == LdpLaunchSource.LISTVIEW && assetId.isNotNullOrEmpty() && listingDetailModel.isForSale)
                .apply {
                    if (this) {
                        eventBuilder.setAction(Action.PROMOTED_LDP_SHARE)
                        eventBuilder.setAssetId(assetId)
                    }
                }
        } ?: false

        if (!isPromoteListingSupported) {
            eventBuilder.setAction(Action.SELECT_SHARE_TARGET)
        }
        eventBuilder.send()
    }

    private fun trackUndoHideTapped(eventBuilder: AnalyticEventBuilder) {
        eventBuilder.setAction(Action.LDP_UNDO_HIDE_HOME)
            .setLinkName(LinkName.TOP_UNDO_HIDE_HOME.value)
            .send()
    }

    private fun trackUnHideTapped(eventBuilder: AnalyticEventBuilder) {
        eventBuilder
            .setAction(Action.LDP_UNHIDE_LISTING)
            .setLinkName(LinkName.TOP_UNHIDE_LISTING.value)
            .send()
    }

    private fun buildEventBuilder(
        inputs: TrackingEventInputParams,
        listingDetailModel: ListingDetailModel,
    ): AnalyticEventBuilder {
        // trackLdpLoad later reads this value back from the built extras to apply its
        // community-only params.
        val pageType = if (listingDetailModel.isCommunity) "cdp" else "ldp"
        // A status with no tracking value is reported as "not_for_sale".
        val siteSection = PropertyStatus.getPropertyStatusForTracking(listingDetailModel.propertyStatus) ?: "not_for_sale"

        val eventBuilder = analyticEventBuilder.newBuilder()
            .setPageType(pageType)
            .setPageName(PageName.LDP)
            .setSiteSection(siteSection)
            .setLdpLaunchSource(inputs.ldpLaunchSource)
            .setPageUrl(inputs.url ?: "")
            .setIsBuilderPromotion(listingDetailModel.isBuilderPromotion)
            .apply {
                if (listingDetailModel.isBuilderPromotion) {
                    setGranularPromotionType(listingDetailModel.leadFormCardModel.builderPromotionUiModel?.promotionType)
                }

                if (listingDetailModel.isPromotedListing) {
                    setDynamicElements("promotionProduct:promoted_listings")
                }

                inputs.searchGuid?.let { setSearchId(it) }

                // The referral market is set only when the red-button config returns true for this
                // listing's status, queried with a null second argument.
                if (getLDPRedButtonConfigUseCase(listingDetailModel.toPropertyStatus(), null)) {
                    setReferralMarket(listingDetailModel.marketType)
                }

                // This copy leaves the model's own map untouched while nhcBuilderProduct is added
                // below.
                val trackingParams = listingDetailModel.trackingParams.toMutableMap()
                // Activities are joined with commas. For example, an existing "price_reduced" on a
                // flip-the-market listing with cashback gives
                // "price_reduced,transitioned_market,cashback_available", while an absent value
                // gives an empty first entry and a leading comma.
                setListingActivity(listingActivities(listingDetailModel, trackingParams).joinToString(","))

                // An empty builder product string is not added.
                listingDetailModel.builderProductType?.let { builderProduct ->
                    if (builderProduct.isNotEmpty()) trackingParams["nhcBuilderProduct"] = builderProduct
                }

                // Set after the builder-product entry so that entry is included in the params
                // sent.
                setTrackingParams(trackingParams)

            }
            .setCurrentView(CurrentView.LDP)
            .setLinkPlacement(LinkPlacement.FOR_SALE_LDP.value)

        return eventBuilder
    }

    /**
     * Collects listing-activity values, always starting with the existing trackingParams entry, or
     * an empty string when it is absent.
     */
    private fun listingActivities(
        listingDetailModel: ListingDetailModel,
        trackingParams: Map<String, String>,
    ): List<String> {
        val listingActivities = mutableListOf<String>()
        listingActivities.add(trackingParams.getOrDefault(LISTING_ACTIVITY, ""))

        if (listingDetailModel.isFlipTheMarketEnabled) {
            // The duplicate checks compare only against the entries gathered so far, so they can
            // only skip a value that equals the existing entry.
            if (!listingActivities.contains(TRANSITIONED_MARKET)) {
                listingActivities.add(TRANSITIONED_MARKET)
            }
            // Cashback is considered only for flip-the-market listings.
            if (listingDetailModel.isCashbackEnabled && !listingActivities.contains(CASHBACK_AVAILABLE)) {
                listingActivities.add(CASHBACK_AVAILABLE)
            }
        }

        if (listingDetailModel.hasRentalSpecial) {
            // The rental special is appended with no duplicate check.
            listingActivities.add(RENTAL_SPECIAL)
        }

        return listingActivities
    }

    /**
     * Tracking-param key and listing-activity values used when assembling the listing activity
     * string.
     */
    private companion object {
        const val LISTING_ACTIVITY = "listingActivity"
        const val TRANSITIONED_MARKET = "transitioned_market"
        const val CASHBACK_AVAILABLE = "cashback_available"
        const val RENTAL_SPECIAL = "rent_special"
    }
}
