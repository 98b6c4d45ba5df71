/*
 * Contract through which an additional-info card passes link clicks and contacted-listing saves to
 * whatever hosts it.
 */
package com.belvelix.ldplib.card.presentation.ui.additionalinfo;

import android.content.Context;

import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex;

public interface IAdditionalInfoCardCallback {

    void onLinkClick(Context context, String url);

    void saveContactedListing(PropertyIndex propertyIndex);
}
