/*
 * A plain holder for search parameters, with every field a public String in snake_case. Numeric
 * bounds, yes/no flags and dates are all kept as text, and a field left unset stays null. No
 * parsing, defaulting or validation happens here. toString prints every field in a grouped order
 * rather than declaration order.
 */
package com.belvelix.realtor_core.javalib.model.domain;

public class Query {
    /**
     * Stored as text exactly as assigned; nothing in this class reads or interprets it.
     */
    public String points;
    public String address;
    public String sort;
    /**
     * Each range is split into separate _min and _max fields that are set independently, so either
     * bound may be null on its own.
     */
    public String price_min;
    public String price_max;
    public String neighborhood;
    public String city;
    public String days_on_market;
    public String features;
    /**
     * Flags are strings too, so this class has no notion of true or false and carries whatever
     * text is stored.
     */
    public String is_new_construction;
    public String is_pending;
    public String is_contingent;
    public String is_recently_sold;
    public String prop_status;
    public String age_max;
    public String is_foreclosure;
    public String lot_sqft_min;
    public String listed_date_min;
    public String recently_removed_from_mls;
    public String state_code;
    public String postal_code;
    public String mapi_community_features;
    public String age_min;
    public String open_house_date_min;
    public String baths_max;
    public String baths_min;
    public String prop_type;
    public String loc;
    public String reduced;
    public String sqft_min;
    public String mls_id;
    public String radius;
    public String allows_cats;
    public String allows_dogs;
    public String beds_min;
    public String beds_max;
    public String open_house_date_max;

    @Override
    public String toString() {
        // A null field prints inside the quotes as city='null', so it reads the same as the
        // literal text null. Location fields come first, then sort, price, beds, baths, size and
        // age bounds, status, dates and features, with the pet flags last.
        return "Query{" +
                "address='" + address + '\'' +
                ", radius='" + radius + '\'' +
                ", city='" + city + '\'' +
                ", neighborhood='" + neighborhood + '\'' +
                ", state_code='" + state_code + '\'' +
                ", postal_code='" + postal_code + '\'' +
                ", points='" + points + '\'' +
                ", loc='" + loc + '\'' +
                ", mls_id='" + mls_id + '\'' +
                ", sort='" + sort + '\'' +
                ", price_min='" + price_min + '\'' +
                ", price_max='" + price_max + '\'' +
                ", beds_min='" + beds_min + '\'' +
                ", beds_max='" + beds_max + '\'' +
                ", baths_min='" + baths_min + '\'' +
                ", baths_max='" + baths_max + '\'' +
                ", sqft_min='" + sqft_min + '\'' +
                ", lot_sqft_min='" + lot_sqft_min + '\'' +
                ", age_min='" + age_min + '\'' +
                ", is_new_construction='" + is_new_construction + '\'' +
                ", age_max='" + age_max + '\'' +
                ", prop_type='" + prop_type + '\'' +
                ", prop_status='" + prop_status + '\'' +
                ", is_recently_sold='" + is_recently_sold + '\'' +
                ", recently_removed_from_mls='" + recently_removed_from_mls + '\'' +
                ", listed_date_min='" + listed_date_min + '\'' +
                ", days_on_market='" + days_on_market + '\'' +
                ", reduced='" + reduced + '\'' +
                ", is_pending='" + is_pending + '\'' +
                ", is_contingent='" + is_contingent + '\'' +
                ", features='" + features + '\'' +
                ", mapi_community_features='" + mapi_community_features + '\'' +
                ", open_house_date_min='" + open_house_date_min + '\'' +
                ", open_house_date_max='" + open_house_date_max + '\'' +
                ", is_foreclosure='" + is_foreclosure + '\'' +
                ", allows_dogs='" + allows_dogs + '\'' +
                ", allows_cats='" + allows_cats + '\'' +
                '}';
    }
}
