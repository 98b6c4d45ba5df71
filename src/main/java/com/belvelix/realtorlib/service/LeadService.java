/*
 * Single access point for sending lead and contact events about listings and new home plans
 * through the tracking gateway. Each public method builds one request builder from its arguments
 * and passes it to the shared gateway together with a response handler. Most methods wrap the
 * caller's Void callbacks in VoidCallbacksWrapper, so callers only learn whether the request
 * succeeded. The two for-sale methods pass their ResponseCallbacks handler on as given. Submitter
 * carries the sender's contact details plus session, visitor and optional member identifiers
 * captured when it is built.
 */
package com.belvelix.realtorlib.service;

import com.google.gson.annotations.SerializedName;
import com.belvelix.realtorlib.command.ApiGateway;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtorlib.connect.Member;
import com.belvelix.realtorlib.listing.ListingDetail;
import com.belvelix.realtorlib.model.Advertiser;
import com.belvelix.realtorlib.model.PlanDetail;
import com.belvelix.realtorlib.net.Callbacks;
import com.belvelix.realtorlib.net.ResponseCallbacks;
import com.belvelix.realtorlib.prefs.CurrentUserStore;
import com.belvelix.realtorlib.search.AbstractListing;
import com.belvelix.realtorlib.tracking.Edw;
import com.belvelix.realtorlib.util.AndroidAppInfo;

public class LeadService {

    private static LeadService gInstance = null;
    static final String LOG_TAG = LeadService.class.getSimpleName();

    static final String sTRACKING_PATH = "/tracking/v1/track/";

    /**
     * Every request here goes through the EDW_TRACK gateway, not the command gateway used by the
     * search services.
     */
    ApiGateway apiGateway = ApiGateway.getInstance(ApiGateway.Type.EDW_TRACK);

    /**
     * Lazily creates the single instance. It is synchronized so two threads cannot each construct
     * one.
     */
    public synchronized static LeadService getInstance() {
        if (gInstance == null) {
            gInstance = new LeadService();
        }
        return gInstance;
    }

    /**
     * Sends a call-MLS lead for a listing and its advertiser.
     */
    public void callMls(AbstractListing listing, Advertiser advertiser,
            Callbacks<Void, ApiResponse> callbacks) {
        RentalLeadRequestBuilder.MlsCall reqBuilder = new RentalLeadRequestBuilder.MlsCall(listing,
                advertiser);
        apiGateway.makeRequest(reqBuilder, new ResponseCallbacks.VoidCallbacksWrapper(callbacks));
    }

    /**
     * Emails an MLS showcase lead. message and customMessage are forwarded to the builder without
     * being checked here.
     */
    public void emailMlsShowcase(AbstractListing listing, Submitter submitter, String message,
            boolean customMessage,
            Callbacks<Void, ApiResponse> callbacks) {
        RentalLeadRequestBuilder.Email.MlsShowcase reqBuilder = new RentalLeadRequestBuilder.Email.MlsShowcase(
                listing, submitter, message, customMessage);
        apiGateway.makeRequest(reqBuilder, new ResponseCallbacks.VoidCallbacksWrapper(callbacks));
    }

    /**
     * Unlike the rental methods, this one passes the handler straight to the gateway without
     * wrapping, so the caller controls how the response is handled. getALender is a boxed Boolean
     * and may be null.
     */
    public void forsaleLead(ListingDetail listing,
            LeadService.Submitter submitter,
            String subject,
            String message,
            boolean customMessage,
            String toEmail,
            String leadType,
            Boolean getALender,
            String creditRange,
            ResponseCallbacks callbacksHandler) {

        ForsaleLeadRequestBuilder reqBuilder = new ForsaleLeadRequestBuilder(submitter, listing,
                subject, message, customMessage, toEmail, leadType, getALender, creditRange);
        apiGateway.makeRequest(reqBuilder, callbacksHandler);
    }

    /**
     * Reports a phone lead on a for-sale listing. fromType and eventType are forwarded to the
     * builder as given.
     */
    public void forsalePhoneLead(ListingDetail listing,
            Advertiser advertiser,
            String fromType,
            String eventType,
            ResponseCallbacks callbacksHandler) {

        ForsalePhoneLeadRequestBuilder reqBuilder = new ForsalePhoneLeadRequestBuilder(listing,
                advertiser, fromType, eventType);
        apiGateway.makeRequest(reqBuilder, callbacksHandler);
    }

