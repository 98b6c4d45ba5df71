/*
 * Gathers the display data for one agent card from a lead form agent, a listing detail and a map
 * of local agents. Id, rating flag, listing agent flag and text lines always come from the agent.
 * For a listing agent, name, photo link, ratings, reviews, recommendation and profile entries come
 * from the matching listing advertiser; otherwise they come from the local agent with the same id.
 * If nothing matches, those fields stay null or zero. listingBy comes from the listing's "Listing
 * By" client provider entry, and selected can be changed later through its setter.
 */
package com.belvelix.realtor.model;

import com.belvelix.javalib.model.LeadFormsData;
import com.belvelix.javalib.model.domain.ClientProviderItemEntry;
import com.belvelix.javalib.model.domain.agent.Advertiser;
import com.belvelix.javalib.model.domain.agent.LocalAgent;
import com.belvelix.realtor.listingdetail.RealtyEntityDetail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class NextGenBusinessCardData {
    private final String advertiserId;
    private final boolean hasRatings;
    private final boolean isListingAgent;
    private final List<String> textLines;
    private String name;
    private String subtitle;
    private double ratings;
    private int reviewCount;
    private String recommendationText;
    private String listingBy;
    private List<LocalAgent.ProfileItemEntry> profileItemEntries;
    private boolean selected;
    private boolean highlighted;

    public NextGenBusinessCardData(
        RealtyEntityDetail listingDetail, LeadFormsData.LeadForm.Agent agent, Map<String, LocalAgent> localAgents
    ) {
     // These four values are copied whether or not any advertiser or local agent matches.
     this.advertiserId = agent.advertiserId;
     this.hasRatings = agent.hasRatings;
        this.isListingAgent = agent.isListingAgent;
        this.textLines = agent.textLines;

        // A listing agent whose listing has a null or empty advertiser list goes to the
        // localAgents branch instead.
        if (agent.isListingAgent && listingDetail.getAllAdvertisers() != null && listingDetail
            .getAllAdvertisers().size()
            > 0) {
            for (Advertiser advertiser : listingDetail.getAllAdvertisers()) {
                // Matches case-insensitively against the advertiser id as a string, so an id of
                // 123 is compared as "123"; null advertisers are skipped.
                if (advertiser != null && advertiserId
                    .equalsIgnoreCase(String.valueOf(advertiser.advertiserId))) {
                    this.name = advertiser.name;
                    // The subtitle field holds the advertiser's photo link, not a text subtitle.
                    this.subtitle = advertiser.getPhotoHref();
                    this.ratings = advertiser.ratings;
                    this.reviewCount = advertiser.reviews;
                    this.recommendationText = advertiser.recommendationText;
                    if (advertiser.profileItemEntries != null) {
                        // The array is copied into a new ArrayList, so the card's list can be
                        // changed without touching the advertiser's array.
                        this.profileItemEntries = new ArrayList(
                            Arrays.<LocalAgent.ProfileItemEntry>asList(advertiser.profileItemEntries)
                        );
                    }
                    // The first matching advertiser wins, and later duplicates are ignored.
                    break;
                }
            }
        } else {
            // Lookup uses the exact map key, unlike the case-insensitive advertiser match above.
            LocalAgent localAgent = localAgents.get(agent.advertiserId);
            if (localAgent != null) {
                this.name = localAgent.getName();
                this.subtitle = localAgent.getFaceCenteredPhotoHref();
                this.ratings = localAgent.ratings;
                this.reviewCount = localAgent.reviews;
                this.recommendationText = localAgent.recommendationText;
                // This assigns the local agent's own list reference, so changes through either
                // object show in both.
                this.profileItemEntries = localAgent.profileItemEntries;
            }
        }

        // The first entry whose item equals "Listing By" (any case) and that has at least one line
        // supplies its first line's text; otherwise listingBy stays null.
        if (listingDetail.getClientProviderData() != null) {
            for (int i = 0; i < listingDetail.getClientProviderData().length; i++) {
                ClientProviderItemEntry clientProviderItemEntry =
                    listingDetail.getClientProviderData()[i];
                if (clientProviderItemEntry != null
                    && clientProviderItemEntry.item != null
                    && clientProviderItemEntry.item.equalsIgnoreCase("Listing By")
                    && clientProviderItemEntry.lines != null
                    && clientProviderItemEntry.lines.size() > 0) {
                    this.listingBy = clientProviderItemEntry.lines.get(0).text;
                    break;
                }
            }
        }
    }

    public String getAdvertiserId() {
        return advertiserId;
    }

    public boolean getHasRatings() {
        return hasRatings;
    }

    public boolean isListingAgent() {
        return isListingAgent;
    }

    public List<String> getTextLines() {
        return textLines;
    }

    public String getName() {
        return name;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public double getRatings() {
        return ratings;
    }

    public int getReviewCount() {
        return reviewCount;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public String getListingBy() {
        return listingBy;
    }

    public String getRecommendationText() {
        return recommendationText;
    }

    public List<LocalAgent.ProfileItemEntry> getProfileItemEntries() {
        return profileItemEntries;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}
