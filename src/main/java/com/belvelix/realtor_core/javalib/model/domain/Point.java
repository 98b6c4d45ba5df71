package com.belvelix.realtor_core.javalib.model.domain;

/**
 * A whole-number x, y pair, such as a map tile or pixel position.
 */
public class Point {
    public final int x;
    public final int y;

    public Point(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
