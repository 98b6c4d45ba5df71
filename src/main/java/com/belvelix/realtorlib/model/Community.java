/*
 * Holds a community's id and its price, bedroom, bathroom and square-footage ranges as min and max
 * pairs, read by Gson from snake_case keys; any absent value stays zero.
 */
package com.belvelix.realtorlib.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Community implements Serializable {
    private static final long serialVersionUID = 1L;

    public long id;

    @SerializedName("price_min")
    public int priceMin;

    @SerializedName("price_max")
    public int priceMax;

    @SerializedName("beds_min")
    public int bedsMin;

    @SerializedName("beds_max")
    public int bedsMax;

    @SerializedName("baths_min")
    public float bathsMin;

    @SerializedName("baths_max")
    public float bathsMax;

    @SerializedName("sqft_min")
    public int sqftMin;

    @SerializedName("sqft_max")
    public int sqftMax;

}
