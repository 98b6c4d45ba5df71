/*
 * Holds ready-made display strings for a listing (address, price, size, rooms, community, link,
 * pet policy and lot size), parsed by Gson from JSON text in valueOf. Each field is read from the
 * snake_case key in its annotation and stays null when that key is absent.
 */
package com.belvelix.realtorlib.model;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;
import com.belvelix.realtorlib.util.Strings;
import com.belvelix.realtorlib.util.RealtorLog;

import java.io.Serializable;

public class ClientDisplayText implements Serializable {
    private static final String LOG_TAG = FindMlsBoard.class.getSimpleName();

    @SerializedName("address_long")
    public String addressLong;

    @SerializedName("price_short")
    public String priceShort;

    @SerializedName("price_long")
    public String priceLong;

    @SerializedName("sqft_long")
    public String sqftLong;

    @SerializedName("sqft_short")
    public String sqftShort;

    @SerializedName("beds_long")
    public String bedLong;

    @SerializedName("beds_short")
    public String bedShort;
    
    @SerializedName("baths")
    public String baths;

    @SerializedName("community_name")
    public String communityName;

    @SerializedName("cal_tcpa_text")
    public String calTcpaText;

    @SerializedName("web_url")
    public String webUrl;

    @SerializedName("pet_policy")
    public String petPolicy;

    @SerializedName("lot_size")
    public String lotSize;
    
    
    // attempt to map the JsonObject into the ClientDisplayText class
    // returns null if fails to parse
    public static ClientDisplayText valueOf(String jsonString) {
        // Returns null for text that Strings.isNonEmpty rejects and for text Gson cannot parse,
        // after logging it; the object built is a plain ClientDisplayText even when called through
        // a subclass, so subclass fields are not filled here.
        ClientDisplayText findText = null;

        if (Strings.isNonEmpty(jsonString)) {

            try {
                Gson gson = new Gson();
                findText = gson.fromJson(jsonString, ClientDisplayText.class);

            } catch (JsonSyntaxException e) {
                RealtorLog.e(LOG_TAG, "GSON Parse failed on text [" + jsonString + "]", e);
            }
        }

        return findText;
    }

}
