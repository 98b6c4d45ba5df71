/*
 * Extends a saved-search row with commute settings, keeping the commute place as a JSON string
 * that the GooglePlace accessors convert through Gson, wrapped by New Relic's GsonInstrumentation
 * helpers.
 */
package com.belvelix.database.room.table;

import com.google.gson.Gson;
import com.belvelix.realtor_core.javalib.model.responses.GooglePlace;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class CommuteSearchRoomModel extends SearchRoomModel {
    private String commutePlaceJson;

    private boolean commuteTraffic;

    private int commuteTravelTime2;

    public String getCommutePlaceJson() {
        return commutePlaceJson;
    }

    /**
     * Parses the stored string again on every call with a fresh Gson, so each call yields a
     * separate GooglePlace object.
     */
    public GooglePlace getCommutePlace() {
        return GsonInstrumentation.fromJson(new Gson(), commutePlaceJson, GooglePlace.class);
    }

    public int getCommuteTravelTime2() {
        return commuteTravelTime2;
    }

    public boolean isCommuteTraffic() {
        return commuteTraffic;
    }

    public void setCommutePlaceJson(String commutePlaceJson) {
        this.commutePlaceJson = commutePlaceJson;
    }

    public void setCommutePlace(GooglePlace commutePlace) {
        this.commutePlaceJson = GsonInstrumentation.toJson(new Gson(), commutePlace, GooglePlace.class);
    }

    /**
     * Writes commuteTravelTime2, not the inherited commuteTravelTime field, so
     * getCommuteTravelTime() still returns the parent's value.
     */
    public void setCommuteTravelTime(int commuteTravelTime) {
        this.commuteTravelTime2 = commuteTravelTime;
    }

    public void setCommuteTraffic(boolean commuteTraffic) {
        this.commuteTraffic = commuteTraffic;
    }
}
