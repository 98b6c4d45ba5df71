package com.belvelix.realtor_core.javalib.model.domain.property;

import java.io.Serializable;

/**
 * One 3D tour of a listing detail's matterports list.
 */
public class Matterport implements Serializable {

    private static final long serialVersionUID = 1L;

    public String url;
}
