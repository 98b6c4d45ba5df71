package com.belvelix.realtor_core.javalib.model.domain.property;

import java.io.Serializable;

/**
 * One entry of a listing detail's terms list.
 */
public class CategoryEntry implements Serializable {

    private static final long serialVersionUID = 1L;
}
