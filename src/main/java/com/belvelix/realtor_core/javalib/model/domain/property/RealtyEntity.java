package com.belvelix.realtor_core.javalib.model.domain.property;

import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyType;

import java.io.Serializable;

/**
 * A listing or property as shown in search results, saved lists and notifications.
 */
public class RealtyEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    public PropertyStatus prop_status = PropertyStatus.unknown;
    public PropertyType prop_type;
    public String property_id;
    public String listing_id;
    public String plan_id;
    public Long community_id;
    public String assetId;
    public CobuyerProperty cobuyerProperty;

    // position of the entity in the search results it came from, starting at 1
    public int rank;
    public int page_no;

    public String address;
    public Double lat;
    public Double lon;

    public String price;
    public String short_price;
    public long price_raw;
    public double price_min;
    public double price_max;
    public double last_sold_price;
    public int estimate;
    // the listing's price was cut, and by how much when that is known
    public boolean price_reduced;
    public Double price_reduced_amount;
    // true while the last sale is no more than six months old
    public boolean isRecentlySoldProperty;
    public String beds;
    public int beds_min;
    public int beds_max;
    public String baths;
    public int baths_full;
    public int baths_half;
    public String sqft;
    public int sqft_raw;
    public String lot_size;
    public String photo;
    public int photo_count;
    public String pet_policy;
    public String[] products;
    public String list_date;
    public String sold_date;
    public String rdc_web_url;
    public String agent_name;
    public String office_name;
    public String branding_name;

    public boolean is_expired;
    public boolean is_new_plan;
    public boolean is_pending;
    public boolean is_contingent;
    public boolean is_foreclosure;
    public boolean is_coming_soon;
    public boolean has_matterport;
    // the listing's rmn_listing_attribution flag
    public boolean rmnListingAttribution;

    /**
     * The ids and status of this entity.
     */
    public PropertyIndex getPropertyIndex() {
        return new PropertyIndex(prop_status, property_id, listing_id, plan_id, null, assetId);
    }

    public PropertyStatus getPropertyStatus() {
        return prop_status;
    }

    public String getListingId() {
        return listing_id;
    }

    /** The listing's web page. */
    public String getDetailsUri() {
        return rdc_web_url;
    }

    public String getPhotoUrl() {
        return photo;
    }

    public String getPrice() {
        return price;
    }

    public String getBeds() {
        return beds;
    }

    public String getBaths() {
        return baths;
    }

    public boolean isForSale() {
        return prop_status == PropertyStatus.for_sale;
    }

    public boolean isOffMarket() {
        return prop_status == PropertyStatus.off_market;
    }

    public boolean isSold() {
        return prop_status == PropertyStatus.recently_sold;
    }

    public boolean isJustTakenOffMarket() {
        return prop_status == PropertyStatus.just_taken_off_market;
    }

    public boolean isNotForSale() {
        return prop_status == PropertyStatus.not_for_sale;
    }

    public boolean isForRent() {
        return prop_status == PropertyStatus.for_rent;
    }

    public boolean isReadyToBuild() {
        return prop_status == PropertyStatus.ready_to_build;
    }

    public boolean isPending() {
        return is_pending;
    }

    public boolean isContingent() {
        return is_contingent;
    }

    public boolean isForeclosure() {
        return is_foreclosure;
    }

    public boolean isComingSoon() {
        return is_coming_soon;
    }

    /**
     * A builder's community: it has a community id and is not one of its plans.
     */
    public boolean isCommunity() {
        return community_id != null && !is_new_plan;
    }

    /**
     * A builder's listing: a new plan.
     */
    public boolean isBuilder() {
        return is_new_plan;
    }

    public boolean isNewPlan() {
        return is_new_plan;
    }

    @Override
    public String toString() {
        return "RealtyEntity [property_id=" + property_id + ", listing_id=" + listing_id
                + ", prop_status=" + prop_status + ", address=" + address + ", price=" + price + "]";
    }
}
