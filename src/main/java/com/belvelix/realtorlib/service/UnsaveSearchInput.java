/*
 * Builds the Gson body for deleting saved searches. make reads the current member id and the app's
 * client id, then copies each Entry into a Delete, turning its resource type enum into the raw
 * string the body carries. Entry is the form callers fill in, and Delete is what gets serialized.
 */
package com.belvelix.realtorlib.service;

import com.belvelix.realtorlib.model.MapiResourceType;
import com.belvelix.realtorlib.prefs.CurrentUserStore;
import com.belvelix.realtorlib.util.AndroidAppInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson body of a saved-search delete: the member and the searches to remove.
 */
class UnsaveSearchInput {

    String member_id;
    String client_id;
    List<Delete> delete;

    static class Entry {
        String id;
        MapiResourceType mapiResourceType;
    }

    static class Delete {
        String id;
        String mapi_resource_type;
    }

    static UnsaveSearchInput make(List<Entry> entries) {
        UnsaveSearchInput input = new UnsaveSearchInput();
        // String concatenation gives the text form of the member id, so a null id becomes the text
        // "null".
        input.member_id = "" + CurrentUserStore.getInstance().getMemberId();
        input.client_id = AndroidAppInfo.getInstance().getClientId();
        input.delete = new ArrayList<Delete>();
        // Entries are copied in the order given, and duplicates are kept. An empty list gives an
        // empty delete array.
        for (Entry entry : entries) {
            Delete delete = new Delete();
            delete.id = entry.id;
            // A missing type is carried as null instead of failing.
            delete.mapi_resource_type = entry.mapiResourceType == null ? null : entry.mapiResourceType.getRawValue();
            input.delete.add(delete);
        }
        return input;
    }
}
