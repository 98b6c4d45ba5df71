/*
 * The private snake_case fields carry the JSON key names, and with no declared constructor or
 * setters they are filled by reflection, as Gson does, then read through the getters. When a key
 * is missing, object and String fields stay null and the boolean flags read false. The nested
 * LeadForm and LocalPhones are Serializable too, because serializing this object writes its
 * fields, and a field that is not Serializable would throw NotSerializableException.
 */
package com.belvelix.realtor_core.javalib.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One entry of a listing's lead_forms list: the form of one type with the lead attributes that go
 * with it (lead type, cashback and flip-the-market flags, local phone numbers).
 */
public class LeadFormsData implements Serializable {

    /**
     * Fixed at 1 so serialized copies stay readable while the fields are unchanged; changing it
     * makes older serialized data fail to load with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private LeadFormType type;
    private String property_id;
    private String listing_id;
    private String lead_type;
    private String disclaimer_text;
    private boolean show_text_leads;
    private boolean cashback_enabled;
    private boolean flip_the_market_enabled;
    private boolean rental_flip_the_market_enabled;
    private String local_phone;
    private LocalPhones local_phones;
    private LeadForm form;

    public LeadFormType getType() {
        return type;
    }

    public String getPropertyId() {
        return property_id;
    }

    public String getListingId() {
        return listing_id;
    }

    public String getLeadType() {
        return lead_type;
    }

    public String getDisclaimerText() {
        return disclaimer_text;
    }

    public boolean showTextLeads() {
        return show_text_leads;
    }

    public boolean isCashbackEnabled() {
        return cashback_enabled;
    }

    public boolean isFlipTheMarketEnabled() {
        return flip_the_market_enabled;
    }

    public boolean isRentalFlipTheMarketEnabled() {
        return rental_flip_the_market_enabled;
    }

    public String getLocalPhone() {
        return local_phone;
    }

    public LocalPhones getLocalPhones() {
        return local_phones;
    }

    public LeadForm getLeadForm() {
        return form;
    }

    /**
     * SerializedName maps each JSON string, such as "showcase_select", to its constant; with Gson,
     * a string not among these four leaves type null.
     */
    public enum LeadFormType {
        @SerializedName("classic") CLASSIC,
        @SerializedName("showcase_select") SHOWCASE_SELECT,
        @SerializedName("choice") CHOICE,
        @SerializedName("moving") MOVING
    }

    /**
     * Holds only the required-to-display flag; ListingDetail.getLeadForm returns this object for a
     * given form type.
     */
    public static class LeadForm implements Serializable {

        private static final long serialVersionUID = 1L;

        private boolean lead_form_required_to_display;

        public boolean isLeadFormRequiredToDisplay() {
            return lead_form_required_to_display;
        }
    }

    public static class LocalPhones implements Serializable {

        private static final long serialVersionUID = 1L;

        private String local_number;

        public String getLocalNumber() {
            return local_number;
        }
    }
}
