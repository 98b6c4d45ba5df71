/*
 * Builds a serializable lead record: a LeadEvent holds an event name and a Payload, and the
 * Payload holds client and device values, listing ids, campaign ids, user history and a LeadData
 * with sender, recipient and form fields. The first constructor works from a RealtyEntity and
 * always names the event EMAILED_FORM. The second works from a LeadSubmissionModel with an
 * advertiser and LexParams or AeParams. It builds the Payload first, then picks event_name and
 * form_type in populateFormType, and only then sets the cash reward flag, which reads that
 * event_name. Both constructors call populate on the history object before anything else. A
 * message body is added later through Payload.setMessageBody, which appends a campaign notice when
 * campaign ids were stored.
 */
package com.belvelix.realtor_core.javalib.model.domain;

import com.belvelix.realtor_core.javalib.model.ISmarterLeadUserHistory;
import com.belvelix.realtor_core.javalib.model.LeadFormsDataViewModel;
import com.belvelix.realtor_core.javalib.model.domain.agent.AdvertiserType;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus;
import com.belvelix.realtor_core.javalib.model.domain.enums.SourceTypeRent;
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity;
import com.belvelix.realtor_core.javalib.model.urlparams.AeParams;
import com.belvelix.realtor_core.javalib.model.urlparams.LexParams;
import com.belvelix.realtor_core.utils.Strings;

import java.io.Serializable;
import java.util.List;
import java.util.TimeZone;

public class LeadEvent implements Serializable {

   public static final String IN_PERSON = "in_person";
   public static final String TEXTED_FORM = "texted_form";
   public static final String BUSINESS_CARD = "business_card";
   public static final String VIDEO_TOUR = "video";
   /**
    * The choice between CALLED_AGENT and CALLED_OFFICE for a non-email lead depends on whether the
    * advertiser type is AGENT.
    */
   public static final String CALLED_AGENT = "called_agent";
   public static final String CALLED_OFFICE = "called_office";

   public static final String MOVING_FORM = "moving_form";
   public static final String EMAILED_FORM = "emailed_form";
   /**
    * These four form names are kept in lead_data.form_name even without campaign ids; see the
    * form_name check in the submission Payload constructor.
    */
   public static final String FORM_NAME_MIGHT_ALSO_LIKE = "might_also_like";
   public static final String FORM_NAME_SCHEDULE_TOUR = "schedule_tour";
   public static final String FORM_NAME_SCHEDULE_TOUR_OPEN_HOUSE="schedule_tour_open_house";
   public static final String FORM_NAME_SCHEDULE_TOUR_PHOTO_GALLERY ="schedule_tour_photo_gallery";

   /**
    * Both constructors write this form_type for new plans and new-plan spec homes.
    */
   public static final String FORM_TYPE_NEW_HOME_PLAN = "newhomeplan";

   /**
    * setMessageBody appends one of these two notices. The lex notice wins when the payload holds
    * cid with both lex_id and ae_id.
    */
   public static final String AE_BODY_APPEND =  " This customer inquiry was generated from your realtor.com Audience Extension advertising.";
   public static final String LEX_BODY_APPEND=  "  This customer inquiry was generated from your realtor.com Local Expert advertising.";

   /**
    * In the submission path, MOVING_LEAD also makes the Payload skip listing_type, user history
    * and advertiser fields. populateFormType then returns early for it, naming the event
    * MOVING_FORM.
    */
   public enum LeadCategory {
      EMAIL,
      COSTAR_LEAD,
      PHONE,
      MOVING_LEAD,
      TEXT_LEAD,
      SCHEDULE_TOUR_TEXT,
      SCHEDULE_TOUR_CALL,
   }

   /**
    * This can stay null in the submission constructor when no branch of populateFormType matches,
    * for example an EMAIL lead with no advertiser on a plain listing. No cash reward flag is set
    * then.
    */
   public String event_name;
   public Payload payload;

   /**
    * Java serialization skips this field, so after deserialization it is null even though
    * event_name and payload come back.
    */
   public transient LeadCategory lead_category;


   /**
    * Holds the sender, recipient and form fields of a lead. Callers fill most of them directly.
    * message_body is private, and the only code that writes it is setMessageBody2, called from
    * Payload.setMessageBody.
    */
   public static class LeadData implements Serializable {
      public String from_email;
      public String from_name;
      public String from_phone;

