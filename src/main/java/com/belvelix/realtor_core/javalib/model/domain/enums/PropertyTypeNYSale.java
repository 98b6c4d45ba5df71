/*
 * Enumerates sale property types, each with a hyphenated short code, a long name that is null for
 * every constant, and an optional list of phrases used to match action text. Here the apartment
 * phrases map to condo. multi_family, mobile and farm have no phrase list, so action matching can
 * never return them.
 */
package com.belvelix.realtor_core.javalib.model.domain.enums;

import android.content.Context;

import androidx.annotation.NonNull;

import com.belvelix.realtor_core.utils.Strings;
import com.obdato.android.realtor_core.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public enum PropertyTypeNYSale implements SelectorEnum, WebFilter, EnumStringer {
  condo("condo", null, Arrays.asList("apartments", "apartment",
      "an apartment", "condos", "a condo", "condo")),
  co_op("co-op", null, Arrays.asList("co-op")),
  cond_op("cond-op", null, Arrays.asList("cond-op")),
  townhome("townhome", null, Arrays.asList("townhouse")),
  /**
   * Generic words such as "home" and "homes" resolve to single_family.
   */
  single_family("single-family-home", null,
      Arrays.asList("home", "a home", "homes", "houses", "a house",
          "house", "single family homes", "single family home", "a single family home")),
  multi_family("multi-family-home", null, null),
  mobile("mfd-mobile-home", null, null),
  farm("farms-ranches", null, null),
  land("land", null, Arrays.asList("land"));

  private final String shortName;
  private final String longName;
  private List<String> mGoogleActionArguments;

  PropertyTypeNYSale(String shortName, String longName, List<String> googleActionArguments) {
    this.shortName = shortName;
    this.longName = longName;
    this.mGoogleActionArguments = googleActionArguments;
  }

  public List<String> getGoogleActionArguments() {
    return mGoogleActionArguments;
  }

  /**
   * Collects, in declaration order, every constant whose phrase list contains the exact,
   * case-sensitive string; input rejected by Strings.isNonEmpty gives an empty list. Example:
   * "apartment" yields [condo], "land" yields [land], and "farm" yields nothing because farm has
   * no phrases.
   */
  public static List<PropertyTypeNYSale> getPropertyTypesForActionString(String propertyTypeString) {
    List<PropertyTypeNYSale> property = new ArrayList<>();
    if (Strings.isNonEmpty(propertyTypeString)) {
      for (PropertyTypeNYSale tmp : values()) {
        List<String> googleActionArguments = tmp.getGoogleActionArguments();
        if (googleActionArguments != null && googleActionArguments.contains(propertyTypeString)) {
          property.add(tmp);
        }
      }
    }

    return property;
  }

  @Override
  public String getShortName() {
    return shortName;
  }

  @Override
  public String getLongName() {
    return longName;
  }

  @Override
  public String getName() {
    return name();
  }

  @NonNull
  @Override
  public String getString(Context c) {
    int strId;

    // All nine constants have a case, so the default throw is reached only if a constant is added
    // without one.
    switch (this) {
      case condo:
        strId = R.string.C1;
        break;
      case co_op:
        strId = R.string.A1;
        break;
      case cond_op:
        strId = R.string.B1;
        break;
      case townhome:
        strId = R.string.I1;
        break;
      case single_family:
        strId = R.string.H1;
        break;
      case multi_family:
        strId = R.string.G1;
        break;
      case mobile:
        strId = R.string.F1;
        break;
      case farm:
        strId = R.string.D1;
        break;
      case land:
        strId = R.string.E1;
        break;
      default:
        throw new RuntimeException();
    }

    return c.getString(strId);
  }
}
