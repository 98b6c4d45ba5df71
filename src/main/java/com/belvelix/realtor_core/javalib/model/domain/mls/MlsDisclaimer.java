package com.belvelix.realtor_core.javalib.model.domain.mls;

import java.io.Serializable;

/**
 * The disclaimer text an MLS asks to show with its listings.
 */
public class MlsDisclaimer implements Serializable {
  public String text;
}