      public String advertiser_id;
      public String to_email;
      public String to_phone;
      public String to_zip;

      public String first_name;
      public String last_name;
      public String[] contact_preference;
      public String from_section;
      public String from_zip;
      public Integer move_size;
      public String move_date;
      public String message_subject;

      private String message_body;
      public String message_modified;

      public String tour_type;
      public String mls_type;
      public String form_type;

      /**
       * Defaults to "bottom"; no code here changes it.
       */
      public String page_section = "bottom";
      public String position;

      public Boolean contact_lender;
      public String credit_range;

      public Boolean cash_reward_enabled;

      public String move_in_date;
      public Boolean is_veteran;
      public Boolean is_military_agent;
      public String form_name;

      public LeadData() {

      }

      /**
       * These package-private helpers let Payload.setMessageBody read and rewrite the private body
       * without a public setter.
       */
      static String readMessageBody(LeadData leadData) {
         return leadData.message_body;
      }

      static void setMessageBody2(LeadData leadData, String messageBody) {
         leadData.message_body = messageBody;
      }

      /**
       * Prefers from_name. Otherwise it joins first and last name, adding the space only when both
       * are present. Example: first_name "Ann" with last_name null gives "Ann"; with both null it
       * gives an empty string, not null.
       */
      public String getFromName() {
         if (from_name != null)
            return from_name;

         StringBuilder sb = new StringBuilder();
         if (first_name != null)
            sb.append(first_name);
         if (first_name != null && last_name != null)
            sb.append(' ');
         if (last_name != null)
            sb.append(last_name);

         return sb.toString();
      }

      public String getMessageBody() {
         return message_body;
      }
   }


   // Sets event_name, form_type and page_name from the lead category and the kind of listing
   private void populateFormType(LeadSubmissionModel reworkedParams, LeadAdvertiserModel leadedAdvertiser, LeadCategory leadCategory, String pageName) {
      // Moving leads stop here, so form_type stays unset.
      if (leadCategory == LeadCategory.MOVING_LEAD) {
         event_name = MOVING_FORM;
         payload.page_name = pageName;
         return;
      }
      // The new-plan check comes first, so a new-plan text or tour lead gets a call event rather
      // than TEXTED_FORM.
      if (reworkedParams.isNewPlan() || reworkedParams.isNewPlanSpecHome()) {
         payload.lead_data.form_type = FORM_TYPE_NEW_HOME_PLAN;
         payload.page_name = pageName;
         if (leadCategory == LeadCategory.EMAIL) {
            event_name = EMAILED_FORM;
         } else {
            event_name = (leadedAdvertiser != null && leadedAdvertiser.getAdvertiserType() == AdvertiserType.AGENT) ? CALLED_AGENT : CALLED_OFFICE;
         }


      } else if (leadCategory == LeadCategory.TEXT_LEAD || leadCategory == LeadCategory.SCHEDULE_TOUR_TEXT || leadCategory == LeadCategory.SCHEDULE_TOUR_CALL  ) {
         // This branch sets neither form_type nor page_name, so page_name keeps the value the
         // Payload constructor left, which is null there.
         event_name = TEXTED_FORM;
      } else if (reworkedParams.isCobrokered() && leadCategory == LeadCategory.EMAIL) {
         payload.lead_data.form_type = "cobroke";
         event_name = EMAILED_FORM;
         payload.page_name = pageName;
      } else if (reworkedParams.isCommunityRental()) {
         payload.lead_data.form_type = "community";
         payload.page_name = pageName;
         if (leadCategory == LeadCategory.EMAIL) {
            event_name = EMAILED_FORM;
         } else {
            // A null leadedAdvertiser gives CALLED_OFFICE for non-email leads, as for new plans.
            event_name = (leadedAdvertiser != null && leadedAdvertiser.getAdvertiserType() == AdvertiserType.AGENT) ? CALLED_AGENT : CALLED_OFFICE;
         }
      } else if (reworkedParams.isUnitRental()) {
         payload.lead_data.form_type = "rentalunit";
         payload.page_name = pageName;
         if (leadCategory == LeadCategory.EMAIL) {
            event_name = EMAILED_FORM;
         } else {
            event_name = (leadedAdvertiser != null && leadedAdvertiser.getAdvertiserType() == AdvertiserType.AGENT) ? CALLED_AGENT : CALLED_OFFICE;
         }
      } else if (leadedAdvertiser != null) {
         payload.page_name = pageName;

         // A rental whose advertiser is not displayed always gets form_type "rentalmlsunit". The
         // event then follows the usual rule: EMAILED_FORM for EMAIL, otherwise agent or office
         // call.
         boolean isRentalNonPremMLS = reworkedParams.isRental() && !leadedAdvertiser.isDisplayed();
         if (isRentalNonPremMLS && leadCategory == LeadCategory.EMAIL) {
            payload.lead_data.form_type = "rentalmlsunit";
            event_name = EMAILED_FORM;
         } else {
            if (isRentalNonPremMLS) {
               payload.lead_data.form_type = "rentalmlsunit";
            } else {
               // Otherwise form_type is the advertiser type's toString. This needs a non-null
               // advertiser type, since toString is called on it directly.
               payload.lead_data.form_type = leadedAdvertiser.getAdvertiserType().toString();
            }

            if (leadCategory == LeadCategory.EMAIL) {
               event_name = EMAILED_FORM;
            } else {
               // No null check is needed here because this branch is entered only with a non-null
               // advertiser.
               event_name = leadedAdvertiser.getAdvertiserType() == AdvertiserType.AGENT ? CALLED_AGENT : CALLED_OFFICE;
            }
         }
      } else if (leadCategory == LeadCategory.PHONE) {
         payload.page_name = pageName;
         event_name = CALLED_OFFICE;
      }
   }

