package com.belvelix.realtor_core.javalib.model.domain.building;

import java.io.Serializable;

/**
 * The borough of a building's location.
 */
public class Borough implements Serializable {
}
