package com.belvelix.realtor_core.javalib.model.responses;

import java.io.Serializable;

public class TrendResponse {
    public Trend trend;

    public Trend getTrend() {
        return trend;
    }

    /**
     * Only Trend implements Serializable; TrendResponse itself does not.
     */
    public static class Trend implements Serializable {

        private String state;
        private String type;
        private String name;
        private String price_sqft;
        private String price;
        private String for_sale;
        private String age_days;
        private String city;

        /**
         * Any unparsable input returns 0, so callers cannot tell a real 0 from a bad value. null,
         * "12.5", "1,200" and values beyond the int range all give 0.
         */
        private int stringToInt(String string) {
            try {
                return Integer.parseInt(string);
            } catch (NumberFormatException e) {
                //not a valid number
                return 0;
            }
        }

        /**
         * Gets city.
         *
         * @return The city
         */
        public String getCity() {
            return city;
        }

        /**
         * Gets the homes for sale.
         *
         * @return The homes for sale
         */
        public String getHomesForSale() {
            // The count comes back as the raw for_sale string, with no numeric parsing.
            return for_sale;
        }

        /**
         * Gets median days on market int.
         *
         * @return The age_days as integer
         */
        public int getIntMedianDaysOnMarket() {
            // This uses stringToInt, so "45" gives 45, while null or "n/a" gives 0.
            return stringToInt(age_days);
        }

        /**
         * Gets median price int.
         *
         * @return price as integer
         */
        public int getIntMedianPrice() {
            // A price such as "350000.00" gives 0, because parseInt rejects decimals.
            return stringToInt(price);
        }

        /**
         * Gets median price per sqft int.
         *
         * @return The price_sqft.
         */
        public int getIntMedianPricePerSqft() {
            return stringToInt(price_sqft);
        }

        /**
         * Gets median days on market.
         *
         * @return The age_days.
         */
        public String getMedianDaysOnMarket() {
            // This returns age_days unparsed and may be null, unlike getIntMedianDaysOnMarket.
            return age_days;
        }

        /**
         * Gets median price.
         *
         * @return The price
         */
        public String getMedianPrice() {
            return price;
        }

        /**
         * Gets median price per sqft.
         *
         * @return The price_sqft
         */
        public String getMedianPricePerSqft() {
            return price_sqft;
        }

        /**
         * Gets name.
         *
         * @return The name .
         */
        public String getName() {
            return name;
        }

        /**
         * Gets state.
         *
         * @return The state
         */
        public String getState() {
            return state;
        }

        /**
         * Gets type.
         *
         * @return The type
         */
        public String getType() {
            return type;
        }
    }
}
