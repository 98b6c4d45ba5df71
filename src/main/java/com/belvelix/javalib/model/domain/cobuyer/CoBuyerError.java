/*
 * Turns a string map of error fields into an error holding a message and a numeric code. fromMap
 * is the only parsing path and fills the fields through the setters; when the map has no usable
 * code, errorCode keeps the int default of 0.
 */
package com.belvelix.javalib.model.domain.cobuyer;

import com.belvelix.utils.Strings;

import java.util.Map;

public class CoBuyerError {

    private static final String
            ERROR_CODE_KEY = "error_code",
            ERROR_MESSAGE_KEY = "error_message",
            UNKNOWN_ERROR_KEY = "unknown_error";

    private int errorCode;
    private String errorMessage;

    public static CoBuyerError fromMap(Map<String, String> modelMap) {
        CoBuyerError coBuyerError = new CoBuyerError();
        // A null map gives a null message. An empty map still reads the unknown_error key, and the
        // code stays 0 in both cases.
        if (modelMap == null || modelMap.isEmpty()) {
            coBuyerError.setErrorMessage(modelMap == null ? null : modelMap.get(UNKNOWN_ERROR_KEY));
            return coBuyerError;
        }
        // error_message wins whenever it passes Strings.isNonEmpty; unknown_error is read only as
        // the fallback.
        if (Strings.isNonEmpty(modelMap.get(ERROR_MESSAGE_KEY))) {
            coBuyerError.setErrorMessage(modelMap.get(ERROR_MESSAGE_KEY));
        } else {
            coBuyerError.setErrorMessage(modelMap.get(UNKNOWN_ERROR_KEY));
        }
        if (Strings.isNonEmpty(modelMap.get(ERROR_CODE_KEY))) {
            // A code that is not a plain integer, such as "E12", makes Integer.parseInt throw
            // NumberFormatException out of fromMap.
            coBuyerError.setErrorCode(Integer.parseInt(modelMap.get(ERROR_CODE_KEY)));
        }
        return coBuyerError;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public String toString() {
        return "CoBuyerError{" +
                "errorMessage='" + errorMessage + '\'' +
                ", errorCode=" + errorCode +
                '}';
    }
}
