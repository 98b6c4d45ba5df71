/*
 * Declares four constants that carry no fields, so each is known only by its name and ordinal.
 */
package com.belvelix.network.mapitracking.enums;

import com.belvelix.realtor_core.network.tracking.enums.TrackingEnum;

public enum EdwListingIdType implements TrackingEnum {
    LISTING,
    COMMUNITY_RENTAL,
    NEW_HOME_PLAN,
    SUB_DIVISION
}
