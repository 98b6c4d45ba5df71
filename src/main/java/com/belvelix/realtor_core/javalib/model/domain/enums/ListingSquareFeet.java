/*
 * Square-footage choices from Any, which holds 0, up to sf10000. getSqFt returns the stored value
 * boxed as an Integer, and there are no lookup or label methods.
 */
package com.belvelix.realtor_core.javalib.model.domain.enums;

public enum ListingSquareFeet implements SelectorEnum {
    Any(0),
    sf600(600),
    sf800(800),
    sf1000(1000),
    sf1200(1200),
    sf1400(1400),
    sf1600(1600),
    sf1800(1800),
    sf2000(2000),
    sf2250(2250),
    sf2500(2500),
    sf3000(3000),
    sf3500(3500),
    sf4000(4000),
    sf5000(5000),
    sf6000(6000),
    sf7000(7000),
    sf8000(8000),
    sf9000(9000),
    sf10000(10000);

    private int mSqFt;

    ListingSquareFeet(int sqFt) {
        mSqFt = sqFt;
    }

    public Integer getSqFt() {
        return mSqFt;
    }
}
