package com.belvelix.realtor_core.javalib.model.domain;

/**
 * The listing resource types of the listings API; the constant names are the raw values it sends,
 * so valueOf maps a raw status string straight to its type.
 */
public enum MapiResourceType {
    for_sale,
    for_rent,
    rental,
    not_for_sale,
    new_home_plan
}
