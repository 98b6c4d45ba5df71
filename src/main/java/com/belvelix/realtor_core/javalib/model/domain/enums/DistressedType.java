/*
 * Three bare constants with no fields, codes or labels attached.
 */
package com.belvelix.realtor_core.javalib.model.domain.enums;

public enum DistressedType {
    foreclosure,
    hide_foreclosure,
    short_sale
}
