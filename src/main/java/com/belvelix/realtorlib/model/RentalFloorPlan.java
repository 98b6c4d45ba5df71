/*
 * Gson holder for one floor plan of a rental. Snake_case keys arrive through SerializedName, and
 * the other fields arrive by field name.
 */
package com.belvelix.realtorlib.model;

import com.belvelix.realtor_core.javalib.model.domain.Photo;
import com.google.gson.annotations.SerializedName;

public class RentalFloorPlan {

    public float baths;
    public int beds;
    public String comment;
    public int deposit;
    public String description;
    public long id;
    public String name;

    /**
     * PropertyDetail reads photo.href only when this count is positive.
     */
    @SerializedName("photo_count")
    public int photoCount;

    public Photo photo;

    public int price;

    @SerializedName("price_hint")
    public String priceHint;

    @SerializedName("deposit_hint")
    public String depositHint;

    public int sqft;

    @SerializedName("client_display_text")
    public DisplayText clientDisplayText;

    @Override
    public String toString() {
        return "RentalFloorPlan [baths=" + baths + ", beds=" + beds + ", comment=" + comment + ", deposit=" + deposit
                + ", description=" + description + ", id=" + id + ", name=" + name + ", photoCount=" + photoCount
                + ", photo=" + photo + ", priceHint=" + priceHint + ", sqft=" + sqft + ", clientDisplayText="
                + clientDisplayText + "]";
    }

    /**
     * Preformatted strings for display, alongside the numeric fields of the enclosing plan.
     */
    public static class DisplayText {

        /** ex= "$995 - $1,003" */
        public String price;

        /** "425 Sq Ft<br> 1 Bed / 1 Bath" */
        @SerializedName("sqft_beds_baths")
        public String sqftBedsBaths;

        @SerializedName("floor_plan_type")
        public String floorPlanType;

        @Override
        public String toString() {
            return "DisplayText [price=" + price + ", sqftBedsBaths=" + sqftBedsBaths + ", floorPlanType="
                    + floorPlanType + "]";
        }
    }
}
