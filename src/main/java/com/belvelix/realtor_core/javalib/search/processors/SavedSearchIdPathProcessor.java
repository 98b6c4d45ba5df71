package com.belvelix.realtor_core.javalib.search.processors;

import com.belvelix.realtor_core.javalib.model.domain.SearchFilterBuilder;
import com.belvelix.realtor_core.javalib.search.ISrpPathProcessor;

public class SavedSearchIdPathProcessor implements ISrpPathProcessor {

    @Override
    public void apply(String path, SearchFilterBuilder builder) {
        // Drops the 15-character "saved_search_id" prefix, plus a following hyphen if present, and
        // keeps everything after it.
        // "saved_search_id-42" yields "42".
        builder.setSavedSearchId(path.substring(path.startsWith("saved_search_id-") ? 16 : 15));
    }

    @Override
    public int getScore(String path, int remainingPath) {
        return path.startsWith("saved_search_id") ? 200 : 0;
    }
}
