/*
 * Builds the post body of an email lead about a rental unit. getPostBody makes an MLS email lead
 * and fills it through populateLead: first the parent's fields, then the unit product label, the
 * EDW source widget and event type, and the receiver target. It then wraps that lead alone in an
 * Input list and serializes it with Gson. The advertiser given to the constructor is used only to
 * choose the receiver target.
 */
package com.belvelix.realtorlib.service;

import com.google.gson.Gson;
import com.belvelix.realtorlib.command.ApiRequestBuilder;
import com.belvelix.realtorlib.model.Advertiser;
import com.belvelix.realtorlib.model.AdvertiserType;
import com.belvelix.realtorlib.search.AbstractListing;
import com.belvelix.realtorlib.tracking.Edw;

import java.util.ArrayList;

/**
 * An email lead to the advertiser of a rental unit, posted as a one-element lead list.
 */
class UnitRentalEmailRequestBuilder extends RentalLeadRequestBuilder.Email {

    private Advertiser advertiser;

    UnitRentalEmailRequestBuilder(AbstractListing listing, Advertiser advertiser, LeadService.Submitter submitter,
            String message, boolean customMessage) {
        super(listing, submitter, message, customMessage);
        this.advertiser = advertiser;
    }

    @Override
    void populateLead(RentalLead lead) {
        super.populateLead(lead);
        boolean isShowcase = listing.getProperty().clientDisplayFlag.isShowcase;
        lead.lead_capture_product = isShowcase ? "Rental Showcase Unit" : "Rental Basic Unit";
        // The cast holds for the lead that getPostBody creates. Passing any other RentalLead kind
        // to this method throws ClassCastException.
        RentalLead.Email.Mls emailLead = (RentalLead.Email.Mls) lead;
        emailLead.edw = new RentalLeadData.Edw();
        emailLead.edw.srcwgt = Edw.WigtType.EDW_WIGT_ASK_A_QUESTION.toString();
        emailLead.edw.evttyp = "23";
        emailLead.receiver = new RentalLeadData.Receiver.MlsEmail();
        // Only an AGENT advertiser type gives "agent". Any other type, including a null one, gives
        // "office".
        emailLead.receiver.target = AdvertiserType.AGENT.equals(advertiser.advertiserType) ? "agent" : "office";
    }

    @Override
    public String getPostBody() throws ApiRequestBuilder.BuildException {
        RentalLead.Email.Mls lead = new RentalLead.Email.Mls();
        populateLead(lead);
        // The lead is filled before it is wrapped, so the list holds the finished lead.
        RentalLead.Email.Mls.Input input = new RentalLead.Email.Mls.Input();
        input.leads = new ArrayList<RentalLead.Email.Mls>();
        input.leads.add(lead);
        return new Gson().toJson(input);
    }
}
