/*
 * Starts a phone call to an advertiser from a listing detail screen. With a null advertiser the
 * tap does nothing. Otherwise it saves the listing, sends a PHONE lead unless the listing is
 * hidden, sends an extra analytics event for community rentals, tracks the action, and opens the
 * dialer with the advertiser's number after normalizing its extension. The lead request's
 * callbacks do nothing with the result, so the dialer opens without waiting for the request.
 */
package com.belvelix.realtor.listingdetail.listener;

import android.annotation.SuppressLint;
import android.view.View;

import com.belvelix.androidlib.util.RealtorLog;
import com.belvelix.legacyAnalytics.AnalyticEventBuilder;
import com.belvelix.javalib.model.domain.agent.Advertiser;
import com.belvelix.javalib.utils.Strings;
import com.belvelix.realtor_core.network.tracking.enums.Action;
import com.belvelix.network.mapitracking.enums.EdwPatternId;
import com.belvelix.realtor_core.network.tracking.enums.EventType;
import com.belvelix.realtor.account.SavedListings;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtor.listingdetail.RealtyEntityDetail;
import com.belvelix.realtorlib.net.ResponseCallbacks;
import com.belvelix.realtor.service.LeadEvent;
import com.belvelix.realtor.service.LeadService;
import com.belvelix.realtor.tracking.Omniture;
import com.belvelix.realtor.tracking.edw.EdwHelpers;
import com.belvelix.realtor.tracking.edw.TrackingUtil;
import com.belvelix.realtor.util.Phones;
import com.obdato.android.lib.R;

public class DialPhoneClickListener implements View.OnClickListener {
    protected Advertiser advertiser;
    protected RealtyEntityDetail listing;
    /**
     * Becomes the lead's from_section: listing_provider when true, business_card when false.
     */
    private boolean fromListingProvider;

    public DialPhoneClickListener(final RealtyEntityDetail listing, Advertiser advertiser,
                                  boolean fromListingProvider) {
        this.listing = listing;
        this.advertiser = advertiser;
        this.fromListingProvider = fromListingProvider;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onClick(View v) {
        if (advertiser != null) {
            try {
                // A ZeroIdException is only logged, and the call continues.
                SavedListings.getInstance().save(listing.getListingId(), null, null);
            } catch (SavedListings.ZeroIdException e) {
                RealtorLog.error(DialPhoneClickListener.class.getName(), "Error saving listing as contacted");
            }
            String rawPhoneNumber = advertiser.getPhoneNumber(true);
            // Only this normalized form reaches the dialer; the raw number is not used after this.
            String trimmedPhoneNumber = Strings.normalizePhoneExtension(rawPhoneNumber);
            // Hidden listings send no lead, but the tracking and dialing below still run.
            if (!listing.isHidden()) {
                LeadEvent leadEvent = new LeadEvent(listing, advertiser, LeadEvent.LeadCategory.PHONE);
                leadEvent.payload.lead_data.from_section = fromListingProvider ? 
                    "listing_provider" : "business_card";
                // The event is attached to the tapped view under testing_tag, so it can be read
                // back from the view after the click.
                v.setTag(R.id.testing_tag, leadEvent);
                LeadService.getInstance().sendLead(listing, leadEvent, new ResponseCallbacks() {
                    @Override
                    public void onSuccess(Object data) throws Exception {
                        handleSuccess((ApiResponse) data);
                    }

                    @Override
                    public void onFailure(Object data) {
                        handleFailure((ApiResponse) data);
                    }

                    public void handleSuccess(ApiResponse response) throws Exception {
                    }

                    public void handleFailure(ApiResponse response) {
                    }
                });
            }
            if (listing.isCommunityRental()) {
                AnalyticEventBuilder event = new AnalyticEventBuilder();
                event.setPageName(TrackingUtil.getPageNameFromItem(listing.getListingId()))
                        .setPatternId(EdwPatternId.CALL_COMMUNITY_RENTAL)
                        .setAdType(TrackingUtil.getAdTypeFromDetail(listing))
                        .setEdwListingId(EdwHelpers.toListingId(listing))
                        .setEventType(EventType.CLICK)
                        .setTurboCampaignId(listing.getTurboCampaignId());
                // The advertiser id is set only when advertiser info exists and its id is nonzero,
                // so a zero id is left off the event.
                if (listing.getAdvertiserInfo() != null && listing.getAdvertiserInfo().advertiserId != 0) {
                    event.setAdvertiserId(listing.getAdvertiserInfo().advertiserId);
                }
                event.send();
            }
            // Tracking
            Omniture.trackAction(Omniture.AppAction.LDP_PHONE, Omniture.listingParams(listing));
            // The extras record whether the listing is enhanced and whether it is for sale.
            new AnalyticEventBuilder().setAction(Action.CONTACT_PROPERTY)
                .put(Action.Extras.SHOWCASE, listing.isEnhanced())
                .put(Action.Extras.FOR_SALE, listing.isForSale()).send();

            // Show dialer
            Phones.dial(v.getContext(), trimmedPhoneNumber);
        }
    }

}
