package com.belvelix.realtor_core.javalib.model.domain.property;

import java.io.Serializable;

/**
 * One entry of a listing detail's public_records list.
 */
public class PublicRecords implements Serializable {

    private static final long serialVersionUID = 1L;
}
