/*
 * Extends the rental property with detail-page data: advertisers, dates, floor plans, features,
 * specials and display data. normalize runs the parent conversion first, because the advertiser
 * choice depends on the rentalSourceType it sets. It then parses the refresh and update dates,
 * normalizes each advertiser and picks the primary and secondary advertisers. The picks are the
 * same Advertiser objects held in the advertisers list, with their email, phone and visibility
 * flags set while choosing.
 */
package com.belvelix.realtorlib.model;

import com.belvelix.realtor_core.javalib.model.domain.Photo;
import com.google.gson.annotations.SerializedName;
import com.belvelix.realtorlib.listing.ListingImageInfo;
import com.belvelix.realtorlib.util.Dates;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PropertyDetail extends Property {
    List<Advertiser> advertisers;

    /** raw entry until normalized to won {@link #updatedDate} */
    String last_update;

    /** the property's update date. */
    public Date updatedDate;

    /** raw entry until normalized to won {@link #refreshedDate} */
    String last_refreshed;

    /** the property's refresh crawler date. */
    public Date refreshedDate;

    public String description;

    @SerializedName("floor_plans")
    public List<RentalFloorPlan> floorPlans;

    @SerializedName("sign_rider")
    public SignRider signRider;

    public List<CatagoryEntry> terms;

    public List<CatagoryEntry> features;

    @SerializedName("client_overview_data")
    public List<ItemEntry> clientOverviewData;

    public List<SpecialEntry> specials;

    @SerializedName("client_display_data")
    DisplayData clientDisplayData;

    public ClientDetailDisplayText clientDetailDisplayText;

    /** normalized primary */
    public Advertiser primaryAdvertiser;

    /** normalized secondary */
    public Advertiser secondaryAdvertiser;

    /**
     * Only plans with a positive photo count contribute, each through its photo href. The loop
     * reads floorPlans with no null check, so it needs a non-null list, which hasFloorPlanData
     * reports.
     */
    public List<ListingImageInfo> getFloorPlanImageInfos() {
        List<ListingImageInfo> result = new ArrayList<ListingImageInfo>();
        for (RentalFloorPlan plan : floorPlans) {
            if (plan.photoCount > 0)
                result.add(new ListingImageInfo(plan.photo.href));
        }
        return result;
    }

    public boolean hasFloorPlanData() {
        return (floorPlans != null && floorPlans.size() > 0);
    }

    @Override
    public void normalize() {
        super.normalize();
        // The same raw display text the parent exposed as clientDisplayText, kept here under the
        // detail type.
        clientDetailDisplayText = client_display_text;
        refreshedDate = Dates.parseInGmtSafe(last_refreshed);
        updatedDate = Dates.parseInGmtSafe(last_update);

        // Advertisers are normalized before any is chosen as primary or secondary.
        if (advertisers != null) {
            for (Advertiser a : advertisers) {
                a.normalize();
            }
        }

        // Without display data no advertiser is chosen, and both picks keep their prior values.
        if (clientDisplayData != null) {
            boolean communityRental = RentalSourceType.COMMUNITY.equals(rentalSourceType);
            boolean unitRental = RentalSourceType.UNIT.equals(rentalSourceType);

            // Community rentals use the office and management cards. Unit rentals get only the
            // unit card, with the phone hidden. Any other source, including MLS or a source left
            // null, uses the MLS agent and office cards.
            if (communityRental) {
                primaryAdvertiser = getLeadAdvertiser(this.clientDisplayData.advertiserForCommunityOfficeCard);
                secondaryAdvertiser = getLeadAdvertiser(this.clientDisplayData.advertiserForCommunityManagementCard);
            } else {
                if (unitRental) {
                    primaryAdvertiser = getLeadAdvertiser(this.clientDisplayData.advertiserForUnitRentalCard);
                    secondaryAdvertiser = null;
                    if (primaryAdvertiser != null) {
                        primaryAdvertiser.setPhoneVisible(false);
                    }
                } else {
                    primaryAdvertiser = getLeadAdvertiser(this.clientDisplayData.advertiserForMlsAgentCard);
                    secondaryAdvertiser = getLeadAdvertiser(this.clientDisplayData.advertiserForMlsOfficeCard);
                }
            }
        }
    }

    /**
     * Finds the advertiser whose id equals the card's id, or null when the id is 0, the list is
     * null or no id matches. The found advertiser's email and phone flags are set by comparing its
     * id with the preferred email and phone ids. Example: card id 42 with phone id 42 and email id
     * 7 enables phone and disables email on advertiser 42.
     */
    private Advertiser getLeadAdvertiser(final long leadId) {
        if (leadId != 0 && this.advertisers != null) {
            for (final Advertiser a : this.advertisers) {
                if (leadId == a.id) {
                    a.setEmailEnabled(leadId == clientDisplayData.primaryAdvertiserForEmail);
                    a.setPhoneEnabled(leadId == clientDisplayData.primaryAdvertiserForPhone);
                    return a;
                }
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return "PropertyDetail [advertisers=" + advertisers + ", description=" + description + ", features="
                + features + ", floorPlans=" + floorPlans + ", signRider=" + signRider + ", terms=" + terms
                + ", clientDisplayData=" + clientDisplayData + ", clientOverviewData=" + clientOverviewData + "]";
    }

    /**
     * Plain holder for the sign rider's link, text and photo.
     */
    public static class SignRider {

        public String href;

        public String text;

        public Photo photo;

        @Override
        public String toString() {
            return "SignRider [href=" + href + ", text=" + text + ", photo=" + photo + "]";
        }
    }

    /**
     * Advertiser ids to show on each card; 0 means none.
     */
    static class DisplayData {

        @SerializedName("primary_advertiser_for_phone")
        long primaryAdvertiserForPhone;

        @SerializedName("primary_advertiser_for_email")
        long primaryAdvertiserForEmail;

        @SerializedName("advertiser_for_mls_agent_card")
        long advertiserForMlsAgentCard;

        @SerializedName("advertiser_for_mls_office_card")
        long advertiserForMlsOfficeCard;

        @SerializedName("advertiser_for_community_office_card")
        long advertiserForCommunityOfficeCard;

        @SerializedName("advertiser_for_unit_rental_card")
        long advertiserForUnitRentalCard;

        @SerializedName("advertiser_for_community_management_card")
        long advertiserForCommunityManagementCard;
    }
}
