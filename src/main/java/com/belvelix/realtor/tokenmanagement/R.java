package com.belvelix.realtor.tokenmanagement;

public final class R {
  private R() {
  }

  public static final class array {
    public static final int frontdoor_api_gateway_url=2130903055;

    public static final int hestia_api_gateway_url=2130903058;

    private array() {
    }
  }
}
