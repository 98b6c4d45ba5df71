/*
 * Runs a listing search for a fixed list of id items and reports to SearchCallbacks. An empty list
 * short-circuits with an empty success that is built locally. Otherwise IdSearchService is called
 * between the request controller helper's begin and end. Its results are filtered to the requested
 * ids before setResult and onSuccess, and failure, completion and request-send events are
 * forwarded unchanged.
 */
package com.belvelix.realtorlib.search;

import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtorlib.command.RequestController;
import com.belvelix.realtorlib.net.Callbacks;
import com.belvelix.realtorlib.service.IdSearchService;
import com.belvelix.realtorlib.util.IdItem;

import java.util.ArrayList;
import java.util.List;

class SearchByIdRequestMaker implements SearchCriteria.RequestMaker {
    List<IdItem> itemList;
    private RequestController.Helper requestControllerHelper;

    SearchByIdRequestMaker(List<IdItem> itemList) {
        this.itemList = itemList;
        requestControllerHelper = new RequestController.Helper();
    }

    @Override
    public void makeRequest(SearchCallbacks searchCallbacks) {
        // The service is never called for an empty list; handleNoOp replays the usual send,
        // result, success and complete sequence with a count of 0.
        if (itemList.isEmpty()) {
            handleNoOp(searchCallbacks);
            return;
        }
        try {
            requestControllerHelper.beginControl();
            final SearchCallbacks callbacks = searchCallbacks;

            final List<IdItem> _itemList = itemList;

            IdSearchService.getInstance().search(itemList, new Callbacks<List<ListingSummary>, ApiResponse>() {
                @Override
                public void onSuccess(List<ListingSummary> listingSummaries) throws Exception {
                    List<ListingSummary> filteredResultList = new ArrayList<ListingSummary>();
                    for (ListingSummary listingSummary : listingSummaries) {
                        // Only requested ids survive, matched by IdItem equality: for a request of
                        // A and B, a response of A, B and C keeps A and B and reports a count of
                        // 2.
                        if (_itemList.contains(listingSummary.getIdItem())) {
                            filteredResultList.add(listingSummary);
                        }
                    }
                    // The count reported is the filtered size, not whatever total the service
                    // returned.
                    callbacks.setResult(filteredResultList.size(), filteredResultList);
                    callbacks.onSuccess(ApiResponse.makeEmptyResponse());
                }

                @Override
                public void onFailure(ApiResponse failureObject) {
                    callbacks.onFailure(failureObject);
                }

                @Override
                public void onComplete() {
                    callbacks.onComplete();
                }

                @Override
                public void onRequestSend() {
                    callbacks.onRequestSend();
                }
            });
        } finally {
            // This runs in finally so control ends even if the search call throws.
            requestControllerHelper.endControl();
        }
    }

    private static void handleNoOp(SearchCallbacks searchCallbacks) {
        searchCallbacks.onRequestSend();
        // Exceptions from setResult or onSuccess are swallowed so that onComplete is always
        // delivered.
        try {
            searchCallbacks.setResult(0, new ArrayList<ListingSummary>());
            searchCallbacks.onSuccess(ApiResponse.makeEmptyResponse());
        } catch (Exception e) {
            // no op
        }
        searchCallbacks.onComplete();
    }
}
