package com.belvelix.realtorlib.model;

import com.belvelix.realtor_core.javalib.model.domain.Phone;
import com.belvelix.realtor_core.javalib.model.domain.Photo;
import com.google.gson.annotations.SerializedName;
import com.belvelix.realtorlib.util.RealtorLog;
import com.belvelix.realtorlib.util.Strings;
import com.belvelix.realtorlib.util.UnknownDataException;
import com.belvelix.realtorlib.util.json.JsonException;
import com.belvelix.realtorlib.util.json.StrictJsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Advertiser implements Normalizable
{
    static final String LOG_TAG = Advertiser.class.getSimpleName();

    public String name;

    public AdvertiserType advertiserType;

    /**
     * Raw type text as received; normalize maps it into advertiserType, which keeps its earlier
     * value when the text matches no AdvertiserType.
     */
    String type;
    public Photo photo;
    public long id;
    public String email;
    public String slogan;

    /**
     * Filled by applyJson with at most one entry per phone type and no fax entries; getPhone reads
     * only the first entry.
     */
    List<Phone> phones;
    /**
     * When non-empty, getPhone returns this ahead of anything in phones.
     */
    String client_display_phone;
    String client_display_card_text;

    @SerializedName("advertiser_id")
    public long advertiserId;

    @SerializedName("billing_id")
    public String billingId;

    @SerializedName("nrdsid")
    public String nrdsId;

    @SerializedName("href")
    public String websiteUrl;

    @SerializedName("hours")
    public List<OfficeHour> officeHours;

    /**
     * flag to indicate if this was displayed.
     */
    private boolean displayed;

    private boolean emailEnabled = true;
    /**
     * The phone switches start true and hide the phone only when getPhone is asked for display;
     * getPhone(false) ignores them.
     */
    private boolean phoneEnabled = true;
    private boolean phoneVisible = true;
    private boolean forBuyer;

    
    /**
     * Flag to designate if this advertiser applies to buy mode.
     */
    public Advertiser(boolean forBuyer) {
        super();
        this.forBuyer = forBuyer;
    }
    
    /**
     * Leaves forBuyer false.
     */
    public Advertiser() {
        super();
    }

    public static class OfficeHour {

        @SerializedName("day")
        public List<String> days;

        @SerializedName("start_time")
        public String startTime;

        @SerializedName("end_time")
        public String endTime;

        @Override
        public String toString() {
            return "OfficeHour [days=" + days + ", startTime=" + startTime + ", endTime=" + endTime + "]";
        }
    }

    @Override
    public void normalize() {
        // A null type skips the lookup; an unknown one is logged and advertiserType is left
        // unchanged.
        if (type != null) {
            try {
                advertiserType = AdvertiserType.findByValue(type);
            } catch (UnknownDataException e) {
                RealtorLog.e(LOG_TAG, "fail to normalize.", e);
            }
        }
        // Set on every normalize call, so isDisplayed then depends only on whether any display
        // field has text.
        displayed = true;
        if (Strings.isNonEmpty(websiteUrl)) {
            websiteUrl = websiteUrl.toLowerCase(Locale.getDefault());

            if (!websiteUrl.startsWith("http://")) {
                websiteUrl = "http://" + websiteUrl;
            }
        }
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getSlogan() {
        return slogan;
    }

    public String getImageUrl() {
        return photo != null ? photo.href : null;
    }

    public String getWebsiteUrl() {
        return websiteUrl;
    }

    public long getAdvertiserId() {
        return advertiserId;
    }

    public String getAdvertiserIdAsString() {
        // Zero is treated as no id, so callers get null rather than "0".
        return advertiserId == 0 ? null : Long.toString(advertiserId);
    }

    /**
     * Checks run in order: for display, a disabled or hidden phone gives ""; otherwise a non-empty
     * client_display_phone wins, then the number of the first entry in phones, and with neither
     * the result is "". Example: empty client_display_phone and phones holding a mobile then an
     * office number gives the mobile number.
     */
    public String getPhone(boolean forDisplay) {
        String result = "";

        // if not forDisplay, return what we have
        if (!phoneEnabled && forDisplay) {
            result = "";
        } else if (forDisplay && phoneVisible == false) {
            // same as above
            result = "";
        } else if (Strings.isNonEmpty(client_display_phone)) {
            result = client_display_phone;
        } else if (phones != null) {
            for (Phone phone : phones) {
                result = phone.number;
                break;
            }
        }

        return result;

    }

    public String getClientDisplayCardText() {
        return client_display_card_text;
    }

    public void setAdvertiserId(long advertiserId) {
        this.advertiserId = advertiserId;
    }

    public void setDisplayed(boolean displayed) {
        this.displayed = displayed;
    }

    public boolean isDisplayed() {
        // True only when displayed is set and at least one of name, website, image URL, slogan or
        // display phone has non-whitespace text; a hidden or disabled phone does not count.
        return displayed
                && (has(name)
                    || has(websiteUrl)
                    || has(getImageUrl())
                    || has(slogan)
                    || has(getPhone(true)));
    }

    public boolean isForBuyer() {
        return forBuyer;
    }

    public boolean isEmailEnabled() {
        return emailEnabled;
    }

    public void setEmailEnabled(boolean emailEnabled) {
        this.emailEnabled = emailEnabled;
    }

    public boolean isPhoneEnabled() {
        return phoneEnabled;
    }

    public void setPhoneEnabled(boolean phoneEnabled) {
        this.phoneEnabled = phoneEnabled;
    }

    public boolean isPhoneVisible() {
        return phoneVisible;
    }

    public void setPhoneVisible(boolean phoneVisible) {
        this.phoneVisible = phoneVisible;
    }

    public static String formatSocialBioUrl(long advertiserId) {
        // An id of zero leaves the advid parameter with an empty value.
        String sAdvId = advertiserId == 0 ? "" : Long.toString(advertiserId);
        StringBuilder sb = new StringBuilder();

        sb.append("http://www.homes.example/bio/?");
        sb.append("advid").append("=").append(sAdvId);
        sb.append("&");
        sb.append("pageStyle=consistent&color=efefef&bgcolor=666666&bgcolor2=cccccc");

        return sb.toString();
    }

    public void applyJson(StrictJsonObject jsonData) throws JsonException {
        // Reads fields by key and overwrites them; phones is replaced by a new list on each call,
        // so earlier entries do not carry over.
        name = Strings.trimSafely(jsonData.optString("name"));
        advertiserId = jsonData.optLong("advertiser_id");

        phones = new ArrayList<Phone>();
        // reads "phone1", "phone2", ... until one is missing
        for (int i = 1; applyPhoneJson(jsonData, i); i++) {
            ;
        }

        email = jsonData.optString("email");

        websiteUrl = jsonData.optString("href");

        StrictJsonObject photoObj = jsonData.optJsonObject("photo");
        if (photoObj != null) {
            // Only the trimmed href of the photo object is kept; the other Photo arguments are
            // empty.
            photo = new Photo(photoObj.optString("href").trim(), "", "", "", new ArrayList<>());
        }

        slogan = jsonData.optString("slogan");
    }

    /**
     * Returns whether the key phoneN exists, even when the entry is then skipped as fax or as a
     * repeated type, so the scan in applyJson goes on past such entries.
     */
    private boolean applyPhoneJson(StrictJsonObject jsonData, int phoneNumber) throws JsonException {
        boolean isFound = false;

        String phoneKey = "phone" + phoneNumber;
        StrictJsonObject phoneObj = jsonData.optJsonObject(phoneKey);
        if (phoneObj != null) {
            isFound = true;

            String phoneType = phoneObj.getString("type");
            // A blank type falls back to the key itself, such as "phone2", so untyped entries do
            // not collide with one another.
            if (Strings.isEmptyOrWhiteSpace(phoneType)) {
                phoneType = phoneKey;
            }

            if (!phoneType.equals("fax")) {
                // keep only the first phone of each type
                if (getPhoneByType(phoneType) == null) {
                    String phoneNumberValue = phoneObj.getString("number");
                    phones.add(new Phone(phoneType, phoneNumberValue));
                }
            }
        }

        return isFound;
    }

    /**
     * Linear search by exact type string; returns null when phones holds no entry of that type
     * yet.
     */
    private Phone getPhoneByType(String phoneType) {
        Phone result = null;

        for (Phone phone : phones) {
            if (phoneType.equals(phone.type)) {
                result = phone;
                break;
            }
        }

        return result;
    }

    /**
     * Null, empty and whitespace-only strings all count as absent.
     */
    static boolean has(String s) {
        return !Strings.isEmptyOrWhiteSpace(s);
    }

    /**
     * Test if is equal.
     * 
     * @param obj
     *            the object
     * @return true, if successful
     */
    @Override
    public boolean equals(final Object obj) {
        boolean result = false;

        if (this == obj) {
            result = true;
        } else if ((obj != null) && (getClass() == obj.getClass())) {

            Advertiser other = (Advertiser) obj;

            // Either id alone can match: advertiserId 5 with id 0 equals advertiserId 5 with id 7,
            // while two objects with both ids zero are equal only when they are the same instance.
            result = ((advertiserId != 0) && (advertiserId == other.advertiserId)) || ((id != 0) && (id == other.id));
        }

        return result;
    }

    /**
     * Hash code.
     * 
     * @return the int
     */
    @Override
    public int hashCode() {

        // equals() matches on either id alone, and such matches chain across both ids, so every
        // advertiser with any id set must share one hash code.
        if (advertiserId != 0 || id != 0) {
            return 1;
        }

        // Neither id is set here, so the hash is the fixed 31 * 31 (961).
        return 31 * 31;
    }

}
