/*
 * Collects the fields of an email lead; ForsaleLeadEvent serializes it with Gson, so the
 * snake_case field names become the JSON keys. Each setter stores one value and returns this, so
 * calls chain in any order. Fields whose setter is never called stay null, and Gson's default
 * settings leave null fields out of the output.
 */
package com.belvelix.realtorlib.service;

class EmailLeadData {
    String advertiser_id;
    String from_email;
    String form_type;

    String message_subject;
    String message_body;
    String message_modified; // "true" | "false"
    String from_name;
    String from_phone;
    String listing_id;
    String page_section;
    String to_email;
    /**
     * Boxed so that a null value, meaning "not given", can be told apart from an explicit false.
     */
    Boolean contact_lender;
    String credit_range;

    public EmailLeadData setFromEmail(String fromEmail) {
        this.from_email = fromEmail;
        return this;
    }

    public EmailLeadData setFromName(String name) {
        this.from_name = name;
        return this;
    }

    public EmailLeadData setFromPhone(String phone) {
        this.from_phone = phone;
        return this;
    }

    public EmailLeadData setToEmail(String toEmail) {
        this.to_email = toEmail;
        return this;
    }

    public EmailLeadData setMessageSubject(String subject) {
        this.message_subject = subject;
        return this;
    }

    public EmailLeadData setMessageBody(String messageBody) {
        this.message_body = messageBody;
        return this;
    }

    /**
     * Stored as the text "true" or "false" rather than a boolean, so the JSON holds a string
     * value.
     */
    public EmailLeadData setFromMessageModified(boolean modified) {
        this.message_modified = modified ? "true" : "false";
        return this;
    }

    /**
     * The numeric id is stored as decimal text, e.g. 1234L becomes "1234", so the JSON holds a
     * string.
     */
    public EmailLeadData setListingId(long listingId) {
        this.listing_id = Long.toString(listingId);
        return this;
    }

    public EmailLeadData setFormType(String formType) {
        this.form_type = formType;
        return this;
    }

    public EmailLeadData setPageSection(String pageSection) {
        this.page_section = pageSection;
        return this;
    }

    public EmailLeadData setAdvertiserId(String advertiserId) {
        this.advertiser_id = advertiserId;
        return this;
    }

    public EmailLeadData setContactLender(Boolean contactLender) {
        this.contact_lender = contactLender;
        return this;
    }

    public EmailLeadData setCreditRange(String creditRange) {
        this.credit_range = creditRange;
        return this;
    }
}
