/*
 * Four travel modes as plain constants, with no fields or methods.
 */
package com.belvelix.realtor_core.javalib.model.domain.enums;

public enum TravelMode {
    driving,
    transit,
    walking,
    bicycling
}
