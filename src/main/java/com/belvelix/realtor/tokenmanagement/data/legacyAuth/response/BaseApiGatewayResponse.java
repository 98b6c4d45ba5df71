/*
 * Base type for gateway responses whose "meta" object carries a list of errors. The accessors
 * report only the first error in that list, and return null for both code and message when the
 * list is empty.
 */
package com.belvelix.realtor.tokenmanagement.data.legacyAuth.response;

import com.google.gson.annotations.SerializedName;
import com.belvelix.realtor_core.javalib.model.domain.GatewayMetaData;
import com.belvelix.realtor_core.javalib.model.domain.enums.ErrorCodeEnum;

import java.io.Serializable;

public class BaseApiGatewayResponse implements Serializable {

    @SerializedName("meta")
    private GatewayMetaData mMetaData;

    /**
     * Starting with an empty metadata object lets hasErrors work when the parsed body has no
     * "meta" key, since Gson keeps values set by the no-argument constructor for keys missing from
     * the JSON.
     */
    public BaseApiGatewayResponse() {
        mMetaData = new GatewayMetaData();
    }

    public ErrorCodeEnum getErrorCode() {
        if (hasErrors()) {
            return mMetaData.getErrors().get(0).getErrorCode();
        }

        return null;
    }

    public String getErrorMessage() {
        if (hasErrors()) {
            return mMetaData.getErrors().get(0).getErrorMessage();
        }

        return null;
    }

    public GatewayMetaData getMetaData() {
        return mMetaData;
    }

    public boolean hasErrors() {
        return !mMetaData.getErrors().isEmpty();
    }

    public void setMetaData(GatewayMetaData metaData) {
        this.mMetaData = metaData;
    }
}
