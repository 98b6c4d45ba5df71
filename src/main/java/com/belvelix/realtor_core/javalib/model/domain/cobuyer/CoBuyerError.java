/*
 * Turns a string-to-string error map into a CoBuyerError with a message and an integer code,
 * falling back to the unknown_error entry when there is no usable error_message.
 */
package com.belvelix.realtor_core.javalib.model.domain.cobuyer;

import com.belvelix.realtor_core.utils.Strings;

import java.util.Map;

public class CoBuyerError {

    private static final String ERROR_CODE_KEY = "error_code";
    private static final String ERROR_MESSAGE_KEY = "error_message";
    private static final String UNKNOWN_ERROR_KEY = "unknown_error";

    private String errorMessage;
    private int errorCode;

    /**
     * Never returns null; a null map gives an error with a null message and code 0. When the code
     * entry passes Strings.isNonEmpty but is not a valid int, Integer.parseInt throws
     * NumberFormatException. Otherwise a missing code leaves errorCode at 0.
     */
    public static CoBuyerError fromMap(Map<String, String> errorMap) {
        CoBuyerError coBuyerError = new CoBuyerError();

        if (errorMap != null && !errorMap.isEmpty()) {

            if (Strings.isNonEmpty(errorMap.get(ERROR_MESSAGE_KEY))) {
                coBuyerError.setErrorMessage(errorMap.get(ERROR_MESSAGE_KEY));
            } else {
                // This fallback is itself null when the map has no unknown_error entry.
                coBuyerError.setErrorMessage(errorMap.get(UNKNOWN_ERROR_KEY));
            }

            if (Strings.isNonEmpty(errorMap.get(ERROR_CODE_KEY))) {
                coBuyerError.setErrorCode(Integer.parseInt(errorMap.get(ERROR_CODE_KEY)));
            }

        } else {
            coBuyerError.setErrorMessage(errorMap == null ? null : errorMap.get(UNKNOWN_ERROR_KEY));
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