    /**
     * Community calls need only the listing, while unit calls below also take the advertiser.
     */
    public void callCommunity(AbstractListing listing, Callbacks<Void, ApiResponse> callbacks) {
        CommunityRentalCallRequestBuilder reqBuilder = new CommunityRentalCallRequestBuilder(
                listing);
        apiGateway.makeRequest(reqBuilder, new ResponseCallbacks.VoidCallbacksWrapper(callbacks));
    }

    public void callUnit(AbstractListing listing, Advertiser advertiser,
            Callbacks<Void, ApiResponse> callbacks) {
        UnitRentalCallRequestBuilder reqBuilder = new UnitRentalCallRequestBuilder(listing,
                advertiser);
        apiGateway.makeRequest(reqBuilder, new ResponseCallbacks.VoidCallbacksWrapper(callbacks));
    }

    /**
     * floorPlan goes only to the community email builder; the unit email takes an advertiser
     * instead.
     */
    public void emailCommunity(AbstractListing listing,
            LeadService.Submitter submitter,
            String message,
            boolean customMessage,
            String floorPlan,
            Callbacks<Void, ApiResponse> callbacks) {
        RentalLeadRequestBuilder.Email.Community reqBuilder = new RentalLeadRequestBuilder.Email.Community(
                listing, submitter, message, customMessage, floorPlan);
        apiGateway.makeRequest(reqBuilder, new ResponseCallbacks.VoidCallbacksWrapper(callbacks));
    }

    public void emailUnit(AbstractListing listing,
            Advertiser advertiser,
            Submitter submitter,
            String message,
            boolean customMessage,
            Callbacks<Void, ApiResponse> callbacks) {
        UnitRentalEmailRequestBuilder reqBuilder = new UnitRentalEmailRequestBuilder(listing,
                advertiser, submitter, message, customMessage);
        apiGateway.makeRequest(reqBuilder, new ResponseCallbacks.VoidCallbacksWrapper(callbacks));
    }

    /**
     * Co-broke calls take the full ListingDetail rather than an AbstractListing.
     */
    public void callCobroke(ListingDetail listing, Callbacks<Void, ApiResponse> callbacks) {
        CobrokeCallRequestBuilder reqBuilder = new CobrokeCallRequestBuilder(listing);
        apiGateway.makeRequest(reqBuilder, new ResponseCallbacks.VoidCallbacksWrapper(callbacks));
    }

    /**
     * Plan leads take a PlanDetail instead of a listing. As in forsaleLead, a subject is supplied
     * here.
     */
    public void emaiNewHomePlan(PlanDetail plan, Submitter submitter, String subject,
            String message, boolean customMessage,
            Callbacks<Void, ApiResponse> callbacks) {

        NewHomeEmailRequestBuilder reqBuilder = new NewHomeEmailRequestBuilder(plan, submitter,
                subject, message, customMessage);
        apiGateway.makeRequest(reqBuilder, new ResponseCallbacks.VoidCallbacksWrapper(callbacks));
    }

    /**
     * phoneNumber is handed to the builder along with the plan.
     */
    public void callNewHomePlan(PlanDetail plan, String phoneNumber,
            Callbacks<Void, ApiResponse> callbacks) {

        NewHomeCallRequestBuilder reqBuilder = new NewHomeCallRequestBuilder(plan, phoneNumber);
        apiGateway.makeRequest(reqBuilder, new ResponseCallbacks.VoidCallbacksWrapper(callbacks));
    }

    //-------------------------------------------------------------------------
    // Inner classes
    //-------------------------------------------------------------------------

    public static class Submitter {

        /**
         * When serialized with Gson, this field is named full_name, and the other fields use their
         * Java names as keys.
         */
        @SerializedName("full_name")
        public String fullName;
        public String email;
        public String phone;
        public SmarterLeadUserHistory user_history;

        public String submitter_type;

        public String pageSection;

        /**
         * Both identifiers are read in field initializers, which run before the constructor body.
         * A Submitter reused later keeps the values from the moment it was built.
         */
        String session_id = Edw.getInstance().edwSessionId();
        String visitor_id = AndroidAppInfo.getInstance().getDeviceId();
        /**
         * Left null for signed-out users, so a default Gson instance leaves it out of the output.
         */
        String member_id; // optional; set only if signed in

        /**
         * Copies the current member id only when Member.isMemberIdEmpty reports that it is not
         * empty.
         */
        public Submitter() {
            String memberId = CurrentUserStore.getInstance().getMemberId();
            if (!Member.isMemberIdEmpty(memberId)) {
                member_id = memberId;
            }
        }
    }

}
