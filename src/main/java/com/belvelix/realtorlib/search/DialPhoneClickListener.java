/*
 * Handles a tap on a phone control by choosing a number, reporting a call lead for the listing and
 * then dialling. The number is the digits of the tapped TextView's text, or the agent or broker's
 * phone when that is blank. The lead depends on the listing. Listings with a property report a
 * community, unit or MLS call. A tapped number matching the co-broke lead reports a co-broke call.
 * A plan reports a new-home-plan call. Any other unsold listing reports a for-sale phone lead, and
 * sold listings report nothing. Dialling follows whichever branch ran, and every lead result is
 * ignored.
 */
package com.belvelix.realtorlib.search;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import com.belvelix.realtorlib.util.Strings;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtorlib.listing.ListingDetail;
import com.belvelix.realtorlib.model.Advertiser;
import com.belvelix.realtorlib.model.AdvertiserType;
import com.belvelix.realtorlib.model.PlanDetail;
import com.belvelix.realtorlib.net.Callbacks;
import com.belvelix.realtorlib.net.ResponseCallbacks;
import com.belvelix.realtorlib.service.LeadService;
import com.belvelix.realtorlib.util.Phones;

public class DialPhoneClickListener implements View.OnClickListener {

    protected ListingDetail listingDetail;
    protected Advertiser agentBroker;

    /**
     * Static entry point that wraps the protected constructor, which subclasses still use.
     */
    public static DialPhoneClickListener make(ListingDetail listingDetail, Advertiser brandingAgentBroker) {
        DialPhoneClickListener dialPhoneClickListener = new DialPhoneClickListener(listingDetail, brandingAgentBroker);
        return dialPhoneClickListener;
    }

    protected DialPhoneClickListener(ListingDetail listingDetail, Advertiser agentBroker) {
        this.listingDetail = listingDetail;
        this.agentBroker = agentBroker;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onClick(View view) {
        String phoneNumber = getDigitsPhoneNumber(view);
        // fall back to the agent/broker phone when the view has no number
        if (Strings.isEmptyOrWhiteSpace(phoneNumber) && agentBroker != null) {
            phoneNumber = com.belvelix.realtorlib.util.Strings.digitsOnly(agentBroker.getPhone(true));
        }
        if (this.listingDetail.hasProperty()) {
            Callbacks<Void, ApiResponse> callbacks = new Callbacks<Void, ApiResponse>();
            if (listingDetail.isCommunityRental()) {
                LeadService.getInstance().callCommunity(listingDetail, callbacks);
            } else if (this.listingDetail.isUnitRental()) {
                LeadService.getInstance().callUnit(this.listingDetail, this.agentBroker, callbacks);
            } else
                LeadService.getInstance().callMls(listingDetail, agentBroker, callbacks);
        } else if (this.listingDetail.hasCoBrokePhoneLead()
                && phoneNumber.replaceAll("[^0-9]", "").equals(this.listingDetail.getClientCoBrokePhoneLeadData().mAllNumericPhone)) {

            LeadService.getInstance().callCobroke(listingDetail, new Callbacks<Void, ApiResponse>());
        } else if (listingDetail instanceof PlanDetail) {
            PlanDetail planDetail = (PlanDetail) listingDetail;

            LeadService.getInstance().callNewHomePlan(planDetail, phoneNumber, new Callbacks<Void, ApiResponse>());
        } else if (!listingDetail.isSold()) {
            final AdvertiserType advertiserType = agentBroker.advertiserType;
            String sourceType;
            String campaignName;
            // For a non-showcase listing whose advertiser type name lowercases to "agent", the
            // source is "basic" and the campaign is basic_agent_call_lead; any other type gives
            // basic_office_call_lead. For a showcase listing, the source is the lowercased type
            // name itself.
            if (!this.listingDetail.isShowcase()) {
                sourceType = "basic";
                campaignName = advertiserType.name().toLowerCase().equals("agent") ? "basic_agent_call_lead" : "basic_office_call_lead";
            } else {
                sourceType = advertiserType.name().toLowerCase();
                campaignName = sourceType.equals("agent") ? "seller_agent_call_lead" : "seller_office_call_lead";
            }

            LeadService.getInstance().forsalePhoneLead(listingDetail, agentBroker, sourceType, campaignName, new ResponseCallbacks() {
                @Override
                public void onSuccess(ApiResponse responseObject) throws Exception {
                    //we dont care if phone lead succeeds
                }

                @Override
                public void onFailure(ApiResponse responseObject) {
                }
            });
        }
        // Runs after whichever lead branch applied, including for sold listings.
        Phones.dial(view.getContext(), phoneNumber);

    }

    public Advertiser getAgentBroker() {
        return agentBroker;
    }

    public ListingDetail getListingDetail() {
        return listingDetail;
    }

    protected String getDigitsPhoneNumber(View view) {
        // Views that are not a TextView give "", which sends onClick to the agent or broker
        // fallback.
        return view instanceof TextView ? com.belvelix.realtorlib.util.Strings.digitsOnly(((TextView) view).getText().toString()) : "";
    }

}
