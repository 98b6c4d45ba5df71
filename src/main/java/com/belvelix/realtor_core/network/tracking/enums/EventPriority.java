/*
 * Two priority levels, marked deprecated. Unlike the sibling enums, it does not implement
 * TrackingEnum.
 */
package com.belvelix.realtor_core.network.tracking.enums;

@Deprecated
public enum EventPriority {

    NORMAL,
    HIGH
}
