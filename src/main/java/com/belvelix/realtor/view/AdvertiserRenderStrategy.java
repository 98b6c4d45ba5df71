/*
 * Maps an Advertiser to the strategy that supplies the title label string resource for its
 * section.
 */
package com.belvelix.realtor.view;

import com.belvelix.realtor_core.javalib.model.domain.agent.Advertiser;
import com.belvelix.realtor.R;

public enum AdvertiserRenderStrategy {
    AGENT(R.string.title_listing_agent),
    OFFICE(R.string.title_listing_office),
    COMMUNITY(R.string.title_listing_community),
    MANAGEMENT(R.string.title_listing_management),
    UNIT_RENTAL(R.string.title_listing_community),
    BUILDER(R.string.title_listing_builder);


    private int labelResId;

    AdvertiserRenderStrategy(int labelResId) {
        this.labelResId = labelResId;
    }

    public int getLabelResId() {
        return labelResId;
    }

    /**
     * Returns null for a null advertiser. AGENT, COMMUNITY, MANAGEMENT, UNIT_RENTAL and BUILDER
     * map to the constant of the same name, and every other type falls through to OFFICE.
     * UNIT_RENTAL keeps its own constant but shares COMMUNITY's label. A null type from
     * getAdvertiserType would throw a NullPointerException at the switch.
     */
    public static AdvertiserRenderStrategy fromAdvertiser(Advertiser advertiser) {
        if (advertiser == null) {
            return null;
        }

        switch (advertiser.getAdvertiserType()) {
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
            default:
                return OFFICE;
        }
    }
}
