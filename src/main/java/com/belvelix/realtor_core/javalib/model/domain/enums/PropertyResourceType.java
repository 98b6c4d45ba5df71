/*
 * Maps resource kinds to short codes; rental and for_rent both yield "rent", so a short code does
 * not identify a single constant.
 */
package com.belvelix.realtor_core.javalib.model.domain.enums;

public enum PropertyResourceType {
  for_sale("sale"),
  not_for_sale("sold"),
  rental("rent"),
  for_rent("rent");

  private final String shortName;

  PropertyResourceType(String shortName) {
    this.shortName = shortName;
  }

  public String getShortName() {
    return shortName;
  }
}
