/*
 * Sends lead submissions through the gateway and records analytics for them. submitLead stamps a
 * random parity id on the payload when tracking goes to Segment MAPI, then returns the gateway's
 * observable. Callers subscribe and, once a response arrives, pass its tracking params to
 * trackLeadSubmission. That method always sends a generic submit-lead event, then builds a
 * detailed event for email, CoStar, phone, text and schedule-tour leads from the view model and
 * payload. It writes mprId and nhcBuilderProduct into the caller's map, so that map must be
 * mutable.
 */
package com.belvelix.leadform.util;

import com.belvelix.legacyAnalytics.AnalyticEventBuilder;
import com.belvelix.hammerlytics.Hammerlytics;
import com.belvelix.realtor_core.javalib.model.domain.LeadEvent;
import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionViewModel;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus;
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity;
import com.belvelix.realtor_core.javalib.model.requests.LeadSubmissionRequest;
import com.belvelix.realtor_core.javalib.model.responses.LeadSubmissionResponse;
import com.belvelix.realtor_core.network.gateways.IAwsMapiGateway;
import com.belvelix.realtor_core.network.tracking.enums.Action;
import com.belvelix.realtor_core.network.tracking.enums.AdType;
import com.belvelix.realtor_core.network.tracking.enums.Source;
import com.belvelix.realtor_core.network.moveanalytictracking.BrandExperience;
import com.belvelix.realtor_core.network.moveanalytictracking.LinkName;
import com.belvelix.realtor_core.network.moveanalytictracking.TrackingDestination;
import com.belvelix.realtor.util.Join;
import com.belvelix.realtor_core.utils.Strings;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import rx.Observable;

public class LeadManager {

    /**
     * Key in the server's tracking params whose value names the listing's delivery tier, which
     * drives the event name.
     */
    private static final String LEAD_DELIVERY_KEY_NAME = "leadDelivery";
    private static final String LEAD_DELIVERY_SHOWCASE = "showcase";
    /**
     * Both spellings of co-broke delivery are accepted and treated alike.
     */
    private static final String LEAD_DELIVERY_COBROKE = "cobroke";
    private static final String LEAD_DELIVERY_CO_BROKE = "co_broke";
    private static final String LEAD_DELIVERY_ADVANTAGE_PRO = "advantage_pro";
    private static final String LEAD_DELIVERY_BASIC = "basic";

    private final IAwsMapiGateway mGateway;

    public LeadManager(IAwsMapiGateway mapiGateway) {
        mGateway = mapiGateway;
    }

    /**
     * The payload is mutated before the request is built, so the parity id is both sent and later
     * read by trackLeadSubmission. The request runs only when the caller subscribes.
     */
    public Observable<LeadSubmissionResponse> submitLead(LeadEvent leadEvent) {
        includeParityId(leadEvent);
        return mGateway.submitLead(new LeadSubmissionRequest(leadEvent));
    }

    private void includeParityId(LeadEvent leadEvent) {
        // A parity id is only attached when tracking goes to Segment MAPI.
        if (TrackingDestination.SEGMENT_MAPI.getDestination().equals(
            Hammerlytics.get().getTrackingDestination())) {
            // Each call makes a fresh id, so resubmitting the same event object replaces the
            // earlier one.
            String uid = UUID.randomUUID().toString();
            leadEvent.payload.parityId = uid;
        }
    }

