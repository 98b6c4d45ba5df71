/*
 * Sends listing detail page analytics events through AnalyticEventBuilder, using listing context
 * that setListingContext stores in fields and clearTrackingState wipes. Most actions start from
 * buildBaseEvent, which stamps both mapi tracking items, the page number and the rank, then add
 * their own fields and call send. trackLdpLoad also stores the asset id that isPromotedListing
 * checks, so save and share events only switch to their promoted actions after a load has run.
 * When a conversion tracker is set, page views and the close button are also reported to it.
 */
package com.belvelix.ldplib.tracking;

import android.content.ComponentName;
import android.net.Uri;

import com.belvelix.androidlib.util.ReferrerUtil;
import com.belvelix.foundation.analytics.conversion.SearchConversionEventTracker;
import com.belvelix.ldplib.ListingDetailModel;
import com.belvelix.ldplib.utils.TrackingUtil;
import com.belvelix.legacyAnalytics.AnalyticEventBuilder;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus;
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex;
import com.belvelix.realtor_core.legacyAnalytics.consumers.mapi.LinkType;
import com.belvelix.realtor_core.models.moveanalytictracking.ClickAction;
import com.belvelix.realtor_core.models.moveanalytictracking.ClickPosition;
import com.belvelix.realtor_core.models.moveanalytictracking.LinkName;
import com.belvelix.realtor_core.models.moveanalytictracking.LinkPlacement;
import com.belvelix.realtor_core.models.moveanalytictracking.PageType;
import com.belvelix.realtor_core.network.tracking.enums.Action;
import com.belvelix.realtor_core.network.tracking.enums.CurrentView;
import com.belvelix.realtor_core.network.tracking.enums.LdpLaunchSource;
import com.belvelix.realtor_core.network.tracking.enums.Section;
import com.belvelix.realtor_core.utils.Strings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NextGenLdpTracking {

    /**
     * Both mapi items are added to every event built by buildBaseEvent and trackAction.
     */
    private String mapiTrackingItem;
    private String mapiTrackingItemExtra;
    /**
     * A LISTVIEW source together with a non-empty asset id is what marks a listing as promoted.
     */
    private LdpLaunchSource ldpLaunchSource;
    private Integer pageNumber;
    private Integer rank;
    private String searchId;
    /**
     * Stays null until setListingContext runs. Some methods return early on null, while
     * trackShareClick and trackShareListing read it directly and so need the context set first.
     */
    private ListingDetailModel listingDetailModel;
    /**
     * Only trackLdpLoad sets this and only clearTrackingState clears it; setListingContext leaves
     * it alone.
     */
    private String assetId;
    /**
     * Optional; while it is null, no conversion events are reported.
     */
    private SearchConversionEventTracker conversionEventTracker;

    // ---------------------------------------------------
    // Private / Helper
    // ---------------------------------------------------

    private AnalyticEventBuilder buildBaseEvent() {
        // Each call returns a new builder seeded with the shared context, so fields added for one
        // event never carry over to the next.
        return new AnalyticEventBuilder()
                .addMapiTrackingListItem(mapiTrackingItem)
                .addMapiTrackingListItem(mapiTrackingItemExtra)
                .setPageNumber(pageNumber)
                .setRank(rank);
    }

    /**
     * Pulls the referrer id and the Google click id out of the launch URL and sets each only when
     * it is non-empty. The original referrer is applied even when uri is null. The same builder is
     * returned so callers can keep chaining.
     */
    private AnalyticEventBuilder applyReferrerTracking(
            Uri uri,
            AnalyticEventBuilder builder,
            String originalReferrer
    ) {
        if (uri != null) {
            String url = uri.toString();
            String referrerId = ReferrerUtil.getReferrerId(url);
            String gclId = ReferrerUtil.getGoogleClickId(url);

            if (Strings.isNonEmpty(referrerId)) {
                builder.setReferrerId(referrerId);
            }
            if (Strings.isNonEmpty(gclId)) {
                builder.setGclId(gclId);
            }
            if (Strings.isNonEmpty(url)) {
                builder.setAppLaunchUrl(url);
            }
        }

        if (Strings.isNonEmpty(originalReferrer)) {
            builder.setOriginalReferrer(originalReferrer);
        }

        return builder;
    }

    /**
     * The flag is sent in its string form, so true becomes "true". trackHotLdpViews passes its
     * isRecentlySold value here.
     */
    private void sendHotListingEvent(Action action, Boolean isSaved) {
        if (listingDetailModel == null) return;

        buildBaseEvent()
                .setAction(action)
                .setAddress(listingDetailModel.getAddressLine())
                .setImage(listingDetailModel.getPrimaryPhotoUrl())
                .setPropertyIndex(listingDetailModel.getPropertyIndex())
                .setIsSaved(String.valueOf(isSaved))
                .send();
    }

    // ---------------------------------------------------
    // Public actions
    // ---------------------------------------------------

    public void trackUndoHideHome() {
        buildBaseEvent()
                .setAction(Action.LDP_UNDO_HIDE_HOME)
                .setLdpLaunchSource(ldpLaunchSource)
                .setLinkPlacement(LinkPlacement.FOR_SALE_LDP.getValue())
                .setLinkName(LinkName.TOP_UNDO_HIDE_HOME.getValue())
                .send();
    }

    public void trackUnhideListing() {
        buildBaseEvent()
                .setAction(Action.LDP_UNHIDE_LISTING)
                .setLdpLaunchSource(ldpLaunchSource)
                .setLinkPlacement(LinkPlacement.FOR_SALE_LDP.getValue())
                .setLinkName(LinkName.TOP_UNHIDE_LISTING.getValue())
                .send();
    }

    /**
     * Returns true only when an event was actually sent.
     */
    public boolean trackHotLdpViews(
            ListingDetailModel model,
            boolean isSaved,
            boolean isSold,
            boolean isRecentlySold,
            long viewCount
    ) {
        if (model == null) return false;

        // && binds tighter than ||, so a listing qualifies when it is for sale and neither pending
        // nor contingent, or is a new plan, or is a rental. For example, a pending rental still
        // qualifies.
        boolean shouldTrack =
                model.isForSale() && !model.isPending() && !model.isContingent() ||
                        model.isNewPlan() || model.isRental();

        // Only view counts of exactly 2, 3 and 4 send an event. A count of 5, a saved listing or a
        // sold listing all fall through to false.
        if (!isSaved && !isSold && shouldTrack && viewCount == 2) {
            sendHotListingEvent(Action.HOT_LDP_TWO_VIEWS, isRecentlySold);
            return true;
        }

        if (!isSaved && !isSold && shouldTrack && viewCount == 3) {
            sendHotListingEvent(Action.HOT_LDP_THREE_VIEWS, isRecentlySold);
            return true;
        }

        if (!isSaved && !isSold && shouldTrack && viewCount == 4) {
            sendHotListingEvent(Action.HOT_LDP_FOUR_VIEWS, isRecentlySold);
            return true;
        }

        return false;
    }

    public void setConversionEventTracker(SearchConversionEventTracker conversionEventTracker) {
        this.conversionEventTracker = conversionEventTracker;
    }

    /**
     * Overwrites all seven context values at once and leaves the asset id and the conversion
     * tracker untouched.
     */
    public void setListingContext(
            String mapiItem,
            String mapiExtra,
            LdpLaunchSource source,
            Integer pageNumber,
            Integer rank,
            String searchId,
            ListingDetailModel model
    ) {
        this.mapiTrackingItem = mapiItem;
        this.mapiTrackingItemExtra = mapiExtra;
        this.ldpLaunchSource = source;
        this.pageNumber = pageNumber;
        this.rank = rank;
        this.searchId = searchId;
        this.listingDetailModel = model;
    }

    /**
     * Short-circuiting means listingDetailModel is read only after the first three checks pass,
     * and it must be non-null at that point.
     */
    public boolean isPromotedListing() {
        return ldpLaunchSource == LdpLaunchSource.LISTVIEW &&
                assetId != null &&
                !assetId.isEmpty() &&
                listingDetailModel.isForSale();
    }

    /**
     * Builds a bare event carrying just the mapi items and the action, with no page number or
     * rank.
     */
    public void trackAction(Action action) {
        new AnalyticEventBuilder()
                .addMapiTrackingListItem(mapiTrackingItem)
                .addMapiTrackingListItem(mapiTrackingItemExtra)
                .setAction(action)
                .send();
    }

    // ---------------------------------------------------
    // LDP tracking methods
    // ---------------------------------------------------

    public void trackCloseButton() {
        buildBaseEvent()
                .setAction(Action.LDP_CLOSE_BUTTON)
                .setLdpLaunchSource(ldpLaunchSource)
                .setLinkPlacement(LinkPlacement.FOR_SALE_LDP.getValue())
                .setLinkName(LinkName.TOP_BACK_TO_SRP.getValue())
                .send();

        // The close button also counts as a back action for the conversion tracker.
        if (conversionEventTracker != null) {
            conversionEventTracker.trackLdpBackButton("native");
        }
    }

    public void trackHotNotSavedLoad() {
        buildBaseEvent()
                .setAction(Action.HOT_NOT_SAVED_LDP_LOAD)
                .send();
    }

    /**
     * Resets every context value and the asset id, but keeps the conversion tracker.
     */
    public void clearTrackingState() {
        setListingContext(null, null, null, null, null, null, null);
        assetId = null;
    }

    public void trackHideListing() {
        buildBaseEvent()
                .setAction(Action.LDP_HIDE_LISTING)
                .setLdpLaunchSource(ldpLaunchSource)
                .setLinkPlacement(LinkPlacement.FOR_SALE_LDP.getValue())
                .setLinkName(LinkName.TOP_HIDE_LISTING.getValue())
                .send();
    }

    public void trackLdpLoad(
            Uri uri,
            boolean shouldApplyReferrer,
            String originalReferrer,
            List openCards,
            String assetId,
            boolean isReferralMarketTrackingApplied,
            boolean isSgtEnabled
    ) {
        // The asset id is stored before the null check, so it is kept even when no event is sent.
        this.assetId = assetId;

        if (listingDetailModel == null) return;

        LdpLaunchSource source = ldpLaunchSource;
        // Works on a copy, so the keys added below never change the model's own map.
        Map<String, String> trackingParams =
                new HashMap<>(listingDetailModel.getTrackingParams());

        // Starts from the existing activity value, or an empty string if there is none. With an
        // empty value plus the flip-market and cashback flags, the joined result is
        // ",transitioned_market,cashback_available".
        List<String> listingActivity = new ArrayList<>();
        listingActivity.add(
                trackingParams.getOrDefault("listingActivity", "")
        );

        if (listingDetailModel.isFlipTheMarketEnabled()) {
            // contains compares whole entries, so it only prevents a duplicate when the existing
            // value is exactly this token.
            if (!listingActivity.contains("transitioned_market")) {
                listingActivity.add("transitioned_market");
            }
            if (listingDetailModel.isCashbackEnabled() &&
                    !listingActivity.contains("cashback_available")) {
                listingActivity.add("cashback_available");
            }
        }

        // Unlike the tokens above, this one is added without a duplicate check.
        if (listingDetailModel.getHasRentalSpecial()) {
            listingActivity.add("rent_special");
        }

        if (listingDetailModel.getBuilderProductType() != null &&
                !listingDetailModel.getBuilderProductType().isEmpty()) {
            trackingParams.put(
                    "nhcBuilderProduct",
                    listingDetailModel.getBuilderProductType()
            );
        }

        // Community pages are tracked as "cdp" and also take the community name as their page
        // title.
        String pageType = listingDetailModel.isCommunity() ? "cdp" : "ldp";
        if (listingDetailModel.isCommunity() &&
                Strings.isNonEmpty(listingDetailModel.getCommunityName())) {
            trackingParams.put("pageTitle", listingDetailModel.getCommunityName());
        }

        AnalyticEventBuilder eventBuilder = buildBaseEvent()
                .setTrackingParams(trackingParams)
                .setListingActivity(String.join(",", listingActivity))
                .setLdpLaunchSource(source)
                .setPageType(pageType)
                .setSiteSection(
                        PropertyStatus.getPropertyStatusForTracking(
                                listingDetailModel.getPropertyStatus()
                        )
                );

        if (Strings.isNonEmpty(searchId)) {
            eventBuilder.setSearchId(searchId);
        }

        // toString gives "[a, b]", and the regex strips every '[', ']' and '.', leaving "a, b".
        // Dots inside card names are removed as well, so "[x.y]" becomes "xy".
        if (openCards != null && openCards.size() > 0) {
            eventBuilder.setOpenCards(
                    openCards.toString().replaceAll("[\\[.\\]]", "")
            );
        }

        // Referrer fields are added only when the caller asks for them.
        if (shouldApplyReferrer) {
            eventBuilder = applyReferrerTracking(
                    uri,
                    eventBuilder,
                    originalReferrer
            );
        }

        eventBuilder.setAction(Action.LDP_LOAD);

        if (isReferralMarketTrackingApplied) {
            eventBuilder.setReferralMarket(listingDetailModel.getMarketType());
        }

        eventBuilder.setIsBuilderPromotion(listingDetailModel.isBuilderPromotion());
        // Here the promotion type comes from the lead form card model, while trackSaveListing
        // reads it from the top section card model.
        if (listingDetailModel.isBuilderPromotion()) {
            eventBuilder.setGranularPromotionType(listingDetailModel.getLeadFormCardModel().getBuilderPromotionUiModel().getPromotionType());
        }

        // This check uses the model's own promoted flag, not isPromotedListing from this class.
        if (listingDetailModel.isPromotedListing()) {
            eventBuilder.setDynamicElements("promotionProduct:promoted_listings");
        }

        eventBuilder.setIsSelfGuidedTourAvailable(isSgtEnabled);

        eventBuilder.send();

        if (conversionEventTracker != null) {
            conversionEventTracker.trackPageView("native");
        }
    }

    /**
     * Builds without the base event, so no mapi items, page number or rank are attached. The site
     * section comes from a null status when no model is set.
     */
    public void trackModularLeadFormCta(String modalTrigger, String referralMarket) {
        AnalyticEventBuilder builder = new AnalyticEventBuilder()
                .setAction(Action.MODULAR_LEAD_FORM_CTA)
                .setSiteSection(
                        PropertyStatus.getPropertyStatusForTracking(
                                listingDetailModel != null ?
                                        listingDetailModel.getPropertyStatus() :
                                        null
                        )
                )
                .setModalTrigger(modalTrigger);

        if (referralMarket != null && !referralMarket.isEmpty()) {
            builder.setReferralMarket(referralMarket);
        }

        builder.send();
    }

    /**
     * Skipped when there is no model. The listing id is added only when the model has a property
     * index.
     */
    public void trackNotesIconClick() {
        if (listingDetailModel == null) return;

        AnalyticEventBuilder builder = buildBaseEvent()
                .setAction(Action.LDP_NOTES_ICON_CLICK)
                .setLinkName("rmn:ldp:top:notes");

        PropertyIndex propertyIndex = listingDetailModel.getPropertyIndex();
        if (propertyIndex != null) {
            builder.setListingId(propertyIndex.getListingId());
        }

        builder.send();
    }

    /**
     * Unlike trackLdpLoad, referrer fields are always applied here, and the model's tracking
     * params are passed without being copied.
     */
    public void trackBdpLoad(Uri uri, String originalReferrer) {
        if (listingDetailModel == null) return;

        AnalyticEventBuilder builder = buildBaseEvent()
                .setAction(Action.BDP_LOAD)
                .setTrackingParams(listingDetailModel.getTrackingParams())
                .setLdpLaunchSource(ldpLaunchSource);

        if (Strings.isNonEmpty(searchId)) {
            builder.setSearchId(searchId);
        }

        applyReferrerTracking(uri, builder, originalReferrer).send();
    }

    /**
     * The site section is always for_sale, whatever the listing's status.
     */
    public void trackNewHomesOfficeHoursEmail() {
        buildBaseEvent()
                .setAction(Action.NEW_HOMES_CDP_OFFICE_HOURS_LEAD_CTA_EMAIL)
                .setSiteSection(PropertyStatus.for_sale.name())
                .setPosition("office_hours")
                .setClickAction("lead_cta_email")
                .send();
    }

    public void trackOfficeHoursEmail() {
        buildBaseEvent()
                .setAction(Action.LDP_OFFICE_HOURS_LEAD_CTA_EMAIL)
                .setSiteSection(PropertyStatus.for_sale.name())
                .setPosition("office_hours")
                .setClickAction("lead_cta_email")
                .send();
    }

    /**
     * Starts from a new builder without the mapi items, and reads the model without a null check.
     */
    public void trackShareClick() {
        new AnalyticEventBuilder()
                .setAction(Action.PCX_SHARE_CLICK)
                .setSiteSection(
                        PropertyStatus.getPropertyStatusForTracking(
                                listingDetailModel.getPropertyStatus()
                        )
                )
                .setPageType(PageType.LDP.getValue())
                .setLinkName("share")
                .send();
    }

    public void trackSaveListing() {
        AnalyticEventBuilder builder = buildBaseEvent()
                .setLdpLaunchSource(ldpLaunchSource)
                .setSaveItem(ClickAction.LISTING.getValue())
                .setPosition(ClickPosition.TOP.getValue())
                .setCurrentView(CurrentView.LDP)
                .setSiteSection(
                        PropertyStatus.getPropertyStatusForTracking(
                                listingDetailModel != null ?
                                        listingDetailModel.getPropertyStatus() :
                                        null
                        )
                );

        if (listingDetailModel != null && listingDetailModel.isBuilderPromotion()) {
            String promotionType =
                    listingDetailModel.getTopSectionCardModel().getBuilderPromotion().getPromotionType();
            // For example, "discount" gives "builder_promotion:discount", while an empty type
            // gives just "builder_promotion".
            builder.setGranularPromotionType(
                    "builder_promotion" +
                            (!promotionType.isEmpty() ? ":" + promotionType : promotionType)
            );
        }

        // Promoted listings send a separate action and carry the asset id that was stored by
        // trackLdpLoad.
        if (isPromotedListing()) {
            builder.setAction(Action.PROMOTED_LDP_SAVE_LISTING)
                    .setAssetId(assetId);
        } else {
            builder.setAction(Action.LDP_SAVE_LISTING);
        }

        builder.send();
    }

    public void trackSaveListingClick() {
        buildBaseEvent()
                .setAction(Action.LDP_SAVE_LISTING_CLICK)
                .setLinkName(LinkName.TOP_SAVE.getValue())
                .send();
    }

    public void trackShareListing() {
        buildBaseEvent()
                .setAction(Action.SHARE_LISTING)
                .setLdpLaunchSource(ldpLaunchSource)
                .setSiteSection(
                        PropertyStatus.getPropertyStatusForTracking(
                                listingDetailModel.getPropertyStatus()
                        )
                )
                .setCurrentView(CurrentView.LDP)
                .setLinkPlacement(LinkPlacement.FOR_SALE_LDP.getValue())
                .setLinkName(LinkName.TOP_SHARE_LISTING.getValue())
                .setPosition(ClickPosition.TOP.getValue())
                .setClickAction(ClickAction.LISTING.getValue())
                .send();
    }

    /**
     * Skipped when there is no model. The chosen app's package name is sent as both the share
     * method and the share target.
     */
    public void trackShareTarget(ComponentName componentName) {
        if (listingDetailModel == null) return;

        AnalyticEventBuilder builder = buildBaseEvent()
                .setSiteSection(
                        PropertyStatus.getPropertyStatusForTracking(
                                listingDetailModel.getPropertyStatus()
                        )
                )
                .setCurrentView(CurrentView.LDP)
                .setPosition(ClickPosition.TOP.getValue())
                .setClickAction(ClickAction.LISTING.getValue())
                .setModalName("quick_feedback_share")
                .setModalTrigger("property_indicators:share")
                .setShareType("property")
                .setShareMethod(componentName.getPackageName())
                .setShareTarget(componentName.getPackageName());

        PropertyIndex propertyIndex = listingDetailModel.getPropertyIndex();
        if (propertyIndex != null) {
            builder.setListingId(propertyIndex.getListingId());
        }

        // Uses the same promoted/non-promoted split as trackSaveListing.
        if (isPromotedListing()) {
            builder.setAction(Action.PROMOTED_LDP_SHARE)
                    .setAssetId(assetId);
        } else {
            builder.setAction(Action.SELECT_SHARE_TARGET);
        }

        builder.send();
    }

    /**
     * Tagged as a weblink from the photo carousel section.
     */
    public void trackWeblinkClick() {
        buildBaseEvent()
                .setAction(Action.LDP_WEBLINK_CLICK)
                .setLdpLaunchSource(ldpLaunchSource)
                .setSection(Section.PHOTO_CAROUSEL)
                .setLinkType(LinkType.WEBLINK)
                .send();
    }

    public void trackVirtualTourTapped() {
        AnalyticEventBuilder builder = buildBaseEvent()
                .setAction(Action.LDP_PHOTO_FIRST_VIRTUAL_TOUR)
                .setLinkName("ldp:photo_gallery:virtual_tour_hero");

        // When no model is set, the site section is derived from a null status.
        builder.setSiteSection(
                        PropertyStatus.getPropertyStatusForTracking(
                                listingDetailModel != null ?
                                        listingDetailModel.getPropertyStatus() :
                                        null
                        )
                )
                .send();
    }

    /**
     * Records a tap on the top mortgage estimate together with the launch source.
     */
    public void trackMortgageEstimateTap() {
        buildBaseEvent()
                .setAction(Action.TOP_MORTGAGE_ESTIMATE_TAPPED)
                .setLdpLaunchSource(ldpLaunchSource)
                .setLinkName(LinkName.MONTHLY_COST_ESTIMATE.getValue())
                .send();
    }
}
