package com.belvelix.realtor_core.javalib.model.domain;

/**
 * A model that derives its display fields from the raw ones after Gson has filled them.
 */
public interface Normalizable {

  /**
   * Derives values from the raw data received from the server.
   */
  void normalize();
}
