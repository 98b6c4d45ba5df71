/*
 * Holds one category name with its list of text lines, read by Gson from the "text" key.
 */
package com.belvelix.realtorlib.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CatagoryEntry 
{
    public String category;

    @SerializedName("text")
    public List<String> texts;

    @Override
    public String toString() {
        return "CatagoryEntry [category=" + category + ", texts=" + texts + "]";
    }

}
