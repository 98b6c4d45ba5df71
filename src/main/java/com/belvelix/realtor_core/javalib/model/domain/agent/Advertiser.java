/*
 * Holds one advertiser's contact and display data, filled by Gson (several fields take their JSON
 * key from @SerializedName). The free-form type string is resolved to an AdvertiserType, either by
 * normalize() or lazily on the first getAdvertiserType() call. getPhone() checks the phoneEnabled
 * flag first, then the client override number, then the list from getPhoneList(). getPhoneList()
 * chooses its source by that resolved type. isDisplayed() combines the displayed flag, which
 * normalize() sets, with those getters, so it needs content as well as the flag. Two instances
 * count as the same advertiser when either their numeric or their string id matches.
 */
package com.belvelix.realtor_core.javalib.model.domain.agent;

import com.google.gson.annotations.SerializedName;
import com.belvelix.realtorlib.model.Normalizable;
import com.belvelix.realtor_core.javalib.model.domain.Phone;
import com.belvelix.realtor_core.javalib.model.domain.Photo;
import com.belvelix.realtor_core.utils.Strings;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Advertiser implements Normalizable, Serializable {
    /**
     * Compared ignoring case with each Phone's type, so a phone typed "Fax" or "FAX" is left out
     * of getPhoneList().
     */
    private static final String FAX = "fax";
    /**
     * Cache for the parsed type; it stays null when type is null or matches no constant, and then
     * the lookup runs again on every getAdvertiserType() call.
     */
    private AdvertiserType advertiserType;
    /**
     * False until normalize() or setDisplayed(true) runs, and isDisplayed() returns false while it
     * is false.
     */
    private boolean displayed;
    @SerializedName("advertiser_id")
    public long advertiserId;
    public String client_display_card_text;
    String client_display_phone;
    public String email;
    public String id;
    public String name;
    public String office_name;
    public String state_license;
    public String slogan;
    @SerializedName("hours_raw")
    public String officeHours;
    public Photo photo;
    Phone phone1;
    Phone phone2;
    Phone phone3;
    Phone phone4;
    /**
     * Used as is for builders, and for other types only when none of phone1 to phone4 survives the
     * fax filter.
     */
    public List<Phone> phones;
    String type;
    @SerializedName("href")
    private
    String websiteUrl;
    private boolean emailEnabled = true;
    private boolean phoneEnabled = true;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Advertiser advertiser = (Advertiser) o;

        if ((advertiserId != 0 && (advertiserId == advertiser.advertiserId))
                || (!Strings.isNullOrEmpty(id) && Strings.equal(id, advertiser.id))) {
            return true;
        }

        return false;
    }

    public long getAdvertiserId() {
        return advertiserId;
    }

    public String getAdvertiserIdAsString() {
        if (advertiserId == 0) {
            return null;
        }
        return Long.toString(this.advertiserId);
    }

    public AdvertiserType getAdvertiserType() {
        // Fills the cache only while it is empty, so a value given to setAdvertiserType() is kept
        // here.
        if (advertiserType == null && type != null) {

            advertiserType = AdvertiserType.findByValue(type);
        }
        return advertiserType;
    }

    public String getClientDisplayCardText() {
        return client_display_card_text;
    }

    public String getClientDisplayPhone() {
        return client_display_phone;
    }

/**
	 *returns the email address of this advertiser.
	 */
    public String getEmail() {
        return email;
    }

    public String getId() {
        return id;
    }

/**gets the image URL
	 */
    public String getImageUrl() {
        String imageUrl = null;
        if (photo != null) {
            imageUrl = photo.href;
        }
        return imageUrl;
    }

    public String getLicenseNumber() {
        return state_license;
    }

