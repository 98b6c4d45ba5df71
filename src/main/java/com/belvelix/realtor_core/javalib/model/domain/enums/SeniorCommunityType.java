/*
 * Two constants with no fields or behavior beyond the enum basics.
 */
package com.belvelix.realtor_core.javalib.model.domain.enums;

public enum SeniorCommunityType {
    senior_community,
    hide_senior_community
}
