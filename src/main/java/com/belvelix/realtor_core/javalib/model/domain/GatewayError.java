package com.belvelix.realtor_core.javalib.model.domain;

import com.belvelix.realtor_core.javalib.model.domain.enums.ErrorCodeEnum;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One error of an authentication gateway response's meta block. A code the app doesn't know is
 * read as null.
 */
public class GatewayError implements Serializable {

    public enum LogInErrorCode implements ErrorCodeEnum {
        AuthenticationError
    }

    @SerializedName("code")
    private LogInErrorCode mErrorCode;

    @SerializedName("message")
    private String mErrorMessage;

    public ErrorCodeEnum getErrorCode() {
        return mErrorCode;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }
}
