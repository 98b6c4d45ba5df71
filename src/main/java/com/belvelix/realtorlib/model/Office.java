/*
 * Holds an office's phones, read from the "phone" key, plus its address, raw hours text and an
 * out-of-community flag.
 */
package com.belvelix.realtorlib.model;

import com.belvelix.realtor_core.javalib.model.domain.Phone;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Office implements Serializable
{
    private static final long serialVersionUID = 1L;

    @SerializedName("phone")
    public List<Phone> phones;

    public Address address;

    @SerializedName("hours_raw")
    public String hoursRaw;

    @SerializedName("out_of_community")
    public boolean outOfCommunity;

    @Override
    public String toString() {
        // hoursRaw is left out of this text.
        return "Office [phone=" + phones + ", address=" + address + ", outOfCommunity=" + outOfCommunity + "]";
    }
}
