package com.belvelix.realtor_core.javalib.model.domain.property;

import java.io.Serializable;

/**
 * The cost estimate of a listing's mortgage; EMPTY until one is given.
 */
public class Estimate implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final Estimate EMPTY = new Estimate();
}
