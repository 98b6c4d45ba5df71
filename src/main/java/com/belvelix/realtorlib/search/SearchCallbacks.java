/*
 * Holds the total and the result list of a search and maps the generic response callbacks onto
 * search hooks. Results arrive through setResult. onComplete is final and empty, while onFailure
 * is final and calls onSearchFailure and then onSearchComplete.
 */
package com.belvelix.realtorlib.search;

import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtorlib.net.ResponseCallbacks;

import java.util.List;

public abstract class SearchCallbacks extends ResponseCallbacks
{

    private int searchTotal;

    private List<ListingSummary> resultList;

    public SearchCallbacks()
    {
        super();
        // -1 means no total yet; getFormattedResultDescription treats any negative total as
        // unknown.
        searchTotal = -1;
    }

    public void setResult(int searchTotal, List<ListingSummary> resultList)
    {
        this.searchTotal = searchTotal;
        this.resultList = resultList;
    }

    public List<ListingSummary> getResultList()
    {
        return resultList;
    }

    public int getSearchTotal()
    {
        return searchTotal;
    }

    public void onSearchComplete()
    {
    }

    public void onSearchFailure(ApiResponse apiResponse)
    {
    }

    @Override
    public final void onComplete()
    {
    }

    @Override
    public final void onFailure(ApiResponse failureObject)
    {
        // The failure hook runs before the completion hook.
        onSearchFailure(failureObject);
        onSearchComplete();

    }

    public abstract void onSearchSuccess() throws Exception;
}
