/*
 * Bundles display flags for a listing with a presentation status, and derives a pet policy from
 * them. Most flags are primitive booleans that default to false. lead_form_phone_required, dogs,
 * cats and pets are Boolean objects, so a value that was never given stays null and can be told
 * apart from false. getPetPolicy prefers an explicit policy and otherwise combines the three pet
 * flags. Within this class, only mock and setPresentationStatus assign fields; everything else is
 * read through getters.
 */
package com.belvelix.realtor_core.javalib.model.domain.property;

import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus;

import java.io.Serializable;

public class ClientDisplayFlags implements Serializable {

    /**
     * An explicit serialVersionUID stops Java from computing one from the class shape, so adding a
     * field does not by itself make older serialized forms unreadable.
     */
    private static final long serialVersionUID = 1L;

    private PropertyStatus presentation_status;
    private boolean is_co_broke_email;
    private boolean is_co_broke_phone;
    private boolean is_showcase;
    private boolean is_cobroker;
    private boolean is_foreclosure;
    private boolean is_pending;
    private boolean is_contingent;
    private boolean is_coming_soon;
    private boolean recently_removed_from_mls;
    private boolean is_expired;
    private boolean has_specials;
    private boolean new_home_plan;
    private boolean is_new_plan;
    private boolean is_new_construction;
    private boolean is_new_listing;
    private Boolean lead_form_phone_required;
    private boolean show_contact_a_lender_in_lead_form;
    private boolean show_veterans_united_in_lead_form;
    private boolean suppress_map_pin;
    private boolean price_reduced;
    private boolean is_lcm_enabled;
    private boolean is_tcpa_message_enabled;
    private boolean advantage_pro_flag;

    private Boolean dogs;
    private Boolean cats;
    private Boolean pets;
    /**
     * When this is set, it wins over the dogs, cats and pets flags in getPetPolicy.
     */
    private PetPolicy petPolicy;

    /**
     * Builds a new instance on each call, so a caller may change it without affecting others.
     * Flags that are not listed here stay false and pets stays null. Because petPolicy is set,
     * getPetPolicy returns ALL_ALLOWED without looking at dogs or cats.
     */
    public static ClientDisplayFlags mock() {
        ClientDisplayFlags flags = new ClientDisplayFlags();

        // This is a chained assignment: cats becomes true first, and dogs then takes the same
        // value.
        flags.dogs = flags.cats = true;
        flags.has_specials = true;
        flags.is_co_broke_email = true;
        flags.is_co_broke_phone = true;
        flags.is_new_listing = true;
        flags.is_new_plan = false;
        flags.is_showcase = true;
        flags.price_reduced = true;
        flags.petPolicy = PetPolicy.ALL_ALLOWED;
        flags.presentation_status = PropertyStatus.for_sale;
        flags.show_contact_a_lender_in_lead_form = true;
        flags.show_veterans_united_in_lead_form = true;
        flags.suppress_map_pin = false;
        return flags;
    }

    public Boolean getCats() {
        return cats;
    }

    public Boolean getDogs() {
        return dogs;
    }

    /**
     * The order of the checks matters: the explicit policy comes first, then all-null gives
     * NOT_DEFINED, then full permission, then the single-animal cases, and NONE_ALLOWED covers the
     * rest. For example, cats TRUE with dogs null gives CAT_ALLOWED. Cats FALSE, dogs FALSE and
     * pets null gives NONE_ALLOWED. Pets TRUE with cats FALSE still gives ALL_ALLOWED, because
     * pets overrides the individual flags.
     */
    public PetPolicy getPetPolicy() {
        if (petPolicy != null) {
            return petPolicy;
        }

        if (cats == null && dogs == null && pets == null) {
            return PetPolicy.NOT_DEFINED;
        } else if ((cats == Boolean.TRUE && dogs == Boolean.TRUE) || pets == Boolean.TRUE) {
            return PetPolicy.ALL_ALLOWED;
        } else if (cats == Boolean.TRUE) {
            return PetPolicy.CAT_ALLOWED;
        } else if (dogs == Boolean.TRUE) {
            return PetPolicy.DOG_ALLOWED;
        }
        return PetPolicy.NONE_ALLOWED;
    }

