/*
 * Lot and view features, each holding a two-letter short code and a long name that only waterfront
 * sets, so getLongName returns null for the other eleven constants and callers must handle null.
 * getName returns the identifier as declared, e.g. corner_lot, and getShortName returns its code.
 */
package com.belvelix.javalib.model.domain.enums;

public enum LotFeature implements SelectorEnum, WebFilter {
    corner_lot("cl", null),
    cul_de_sac("cu", null),
    golf_course_lot_or_frontage("gc", null),
    waterfront("wf", "with_waterfront"),
    city_view("cv", null),
    golf_course_view("gv", null),
    hill_or_mountain_view("hm", null),
    lake_view("lv", null),
    ocean_view("ov", null),
    river_view("ri", null),
    water_view("wv", null),
    view("vw", null),
    ;

    private LotFeature(String shortName, String longName) {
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
