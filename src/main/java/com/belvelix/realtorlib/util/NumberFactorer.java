/*
 * Converts ints to and from units of a fixed factor: up multiplies by it, down divides and rounds,
 * and round snaps to the nearest multiple.
 */
package com.belvelix.realtorlib.util;

public class NumberFactorer {

    // base
    private int mFactor;
    private float mFactorFloat;

    public NumberFactorer(int factor) {
        mFactor = factor;
        mFactorFloat = factor;
    }

    /**
     * With factor 5, 12 gives 12 / 5 = 2.4, which rounds to 2, so the result is 10.
     */
    public int round(int number) {
        float f = number / mFactorFloat;
        return Math.round(f) * mFactor;
    }

    public int upAndRound(int number) {
        int up = up(number);
        float f = up / mFactorFloat;
        return Math.round(f) * mFactor;
    }

    /**
     * Returns a count of factors, not a multiple: with factor 5, 12 gives 2.
     */
    public int down(int number) {
        float f = number / mFactorFloat;
        return Math.round(f);
    }

    public int up(int number) {
        return number * mFactor;
    }
}
