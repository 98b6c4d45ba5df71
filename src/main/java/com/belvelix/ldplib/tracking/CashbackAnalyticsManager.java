/*
 * Sends cashback-modal analytics through AnalyticEventBuilder, with every event carrying the same
 * list-context values. setup() stores two tracking list items, a page number and a rank, and each
 * tracking method starts from createEventBuilder(), which copies those values onto a new builder.
 * The method then adds its own action and extras and sends. If setup() has not been called yet,
 * those fields are still null and the nulls are passed to the builder.
 */
package com.belvelix.ldplib.tracking;

import com.belvelix.androidlib.delegation.ICashbackAnalyticsManager;
import com.belvelix.legacyAnalytics.AnalyticEventBuilder;
import com.belvelix.ldplib.ListingDetailViewModel;
import com.belvelix.leadform.util.LeadManager;
import com.belvelix.realtor_core.javalib.model.ISmarterLeadUserHistory;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus;
import com.belvelix.realtor_core.network.tracking.enums.Action;
import com.belvelix.realtor_core.network.tracking.enums.PageName;
import com.belvelix.realtor_core.network.moveanalytictracking.ClickAction;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;

import dagger.Lazy;

public class CashbackAnalyticsManager implements ICashbackAnalyticsManager {
    private String mapiTrackingItemOne;
    private String mapiTrackingItemTwo;
    private Integer pageNumber;
    private Integer rank;
    private IUserStore userStore;
    private Lazy<LeadManager> leadManager;
    private ISettings settings;
    private Lazy<ISmarterLeadUserHistory> leadUserHistory;

    /**
     * Builds a new builder for each event, so extras set for one event never carry over to the
     * next; item one is always added before item two.
     */
    private AnalyticEventBuilder createEventBuilder() {
        return new AnalyticEventBuilder()
                .addMapiTrackingListItem(mapiTrackingItemOne)
                .addMapiTrackingListItem(mapiTrackingItemTwo)

                .setPageNumber(pageNumber)
                .setRank(rank);
    }

    @Override
    public void trackEvent(String propertyId) {
        // Sends the see-less action; the click action is the lowercased enum name, so SEE_LESS
        // becomes "see_less", with the property id as the position.
        createEventBuilder().setAction(Action.CASHBACK_MODAL_SEE_LESS)
                .setClickAction(ClickAction.SEE_LESS.name().toLowerCase())
                .setPosition(propertyId)
                .send();
    }

    @Override
    public void trackError(String propertyId) {
        // Despite the method name, this records the modal close action with click action "close"
        // and the property id as the position.
        createEventBuilder().setAction(Action.CASHBACK_MODAL_CLOSE)
                .setClickAction(ClickAction.CLOSE.name().toLowerCase())
                .setPosition(propertyId)
                .send();
    }

    @Override
    public void trackClick(String propertyId) {
        // Sends the see-more action with click action "see_more" and the property id as the
        // position.
        createEventBuilder().setAction(Action.CASHBACK_MODAL_SEE_MORE)
                .setClickAction(ClickAction.SEE_MORE.name().toLowerCase())
                .setPosition(propertyId)
                .send();
    }

    @Override
    public void flush() {
        // Sends the modal impression with site section "for_sale" and a fixed modal trigger
        // string; it carries no property id.
        createEventBuilder().setAction(Action.CASHBACK_MODAL_IMPRESSION)
                .setSiteSection(PropertyStatus.for_sale.name())
                .setModalTrigger("ldp:cashback:learn_more")
                .send();
    }


    /**
     * Each call overwrites all eight stored fields, so later events use the values from the most
     * recent setup.
     */
    public void setup(String mapiTrackingItemOne, String mapiTrackingItemTwo,
                      Integer pageNumber, Integer rank, ListingDetailViewModel listing,
                      Lazy<LeadManager> leadManager, Lazy<ISmarterLeadUserHistory> leadUserHistory,
                      IUserStore userStore, ISettings settings, PageName pageName) {

        this.mapiTrackingItemOne = mapiTrackingItemOne;
        this.mapiTrackingItemTwo = mapiTrackingItemTwo;
        this.pageNumber = pageNumber;
        this.rank = rank;
        this.leadManager = leadManager;
        this.leadUserHistory = leadUserHistory;
        this.userStore = userStore;
        this.settings = settings;
    }

    /**
     * The caller chooses any action and link type, while the site section stays fixed to
     * "for_sale".
     */
    public void trackAction(Action action, String linkType) {
        createEventBuilder()
                .setAction(action)
                .setSiteSection(PropertyStatus.for_sale.name())
                .setLinkType(linkType)
                .send();
    }
}