    public Boolean getPets() {
        return pets;
    }

    public PropertyStatus getPresentationStatus() {
        return presentation_status;
    }

    public boolean hasSpecials() {
        return has_specials;
    }

    /**
     * This boxes the primitive flag, so the returned Boolean is never null, unlike the one from
     * isLeadFormPhoneRequired.
     */
    public Boolean isAdvantagePro() { return advantage_pro_flag; }

    public boolean isCoBrokeEmail() {
        return is_co_broke_email;
    }

    public boolean isCoBrokePhone() {
        return is_co_broke_phone;
    }

    public boolean isCobroker() {
        return is_cobroker;
    }

    public boolean isComingSoon() { return is_coming_soon; }

    public boolean isContingent() {
        return is_contingent;
    }

    public boolean isExpired() { return is_expired;}

    public boolean isForeclosure() {
        return is_foreclosure;
    }

    public boolean isLCMEnabled() { return is_lcm_enabled; }

    /**
     * Returns null when the value was never set, so unboxing the result into a boolean without a
     * check throws NullPointerException.
     */
    public Boolean isLeadFormPhoneRequired() { return lead_form_phone_required; }

    public boolean isNewConstruction() { return is_new_construction; }

    public boolean isNewHomePlan() { return new_home_plan; }

    public boolean isNewListing() { return is_new_listing; }

    public boolean isPending() {
        return is_pending;
    }

    public boolean isPriceReduced() { return price_reduced; }

    public boolean isRecentlyRemovedFromMls() { return recently_removed_from_mls; }

    public boolean isShowContactALenderInLeadForm() { return show_contact_a_lender_in_lead_form; }

    public boolean isShowVeteransUnitedInLeadForm() { return show_veterans_united_in_lead_form; }

    public boolean isShowcase() {
        return is_showcase;
    }

    public boolean isSuppressMapPin() { return suppress_map_pin; }

    public boolean isTcpaMessageEnabled() { return is_tcpa_message_enabled; }

    public void setPresentationStatus(PropertyStatus presentation_status) { this.presentation_status = presentation_status; }

    /**
     * Lists most fields but leaves out is_new_construction, is_lcm_enabled,
     * is_tcpa_message_enabled and advantage_pro_flag, so those four values do not appear in this
     * text.
     */
    @Override
    public String toString() {
        return "ClientDisplayFlags{" +
                "presentation_status=" + presentation_status +
                ", is_co_broke_email=" + is_co_broke_email +
                ", is_co_broke_phone=" + is_co_broke_phone +
                ", is_showcase=" + is_showcase +
                ", is_cobroker=" + is_cobroker +
                ", is_foreclosure=" + is_foreclosure +
                ", is_pending=" + is_pending +
                ", is_contingent=" + is_contingent +
                ", is_coming_soon=" + is_coming_soon +
                ", recently_removed_from_mls=" + recently_removed_from_mls +
                ", is_expired=" + is_expired +
                ", has_specials=" + has_specials +
                ", new_home_plan=" + new_home_plan +
                ", is_new_plan=" + is_new_plan +
                ", is_new_listing=" + is_new_listing +
                ", lead_form_phone_required=" + lead_form_phone_required +
                ", show_contact_a_lender_in_lead_form=" + show_contact_a_lender_in_lead_form +
                ", show_veterans_united_in_lead_form=" + show_veterans_united_in_lead_form +
                ", suppress_map_pin=" + suppress_map_pin +
                ", price_reduced=" + price_reduced +
                ", dogs=" + dogs +
                ", cats=" + cats +
                ", pets=" + pets +
                ", petPolicy=" + petPolicy +
                '}';
    }

    /**
     * NOT_DEFINED means none of the pet inputs was given; NONE_ALLOWED means at least one was
     * given but none of them grants permission.
     */
    public enum PetPolicy {
        NONE_ALLOWED,
        ALL_ALLOWED,
        DOG_ALLOWED,
        CAT_ALLOWED,
        NOT_DEFINED
    }

}
