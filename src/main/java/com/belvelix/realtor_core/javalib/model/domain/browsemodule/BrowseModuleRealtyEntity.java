/*
 * Adds a nested value type, AdditionalInfo, to the RealtyEntity hierarchy; the outer class
 * declares no fields or methods of its own here. AdditionalInfo holds eleven public string fields,
 * with equals and hashCode based on all of them, so two instances built from the same strings
 * compare equal and can serve as HashMap keys or HashSet members.
 */
package com.belvelix.realtor_core.javalib.model.domain.browsemodule;

import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity;

import java.io.Serializable;
import java.util.Objects;

public class BrowseModuleRealtyEntity extends RealtyEntity implements Serializable {

    /**
     * All fields are public and mutable. An instance whose fields change after it goes into a
     * HashSet or HashMap hashes differently and will not be found again.
     */
    public static class AdditionalInfo implements Serializable {
        public String compared_price;
        public String compared_price_diff;
        public String price_display;
        public String beds_display;
        public String baths_display;
        public String sqft_display;
        public String compared_sqft;
        public String compared_sqft_diff;
        public String compared_lot_size;
        public String compared_year_built;
        public String photo_url;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // Comparing getClass instead of using instanceof means a subclass instance is never
            // equal to a plain AdditionalInfo, which keeps equals symmetric.
            if (o == null || getClass() != o.getClass()) return false;
            AdditionalInfo that = (AdditionalInfo) o;
            // Objects.equals counts two nulls as equal. The & operator evaluates all eleven
            // comparisons, with the same result && would give.
            return Objects.equals(compared_price, that.compared_price) &
                    Objects.equals(compared_price_diff, that.compared_price_diff) &
                    Objects.equals(price_display, that.price_display) &
                    Objects.equals(beds_display, that.beds_display) &
                    Objects.equals(baths_display, that.baths_display) &
                    Objects.equals(sqft_display, that.sqft_display) &
                    Objects.equals(compared_sqft, that.compared_sqft) &
                    Objects.equals(compared_sqft_diff, that.compared_sqft_diff) &
                    Objects.equals(compared_lot_size, that.compared_lot_size) &
                    Objects.equals(compared_year_built, that.compared_year_built) &
                    Objects.equals(photo_url, that.photo_url);
        }

        @Override
        public int hashCode() {
            // Starts at 17 and folds in each field as result * 31 + fieldHash, with null adding 0,
            // so fields that equals treats as equal give equal hashes. With every field null the
            // result is 17 times 31 to the eleventh power, wrapped to int.
            int result = 17;
            result = 31 * result + (compared_price == null ? 0 : compared_price.hashCode());
            result = 31 * result + (compared_price_diff == null ? 0 : compared_price_diff.hashCode());
            result = 31 * result + (price_display == null ? 0 : price_display.hashCode());
            result = 31 * result + (beds_display == null ? 0 : beds_display.hashCode());
            result = 31 * result + (baths_display == null ? 0 : baths_display.hashCode());
            result = 31 * result + (sqft_display == null ? 0 : sqft_display.hashCode());
            result = 31 * result + (compared_sqft == null ? 0 : compared_sqft.hashCode());
            result = 31 * result + (compared_sqft_diff == null ? 0 : compared_sqft_diff.hashCode());
            result = 31 * result + (compared_lot_size == null ? 0 : compared_lot_size.hashCode());
            result = 31 * result + (compared_year_built == null ? 0 : compared_year_built.hashCode());
            result = 31 * result + (photo_url == null ? 0 : photo_url.hashCode());
            return result;
        }
    }

}
