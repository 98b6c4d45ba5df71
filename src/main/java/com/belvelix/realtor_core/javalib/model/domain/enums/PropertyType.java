/*
 * Enumerates property types, including spelling variants such as coop and condos. Free text can be
 * turned into a type, a display name, a shorter quick-filter name or a localized label. Parsing
 * falls back to other, and getQuickFilterDisplayName builds on getDisplayName, so any change to a
 * display name carries into the quick-filter form.
 */
package com.belvelix.realtor_core.javalib.model.domain.enums;

import android.content.Context;

import androidx.annotation.NonNull;

import com.obdato.android.realtor_core.R;

import java.util.Locale;

public enum PropertyType implements SelectorEnum, EnumStringer {
  apartment,
  co_op,
  coop,
  cond_op,
  condop,
  condo,
  condos,
  farm,
  land,
  mobile,
  multi_family,
  other,
  single_family,
  townhome,
  townhomes;

  public static final PropertyType[] propertyTypeValues = PropertyType.values();

  /**
   * Matches the constant name case-insensitively; null or unmatched input returns other rather
   * than null.
   */
  public static PropertyType getPropertyTypeFromValue(String value) {
    for (PropertyType propertyType : propertyTypeValues) {
      if (propertyType.name().equalsIgnoreCase(value)) {
        return propertyType;
      }
    }

    return PropertyType.other;
  }

  /**
   * The two arrays are parallel, with index i pairing a type with its fixed label. Types outside
   * them get their name with the first letter upper-cased (US locale) and underscores turned into
   * hyphens, so condos becomes "Condos".
   */
  public String getDisplayName() {
    PropertyType[] propertyTypes = new PropertyType[]{
        farm, multi_family, single_family, townhome, cond_op, co_op
    };

    String[] displayNames = new String[]{
        "Farms/Ranches", "Multi family home", "Single family home", "Townhome", "Cond-op", "Co-op"
    };

    for (int i = 0; i < propertyTypes.length; i++) {
      if (propertyTypes[i].equals(this)) {
        return displayNames[i];
      }
    }

    String name = this.name();
    String replacement = name.substring(0, 1).toUpperCase(Locale.US) + name.substring(1);
    return replacement.replace("_", "-");
  }

  /**
   * Trims the display name, e.g. "Single family home" becomes "Single family" and "Farms/Ranches"
   * becomes "Farm".
   */
  public String getQuickFilterDisplayName() {
    String displayName = getDisplayName();
    displayName = displayName.replace(" home", "");
    displayName = displayName.replace("Townhouse", "Townhome");
    displayName = displayName.replace("Farms/Ranches", "Farm");
    return displayName;
  }

  @NonNull
  @Override
  public String getString(Context c) {
    int strId;

    // Spelling variants share a resource: co_op and coop, cond_op and condop, condo and condos,
    // and townhome and townhomes each show the same label.
    switch (this) {
      case apartment:
        strId = R.string.V1;
        break;
      case co_op:
        strId = R.string.W1;
        break;
      case coop:
        strId = R.string.W1;
        break;
      case cond_op:
        strId = R.string.X1;
        break;
      case condop:
        strId = R.string.X1;
        break;
      case condo:
        strId = R.string.Y1;
        break;
      case condos:
        strId = R.string.Y1;
        break;
      case farm:
        strId = R.string.Z1;
        break;
      case land:
        strId = R.string.a2;
        break;
      case mobile:
        strId = R.string.b2;
        break;
      case multi_family:
        strId = R.string.c2;
        break;
      case other:
        strId = R.string.d2;
        break;
      case single_family:
        strId = R.string.e2;
        break;
      case townhome:
        strId = R.string.f2;
        break;
      case townhomes:
        strId = R.string.f2;
        break;
      default:
        throw new RuntimeException();
    }

    return c.getString(strId);
  }
}
