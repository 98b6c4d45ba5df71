/*
 * Abstract search response callback: onResponse casts the incoming object to ApiResponse, so any
 * other type throws ClassCastException, and hands it to dispatchResponse. dispatchResponse always
 * calls handleResponse and then onResponseHandled; both do nothing by default. setResults stores a
 * result list and position for the getters, and position reads -1 until it is first called.
 */
package com.belvelix.realtor.search;

import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtorlib.net.ResponseCallbacks;

import java.util.List;

/**
 * search specific callback methods...
 */
public abstract class SearchCallbacks extends ResponseCallbacks {

    private List<RealtyEntity> entities;
    private int position = -1;

    /**
     * fetch our results...
     */
    public abstract void fetchResults() throws Exception;

    public void setResults(int position, List<RealtyEntity> entities) {
        this.position = position;
        this.entities = entities;
    }

    public List<RealtyEntity> getEntities() {
        return this.entities;
    }

    public int getPosition() {
        return this.position;
    }

    public void onResponseHandled() {
    }

    public void handleResponse(ApiResponse response) {

    }

    @Override
    public void onResponse(Object response) {
        ApiResponse apiResponse = (ApiResponse) response;

        dispatchResponse(apiResponse);
    }

    public final void dispatchResponse(ApiResponse response) {
        handleResponse(response);
        onResponseHandled();
    }

    @Override
    public final void onFinished() {
    }
}
