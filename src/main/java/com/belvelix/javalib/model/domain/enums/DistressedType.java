/*
 * Three constants naming distressed-sale kinds; only foreclosure has a hide_ counterpart.
 */
package com.belvelix.javalib.model.domain.enums;

public enum DistressedType {
    foreclosure,
    hide_foreclosure,
    short_sale
}
