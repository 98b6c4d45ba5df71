/*
 * Gives subclasses a set of ad session ids, a JSON object and a timestamp, and passes the state
 * provider to the superclass constructor.
 */
package com.iab.omid.library.amazon.walking.async;

import java.util.HashSet;

import org.json.JSONObject;

public abstract class a extends b {
    protected final HashSet d;
    protected final JSONObject e;
    protected final long f;

    public a(b.b_2 stateProvider, HashSet adSessionIds, JSONObject json, long timestamp) {
        super(stateProvider);
        // The set is copied, so later changes to the caller's set do not affect this task.
        this.d = new HashSet(adSessionIds);
        this.e = json;
        this.f = timestamp;
    }
}
