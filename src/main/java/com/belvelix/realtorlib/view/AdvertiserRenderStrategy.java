/*
 * Maps each advertiser type to three string resource ids: a mini business card section title, a
 * message label and a broker section title. get picks the constant from an Advertiser's type,
 * falling back to OFFICE. Callers then read the ids through the getters.
 */
package com.belvelix.realtorlib.view;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.model.Advertiser;

/**
 * Strategy for rendering advertisers at various locations.
 */
public enum AdvertiserRenderStrategy {
    /**
     * Arguments in order: mini business card section title, message label, broker section title.
     * Several constants share ids; for example, AGENT, COMMUNITY, UNIT_RENTAL and BUILDER all use
     * lead_form_label as their first id.
     */
    AGENT(R.string.lead_form_label, R.string.presented_by_message, R.string.brokered_by_ldp_overview),
    OFFICE(R.string.brokered_by_ldp_overview, R.string.brokered_by_message, R.string.brokered_by_ldp_overview),
    COMMUNITY(R.string.lead_form_label, R.string.listing_provided_by_message, R.string.brokered_by_ldp_overview),
    MANAGEMENT(R.string.managed_by, R.string.managed_by_message, R.string.managed_by),
    UNIT_RENTAL(R.string.lead_form_label,R.string.listing_provided_by_message,R.string.brokered_by_ldp_overview),
    BUILDER(R.string.lead_form_label, R.string.listing_provided_by_message, R.string.brokered_by_ldp_overview);

    private int miniBusinessCardSectionTitleResId;
    private int messageLabelResId;
    private int brokerSectionTitleResId;

    private AdvertiserRenderStrategy(int miniBusinessCardSectionTitleResId, int messageLabelResId,
            int brokerSectionTitleResId) {
        this.miniBusinessCardSectionTitleResId = miniBusinessCardSectionTitleResId;
        this.messageLabelResId = messageLabelResId;
        this.brokerSectionTitleResId = brokerSectionTitleResId;
    }

    /**
     * Returns the resource id of the business card section title.
     */
    public int getMiniBusinessCardSectionTitleResId() {
        return miniBusinessCardSectionTitleResId;
    }

    /**
     * Returns the resource id of the message label.
     */
    public int getMessageLabelResId() {
        return messageLabelResId;
    }

    /**
     * Returns the resource id of the broker section title.
     */
    public int getBrokerSectionTitleResId() {
        return brokerSectionTitleResId;
    }
    
    /**
     * A null advertiser yields null, so callers must check the result before using the getters.
     */
    public static AdvertiserRenderStrategy get(Advertiser advertiser) {
        if (advertiser == null) {
            return null;
        }
        switch (advertiser.advertiserType) {
            case AGENT:
                return AGENT;
            case COMMUNITY:
                return COMMUNITY;
            case MANAGEMENT:
                return MANAGEMENT;
            case UNIT_RENTAL:
                return UNIT_RENTAL;
            case BUILDER:
            	return BUILDER;
            // Any type not listed above, OFFICE among them, renders as OFFICE.
            default:
                return OFFICE;
        }
    }
}
