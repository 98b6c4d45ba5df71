/*
 * Holds preformatted display strings for a listing, such as address, price, beds, baths, sizes,
 * links, and builder and subdivision details, plus a community id. Several fields start as empty
 * strings while the rest start as null, so when data is missing a getter returns either "" or null
 * depending on the field. Apart from mock, setAddressLong is the only writer in this class.
 * getWebUrl is the one getter with logic, because it falls back to rdc_url. mock builds a filled
 * sample.
 */
package com.belvelix.realtor_core.javalib.model.domain.property;

import java.io.Serializable;

public class ClientDisplayText implements Serializable {

    private String address_long;
    private String price_long;
    private String price_short;
    private String beds_long;
    private String beds_short;
    private String baths;
    private String sqft_long;
    private String sqft_short;
    private String pet_policy;
    private String web_url;
    private String community_name;
    /**
     * This is the only field that is not a string; it is a Long, so a missing id stays null rather
     * than becoming 0.
     */
    private Long community_id;
    private String lot_size;
    private String cal_tcpa_text;
    /**
     * The fields from here through advertiser_email_form_text default to "" rather than null, so
     * their getters return an empty string when nothing was assigned.
     */
    private String listing_date_name = "";
    private String listing_date_value = "";
    private String address_with_neighborhood = "";
    private String prop_type = "";
    private String prop_type_display_name = "";
    private String advertiser_email_form_text_with_floorplan = "";
    private String advertiser_email_form_text = "";

    /**
     * This value is read directly by getRdc_url and also serves as the fallback in getWebUrl.
     */
    private String rdc_url;
    private String plan_name;
    private String builder_name;

    private String contact_name;

    private String subdivision_href;

    private String subdivision_address;
    private String subdivision_name;

    /**
     * Returns a new object on each call. Four fields are left at their defaults: web_url, rdc_url,
     * community_id and prop_type. As a result, on this sample getWebUrl returns null,
     * getCommunityId returns null and getPropType returns "".
     */
    public static ClientDisplayText mock() {
        ClientDisplayText display_text = new ClientDisplayText();

        display_text.address_long = "101 Long Address Drive, SomePlace, SW, 80210";
        display_text.address_with_neighborhood = "101 Long Address Drive, Summerville, SomePlace, SW, 80210";
        display_text.advertiser_email_form_text = "Advertiser Email Form Text";
        display_text.advertiser_email_form_text_with_floorplan = "Advertiser Email Form Text with a floor plan";
        display_text.baths = "10 Baths";
        display_text.beds_long = "10 Long Beds";
        display_text.beds_short = "10 Beds";
        display_text.builder_name = "Bob the builder";
        display_text.cal_tcpa_text = "Hey, TCPA, What's up!!";
        display_text.community_name = "Summerville";
        display_text.contact_name = "Mr. Mister";
        display_text.listing_date_name = "Date Name? whatever that is";
        display_text.listing_date_value = "Feb 12, 2016";
        display_text.lot_size = "10,000 sf";
        display_text.pet_policy = "All Pets allowed.. Except frank";
        display_text.price_long = "$10,000,000 Dollars";
        display_text.price_short = "$10m";
        display_text.plan_name = "My Plan";
        display_text.sqft_long = "80,000 sqft";
        display_text.sqft_short = "80k";
        display_text.prop_type_display_name = "Condo";

        display_text.subdivision_address = "123 Some Subdivision";
        display_text.subdivision_href = "http://www.google.ca";
        display_text.subdivision_name = "SubDivided";

        return display_text;
    }


    public String getAddressLong() { return address_long; }

    public String getAddressWithNeighborhood() {
        return address_with_neighborhood;
    }

    public String getAdvertiserEmailFormText() {
        return advertiser_email_form_text;
    }

    public String getAdvertiser_email_form_text_with_floorplan() {
        return advertiser_email_form_text_with_floorplan;
    }

    public String getBaths() { return baths; }

    public String getBedsLong() { return beds_long; }

    public String getBedsShort() { return beds_short; }

    public String getBuilderName() { return builder_name; }

    public String getCalTcpaText() { return cal_tcpa_text; }

    /**
     * May return null, so unboxing the result to a long without a check throws
     * NullPointerException.
     */
    public Long getCommunityId() { return community_id; }

    public String getCommunityName() {
        return community_name;
    }

    public String getContactName() {
        return contact_name;
    }

    public String getListingDateName() {
        return listing_date_name;
    }

    public String getListingDateValue() {
        return listing_date_value;
    }

    public String getLotSize() { return lot_size; }

    public String getPetPolicy() { return pet_policy; }

    public String getPlanName() {
        return plan_name;
    }

    public String getPriceLong() { return price_long; }

    public String getPriceShort() { return price_short; }

    public String getPropType() {
        return prop_type;
    }

    public String getPropTypeDisplayName() {
        return prop_type_display_name;
    }

    public String getRdc_url() {
        return rdc_url;
    }

    public String getSqftLong() { return sqft_long; }

    public String getSqftShort() { return sqft_short; }

    public String getSubdivisionAddress() {
        return subdivision_address;
    }

    public String getSubdivisionHref() {
        return subdivision_href;
    }

    public String getSubdivisionName() {
        return subdivision_name;
    }

    /**
     * A null web_url falls back to rdc_url, but an empty string does not: a web_url of "" is
     * returned as it is. If both fields are null, the result is null.
     */
    public String getWebUrl() {
        return web_url == null ? rdc_url : web_url;
    }

    public void setAddressLong(String address_long) {
        this.address_long = address_long;
    }

    /**
     * Includes every field in declaration order, with strings in single quotes and community_id
     * unquoted. A null string prints as 'null', which cannot be told apart from the literal text
     * null.
     */
    @Override
    public String toString() {
        return "ClientDisplayText{" +
                "address_long='" + address_long + '\'' +
                ", price_long='" + price_long + '\'' +
                ", price_short='" + price_short + '\'' +
                ", beds_long='" + beds_long + '\'' +
                ", beds_short='" + beds_short + '\'' +
                ", baths='" + baths + '\'' +
                ", sqft_long='" + sqft_long + '\'' +
                ", sqft_short='" + sqft_short + '\'' +
                ", pet_policy='" + pet_policy + '\'' +
                ", web_url='" + web_url + '\'' +
                ", community_name='" + community_name + '\'' +
                ", community_id=" + community_id +
                ", lot_size='" + lot_size + '\'' +
                ", cal_tcpa_text='" + cal_tcpa_text + '\'' +
                ", listing_date_name='" + listing_date_name + '\'' +
                ", listing_date_value='" + listing_date_value + '\'' +
                ", address_with_neighborhood='" + address_with_neighborhood + '\'' +
                ", prop_type='" + prop_type + '\'' +
                ", prop_type_display_name='" + prop_type_display_name + '\'' +
                ", advertiser_email_form_text_with_floorplan='" + advertiser_email_form_text_with_floorplan + '\'' +
                ", advertiser_email_form_text='" + advertiser_email_form_text + '\'' +
                ", rdc_url='" + rdc_url + '\'' +
                ", plan_name='" + plan_name + '\'' +
                ", builder_name='" + builder_name + '\'' +
                ", contact_name='" + contact_name + '\'' +
                ", subdivision_href='" + subdivision_href + '\'' +
                ", subdivision_address='" + subdivision_address + '\'' +
                ", subdivision_name='" + subdivision_name + '\'' +
                '}';
    }
}
