/*
 * Supplies a raw, untyped Map through one get() call; callers set its contents.
 */
package com.belvelix.analytics.interfaces;

import java.util.Map;

public interface SuperProperties {
    Map get();
}
