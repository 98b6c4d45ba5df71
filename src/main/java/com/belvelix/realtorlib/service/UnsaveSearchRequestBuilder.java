/*
 * Request that deletes saved searches. The entries given to the constructor become the JSON of
 * UnsaveSearchInput.make, which is posted over SSL to the v3 delete-search path under the parent's
 * base path.
 */
package com.belvelix.realtorlib.service;

import com.google.gson.Gson;
import com.belvelix.realtorlib.command.MapiServiceRequestBuilder;

import java.util.List;

/**
 * Removes the given saved searches.
 */
class UnsaveSearchRequestBuilder extends MapiServiceRequestBuilder {

    private List<UnsaveSearchInput.Entry> entries;

    UnsaveSearchRequestBuilder(List<UnsaveSearchInput.Entry> entries) {
        this.entries = entries;
    }

    @Override
    public String getPostBody() {
        // The input is built on each call, so the member and client ids are read when the body is
        // asked for, not when the builder is made.
        return new Gson().toJson(UnsaveSearchInput.make(entries));
    }

    @Override
    protected String getBasePath() {
        return super.getBasePath() + "/savedsearches/v3/deletesearch/";
    }

    @Override
    protected boolean isSsl() {
        return true;
    }
}
