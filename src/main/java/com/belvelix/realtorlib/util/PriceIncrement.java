package com.belvelix.realtorlib.util;

/**
 * One tier of the price slider: prices from..to in steps of increment. PriceCriteriaHelper gives
 * each tier its slider positions rangeFrom..rangeTo, getRangeStep positions apart.
 */
class PriceIncrement {
    final int from;
    final int to;
    final int increment;
    int rangeFrom;
    int rangeTo;

    PriceIncrement(int from, int to, int increment) {
        this.from = from;
        this.to = to;
        this.increment = increment;
    }

    /**
     * The number of steps from from to to.
     */
    int getRangeStep() {
        return (to - from) / increment;
    }
}
