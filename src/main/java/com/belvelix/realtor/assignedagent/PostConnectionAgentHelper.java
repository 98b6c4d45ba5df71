/*
 * Resolves identifiers for a listing from either a loaded detail object or a search result entity,
 * and the detail source always wins when it is non-null. The property-id lookup falls back to the
 * plan id when the property id is null or empty. Both lookups return an empty string when neither
 * source is given.
 */
package com.belvelix.realtor.assignedagent;

import com.belvelix.ldplib.ListingDetailModel;
import com.belvelix.realtor_core.javalib.model.ListingDetail;
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex;
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity;
import com.belvelix.realtor_core.utils.Strings;

public class PostConnectionAgentHelper {

    /**
     * The canonical web URL is returned as is, even if null. The entity's details URI is used only
     * when no ListingDetail is passed.
     */
    public static String getWebUrl(ListingDetail listingDetail, RealtyEntity realtyEntity) {
        if (listingDetail != null) {
            return listingDetail.getCanonicalWebUrl();
        } else if (realtyEntity != null) {
            return realtyEntity.getDetailsUri();
        } else {
            return "";
        }
    }

    public static String getPropertyId(ListingDetailModel listingDetailModel) {
        return PostConnectionAgentHelper.getPropertyId(listingDetailModel, null);
    }

    public static String getPropertyId(RealtyEntity listingDetailModel) {
        return PostConnectionAgentHelper.getPropertyId(null, listingDetailModel);
    }


    /**
     * When both a model and an entity are given, the entity is ignored, including for the plan-id
     * fallback.
     */
    public static String getPropertyId(ListingDetailModel listingDetailModel, RealtyEntity realtyEntity) {
        String propertyId;

        if (listingDetailModel != null) {
            propertyId = listingDetailModel.getPropertyIndex().getPropertyId();
        } else {
            PropertyIndex propertyIndex = realtyEntity != null ? realtyEntity.getPropertyIndex() : null;
            propertyId = propertyIndex != null ? propertyIndex.getPropertyId() : "";
        }

        // Example: an entity whose index has an empty property id but plan id P returns P.
        if (!Strings.isNullOrEmpty(propertyId)) {
            return propertyId;
        }

        return PostConnectionAgentHelper.getPlanId(listingDetailModel, realtyEntity);
    }

    /**
     * Uses the same source choice as getPropertyId, so the fallback plan id comes from the same
     * object as the property id.
     */
    public static String getPlanId(ListingDetailModel listingDetailModel, RealtyEntity realtyEntity) {
        if (listingDetailModel != null) {
            return listingDetailModel.getPropertyIndex().getPlanId();
        } else {
            PropertyIndex propertyIndex = realtyEntity != null ? realtyEntity.getPropertyIndex() : null;
            return propertyIndex != null ? propertyIndex.getPlanId() : "";
        }
    }
}
