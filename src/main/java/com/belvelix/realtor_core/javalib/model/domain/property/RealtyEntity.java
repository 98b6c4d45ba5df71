package com.belvelix.realtor_core.javalib.model.domain.property;

import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus;
import com.belvelix.realtor_core.javalib.model.domain.Address;
import com.belvelix.realtor_core.javalib.model.domain.LatLong;
import com.belvelix.realtor_core.javalib.model.domain.Photo;
import com.belvelix.realtor_core.javalib.model.domain.enums.AgentType;
import com.belvelix.realtor_core.javalib.model.domain.enums.BrandingType;
import com.belvelix.realtor_core.javalib.model.domain.enums.InternetListingServiceType;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyType;
import com.belvelix.realtor_core.javalib.model.domain.enums.SourceTypeRent;
import com.belvelix.realtor_core.javalib.model.domain.mls.Mls;
import com.belvelix.realtor_core.javalib.model.domain.new_homes.BuilderPromotionSRPUiModel;
import com.belvelix.realtor_core.javalib.model.domain.rental.RentalContactInfoContainer;
import com.belvelix.realtor_core.utils.Strings;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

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
    public Address addressNew;
    public Double lat;
    public Double lon;

    public String price;
    public String short_price;
    public String formatted_price;
    public int price_raw;
    public double price_min;
    public double price_max;
    public double last_sold_price;
    public int estimate;
    public int bestHomeValue;
    // true when the estimate in bestHomeValue is the one flagged as the best home value
    public Boolean isbest_homeValue;
    // the listing's price was cut, and by how much when that is known
    public boolean price_reduced;
    public Integer price_reduced_amount;
    // true while the last sale is no more than six months old
    public boolean isRecentlySoldProperty;
    public String beds;
    public int beds_min;
    public int beds_max;
    public String baths;
    public int baths_full;
    public int baths_half;
    public Double baths_min;
    public Double baths_max;
    public String sqft;
    public int sqft_raw;
    public Double sqft_min;
    public Double sqft_max;
    public String lot_size;
    public String photo;
    public int photo_count;
    public List<Photo> photos;
    public List<String> propertyHistoryPhotoUrls;
    public String pet_policy;
    public String[] products;
    public Date list_date;
    public Date price_reduced_date;
    public Date open_house_start_date;
    public String sold_date;
    public String rdc_web_url;
    public String agent_name;
    public AgentType agent_type;
    public String office_name;
    public String builder_name;
    public String branding_name;
    public BrandingType branding_type;
    public Long advertiser_id;
    public Mls mls;
    public SourceTypeRent source;
    public String data_source_name;
    public InternetListingServiceType internetListingServiceType;
    public String internetListingServiceName;
    public RentalContactInfoContainer rentalContactInfoContainer;
    public Video virtualTour;
    public String market_type;
    // the new-homes community this listing belongs to, for new_home sources
    public String communityPropertyId;
    public List<Promotion> communityPromotions;
    public List<PropertyDetails> propertyDetails;
    public BuilderPromotionSRPUiModel builderPromotionSRPUiModel;

    public boolean is_expired;
    public boolean is_new_plan;
    public boolean is_showcase;
    public boolean is_cobroker;
    public boolean is_pending;
    public boolean is_contingent;
    public boolean is_foreclosure;
    public boolean is_coming_soon;
    public boolean has_matterport;
    public boolean is_new_construction;
    public boolean is_new_listing;
    public boolean has_specials;
    public boolean is_auction;
    public boolean is_non_deeded;
    public boolean is_fractionally_owned;
    public boolean is_tcpa_message_enabled;
    public boolean has_leadform;
    public boolean is_premium_ldp;
    public boolean isFlipTheMarketEnabledFromHestia;
    private boolean hasNewAvailability;
    private Date newUnitAddedDate;
    private List<OpenHouse> openHouses;
    private boolean rentalSpecials;
    private boolean builderPromotion;
    private boolean community;
    // the listing's rmn_listing_attribution flag
    public boolean rmnListingAttribution;

    /**
     * The ids and status of this entity.
     */
    public PropertyIndex getPropertyIndex() {
        return new PropertyIndex(prop_status, property_id, listing_id, plan_id, null, assetId);
    }

    /**
     * Takes the status and ids of the given index.
     */
    public void setPropertyIndex(PropertyIndex propertyIndex) {
        prop_status = propertyIndex.getPropertyStatus();
        property_id = propertyIndex.getPropertyId();
        listing_id = propertyIndex.getListingId();
        plan_id = propertyIndex.getPlanId();
        assetId = propertyIndex.getAssetId();
    }

    /**
     * A missing or zero latitude or longitude counts as invalid, as in the listing classes.
     */
    public boolean isLatLongValid() {
        return lat != null && lon != null && lat != 0 && lon != 0;
    }

    /**
     * The listing's position, or null without a valid latitude and longitude.
     */
    public LatLong getLatLng() {
        return isLatLongValid() ? new LatLong(lat, lon) : null;
    }

    public boolean hasNewAvailability() {
        return hasNewAvailability;
    }

    public void setHasNewAvailability(boolean hasNewAvailability) {
        this.hasNewAvailability = hasNewAvailability;
    }

    public Date getNewUnitAddedDate() {
        return newUnitAddedDate;
    }

    public void setNewUnitAddedDate(Date newUnitAddedDate) {
        this.newUnitAddedDate = newUnitAddedDate;
    }

    public List<OpenHouse> getOpenHouses() {
        return openHouses;
    }

    public void setOpenHouses(List<OpenHouse> openHouses) {
        this.openHouses = openHouses;
    }

    public boolean hasRentalSpecials() {
        return rentalSpecials;
    }

    public void setRentalSpecials(boolean rentalSpecials) {
        this.rentalSpecials = rentalSpecials;
    }

    public boolean isBuilderPromotion() {
        return builderPromotion;
    }

    public void setBuilderPromotion(boolean builderPromotion) {
        this.builderPromotion = builderPromotion;
    }

    public void setCommunity(boolean community) {
        this.community = community;
    }

    public boolean isNewConstruction() {
        return is_new_construction;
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

    /**
     * Sold, not-for-sale and rental listings get no post-connection experience.
     */
    public boolean isPostConnectionExperienceEligible() {
        return !isSold() && !isNotForSale() && !isForRent();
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
     * A builder's community: the search marks it so, or it has a community id and is not one of
     * its plans.
     */
    public boolean isCommunity() {
        return community || (community_id != null && !is_new_plan);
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

    /**
     * A spec home of a new plan: its MLS is of the new_home type and names a plan and an id.
     */
    public boolean isNewPlanSpecHome() {
        return mls != null && mls.getType() != null && mls.getType().equalsIgnoreCase("new_home")
                && mls.getPlan_id() != null && Strings.isNonEmpty(mls.getId());
    }

    public boolean isNewPlanOrSpecHome() {
        return isNewPlan() || isNewPlanSpecHome();
    }

    public String getNewPlanSpecId() {
        return isNewPlanSpecHome() ? mls.getId() : null;
    }

    /**
     * A new home that came in from an MLS, whose products name it move-in ready.
     */
    public boolean isNewHomesMlsLinkProduct() {
        return products != null && Arrays.asList(products).contains("new_homes_moveinready");
    }

    /**
     * A new plan whose data source, or a spec home whose MLS abbreviation, is named and is not BDXF.
     */
    public boolean isNewPlanOrSpecHomeNonBDX() {
        return (isNewPlan() && Strings.isNonEmpty(data_source_name) && !data_source_name.equals("BDXF"))
                || (isNewPlanSpecHome() && Strings.isNonEmpty(mls.getAbbreviation()) && !mls.getAbbreviation().equals("BDXF"));
    }

    /**
     * No product names a builder's purchase (".builder" anywhere in it).
     */
    public boolean isNotBuilderPurchasedProduct() {
        if (products != null) {
            for (String product : products) {
                if (product.contains(".builder")) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public String toString() {
        return "RealtyEntity [property_id=" + property_id + ", listing_id=" + listing_id
                + ", prop_status=" + prop_status + ", address=" + address + ", price=" + price + "]";
    }
}
