/*
 * Builds the request for /content/list. The filter manager's filters become query parameters, and
 * page settings are added only when both of them are positive.
 */
package com.belvelix.realtorlib.command.connect;

import com.belvelix.realtorlib.connect.ContentService;
import com.belvelix.realtorlib.connect.Pagination;
import com.belvelix.realtor.util.Join;
import com.belvelix.realtor.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetContentRequestBuilder extends AbstractConnectRequestBuilder {

    private final ContentService.FilterManager filterManager;
    private final Pagination pagination;

    public GetContentRequestBuilder(final ContentService.FilterManager filterManager,
                                    final Pagination pagination) {
        this.filterManager = filterManager;
        this.pagination = pagination;
    }

    @Override
    protected String getBasePath() {
        return super.getBasePath() + "/content/list";
    }

    @Override
    protected List<Pair<String, String>> getQueryParams() {
        List<Pair<String, String>> queryList = super.getQueryParams();

        // Group filter values by parameter name so each name is sent once with comma-joined values
        Map<String, List<String>> filterParams = new HashMap<>();
        for (ContentService.Filter filter : filterManager.getFilterList()) {
            // For example, filters (type, a), (type, b) and (group, 7) end up as type=a,b and
            // group=7.
            List<String> valueList = filterParams.get(filter.getParameName());
            if (valueList == null) {
                valueList = new ArrayList<>();
                filterParams.put(filter.getParameName(), valueList);
            }
            valueList.add(filter.getValue());
        }
        // HashMap iteration order is unspecified, so the filter parameters may appear in any order
        // in the query.
        for (String parameName : filterParams.keySet()) {
            queryList.add(new Pair<>(parameName, Join.join(",", filterParams.get(parameName))));
        }

        // Pagination is all or nothing: a null pagination, or a page or per-page of zero or less,
        // sends neither parameter. Page 2 with 20 per page adds page=2 and per_page=20.
        if (pagination != null && pagination.getPage() > 0 && pagination.getPerPage() > 0) {
            queryList.add(new Pair<>("page", "" + pagination.getPage()));
            queryList.add(new Pair<>("per_page", "" + pagination.getPerPage()));
        }

        return queryList;
    }

}
