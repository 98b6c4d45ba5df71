/*
 * Holds the same five rental price bands and text view ids as RentalPriceType. Its fromProperty
 * has the return type of that enum, so callers get RentalPriceType values rather than values of
 * this enum.
 */
package com.belvelix.realtorlib.map;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.model.Property;

/**
 * Describes types of rental price.
 */
@SuppressWarnings("unused")
enum RentalPriceType2 {
    TYPE_1(R.id.map_pin_rental_text_1), // 1-999
    TYPE_2(R.id.map_pin_rental_text_2), // 1,000-9,999
    TYPE_3(R.id.map_pin_rental_text_3), // 100,000-999,999 and 100,000,000+
    TYPE_4(R.id.map_pin_rental_text_4), // 10,000-99,999 and 1,000,000-99,999,999
    TYPE_5(R.id.map_pin_rental_text_5); // no price

    int textViewId;

    RentalPriceType2(int textViewId) {
        this.textViewId = textViewId;
    }

    /**
     * Reads the community's minimum price when a community is attached, and the property price
     * otherwise. It then returns null whatever the price is.
     */
    static RentalPriceType fromProperty(Property property) {
        int price;
        if (property.community != null) {
            price = property.community.priceMin;
        } else {
            price = property.getPrice();
        }
        return null;
    }
}