/**gets the primary name of this advertiser.
	 */
    public String getName() {
        // Trims surrounding whitespace, so a name of only spaces comes back as an empty string.
        if (name != null) {
            return name.trim();
        }
        return null;
    }

    public String getOfficeHours() {
        return officeHours;
    }

    public String getOfficeName() {
        if (office_name != null) {
            return office_name.trim();
        }
        return null;
    }

    public String getPhone() {

        // A disabled phone yields "" even when an override number is set.
        if (!phoneEnabled) {
            // no phone # if not enabled
            return "";
        }

        // give precedence to client phone overrideable number
        if (client_display_phone != null && !client_display_phone.isEmpty()) {
            return client_display_phone;
        }

        // Never returns null: the result is the override, a non-empty number, or "". With phone1
        // typed fax and phone2 holding an empty number, the list is [phone2], phones is not
        // consulted, and the result is "".
        String phoneNumber = "";

        List<Phone> phoneList = getPhoneList();
        if (phoneList != null && !phoneList.isEmpty()) {
            for (Phone phone : phoneList) {
                if (null != phone &&
                        null != phone.number &&
                        !phone.number.isEmpty()) {
                    phoneNumber = phone.number;
                    break;
                }
            }
        }

        return phoneNumber;
    }

    public Phone getPhone1() {
        return phone1;
    }

    public Phone getPhone2() {
        return phone2;
    }

    public Phone getPhone3() {
        return phone3;
    }

    public Phone getPhone4() {
        return phone4;
    }

    public List<Phone> getPhoneList() {
        // A builder gets the phones list itself, which can be null and is not copied.
        if (getAdvertiserType() == AdvertiserType.BUILDER) {
            return phones;
        }

        List<Phone> phoneList = new ArrayList<>();

        // A phone whose type is null is kept, because the fax comparison is false for null.
        if (phone1 != null && !FAX.equalsIgnoreCase(phone1.type)) {
            phoneList.add(phone1);
        }

        if (phone2 != null && !FAX.equalsIgnoreCase(phone2.type)) {
            phoneList.add(phone2);
        }

        if (phone3 != null && !FAX.equalsIgnoreCase(phone3.type)) {
            phoneList.add(phone3);
        }

        if (phone4 != null && !FAX.equalsIgnoreCase(phone4.type)) {
            phoneList.add(phone4);
        }

        // The fallback copies phones whole, so the fax filter does not apply to it.
        if (phoneList.size() == 0 && phones != null && phones.size() > 0) {
            phoneList.addAll(phones);
        }

        return phoneList;
    }

    public Photo getPhoto() {
        return photo;
    }

    public String getSlogan() {
        return slogan;
    }

    public String getType() {
        return type;
    }

    public String getWebsiteUrl() {

        if (websiteUrl != null && !websiteUrl.isEmpty()) {

            String lowercaseUrl = this.websiteUrl.toLowerCase(Locale.getDefault());
            if (!lowercaseUrl.startsWith("http://") && !lowercaseUrl.startsWith
                    ("https://")) {
                return "http://" + this.websiteUrl;
            }
        }

        return websiteUrl;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // equals() matches on either id alone, and such matches chain across both ids, so every
        // advertiser with any id set must share one hash code.
        if (advertiserId != 0 || !Strings.isNullOrEmpty(id)) {
            return result;
        }
        // Reached only when advertiserId is 0, which adds nothing here: 31*1+0 = 31, then 31*31
        // plus the id's hash, which is 961 when id is null.
        result = prime * result + (int) (advertiserId ^ (advertiserId >>> 32));
        result = prime * result + ((id == null) ? 0 : id.hashCode());
        return result;
    }

    public boolean isDisplayed() {
        // Content is read through the getters, so a disabled phone contributes "" and a website
        // counts after its scheme is added.
        return displayed && (
                Strings.isNonEmpty(getName())
                        || Strings.isNonEmpty(getWebsiteUrl())
                        || Strings.isNonEmpty(getImageUrl())
                        || Strings.isNonEmpty(slogan)
                        || Strings.isNonEmpty(getPhone())
        );
    }

    public boolean isEmailEnabled() {
        return emailEnabled;
    }

    public boolean isPhoneEnabled() {
        return phoneEnabled;
    }

    @Override
    public void normalize() {

        if (type != null) {
            advertiserType = AdvertiserType.findByValue(type);
        }
        displayed = true;
    }

    public void setAdvertiserType(AdvertiserType advertiserType) {
        this.advertiserType = advertiserType;
    }

    public void setDisplayed(boolean displayed) {
        this.displayed = displayed;
    }

    public void setEmailEnabled(boolean emailEnabled) {
        this.emailEnabled = emailEnabled;
    }

    public void setPhoneEnabled(boolean phoneEnabled) {
        this.phoneEnabled = phoneEnabled;
    }

    public void setWebsiteUrl(String websiteUrl) {
        this.websiteUrl = websiteUrl;
    }

}
