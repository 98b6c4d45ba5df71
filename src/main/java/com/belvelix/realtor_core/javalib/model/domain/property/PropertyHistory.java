package com.belvelix.realtor_core.javalib.model.domain.property;

import java.io.Serializable;

/**
 * One entry of a listing detail's property_history list.
 */
public class PropertyHistory implements Serializable {

    private static final long serialVersionUID = 1L;
}
