/*
 * Parking options, each holding a two-letter short code and a long name; garage_1_or_more,
 * garage_2_or_more and rv_or_boat_parking carry long names, while garage_3_or_more and carport
 * return null from getLongName. getName returns the constant identifier unchanged.
 */
package com.belvelix.javalib.model.domain.enums;

public enum ParkingTypeSale implements SelectorEnum, WebFilter {
    garage_1_or_more("g1", "with_garage1ormore"),
    garage_2_or_more("g2", "with_garage2ormore"),
    garage_3_or_more("g3", null),
    carport("ga", null),
    rv_or_boat_parking("rv", "with_rvboatparking"),
    ;

    private ParkingTypeSale(String shortName, String longName) {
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
