/*
 * Search radii with a lookup that rounds a value down to the nearest defined step.
 */
package com.belvelix.javalib.model.domain.enums;

public enum Radius implements SelectorEnum {
    none(0f),
    radius1(1f),
    radius5(5f),
    radius10(10f),
    radius25(25f),
    radius50(50f);

    Radius(Float radius) {
        this.mRadius = radius;
    }

    public static Radius getRadiusByValue(Float value) {
        if (null == value) {
            return null;
        }

        if (value <= 0f) {
            return none;
        }

        for (Radius radius : values()) {
            if (value.equals(radius.getRadius())) {
                return radius;
            }

            // Rounds down between steps, e.g. 7 returns radius5 once the loop reaches 10;
            // ordinal()-1 stays non-negative because positive values pass none, and values above
            // 50 fall through to null.
            if (value < radius.getRadius()) {
                return values()[radius.ordinal() - 1];
            }
        }

        return null;
    }

    public Float getRadius() {
        return mRadius;
    }

    private final Float mRadius;
}
