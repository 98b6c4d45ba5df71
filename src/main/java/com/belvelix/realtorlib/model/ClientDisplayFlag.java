package com.belvelix.realtorlib.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * flags related to the display of the model.
 */
public class ClientDisplayFlag implements Normalizable, Serializable
{
    /**
     * Flags default to false when their key is absent.
     */
    @SerializedName("is_showcase")
    public boolean isShowcase;

    @SerializedName("is_new_listing")
    public boolean isNewListing;

    @SerializedName("suppress_map_pin")
    public boolean mapPinSuppressed; // true if the info suggests that map pin should not be displayed.

    @SerializedName("price_reduced")
    public boolean priceReduced;

    @SerializedName("has_specials")
    public boolean hasSpecials;

    /**
     * Boxed so an absent key (null) stays distinct from an explicit false, which normalize()
     * relies on.
     */
    @SerializedName(value = "cats")
    Boolean catAllowed;

    @SerializedName(value = "dogs")
    Boolean dogAllowed;

    @SerializedName(value = "pets")
    Boolean petAllowed;

    public PetPolicy petPolicy;

    public PresentationStatus presentationStatus;

    /**
     * Derived only by normalize() from the cats, dogs and pets flags.
     */
    public enum PetPolicy {
        NONE_ALLOWED, // catAllowed == false && dogAllowed == false && petAllowed == false
        ALL_ALLOWED, // catAllowed == true && dogAllowed == true || petAllowed == true
        DOG_ALLOWED, // dogAllowed == true
        CAT_ALLOWED, // catAllowed == true
        NOT_DEFINED  // all are null
    }

    /**
     * Values are mapped from snake_case JSON strings through SerializedName.
     */
    public enum PresentationStatus {

        /** 
         * Property is for sale.
         */
        @SerializedName("for_sale")
        FOR_SALE,

        /** 
         * Property was just taken properties off of the market.
         */
        @SerializedName("just_taken_off_market")
        JUST_TAKEN_OFF_MARKET,

        /** 
         * Property status recently sold.
         */
        @SerializedName("recently_sold")
        RECENTLY_SOLD,

        /** 
         * Property is not for sale.
         */
        @SerializedName("not_for_sale")
        NOT_FOR_SALE,

        /** 
         * Property is for rent.
         */
        @SerializedName("for_rent")
        FOR_RENT,
    }

    @Override
    public void normalize() {
        // Order matters. All-null is checked first, then "pets" true or cats and dogs both true
        // give ALL_ALLOWED. Example: cats=true, dogs=false gives CAT_ALLOWED. cats=false with the
        // others null gives NONE_ALLOWED.
        if (catAllowed == null && dogAllowed == null && petAllowed == null) {
            petPolicy = PetPolicy.NOT_DEFINED;
        } else if ((catAllowed == Boolean.TRUE && dogAllowed == Boolean.TRUE) || petAllowed == Boolean.TRUE) {
            petPolicy = PetPolicy.ALL_ALLOWED;
        } else if (catAllowed == Boolean.TRUE) {
            petPolicy = PetPolicy.CAT_ALLOWED;
        } else if (dogAllowed == Boolean.TRUE) {
            petPolicy = PetPolicy.DOG_ALLOWED;
        } else {
            // none of the flags is true
            petPolicy = PetPolicy.NONE_ALLOWED;
        }

    }
}
