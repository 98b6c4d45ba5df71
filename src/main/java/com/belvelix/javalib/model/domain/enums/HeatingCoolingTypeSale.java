/*
 * Heating and cooling options, each holding a two-letter short code and a long name that only
 * central_air sets, so getLongName returns null for the other three constants; getName returns the
 * declared identifier.
 */
package com.belvelix.javalib.model.domain.enums;

public enum HeatingCoolingTypeSale implements SelectorEnum, WebFilter {
    central_air("ca", "with_centralair"),
    central_heat("he", null),
    forced_air("fa", null),
    energy_efficient("ef", null),
    ;

    private HeatingCoolingTypeSale(String shortName, String longName) {
        this.shortName = shortName;
        this.longName = longName;
    }

    @Override
    public String getLongName() {
        return longName;
    }

    @Override
    public String getName() {
        return this.name();
    }

    @Override
    public String getShortName() {
        return shortName;
    }

    final String shortName;
    final String longName;
}
