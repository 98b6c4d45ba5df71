/*
 * Gson binding target for a response's meta block: lists of warning and error entries plus a build
 * string, with each entry's custom_message key filling uiMessage.
 */
package com.belvelix.realtorlib.command;

import com.google.gson.annotations.SerializedName;

import java.util.List;

class GsonMeta {
    public List<Entry> warnings;
    public List<Entry> errors;
    public String build;

    static class Entry {
        public String code;
        public String description;
        public String message;
        @SerializedName(value = "custom_message") public ApiResponse.UiMessage uiMessage;
    }
}