   /**
    * Builds an EMAILED_FORM event straight from a property, whatever leadCategory says. isNHP
    * forces the new-plan form_type, which the Payload constructor already sets for spec homes.
    */
   public LeadEvent(RealtyEntity property, LeadCategory leadCategory,
                    LeadPayloadClientData payloadClientData, String listingType,
                    String page_name, String userCid,
                    ISmarterLeadUserHistory smlUserHistory, boolean isNHP) {

      // smlUserHistory must be non-null, because populate is called on it before the Payload can
      // skip a null history.
      smlUserHistory.populate(userCid);
      this.lead_category = leadCategory;

      this.event_name = EMAILED_FORM;
      payload = new Payload(property, payloadClientData, listingType, smlUserHistory);
      payload.page_name = page_name;
      if (isNHP) {
         payload.lead_data.form_type = FORM_TYPE_NEW_HOME_PLAN;
      }
   }

   public LeadEvent(LeadSubmissionModel reworkedParams,
                    LeadAdvertiserModel leadedAdvertiser, LeadCategory leadCategory,
                    LeadPayloadClientData payloadClientData, String listingType, String pageName, String userCid, ISmarterLeadUserHistory history,
                    String formName, LexParams lexParams, AeParams aeParams) {

      // history must be non-null for the same reason: populate runs before Payload checks it for
      // null.
      history.populate(userCid);
      this.lead_category = leadCategory;
      payload = new Payload(reworkedParams, leadedAdvertiser, leadCategory, payloadClientData, listingType, history, formName, lexParams, aeParams);
      // This must run after the Payload is built, because it writes into payload.lead_data and
      // payload.page_name.
      populateFormType(reworkedParams, leadedAdvertiser, leadCategory, pageName);
      // This runs last because the cash reward check reads the event_name that populateFormType
      // just chose.
      Payload.applyCashbackReward(payload, event_name, reworkedParams);
   }

   public static class Payload implements Serializable {

      public String client_time;
      public String client_timezone;
      public String client_version;
      public String client_device_model;
      public String client_device_manufacturer;

      public String app_version;
      public String app_identifier;
      public String client_env;
      public String client_name;
      public String client_session_id;
      public String client_visitor_id;

      public ISmarterLeadUserHistory user_data;

      public LeadData lead_data;

      public String client_member_id;

      public String os_version;
      public String remote_config;
      public String resolution;
      public String sdk_visitor_id;

      public String listing_plan_id;
      public String listing_id;
      public String property_id;
      public String spec_id;
      public String category;
      public String listing_type;
      public String building_href;
      public List<LeadFormsDataViewModel> lead_forms;
      public String floor_plan;
      public String[] tracking;
      public String parityId;
      public String cid;
      public String community_id;
      public Integer lex_advertiserId;
      public String lex_id;
      public String lex_assetId;

