/*
 * Adds two advertiser email form texts to ClientDisplayText, each starting as an empty string
 * rather than null.
 */
package com.belvelix.realtorlib.model;

import com.google.gson.annotations.SerializedName;

public class ClientDetailDisplayText extends ClientDisplayText {

    @SerializedName("advertiser_email_form_text_with_floorplan")
    public String advertiserEmailFormTextWithFloorplan = "";

    @SerializedName("advertiser_email_form_text")
    public String advertiserEmailFormText = "";

}
