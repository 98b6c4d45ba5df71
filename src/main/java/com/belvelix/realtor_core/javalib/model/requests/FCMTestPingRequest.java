/*
 * Builds a Gson-serialised request body for an FCM test ping. Its shape is {"to": token, "data":
 * {"data": {"content-available": 1}}}, built from the nested final fields.
 */
package com.belvelix.realtor_core.javalib.model.requests;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FCMTestPingRequest implements Serializable {
    /**
     * Recipient, stored unchecked. By default Gson leaves out null fields, so a null value drops
     * the key.
     */
    private final String to;
    private final OuterData data;

    public FCMTestPingRequest(String to) {
        this.to = to;
        this.data = new OuterData();
    }

    public static class OuterData {
        private final Data data;
        public OuterData() {
            this.data = new Data();
        }
    }

    public static class Data {
        /**
         * Maps the field to a hyphenated JSON key, which is not a legal Java name. The value is
         * always 1.
         */
        @SerializedName("content-available")
        private final int contentAvailable;
        public Data() {
            this.contentAvailable = 1;
        }
    }
}
