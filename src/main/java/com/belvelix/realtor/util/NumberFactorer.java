package com.belvelix.realtor.util;

public class NumberFactorer {
    /**
     * Factor used for scaling and rounding.
     */
    private final int mFactor;
    private final float mFactorFloat;

    public NumberFactorer(int factor) {
        mFactor = factor;
        mFactorFloat = factor;
    }

    /**
     * Rounds the number to the nearest multiple of the factor
     */
    public int round(int x) {
        // Dividing as a float makes the result round rather than truncate. With factor 5, 7 gives
        // 5 and 8 gives 10.
        return  Math.round(x / mFactorFloat) * mFactor;
    }

    /**
     * Multiplies input by the factor, then rounds to the nearest multiple of the factor.
     */
    public int upAndRound(int x) {
        // up(x) is already a multiple of the factor; with factor 5, an x of 3 gives 15.
        return Math.round(up(x) / mFactorFloat) * mFactor;
    }
    /**
     * Divides input by factor and rounds to the nearest integer.
     */
    public int down(int x) {
        return java.lang.Math.round(x / mFactorFloat);
    }

    /**
     * Multiplies input by mFactor.
     */
    public int up(int x) {
        // Large inputs overflow int without an error.
        return x * mFactor;
    }
}