      public String ae_id;
      public String ad_src;

      public String page_name;

      public String origin_id;

      /**
       * Fills client data, ids and category first, then creates lead_data. lead_data must exist
       * before populateAdvertiserData and the form_name and mls_type writes below.
       */
      public Payload(LeadSubmissionModel reworkedParams, LeadAdvertiserModel leadedAdvertiser, LeadCategory leadCategory,
                     LeadPayloadClientData payloadClientData, String listingType, ISmarterLeadUserHistory smlUserHistory,
                     String formName, LexParams lexParams, AeParams aeParams) {

         populateClientData(payloadClientData);
         populateIds(reworkedParams);
         populateCategory(reworkedParams);

         lead_data = new LeadData();

         // Moving leads skip listing_type, user history and advertiser fields, so to_email,
         // to_phone and advertiser_id stay null.
         if (leadCategory != LeadCategory.MOVING_LEAD) {
            if (reworkedParams.isNewPlanOrSpecHome()) {
               this.listing_type = "showcase";
            } else {
               this.listing_type = listingType;
            }
            populateSmartLeadHistory(smlUserHistory);
            populateAdvertiserData(leadedAdvertiser);
         }

         // campaign data comes from either the Local Expert or the Audience Extension params
         Integer lexAdvertiserId = -1;
         // In the AE branch lexId keeps this initial value, so the lex check below fails and the
         // AE check decides.
         String lexId = "";
         String cid;
         String adSrc;
         String lexAssetId;
         String aeId;
         if (lexParams != null) {
            cid = lexParams.getCid();
            lexAdvertiserId = lexParams.getLexAdvertiserId();
            lexAssetId = lexParams.getLexAssetId();
            lexId = lexParams.getLexId();
            adSrc = "";
            aeId = "";
         } else if (aeParams != null) {
            cid = aeParams.getCid();
            aeId = aeParams.getAeId();
            adSrc = aeParams.getAdSrc();
            lexAssetId = "";
         } else {
            cid = "";
            aeId = "";
            lexAssetId = "";
            adSrc = "";
         }
         // Lex ids are stored only when lexId and cid are non-empty. Failing that, AE ids are
         // stored only when aeId, cid and adSrc are all non-empty. Example: LexParams with a cid
         // but an empty lexId store nothing, because aeId was set empty in that branch. this.cid
         // stays null then, which later stops setMessageBody from appending a notice.
         if (lexId != null && lexId.length() > 0 && cid != null && cid.length() > 0) {
            this.cid = cid;
            this.lex_advertiserId = lexAdvertiserId;
            this.lex_assetId = lexAssetId;
            this.lex_id = lexId;
         } else if (aeId != null && aeId.length() > 0 && cid != null && cid.length() > 0 && adSrc != null && adSrc.length() > 0) {
            this.cid = cid;
            this.ae_id = aeId;
            this.ad_src = adSrc;
         }
         // form_name is kept when it is non-empty and either the local cid or aeId is non-empty,
         // or it is one of the four named forms. The check uses the local cid, so it can admit
         // form_name even when the campaign ids above were not stored.
         if (formName != null && formName.length() > 0 && (cid != null && cid.length() > 0
                 || aeId != null && aeId.length() > 0 || formName.equals(FORM_NAME_MIGHT_ALSO_LIKE)
                 || formName.equals(FORM_NAME_SCHEDULE_TOUR) || formName.equals(FORM_NAME_SCHEDULE_TOUR_OPEN_HOUSE)
                 || formName.equals(FORM_NAME_SCHEDULE_TOUR_PHOTO_GALLERY))) {
            this.lead_data.form_name = formName;
         }
         // Spec homes also record the MLS id as spec_id and the MLS type in lead_data.
         if (reworkedParams.isNewPlanSpecHome()) {
            this.spec_id = reworkedParams.getMlsId();
            this.lead_data.mls_type = reworkedParams.getMlsType();
         }
      }

