/*
 * Holds one tracked result entry, with property, listing, campaign, community, plan and advertiser
 * ids plus its page number and rank, for the impression payloads. Instances come from the full
 * constructor or from the nested builder, whose chained setters fill the same eight fields before
 * build copies them into a new entity. Every field is a boxed type, so a value that is never given
 * stays null.
 */
package com.belvelix.network.mapitracking;

public class MapiTrackingRealtyEntity  {
    /**
     * Arguments map one to one onto the fields, in the same order as the builder passes them.
     */
    public MapiTrackingRealtyEntity(Long property_id, Long listing_id, String turbo_campaign_id, Long community_id,
                                    Long plan_id, Long advertiser_id, Integer page_no, Integer rank) {
        this.property_id = property_id;
        this.listing_id = listing_id;
        this.turbo_campaign_id = turbo_campaign_id;
        this.community_id = community_id;
        this.plan_id = plan_id;
        this.advertiser_id = advertiser_id;
        this.page_no = page_no;
        this.rank = rank;
    }

    private Long property_id;
    private Long listing_id;
    private String turbo_campaign_id;
    private Long community_id;
    private Long plan_id;
    private Long advertiser_id;
    private Integer page_no;
    private Integer rank;

    /**
     * Each setter stores its value and returns this builder, so calls can be chained in any order;
     * unset fields reach the entity as null.
     */
    public static class TrackingListingBuilder {
        private Long property_id;
        private Long listing_id;
        private String turbo_campaign_id;
        private Long community_id;
        private Long plan_id;
        private Long advertiser_id;
        private Integer page_no;
        private Integer rank;

        public TrackingListingBuilder() {
        }

        public TrackingListingBuilder setPropertyId(Long propertyId) {
            this.property_id = propertyId;
            return this;
        }

        public TrackingListingBuilder setListingId(Long listingId) {
            this.listing_id = listingId;
            return this;
        }

        public TrackingListingBuilder setTurboCampaignId(String turboCampaignId) {
            this.turbo_campaign_id = turboCampaignId;
            return this;
        }

        public TrackingListingBuilder setCommunityId(Long communityId) {
            this.community_id = communityId;
            return this;
        }

        public TrackingListingBuilder setPlanId(Long planId) {
            this.plan_id = planId;
            return this;
        }

        public TrackingListingBuilder setAdvertiserId(Long advertiserId) {
            this.advertiser_id = advertiserId;
            return this;
        }

        /**
         * Sets the page_no field; the name differs from the field but it is the same value.
         */
        public TrackingListingBuilder setPageNumber(Integer pageNo) {
            this.page_no = pageNo;
            return this;
        }

        public TrackingListingBuilder setRank(Integer rank) {
            this.rank = rank;
            return this;
        }

        /**
         * Each call creates a new entity from the builder's current values, so one builder can
         * produce several entities, and setters called later do not change entities already built.
         */
        public MapiTrackingRealtyEntity build() {
            return new MapiTrackingRealtyEntity(property_id, listing_id, turbo_campaign_id,
                    community_id, plan_id, advertiser_id, page_no, rank);
        }
    }
}
