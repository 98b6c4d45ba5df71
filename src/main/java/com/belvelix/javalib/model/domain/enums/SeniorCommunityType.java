/*
 * Two constants, senior_community and its hide_ counterpart, with no behaviour.
 */
package com.belvelix.javalib.model.domain.enums;

public enum SeniorCommunityType {
    senior_community,
    hide_senior_community
}
