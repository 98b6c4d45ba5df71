/*
 * Null-tolerant conversions that fall back to a supplied default.
 */
package com.belvelix.realtor.util;

import com.belvelix.javalib.utils.Strings;

public class Parsers {
  public static int parseIntOrDefault(Integer x, int defaultVal) {
    if (x != null) {
      return x;
    }
    return defaultVal;
  }

  public static double parseDoubleOrDefault(String x, double defaultVal) {
    try {
      // Blank text, and text that Double.parseDouble rejects, both leave defaultVal unchanged;
      // "abc" with default 1.5 returns 1.5.
      if (Strings.isNotBlank(x)) {
        defaultVal = Double.parseDouble(x);
      }
    } catch (NumberFormatException e) {
    }

    return defaultVal;
  }

  public static float parseFloatOrDefault(Float x, float defaultVal) {
    if (x != null) {
      return x;
    }
    return defaultVal;
  }
}
