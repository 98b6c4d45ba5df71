package com.belvelix.realtor.logger;

public final class R {
  private R() {}
}
