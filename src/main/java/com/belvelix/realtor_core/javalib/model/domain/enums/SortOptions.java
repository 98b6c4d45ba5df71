/*
 * Names three sort orders for listings: completeness, photos and freshest.
 */
package com.belvelix.realtor_core.javalib.model.domain.enums;

public enum SortOptions {
    completeness,
    photos,
    freshest;
}
