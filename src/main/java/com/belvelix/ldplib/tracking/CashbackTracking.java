/*
 * Sends analytics events and a lead submission for a cashback modal on a listing page. init must
 * be called first: it stores the tracking items, page number, rank, listing, lazy lead helpers and
 * page name that later calls read. Each tracking method starts from buildEventBuilder for the
 * shared fields, then adds an action and event-specific fields before sending. submitLead instead
 * builds a phone-category LeadEvent from the stored listing and hands it to the lead manager.
 */
package com.belvelix.ldplib.tracking;

import android.content.Context;

import com.belvelix.androidlib.delegation.ICashbackAnalyticsManager;
import com.belvelix.legacyAnalytics.AnalyticEventBuilder;
import com.belvelix.javalib.model.ISmarterLeadUserHistory;
import com.belvelix.javalib.model.ListingDetail;
import com.belvelix.javalib.model.domain.LeadEvent;
import com.belvelix.javalib.model.domain.enums.PropertyStatus;
import com.belvelix.leadform.util.LeadEventHelper;
import com.belvelix.leadform.util.LeadManager;
import com.belvelix.realtor_core.network.tracking.enums.Action;
import com.belvelix.realtor_core.network.tracking.enums.PageName;
import com.belvelix.realtor_core.network.moveanalytictracking.ClickAction;
import com.belvelix.settings.UserStore;

import dagger.Lazy;

public class CashbackTracking implements ICashbackAnalyticsManager {

    /**
     * These fields stay null until init runs, and buildEventBuilder passes them on as they are.
     */
    private String searchTrackingItem;
    private String listTrackingItem;
    private Integer pageNumber;
    private Integer rank;
    private ListingDetail listingDetail;
    private Lazy<LeadManager> leadManager;
    private Lazy<ISmarterLeadUserHistory> leadUserHistory;
    private PageName pageName;

    public void init(String searchTrackingItem, String listTrackingItem, Integer pageNumber, Integer rank, ListingDetail listingDetail, Lazy<LeadManager> leadManager, Lazy<ISmarterLeadUserHistory> leadUserHistory, PageName pageName) {
        this.searchTrackingItem = searchTrackingItem;
        this.listTrackingItem = listTrackingItem;
        this.pageNumber = pageNumber;
        this.rank = rank;
        this.listingDetail = listingDetail;
        this.leadManager = leadManager;
        this.leadUserHistory = leadUserHistory;
        this.pageName = pageName;
    }

    @Override
    public void sendModalCloseTracking(String position) {
        // The click action is the enum name in lower case; for example CLOSE becomes close.
        buildEventBuilder().setAction(Action.CASHBACK_MODAL_CLOSE)
                .setClickAction(ClickAction.CLOSE.name().toLowerCase())
                .setPosition(position)
                .send();
    }

    @Override
    public void sendSeeMoreTracking(String position) {
        buildEventBuilder().setAction(Action.CASHBACK_MODAL_SEE_MORE)
                .setClickAction(ClickAction.SEE_MORE.name().toLowerCase())
                .setPosition(position)
                .send();
    }

    private AnalyticEventBuilder buildEventBuilder() {
        // The search and list tracking items are both added, in that order, followed by page
        // number and rank.
        return new AnalyticEventBuilder()
                .addMapiTrackingListItem(searchTrackingItem)
                .addMapiTrackingListItem(listTrackingItem)
                .setPageNumber(pageNumber)
                .setRank(rank);
    }

    public void trackLinkClick(Action action, String linkType) {
        // The site section is always the for_sale status name, whatever the listing.
        buildEventBuilder().setAction(action)
                .setSiteSection(PropertyStatus.for_sale.name())
                .setLinkType(linkType)
                .send();
    }

    @Override
    public void submitLead(Context context, String origin_id) {
        // Returns without doing anything when the context, the lead manager or its resolved
        // instance is missing.
        if (context == null || leadManager == null || leadManager.get() == null) {
            return;
        }

        // Client data comes from the listing's meta and detail tracking before the event is
        // assembled.
        LeadEvent.LeadPayloadClientData clientData = LeadEventHelper.getLeadPayLoadClientData(context, listingDetail.getMetaTracking(), listingDetail.getDetailTracking());

        // The lead's page name depends both on whether the listing is a new plan and on the stored
        // page name, and the four trailing arguments are passed as null.
        LeadEvent leadEvent = new LeadEvent(listingDetail,
                listingDetail.getAgent(),
                LeadEvent.LeadCategory.PHONE,
                clientData,
                LeadEventHelper.getListingTypeFromListingDetail(listingDetail),
                LeadEventHelper.getListingPageName(listingDetail.isNewPlan(), pageName),
                UserStore.getMemberId(context),
                leadUserHistory.get(),
                null,
                null,
                null,
                null);

        // The caller's origin id is written onto the payload after the event is built.
        leadEvent.payload.origin_id = origin_id;

        leadManager.get().trackLeadSubmission(listingDetail, leadEvent, null, listingDetail.getTrackingParams());
    }

    @Override
    public void trackImpression() {
        // The modal trigger label is fixed, so every impression reports the same trigger.
        buildEventBuilder().setAction(Action.CASHBACK_MODAL_IMPRESSION)
            .setSiteSection(PropertyStatus.for_sale.name())
            .setModalTrigger("ldp:cashback:learn_more")
            .send();
    }

    @Override
    public void sendSeeLessTracking(String position) {
        buildEventBuilder().setAction(Action.CASHBACK_MODAL_SEE_LESS)
                .setClickAction(ClickAction.SEE_LESS.name().toLowerCase())
                .setPosition(position)
                .send();
    }
}