      /**
       * Here user history is attached before lead_data exists. Advertiser contact fields are not
       * filled, only advertiser_id.
       */
      public Payload(RealtyEntity property, LeadPayloadClientData payloadClientData, String listingType, ISmarterLeadUserHistory smlUserHistory) {

         populateClientData(payloadClientData);

         populateSmartLeadHistory(smlUserHistory);

         lead_data = new LeadData();

         // A new plan with a plan id keeps only listing_plan_id, so property_id, listing_id and
         // community_id stay null. A new plan without one falls into the else and goes through the
         // spec-home and plain-property checks.
         if (property.isNewPlan() && property.plan_id != null) {
            this.listing_plan_id = property.plan_id;
         } else {
            if (property.isNewPlanSpecHome()) {
               this.spec_id = property.getNewPlanSpecId();
               this.lead_data.mls_type = property.mls.getType();
               this.lead_data.form_type = FORM_TYPE_NEW_HOME_PLAN;
               // For spec homes property_id takes the MLS plan id and listing_plan_id takes
               // property_id, matching how populateIds fills these fields for submissions.
               this.property_id = String.valueOf(property.mls.getPlan_id());
               this.listing_plan_id = property.property_id;
            } else if (Strings.isNonEmpty(property.property_id)) {
               this.property_id = property.property_id;
            }
            if (Strings.isNonEmpty(property.listing_id)) {
               this.listing_id = property.listing_id;
            }
            SourceTypeRent completeLeadSource = property.source;
            // community_id is set only for a community source, matched by enum name ignoring case,
            // and only when an id is present.
            if (completeLeadSource != null && completeLeadSource.name().equalsIgnoreCase(SourceTypeRent.community.name()) && property.community_id != null) {
               this.community_id = String.valueOf(property.community_id);
            }
         }
         // Any non-null rent source marks the property for_rent; a null source means for_sale.
         this.category = property.source != null ? "for_rent" : "for_sale";

         // advertiser_id is copied unless its text form is empty or "0". Example: an id of 0 is
         // skipped, while 42 becomes "42".
         if (property.advertiser_id != null && !String.valueOf(property.advertiser_id).isEmpty() && !String.valueOf(property.advertiser_id).equals("0")) {
            lead_data.advertiser_id = String.valueOf(property.advertiser_id);
         }

         if (property.isNewPlanOrSpecHome()) {
            this.listing_type = "showcase";
         } else {
            this.listing_type = listingType;
         }

      }

      /**
       * payloadClientData must be non-null. client_timezone always comes from the device's default
       * time zone, not from the caller.
       */
      private void populateClientData(LeadPayloadClientData payloadClientData) {

         this.app_version = payloadClientData.appVersion;
         this.app_identifier = payloadClientData.appIdentifier;

         this.client_time = payloadClientData.clientTime;
         this.client_timezone = TimeZone.getDefault().getID();
         this.client_version = payloadClientData.clientVersion;

         this.client_device_model = payloadClientData.clientDeviceModel;
         this.client_device_manufacturer = payloadClientData.clientDeviceManufacturer;

         this.client_env = payloadClientData.clientEnv;
         this.client_name = payloadClientData.clientName;
         this.client_session_id = payloadClientData.clientSessionId;
         this.client_visitor_id = payloadClientData.clientVisitorId;
         this.client_member_id = payloadClientData.clientMemberId;

         this.os_version = payloadClientData.osVersion;
         this.remote_config = payloadClientData.remoteConfig;
         this.resolution = payloadClientData.displayResolution;
         this.sdk_visitor_id = payloadClientData.trackingVisitorId;
         this.tracking = payloadClientData.tracking;
      }

      /**
       * The new-plan case with a plan id returns early, so listing_id and community_id are not set
       * for it. In the other cases the concatenation with "" turns each id into text.
       */
      private void populateIds(LeadSubmissionModel _r) {

         if (_r.isNewPlan() && Strings.isNonEmpty(_r.getPlanId())) {
            this.listing_plan_id = "" + _r.getPlanId();
            return;
         } else if (_r.isNewPlanSpecHome()) {
            this.property_id = String.valueOf(_r.getMlsPlanId());
            this.listing_plan_id = "" + _r.getPropertyId();
         } else {
            this.property_id = "" + _r.getPropertyId();
         }
         this.listing_id = "" + _r.getListingId();
         if (_r.isCommunityRental() && _r.getCommunityId() != null) {
               this.community_id = "" + _r.getCommunityId();
         }
      }

