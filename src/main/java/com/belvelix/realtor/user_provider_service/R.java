package com.belvelix.realtor.user_provider_service;

public final class R {
  private R() {
  }
}
