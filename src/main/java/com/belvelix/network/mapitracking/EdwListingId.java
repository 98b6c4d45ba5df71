/*
 * Holds a listing's numeric id with its channel and type, and picks which EDW parameter key that
 * id should be reported under.
 */
package com.belvelix.network.mapitracking;

import com.belvelix.realtor_core.network.tracking.enums.ChannelType;
import com.belvelix.network.mapitracking.enums.EdwListingIdType;
import com.belvelix.network.mapitracking.enums.EdwParameters;

import java.io.Serializable;

public class EdwListingId implements Serializable {
    public long id;

    public ChannelType channelType;

    public EdwListingIdType type;

    /**
     * Maps COMMUNITY_RENTAL, NEW_HOME_PLAN and SUB_DIVISION to their own id keys; any other type,
     * including a null type, falls through to LISTING_ID.
     */
    public EdwParameters getListingIdParam() {
        if (type == EdwListingIdType.COMMUNITY_RENTAL) {
            return EdwParameters.COMMUNITY_ID;
        } else if (type == EdwListingIdType.NEW_HOME_PLAN) {
            return EdwParameters.PLAN_ID;
        } else if (type == EdwListingIdType.SUB_DIVISION) {
            return EdwParameters.SUB_DIVISION_ID;
        }
        return EdwParameters.LISTING_ID;
    }
}
