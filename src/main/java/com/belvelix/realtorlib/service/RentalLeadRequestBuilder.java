/*
 * Builds the JSON POST bodies for rental lead submissions, sent to "/rentals/v1/lead/" under the
 * base path. Each concrete builder's getPostBody creates a lead of its own RentalLead subtype and
 * fills it through a chain of populateLead overrides. It then wraps the lead as the only entry of
 * an Input list and serializes that with Gson. Email sets the submitter before calling the base
 * version, while the other overrides call super first and then add product name, tracking fields
 * and receiver. Each override casts the lead it receives, so the object built in getPostBody must
 * match the subtype the chain expects.
 */
package com.belvelix.realtorlib.service;

import com.google.gson.Gson;
import com.belvelix.realtorlib.command.ApiRequestBuilder;
import com.belvelix.realtorlib.command.MapiServiceRequestBuilder;
import com.belvelix.realtorlib.model.Advertiser;
import com.belvelix.realtorlib.model.AdvertiserType;
import com.belvelix.realtorlib.model.Property;
import com.belvelix.realtorlib.search.AbstractListing;
import com.belvelix.realtorlib.tracking.Edw;
import com.belvelix.realtorlib.tracking.EdwPatternId;
import com.belvelix.realtorlib.util.AndroidAppInfo;

import java.util.ArrayList;

abstract class RentalLeadRequestBuilder extends MapiServiceRequestBuilder {
		
    /**
     * Shared by every override: read for the community flag, the master listing id and the
     * property whose display flag and community id pick tracking and receiver values.
     */
    protected AbstractListing listing;

    RentalLeadRequestBuilder(AbstractListing listing) {
        this.listing = listing;
    }
    
    @Override
    protected String getBasePath() {
        return super.getBasePath() + "/rentals/v1/lead/";
    }    
    
    /**
     * Fills the fields common to every rental lead. Community rentals get no listing section; the
     * Community override identifies them by community_id in the receiver instead.
     */
    void populateLead(RentalLead lead) {
        if (!listing.isCommunityRental()) {
            lead.listing = new RentalLeadData.Listing();
            lead.listing.master_listing_id = listing.getMasterListingId();
        }
        // Keeps a submitter set by an override before this call, so Email's caller-supplied
        // submitter survives; only a null one is replaced by an empty Submitter.
        if (lead.submitter == null) {
            lead.submitter = new LeadService.Submitter();
        }
        // A new MapiPrivate is created on every call, so repeated population never reuses an
        // earlier client id object.
        lead.mapi_private = new RentalLeadData.MapiPrivate();
        lead.mapi_private.client_id = AndroidAppInfo.getInstance().getMapiLeadClientId();      
    }
    
    //
    // email
    //    
    abstract static class Email extends RentalLeadRequestBuilder {
        
        private LeadService.Submitter submitter;
        private String message;
        /**
         * Becomes msg_mod "Y" when true and "N" when false.
         */
        private boolean customMessage;

        Email(AbstractListing listing, LeadService.Submitter submitter, String message, boolean customMessage) {
            super(listing);
            this.submitter = submitter;
            this.message = message;
            this.customMessage = customMessage;
        }
        
        @Override
        void populateLead(RentalLead lead) {
            // Assigned before the base call so the base's null check sees it and leaves it in
            // place.
            lead.submitter = submitter;
            super.populateLead(lead);
            // Throws ClassCastException unless the lead is a RentalLead.Email; both subclasses'
            // getPostBody create matching subtypes.
            RentalLead.Email emailLead = (RentalLead.Email)lead;
            emailLead.inquiry_form = new RentalLeadData.InquiryForm();
            emailLead.inquiry_form.form_name = "RentalsLeadForm";
            emailLead.inquiry_form.page_name = "LDP";            
            emailLead.inquiry = new RentalLeadData.Inquiry();
            emailLead.inquiry.method = "email";
            emailLead.inquiry.msg = message;  
            emailLead.inquiry.msg_mod = customMessage ? "Y" : "N";
        }
        
        //
        // email - mls
        //
        static class MlsShowcase extends Email {

            MlsShowcase(AbstractListing listing, LeadService.Submitter submitter, String message, boolean customMessage) {
                super(listing, submitter, message, customMessage);
            }
            
            @Override
            void populateLead(RentalLead lead) {
                // Base and Email fields are filled first; this override then adds the fields
                // specific to an MLS email.
                super.populateLead(lead);
                // Always "Showcase" here, unlike MlsCall, which checks the property's showcase
                // flag.
                lead.lead_capture_product = "Showcase";
                RentalLead.Email.Mls emailLead = (RentalLead.Email.Mls)lead;
                emailLead.edw = new RentalLeadData.Edw();
                emailLead.edw.srcwgt = Edw.WigtType.EDW_WIGT_ASK_A_QUESTION.toString();
                // A fixed literal rather than a value taken from EdwPatternId.
                emailLead.edw.evttyp = "23";
                emailLead.receiver = new RentalLeadData.Receiver.MlsEmail();
                emailLead.receiver.target = "agent";
            }
            
