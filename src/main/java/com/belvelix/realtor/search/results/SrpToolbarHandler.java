/*
 * Toolbar handler for the search results screen that only passes context, settings and search
 * service to AbstractSrpToolbarHandler.
 */
package com.belvelix.realtor.search.results;

import android.content.Context;

import com.belvelix.realtor.search.service.SearchService;
import com.belvelix.realtor_core.settings.ISettings;

public class SrpToolbarHandler extends AbstractSrpToolbarHandler {


    public SrpToolbarHandler(Context context, ISettings settings, SearchService searchService) {
        super(context, settings, searchService);
    }



}
