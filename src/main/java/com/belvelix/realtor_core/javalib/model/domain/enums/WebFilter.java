/*
 * Contract for the long, constant and short names a filter value exposes.
 */
package com.belvelix.realtor_core.javalib.model.domain.enums;

public interface WebFilter {
    String getLongName();
    String getName();
    String getShortName();
}
