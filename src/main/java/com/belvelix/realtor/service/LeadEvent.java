/*
 * Builds one lead event for tracking. The constructor creates a Payload of client, user, listing
 * and advertiser data, then assignEventName picks event_name from the lead category and listing
 * kind. assignEventName also fills in the form type and sometimes the page name inside that
 * payload. Public field names become the JSON keys when LeadService serializes the event inside
 * Input; lead_category is transient, so Gson leaves it out.
 */
package com.belvelix.realtor.service;

import android.os.Build;

import com.belvelix.androidlib.config.AppConfig;
import com.belvelix.javalib.model.domain.agent.Advertiser;
import com.belvelix.javalib.model.domain.agent.AdvertiserType;
import com.belvelix.javalib.utils.DateUtils;
import com.belvelix.javalib.utils.Strings;
import com.belvelix.realtor_core.network.tracking.enums.AdType;
import com.belvelix.realtor_core.network.tracking.enums.PageName;
import com.belvelix.realtor.connect.Member;
import com.belvelix.realtor.listingdetail.RealtyEntityDetail;
import com.belvelix.realtor.main.MainApplication;
import com.belvelix.realtor.prefs.CurrentUserStore;
import com.belvelix.realtor.prefs.DeviceIdStore;
import com.belvelix.realtor.prefs.EnvironmentStore;
import com.belvelix.realtor.tracking.edw.Edw;
import com.obdato.android.lib.R;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class LeadEvent {

    public static final String CALLED_AGENT = "called_agent";
    public static final String CALLED_OFFICE = "called_office";
    public static final String EMAILED_FORM = "emailed_form";
    public static final String MOVING_FORM = "moving_form";


    public String event_name;
    public Payload payload;

    /**
     * Transient, so it is available to LeadService for analytics but is not sent in the body.
     */
    public transient LeadCategory lead_category;

    public LeadEvent(RealtyEntityDetail detail, Advertiser adv, LeadCategory category) {
        this.lead_category = category;
        // The payload must exist before assignEventName runs, because that method writes
        // payload.lead_data.form_type and payload.page_name.
        this.payload = new LeadEvent.Payload(detail, adv, category);
        assignEventName(detail, adv, category);

    }

    /**
     * The first matching branch wins. Co-broke only matters for EMAIL leads; a co-broke phone lead
     * falls through to the later branches. For example, an MLS rental (for rent, advertiser not a
     * rental advertiser) with a PHONE lead reaches the last branch: form_type becomes
     * "rentalmlsunit" and event_name becomes called_agent for an agent, otherwise called_office.
     * If no branch matches, including the case where adv is null, event_name stays null.
     */
    private void assignEventName(RealtyEntityDetail detail, Advertiser adv, LeadCategory category) {
        // Do not change this order!
        if (category == LeadCategory.NEXTGEN_LEAD ||category == LeadCategory.COSTAR_LEAD) {
            event_name = EMAILED_FORM;
        } else if (category == LeadCategory.MOVING_LEAD) {
            event_name = MOVING_FORM;
        } else if (detail.isCoBroke() && (category == LeadCategory.EMAIL)) {
            payload.lead_data.form_type = "cobroke";
            event_name = EMAILED_FORM;
        } else if (detail.isNewHomePlan()) {
        	payload.lead_data.form_type = "newhomeplan";
    		payload.page_name = PageName.LDP_NEW_HOME_PLAN.toString();
    		if (category == LeadCategory.EMAIL) {
                event_name = EMAILED_FORM;
	        } else if (adv.advertiserType == AdvertiserType.AGENT) {
                event_name = CALLED_AGENT;
	        } else {
                event_name = CALLED_OFFICE;
	        }
        } else if(detail.isCommunity()) {
        	payload.lead_data.form_type = "community";
        	if (category == LeadCategory.EMAIL) {
                event_name = EMAILED_FORM;
	        } else if (adv.advertiserType == AdvertiserType.AGENT) {
                event_name = CALLED_AGENT;
	        } else {
                event_name = CALLED_OFFICE;
	        }
        } else if (detail.isRentalUnit()) {
        	payload.lead_data.form_type = "rentalunit";
    		if(category == LeadCategory.EMAIL) {
                event_name = EMAILED_FORM;
	        } else if (adv.advertiserType == AdvertiserType.AGENT) {
                event_name = CALLED_AGENT;
	        } else {
                event_name = CALLED_OFFICE;
	        }
		} else if (adv != null) {
			payload.page_name = PageName.LDP.toString();
			// Marks a rental whose advertiser is not a rental advertiser, which gets its own form
			// type regardless of category.
			boolean isRentalMls = (detail.isForRent() && !adv.isRentalAdvertiser());
			if (isRentalMls && category == LeadCategory.EMAIL) {
	        	payload.lead_data.form_type = "rentalmlsunit";
                event_name = EMAILED_FORM;
	        } else {
	        	if (isRentalMls) {
	        		payload.lead_data.form_type = "rentalmlsunit";
	        	} else {
	        		// For all other listings the form type comes from the advertiser.
	        		payload.lead_data.form_type = adv.getFormType().toString();
	        	}
	        	if (category == LeadCategory.EMAIL) {
                    event_name = EMAILED_FORM;
	            } else if (adv.advertiserType == AdvertiserType.AGENT) {
                    event_name = CALLED_AGENT;
	            } else {
                    event_name = CALLED_OFFICE;
	            }
	        }
		}
    }

    public static class LeadData {
        public String from_email;
        public String to_email;
        public String from_name;
        public String from_phone;
        public String to_phone;
        public String from_zip;
        public String to_zip;
        public String from_section;
        public String message_body;
        public String message_subject;
        public String message_modified;

        public String advertiser_id;

        public List<LeadDataAgent> agents;

        public String first_name;
        public String last_name;

        /**
         * Boxed types keep unset values null rather than 0 or false.
         */
        public Integer move_size;

        public String credit_range;
        public String move_in_date;

        public String move_date;

        public Boolean is_veteran;
        public Boolean contact_lender;

        public String form_type;

        /**
         * Every new LeadData starts with "bottom" unless a caller overrides it.
         */
        public String page_section = "bottom";

        public static class LeadDataAgent {
            public String advertiser_id;
            public boolean is_selected;

        }

    }

    public class Payload {
        public String page_name;
        public String client_time;
        public String client_timezone;
        public String client_name;
        public String client_env;
        public String client_version;
        public String client_device_model;
        public String client_device_manufacturer;
        public String client_visitor_id;
        public String client_session_id;
        public String client_member_id;

        public LeadData lead_data;
        public SmarterLeadUserHistory user_data;

        public String property_id;
        public String listing_id;

        public String listing_plan_id;
        public String community_id;

        public String office_ad_id;
        public String category;
        public String listing_type;

        public String floor_plan;
        public String turbo_campaign_id;

        public Payload(RealtyEntityDetail detail, Advertiser adv, LeadCategory category) {

            // Moving leads skip user history, advertiser contact and listing type, and get an
            // empty LeadData so that form fields can still be set on it.
            if (category == LeadCategory.MOVING_LEAD) {
                // Empty lead payload
                setClientInfo();
                setIdentifiers(detail);
                lead_data = new LeadData();
                setCategory(detail);

            } else {
                setClientInfo();
                setUserHistory();
                setIdentifiers(detail);
                setAdvertiserContact(adv);
                setListingType(detail);
                setCategory(detail);
            }

        }

        /**
         * A new home plan counts as for sale first; rent is checked before sale; otherwise
         * category stays null.
         */
        private void setCategory(RealtyEntityDetail detail) {
            if (detail.isNewHomePlan()) {
                category = "for_sale";
            } else if (detail.isForRent()) {
                category = "for_rent";
            } else if (detail.isForSale()) {
                category = "for_sale";
            }
        }

        /**
         * lead_data is always created here, even when adv is null, so later code can write
         * form_type without a null check.
         */
        private void setAdvertiserContact(Advertiser adv) {
            lead_data = new LeadData();
            if (adv != null) {
                lead_data.to_email = adv.email;
                lead_data.to_phone = adv.getPhone(false);
                lead_data.advertiser_id = adv.getIdString();
            }
        }

        private void setListingType(RealtyEntityDetail detail) {
            // Showcase takes precedence over co-broke; anything else is basic.
            if (detail.isShowcase()) {
                listing_type = AdType.SHOWCASE.getListingType();
            } else if (detail.isCoBroke()) {
                listing_type = AdType.COBROKE.getListingType();
            } else {
                listing_type = AdType.BASIC.getListingType();
            }
        }

        private void setIdentifiers(RealtyEntityDetail detail) {

            // Plan listings send only listing_plan_id; property, listing, community and campaign
            // ids stay null. Non-plan listings send property and listing ids as strings, plus a
            // community id when the community object is present and a campaign id when it is not
            // blank.
            if ((detail.getPlanInfo() != null) && detail.getPlanInfo().isPlan()) {
                listing_plan_id = detail.getPlanId() + "";
            } else {
                property_id = detail.getPropertyId() + "";

                listing_id = detail.getListingId() + "";

                if (detail.isCommunity() && detail.getCommunity() != null) {
                    community_id = detail.getCommunity().id + "";
                }
                if (!Strings.isBlank(detail.getTurboCampaignId())) {
                    turbo_campaign_id = detail.getTurboCampaignId();
                }
            }
        }

        private void setUserHistory() {
            user_data = SmarterLeadUserHistory.load();
        }

        private void setClientInfo() {
            // client_time is in UTC, while client_timezone carries the device's default zone ID
            // separately.
            client_time = DateUtils.DateToString.formatUtcIso(DateUtils.CreateDate.now());

            client_timezone = TimeZone.getDefault().getID();
            client_version = AppConfig.getAppVersion();
            client_device_model = Build.MODEL;
            client_device_manufacturer = Build.MANUFACTURER;
            client_name = MainApplication.getInstance().getResources().getString(R.string.edw_src_value);
            client_env = EnvironmentStore.getInstance().getStoredEnvironment().name().toLowerCase();
            client_session_id = Edw.getInstance().getSessionId();
            client_visitor_id = DeviceIdStore.getInstance().getDeviceId();
            String memberId = CurrentUserStore.getInstance().getMemberId();

            // The member id is sent only when Member.isInvalidId rejects it as invalid; otherwise
            // client_member_id stays null.
            if (!Member.isInvalidId(memberId)) {
                client_member_id = memberId;
            }

        }

    }

    /**
     * Serialized as the lead request body; LeadService puts exactly one event in events.
     */
    static class Input {
        List<LeadEvent> events = new ArrayList<LeadEvent>();

        Long listing_id;

        Long advertiser_id;
        String ll;
        String type;

    }

    public enum LeadCategory {
        EMAIL, PHONE, AGENT_CHECK_IN, WEB_URL_CLICKED, MOVING_LEAD, NEXTGEN_LEAD, COSTAR_LEAD
    }

}
