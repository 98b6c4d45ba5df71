/*
 * Stand-in for the Google Mobile Ads SDK's load error (newer than the served
 * play-services-ads-lite 19.0.1, whose listener hears only an error code; ad services are not
 * rebuilt): only the members the app calls. It carries the code and message of a failed load.
 */
package com.google.android.gms.ads;

public final class LoadAdError {

    private final int code;
    private final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