      /**
       * New plans and spec homes are for_sale regardless of the rental flag. A listing that is
       * neither rental nor for sale keeps category null.
       */
      private void populateCategory(LeadSubmissionModel _r) {

         if (_r.isNewPlan() || _r.isNewPlanSpecHome()) {
            this.category = "for_sale";
            return;
         }

         if (_r.isRental()) {
            this.category = "for_rent";
         } else if (_r.isForSale()) {
            this.category = "for_sale";
         }
      }

      /**
       * A null history leaves user_data null instead of failing.
       */
      private void populateSmartLeadHistory(ISmarterLeadUserHistory smlUserHistory) {

         if (smlUserHistory != null) {
            this.user_data = smlUserHistory;
         }
      }

      /**
       * A null advertiser leaves every recipient field null. Otherwise to_email is copied as is,
       * the phone is formatted only when non-empty, and the advertiser id is skipped when empty or
       * "0".
       */
      private void populateAdvertiserData(LeadAdvertiserModel advertiserModel) {

         if (advertiserModel != null) {

            lead_data.to_email = advertiserModel.getEmail();

            if (Strings.isNonEmpty(advertiserModel.getPhone())) {
               lead_data.to_phone = Strings.formatPhoneNumber(advertiserModel.getPhone());
            }

            if (advertiserModel.getAdvertiserId() != null &&
                    !advertiserModel.getAdvertiserId().isEmpty() &&
                    !advertiserModel.getAdvertiserId().equals("0")) {

               lead_data.advertiser_id = advertiserModel.getAdvertiserId();
            }
         }
      }

      /**
       * This static wrapper lets the outer constructor reach the private method; the submission
       * constructor passes its event_name here.
       */
      static void applyCashbackReward(Payload payload, String leadEventFormType, LeadSubmissionModel leadSubmissionModel) {
         payload.populateCashbackReward(leadEventFormType, leadSubmissionModel);
      }

      /**
       * Sets cash_reward_enabled only for for_sale, ready_to_build or active listings whose event
       * is EMAILED_FORM or TEXTED_FORM. In every other case the flag stays null, not false.
       * Example: a for_sale lead with CALLED_AGENT leaves it null.
       */
      private void populateCashbackReward(String leadEventFormType, LeadSubmissionModel leadSubmissionModel) {

         if ((leadSubmissionModel.getPropertyStatus() == PropertyStatus.for_sale
                 || leadSubmissionModel.getPropertyStatus() == PropertyStatus.ready_to_build
                 || leadSubmissionModel.getPropertyStatus() == PropertyStatus.active) &&
                 leadEventFormType != null && (leadEventFormType.equals(EMAILED_FORM) || leadEventFormType.equals(TEXTED_FORM))) {
            lead_data.cash_reward_enabled = leadSubmissionModel.isCashbackEnabled();
         }
      }

      /**
       * Stores the given body, then appends one campaign notice when cid was stored and lex_id or
       * ae_id is set. Each call starts again from the text it is given, so calling it twice does
       * not stack notices.
       */
      public void setMessageBody(String messageBody) {
         LeadData.setMessageBody2(lead_data, messageBody);
         if (this.cid != null) {
            if (this.lex_id != null) {
               String x = LeadData.readMessageBody(this.lead_data);
               LeadData.setMessageBody2(this.lead_data, x + LEX_BODY_APPEND);
            } else if (this.ae_id != null) {
               String x = LeadData.readMessageBody(this.lead_data);
               LeadData.setMessageBody2(this.lead_data, x + AE_BODY_APPEND);
            }
         }
      }

   }

   /**
    * Carries client and device values. populateClientData copies every field, moving
    * trackingVisitorId to sdk_visitor_id and displayResolution to resolution.
    */
   public static class LeadPayloadClientData implements Serializable {
      public String clientTime;
      public String appVersion;
      public String appIdentifier;
      public String clientVersion;
      public String clientDeviceModel;
      public String clientDeviceManufacturer;
      public String clientEnv;
      public String clientName;
      public String clientSessionId;
      public String clientVisitorId;
      public String trackingVisitorId;
      public String clientMemberId;
      public String osVersion;
      public String remoteConfig;
      public String displayResolution;
      public String[] tracking;
   }

}
