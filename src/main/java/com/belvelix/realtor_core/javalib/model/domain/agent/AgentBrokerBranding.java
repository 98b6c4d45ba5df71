/*
 * Reads the branding for one listing, split into an agent section and an office section, each
 * holding a details block and a photo_attribution block. Every getter reaches a single string
 * through the static accessors of BrandingSection and Details. The field initializers give each
 * section and block an empty default, so these chains dereference without null checks. The photo
 * phone, photo slogan and agent slogan getters try the agent first and fall back to the office
 * only on null. The has* methods count any non-null value, empty strings included, as present.
 */
package com.belvelix.realtor_core.javalib.model.domain.agent;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AgentBrokerBranding implements Serializable {

    /**
     * Taken from the office's photo attribution only; the agent's section is not consulted.
     */
    public String getAccentColor() {
        return Details.getAccentColor2(BrandingSection.getPhotoAttribution(listing_office));
    }

    public String getAdditionalInfoAgentLicenseNumber() {
        return Details.getStateLicense(BrandingSection.getDetails(listing_agent));
    }

    public String getAdditionalInfoAgentLink() {
        // Both link getters pass the raw link through getWebLink(), so an empty link becomes null.
        return getWebLink(Details.getLink(BrandingSection.getDetails(listing_agent)));
    }

    public String getAdditionalInfoAgentName() {
        return Details.getName(BrandingSection.getDetails(listing_agent));
    }

    public String getAdditionalInfoAgentPhone() {
        return Details.getPhone(BrandingSection.getDetails(listing_agent));
    }

    public String getAdditionalInfoAgentPhoto() {
        return Details.getPhoto(BrandingSection.getDetails(listing_agent));
    }

    public boolean getAdditionalInfoApplyRealtorBranding() {
        // True only for the string "true" in any case; null or any other text gives false.
        return "true".equalsIgnoreCase(Details.getShowRealtorLogo(BrandingSection.getDetails(listing_agent)));
    }

    public String getAdditionalInfoOfficeLink() {
        return getWebLink(Details.getLink(BrandingSection.getDetails(listing_office)));
    }

    public String getAdditionalInfoOfficeName() {
        return Details.getName(BrandingSection.getDetails(listing_office));
    }

    public String getAdditionalInfoOfficePhone() {
        return Details.getPhone(BrandingSection.getDetails(listing_office));
    }

    public String getAdditionalInfoOfficePhoto() {
        return Details.getPhoto(BrandingSection.getDetails(listing_office));
    }

    public String getAgentSlogan() {
        // Same result as getPhotoSlogan(). An empty agent slogan does not trigger the office
        // fallback, because only null does.
        String slogan = Details.getSlogan(BrandingSection.getPhotoAttribution(listing_agent));
        if (slogan == null)
            slogan = Details.getSlogan(BrandingSection.getPhotoAttribution(listing_office));
        return slogan;
    }

    public String getBrandingTeamName() {
        return teamName;
    }

    public String getOfficeSlogan() {
        return Details.getSlogan(BrandingSection.getPhotoAttribution(listing_office));
    }

    public String getPhotoAgentName() {
        return Details.getName(BrandingSection.getPhotoAttribution(listing_agent));
    }

    public String getPhotoOfficeName() {
        return Details.getName(BrandingSection.getPhotoAttribution(listing_office));
    }

    public String getPhotoPhone() {
        // Falls back to the office photo phone only when the agent value is null.
        String phone = Details.getPhone(BrandingSection.getPhotoAttribution(listing_agent));
        if (phone == null)
            phone = Details.getPhone(BrandingSection.getPhotoAttribution(listing_office));
        return phone;
    }

    public String getPhotoSlogan() {
        String slogan = Details.getSlogan(BrandingSection.getPhotoAttribution(listing_agent));
        if (slogan == null)
            slogan = Details.getSlogan(BrandingSection.getPhotoAttribution(listing_office));
        return slogan;
    }

    public String getPhotoUrl() {
        // Agent photo only, with no office fallback.
        return Details.getPhoto(BrandingSection.getPhotoAttribution(listing_agent));
    }

    public String getWebLink(String link) {
        if (link == null || link.isEmpty()) {
            return null;
        }
        if (!link.contains("http://") && !link.contains("https://")) {
            return "http://" + link;
        }
        return link;
    }

    public boolean hasAdditionalInfoAgent() {
        // Agent phone counts here, while hasAdditionalInfoBranding() tests agent name and photo
        // plus the three office values.
        return getAdditionalInfoAgentName() != null ||
               getAdditionalInfoAgentPhoto() != null ||
               getAdditionalInfoAgentPhone() != null;
    }

    public boolean hasAdditionalInfoBranding() {
        return getAdditionalInfoAgentName() != null ||
               getAdditionalInfoAgentPhoto() != null ||
               getAdditionalInfoOfficeName() != null ||
               getAdditionalInfoOfficePhoto() != null ||
               getAdditionalInfoOfficePhone() != null;
    }

    public boolean hasAdditionalInfoOffice() {
        return getAdditionalInfoOfficeName() != null ||
               getAdditionalInfoOfficePhoto() != null ||
               getAdditionalInfoOfficePhone() != null;
    }

    public boolean hasBranding() {
        // Photo values are checked first, and the additional-info getters run only when no photo
        // value is found.
        return hasPhotoBranding() || hasAdditionalInfoBranding();
    }

    public boolean hasPhotoBranding() {
        // Because of the fallbacks in getPhotoPhone() and getPhotoSlogan(), an office photo phone
        // or slogan alone is enough.
        return getPhotoAgentName() != null ||
               getPhotoOfficeName() != null ||
               getPhotoUrl() != null ||
               getPhotoPhone() != null ||
               getPhotoSlogan() != null;
    }

    static class BrandingSection implements Serializable {
        private Details details = new Details();
        private Details photo_attribution = new Details();

        static Details getDetails(BrandingSection brandingSection) {
            return brandingSection.details;
        }

        static Details getPhotoAttribution(BrandingSection brandingSection) {
            return brandingSection.photo_attribution;
        }
    }

    /**
     * Every value is kept as raw text, including the logo flag, which
     * getAdditionalInfoApplyRealtorBranding() parses.
     */
    static class Details implements Serializable {
        private String accent_color;
        private String link;
        private String name;
        private String photo;
        private String phone;
        private String show_realtor_logo;
        private String slogan;
        private String state_license;

        /**
         * Used only by getAccentColor().
         */
        static String getAccentColor2(Details details) {
            return details.accent_color;
        }

        static String getLink(Details details) {
            return details.link;
        }

        static String getName(Details details) {
            return details.name;
        }

        static String getPhone(Details details) {
            return details.phone;
        }

        static String getPhoto(Details details) {
            return details.photo;
        }

        static String getShowRealtorLogo(Details details) {
            return details.show_realtor_logo;
        }

        static String getSlogan(Details details) {
            return details.slogan;
        }

        static String getStateLicense(Details details) {
            return details.state_license;
        }
    }

    /**
     * Read from the JSON key team_name and returned without change by getBrandingTeamName().
     */
    @SerializedName("team_name")
    private String teamName;
    /**
     * Both sections start empty, so a missing section reads as all-null values rather than
     * failing.
     */
    private BrandingSection listing_agent = new BrandingSection();
    private BrandingSection listing_office = new BrandingSection();
}
