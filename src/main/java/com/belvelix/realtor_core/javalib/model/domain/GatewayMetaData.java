/*
 * Gson-mapped holder for the "errors" list of a gateway response. The field starts as an empty
 * list, which Gson keeps when the JSON has no errors key.
 */
package com.belvelix.realtor_core.javalib.model.domain;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class GatewayMetaData implements Serializable {
    @SerializedName("errors")
    private List<GatewayError> mErrors = Collections.emptyList();

    public List<GatewayError> getErrors() {
        return mErrors;
    }

    public void setErrors(List<GatewayError> errors) {
        this.mErrors = errors;
    }
}
