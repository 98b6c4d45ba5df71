/*
 * Four sale-search view constants with no fields or methods of their own.
 */
package com.belvelix.javalib.model.domain.enums;

public enum PropertyStatusViewSale implements SelectorEnum {
    foreclosures_only,
    open_houses_only,
    price_reduced_only,
    threeD_tours_only
}
