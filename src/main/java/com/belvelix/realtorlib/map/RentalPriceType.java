/*
 * Sorts a property's rental price into one of five bands, each tied to the id of the text view
 * used to show prices in that band. Communities are banded by their minimum price, and other
 * properties by their own price.
 */
package com.belvelix.realtorlib.map;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.model.Property;

/**
 * Describes types of rental price.
 */
enum RentalPriceType {
    // @formatter:off
    TYPE_1(R.id.map_pin_rental_text_1), // 1-999
    TYPE_2(R.id.map_pin_rental_text_2), // 1,000-9,999
    TYPE_3(R.id.map_pin_rental_text_3), // 100,000-999,999 and 100,000,000+
    TYPE_4(R.id.map_pin_rental_text_4), // 10,000-99,999 and 1,000,000-99,999,999
    TYPE_5(R.id.map_pin_rental_text_5); // no price
    // @formatter:on

    int textViewId;

    RentalPriceType(int textViewId) {
        this.textViewId = textViewId;
    }

    /**
     * Example: a community with priceMin 2,500,000 skips TYPE_5, TYPE_1 and TYPE_2, then matches
     * the 1,000,000–99,999,999 range and returns TYPE_4.
     */
    static RentalPriceType fromProperty(Property property) {
        int price;
        if (property.community != null) {
            price = property.community.priceMin;
        } else {
            price = property.getPrice();
        }

        // Zero and negative prices both count as "no price".
        if (price <= 0) {
            return TYPE_5;
        }
        // Since price is at least 1 here, this branch is taken only for prices of 1,000 or more.
        if (price < 1 || price > 999) {
            if (price <= 9999) {
                return TYPE_2;
            }
            // True for 10,000–99,999 and 1,000,000–99,999,999, because 1,000–9,999 returned above.
            // What is left is 100,000–999,999 and 100,000,000 and up, which fall to TYPE_3.
            if ((price < 100000 || price > 999999) && price < 100000000) {
                return TYPE_4;
            }
            return TYPE_3;
        }
        return TYPE_1;
    }
}