            @Override
            public String getPostBody() throws ApiRequestBuilder.BuildException {
                RentalLead.Email.Mls lead = new RentalLead.Email.Mls();
                // The lead must be a RentalLead.Email.Mls, because populateLead casts it to that
                // type.
                populateLead(lead);
                RentalLead.Email.Mls.Input input = new RentalLead.Email.Mls.Input();
                input.leads = new ArrayList<RentalLead.Email.Mls>();
                input.leads.add(lead);
                Gson gson = new Gson();
                return gson.toJson(input);
            }
            
        }
        
        //
        // email - community
        //
        static class Community extends Email {

            private String floorPlan;
            
            Community(AbstractListing listing, LeadService.Submitter submitter, String message, boolean customMessage, String floorPlan) {
                super(listing, submitter, message, customMessage);
                this.floorPlan = floorPlan;
            }
            
            @Override
            void populateLead(RentalLead lead) {
                super.populateLead(lead);
                // The property, its clientDisplayFlag and its community are dereferenced without
                // null checks, so all three must be present.
                Property property = listing.getProperty();
                boolean isShowcase = property.clientDisplayFlag.isShowcase;
                // With isShowcase true this yields "Rental Showcase Community" and evttyp "483";
                // with false it yields "Rental Basic Community" and "504".
                lead.lead_capture_product = isShowcase ? "Rental Showcase Community" : "Rental Basic Community";
                RentalLead.Email.Community emailLead = (RentalLead.Email.Community)lead; 
                emailLead.edw = new RentalLeadData.Edw();
                emailLead.edw.srcwgt = "BottomInlineLeadForm";
                emailLead.edw.evttyp = isShowcase ? "483" : "504";
                emailLead.receiver = new RentalLeadData.Receiver.CommunityEmail();
                emailLead.receiver.community_id = property.community.id;
                emailLead.rental_inquiry = new RentalLeadData.RentalInquiry();
                // Passed through as given, including null when no floor plan was chosen.
                emailLead.rental_inquiry.floor_plan_name = floorPlan;
            }

            @Override
            public String getPostBody() throws ApiRequestBuilder.BuildException {
                RentalLead.Email.Community lead = new RentalLead.Email.Community();
                populateLead(lead);
                RentalLead.Email.Community.Input input = new RentalLead.Email.Community.Input();
                input.leads = new ArrayList<RentalLead.Email.Community>();
                input.leads.add(lead);
                Gson gson = new Gson();
                return gson.toJson(input);
            }
            
        }
        
    }          

    
    //
    // mls call
    //
    static class MlsCall extends RentalLeadRequestBuilder {

        private Advertiser advertiser;
        
        MlsCall(AbstractListing listing, Advertiser advertiser) {
            super(listing);
            this.advertiser = advertiser;
        }
        
        @Override
        void populateLead(RentalLead lead) {
            super.populateLead(lead);
            // Requires the listing to have a property with a display flag; the flag picks both the
            // product name and, for non-agents, the event type.
            boolean isShowcase = listing.getProperty().clientDisplayFlag.isShowcase;
            lead.lead_capture_product = isShowcase ? "Showcase" : "Basic Listing";
            lead.edw = new RentalLeadData.Edw();
            
            // Agents always get AGENT_CALL_BUTTON whatever the showcase flag. Any other advertiser
            // type gets OFFICE_CALL_BUTTON when the property is showcase and
            // OFFICE_CALL_BASIC_BUTTON otherwise. advertiserType must be non-null, since equals is
            // called on it.
            if (advertiser.advertiserType.equals(AdvertiserType.AGENT)) {
                lead.edw.evttyp = EdwPatternId.AGENT_CALL_BUTTON.toString();
            } else {                
                lead.edw.evttyp = isShowcase ? EdwPatternId.OFFICE_CALL_BUTTON.toString() : EdwPatternId.OFFICE_CALL_BASIC_BUTTON.toString();
            }
                        
            RentalLead.MlsCall callLead = (RentalLead.MlsCall)lead; 
            callLead.receiver = new RentalLeadData.Receiver.Call();
            callLead.receiver.phone = advertiser.getPhone(false);
            callLead.receiver.advertiser_id = advertiser.getAdvertiserIdAsString();
        }
        
        @Override
        public String getPostBody() throws ApiRequestBuilder.BuildException {
            RentalLead.MlsCall lead = new RentalLead.MlsCall();
            // The lead must be a RentalLead.MlsCall, because populateLead casts it to that type.
            populateLead(lead);      
            RentalLead.MlsCall.Input input = new RentalLead.MlsCall.Input();
            input.leads = new ArrayList<RentalLead.MlsCall>();
            input.leads.add(lead);
            Gson gson = new Gson();
            return gson.toJson(input);
        }
        
    }
    
}
