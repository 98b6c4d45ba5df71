package com.belvelix.leadform;

import android.content.Context;

import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex;

/**
 * What a lead form tells its host: a lead was sent, the privacy link was tapped, the moving quote
 * was dismissed, and which listing was contacted.
 */
public interface ILeadFormCallback {
    void onLeadSubmit();

    void onPrivacyPolicyLinkClick(Context context, String url);

    void onMovingQuoteDismiss();

    void saveContactedListing(PropertyIndex propertyIndex);
}