    public void trackLeadSubmission(LeadSubmissionViewModel leadSubmissionViewModel, LeadEvent leadEvent,
                                    RealtyEntity realtyEntity,
                                    Map<String, String> trackingParams, boolean attachEmail) {

        // Sent for every category before the category check. Categories outside the three groups
        // below get only this event.
        new AnalyticEventBuilder().setAction(Action.SUBMIT_LEAD).put(Action.Extras.LABEL, leadEvent.event_name).send();

        Action action = null;
        boolean isRental = false;
        boolean isMalSubmission = false;
        String leadDelivery = "";
        // The event name grows by inserting prefixes at index 0 and appending "Lead" last. For a
        // PHONE lead, not a rental, category for_sale, tier advantage_pro: "Phone" →
        // "advantagePhone" → "AdvantagePhone" → "forSaleAdvantagePhone" →
        // "forSaleAdvantagePhoneLead".
        StringBuilder event = new StringBuilder();
        // EMAIL and COSTAR_LEAD map to LEAD_EMAIL, and text plus both schedule-tour categories map
        // to LEAD_TEXT. Only phone seeds the event name.
        if (leadEvent.lead_category == LeadEvent.LeadCategory.EMAIL ||
            leadEvent.lead_category == LeadEvent.LeadCategory.COSTAR_LEAD) {
            action = Action.LEAD_EMAIL;
        } else if (leadEvent.lead_category == LeadEvent.LeadCategory.PHONE) {
            event.append("Phone");
            action = Action.LEAD_PHONE;
        } else if (leadEvent.lead_category == LeadEvent.LeadCategory.TEXT_LEAD ||
            leadEvent.lead_category == LeadEvent.LeadCategory.SCHEDULE_TOUR_TEXT ||
            leadEvent.lead_category == LeadEvent.LeadCategory.SCHEDULE_TOUR_CALL) {
            action = Action.LEAD_TEXT;
        }

        if (action != null) {
            AnalyticEventBuilder analyticEventBuilder = new AnalyticEventBuilder().setAction(action);
            // The tier is compared with equals in the rental and for_sale branches, so those
            // branches expect this key to be present.
            leadDelivery = trackingParams.get(LEAD_DELIVERY_KEY_NAME);

            if (leadSubmissionViewModel != null) {
                // Rentals get source, ad type and advertiser id, and their name gets a "rental"
                // prefix. isRental later skips the sale naming.
                if (leadSubmissionViewModel.isRental() ) {
                    isRental = true;
                    // Checks community first, then unit, then MLS. A rental matching none leaves
                    // the source unset.
                    if (leadSubmissionViewModel.isCommunityRental()) {
                        analyticEventBuilder.setSource(Source.COMMUNITY);
                    } else if (leadSubmissionViewModel.isUnitRental()) {
                        analyticEventBuilder.setSource(Source.UNIT_RENTAL);
                    } else if (leadSubmissionViewModel.isMlsRental()) {
                        analyticEventBuilder.setSource(Source.MLS);
                    }

                    AdType adType = getAdType(leadSubmissionViewModel);
                    analyticEventBuilder.setAdType(adType);

                    // The advertiser id is sent only when present, not "0" and not empty, and only
                    // while no toll-free number is displayed.
                    if (leadSubmissionViewModel.getTrackingAdvertiserId() != null
                        && !leadSubmissionViewModel.getTrackingAdvertiserId().equals("0") &&
                            !leadSubmissionViewModel.isDisplayingOpcityTollFreeNumber() &&
                        !String.valueOf(leadSubmissionViewModel.getTrackingAdvertiserId()).isEmpty()) {
                        analyticEventBuilder.setAdvertiserId(leadSubmissionViewModel.getTrackingAdvertiserId());
                    }

                    // The showcase and advantage_pro tiers use the showcase listing type, and
                    // every other tier uses the basic one. Its first letter is then capitalized
                    // and "rental" is prefixed.
                    if (leadDelivery.equals(LEAD_DELIVERY_SHOWCASE) ||
                        leadDelivery.equals(LEAD_DELIVERY_ADVANTAGE_PRO)) {
                        event.insert(0, AdType.SHOWCASE.getListingType());
                    } else {
                        event.insert(0, AdType.BASIC.getListingType());
                    }

                    char c = Character.toUpperCase(event.charAt(0));
                    event.setCharAt(0, c);
                    event.insert(0, "rental");
                }

                // mprId comes from the property id. The plan id is used only when there is no
                // property id and attachEmail is true. The might_also_like branch below may
                // overwrite either.
                if (leadSubmissionViewModel.getPropertyId() != null
                   && !leadSubmissionViewModel.getPropertyId().isEmpty()) {
                    trackingParams.put("mprId", leadSubmissionViewModel.getPropertyId());
                } else if (attachEmail && leadSubmissionViewModel.getPlanId() != null &&
                        !leadSubmissionViewModel.getPlanId().isEmpty()) {
                    trackingParams.put("mprId", leadSubmissionViewModel.getPlanId());
                }

                if (leadSubmissionViewModel.getBuilderProductType() != null &&
                        !leadSubmissionViewModel.getBuilderProductType().isEmpty()) {
                    trackingParams.put("nhcBuilderProduct", leadSubmissionViewModel.getBuilderProductType());
                }

            }

            if (realtyEntity != null) {
                analyticEventBuilder.setRealtyEntity(realtyEntity);
            }

            // Schedule-tour leads must carry at least one contact preference, and only the first
            // is reported.
            if (leadEvent.lead_category == LeadEvent.LeadCategory.SCHEDULE_TOUR_TEXT ||
                    leadEvent.lead_category == LeadEvent.LeadCategory.SCHEDULE_TOUR_CALL) {
                analyticEventBuilder.setLeadContactType(leadEvent.payload.lead_data.contact_preference[0]);
            }

            if (leadEvent.payload != null) {
                LeadEvent.LeadData leadData = leadEvent.payload.lead_data;

                if (leadData != null) {

                    if (Strings.isNonEmpty(leadData.form_name)) {
                        analyticEventBuilder.setLeadFormName(leadEvent.payload.lead_data.form_name);
                        // A might_also_like form with a position counts as a MAL submission. It
                        // reports the MAL flow and "pos_" plus the position, so position 3 gives
                        // "pos_3". It also resets mprId from the payload's property id, or from
                        // the listing plan id when attachEmail is true.
                        if (leadEvent.payload.lead_data.form_name.equals("might_also_like")
                                && leadEvent.payload.lead_data.position != null) {
                                isMalSubmission = true;
                            analyticEventBuilder.setLeadFlow(BrandExperience.MAL.getDescription());
                            analyticEventBuilder.setMalPosition("pos_" + leadEvent.payload.lead_data.position);

                                String propertyId = leadEvent.payload.property_id;
                                if (propertyId != null && !propertyId.isEmpty()) {
                                    trackingParams.put("mprId", leadEvent.payload.property_id);
                                } else {
                                    if (attachEmail) {
                                        String planId = leadEvent.payload.listing_plan_id;
                                        if (planId != null && !planId.isEmpty()) {
                                            trackingParams.put("mprId", leadEvent.payload.listing_plan_id);
                                        }
                                    }
                                }
                        }
                    }

                    // Non-rental naming follows the payload category. not_for_sale prefixes
                    // "notForSale". for_sale prefixes the co-broke listing type for co-broke and
                    // basic tiers, otherwise "advantage", and adds "forSale" only for phone leads
                    // or the basic tier. An email lead for_sale on the showcase tier gives
                    // "advantageLead"; other categories give just "Lead".
                    if (!isRental) {

                        if (PropertyStatus.not_for_sale.name().equals(leadEvent.payload.category)) {
                            event.insert(0, "notForSale");
                        } else if (PropertyStatus.for_sale.name().equals(leadEvent.payload.category)) {
                            if (leadDelivery.equals(LEAD_DELIVERY_CO_BROKE) ||
                                leadDelivery.equals(LEAD_DELIVERY_COBROKE) || leadDelivery.equals(LEAD_DELIVERY_BASIC)) {
                                event.insert(0, AdType.COBROKE.getListingType());
                            } else {
                                event.insert(0, "advantage");
                            }
                            if (action == Action.LEAD_PHONE || leadDelivery.equals(LEAD_DELIVERY_BASIC)) {
                                char c = Character.toUpperCase(event.charAt(0));
                                event.setCharAt(0, c);
                                event.insert(0, "forSale");
                            }
                        }
                    }

                    String creditScore = leadEvent.payload.lead_data.credit_range;
                    if (creditScore != null) {
                        analyticEventBuilder.setCreditScore(creditScore);
                    }

                    Boolean isVeteran = leadEvent.payload.lead_data.is_veteran;
                    if (isVeteran != null && isVeteran) {
                        analyticEventBuilder.setVeteransLead("veterans_lead");
                    }

                    String moveInDate = leadEvent.payload.lead_data.move_in_date;
                    if (moveInDate != null) {
                        analyticEventBuilder.setMoveInDate(moveInDate);
                    }

                    if (Strings.isNonEmpty(leadEvent.payload.listing_type)) {
                        analyticEventBuilder.setLeadListingType(leadEvent.payload.listing_type);
                    }

                    String parityId = leadEvent.payload.parityId;
                    if (parityId != null) {
                        analyticEventBuilder.setParityId(parityId);
                    }

                    // The source location set here may be replaced by the video variant below.
                    analyticEventBuilder.setSourceLocation(leadEvent.payload.origin_id);
                    analyticEventBuilder.setSiteSection(leadEvent.payload.category);

                    String email = leadEvent.payload.lead_data.from_email;

                    // Test mode is flagged for emails containing "@test.com", or phones whose
                    // digits are all nines or all zeros; for example, "(999) 999-9999" reduces to
                    // "9999999999".
                    if (email != null && !email.isEmpty() &&
                            leadEvent.payload.lead_data.from_email.contains("@test.com")) {
                        analyticEventBuilder.setInTestMode("true");
                    }

                    String phone = leadEvent.payload.lead_data.from_phone;

                    if (phone != null && !phone.isEmpty() &&
                            (Strings.digitsOnly(leadEvent.payload.lead_data.from_phone).equals("9999999999") ||
                                    Strings.digitsOnly(leadEvent.payload.lead_data.from_phone).equals("0000000000"))) {
                        analyticEventBuilder.setInTestMode("true");
                    }

                    // Video tours from the open-house email CTA or the bottom schedule-tour CTA
                    // get "_video" appended, e.g.
                    // "ldp:open-house-info-section:lead-cta-email_video".
                    if (Strings.isNonEmpty(leadEvent.payload.origin_id)) {
                        String tourType = leadEvent.payload.lead_data.tour_type;
                        if (tourType != null && tourType.equals("video")) {
                            if (leadEvent.payload.origin_id.equals(
                                    "ldp:open-house-info-section:lead-cta-email") ||
                                                 leadEvent.payload.origin_id.equals(
                                    LinkName.LDP_SCHEDULE_TOUR_LEAD_FORM_BOTTOM_CTA.getLinkName())) {
                                analyticEventBuilder.setSourceLocation(leadEvent.payload.origin_id.concat("_video"));
                            }
                        }
                    }
                }
            }

            event.append("Lead");
            analyticEventBuilder.setLeadEvent(event.toString());
            // The link name is built only for MAL submissions with attachEmail. It colon-joins
            // brand experience, leads, category, listing type (either co-broke spelling becomes
            // "co-broke"), the MAL description and "pos_" plus the position. listing_type must be
            // non-null here.
            if (attachEmail && isMalSubmission) {
                StringBuilder linkName = new StringBuilder();
                linkName.append(BrandExperience.BRAND_EXPERIENCE.getDescription()).append(":")
                        .append(BrandExperience.LEADS.getDescription()).append(":")
                        .append(leadEvent.payload.category).append(":")
                        .append(leadEvent.payload.listing_type.equals("cobroke")
                                || leadEvent.payload.listing_type.equals("co_broke") ? "co-broke"
                                : leadEvent.payload.listing_type).append(":")
                        .append(BrandExperience.MAL.getDescription()).append(":pos_")
                        .append(leadEvent.payload.lead_data.position);

                analyticEventBuilder.setLinkName(linkName.toString());
            }

            // Checkbox selections are joined with ", ", so both give "veterans_checked,
            // rcm_checked". An empty list becomes null. The veteran option counts only when the
            // view model shows the new veteran checkbox.
            List<String> selectedOptions = new ArrayList<>();
            // Payload and lead_data are checked for null before they are dereferenced here.
            LeadEvent.LeadData leadData = leadEvent.payload != null ? leadEvent.payload.lead_data : null;
            if (leadSubmissionViewModel != null && leadSubmissionViewModel.isNewVeteranCheckBox() &&
                    leadData != null && leadData.is_military_agent != null &&
                    leadData.is_military_agent) {
                selectedOptions.add("veterans_checked");
            }

            if (leadData != null && leadData.contact_lender != null && leadData.contact_lender) {
                selectedOptions.add("rcm_checked");
            }

            String listString = Join.join(", ", selectedOptions);
            analyticEventBuilder.setSelectionList(listString.isEmpty() ? null : listString);
            // Set last so the params carry the mprId and nhcBuilderProduct added above.
            analyticEventBuilder.setTrackingParams(trackingParams);
            analyticEventBuilder.send();
        }
    }

    /**
     * Showcase takes precedence over co-broke, and a listing that is neither gets BASIC.
     */
    private AdType getAdType(LeadSubmissionViewModel leadSubmissionViewModel) {
        if (leadSubmissionViewModel.isShowcase()) {
            return AdType.SHOWCASE;
        } else if (leadSubmissionViewModel.isCobrokered()) {
            return AdType.COBROKE;
        } else return AdType.BASIC;
    }
}
