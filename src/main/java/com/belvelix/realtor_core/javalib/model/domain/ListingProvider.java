package com.belvelix.realtor_core.javalib.model.domain;

import java.io.Serializable;

/**
 * The listing provider link of a listing detail (listing_provider_url).
 */
public class ListingProvider implements Serializable {

    private static final long serialVersionUID = 1L;
}
