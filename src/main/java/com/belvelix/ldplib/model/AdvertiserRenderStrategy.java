/*
 * Turns a lead advertiser model's type into a rendering strategy whose constants each carry a
 * string resource id for their label. Callers get a strategy from fromAdvertiserModel and then
 * read its label with getLabelResId.
 */
package com.belvelix.ldplib.model;

import com.belvelix.realtor_core.javalib.model.domain.LeadAdvertiserModel;
import com.obdato.android.realtor_core.R;

public enum  AdvertiserRenderStrategy {
    AGENT(R.string.advertiser_type_agent),
    OFFICE(R.string.advertiser_type_office),
    COMMUNITY(R.string.advertiser_type_community),
    MANAGEMENT(R.string.advertiser_type_management),
    /**
     * Unit rentals use the community label rather than a label of their own.
     */
    UNIT_RENTAL(R.string.advertiser_type_community),
    BUILDER(R.string.advertiser_type_builder);

    private int labelResId;

    AdvertiserRenderStrategy(int stringResIdLabel) {
        this.labelResId = stringResIdLabel;
    }

    /**
     * Returns null when the model or its type is null, so callers must check for null before
     * reading a label.
     */
    public static AdvertiserRenderStrategy fromAdvertiserModel(LeadAdvertiserModel model) {
        if (model != null && model.getAdvertiserType() != null) {
            switch (model.getAdvertiserType()) {
                case AGENT:
                    return AdvertiserRenderStrategy.AGENT;
                case COMMUNITY:
                    return AdvertiserRenderStrategy.COMMUNITY;
                case MANAGEMENT:
                    return AdvertiserRenderStrategy.MANAGEMENT;
                case UNIT_RENTAL:
                    return AdvertiserRenderStrategy.UNIT_RENTAL;
                case BUILDER:
                    return AdvertiserRenderStrategy.BUILDER;
                // Any type without its own case, office included, falls back to OFFICE.
                default:
                    return AdvertiserRenderStrategy.OFFICE;
            }
        } else {
            return null;
        }
    }

    public int getLabelResId() {
        return labelResId;
    }
}
