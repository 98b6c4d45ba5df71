/*
 * Finishes a sale search by loading listing photos before reporting success. A successful response
 * has its API build recorded from meta and is parsed if no total is set yet. The result list is
 * then walked: expired and thumbnail-only listings are settled locally, while pro listings still
 * lacking images are keyed in idsListingSummaryMap and their property record ids are batched into
 * getAllPhotosTasks. Batches are sent one at a time, with each callback sending the next, and
 * onGetAllPhotosComplete zeroes any unmatched listings, then reports success or failure followed
 * by completion.
 */
package com.belvelix.realtorlib.search;

import android.util.Log;

import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtorlib.command.RequestController;
import com.belvelix.realtorlib.listing.ListingImageInfo;
import com.belvelix.realtorlib.net.Callbacks;
import com.belvelix.realtorlib.util.AndroidAppInfo;
import com.belvelix.realtorlib.util.json.JsonException;
import com.belvelix.realtorlib.util.json.StrictJsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public abstract class SaleSearchCallbacks  extends SearchCallbacks {
    static final String LOG_TAG = SaleSearchCallbacks.class.getSimpleName();
    /**
     * Pending batches of property record ids. Each batch is removed from the front when it is
     * sent.
     */
    List<List<Long>> getAllPhotosTasks;
    /**
     * For example, 120 pro listings give batches of 50, 50 and 20.
     */
    private static final int MAX_GET_PHOTOS_ID_COUNT = 50;
    /**
     * Summaries awaiting photos, keyed by formatMapKey. Entries are removed as photos arrive, and
     * any left at completion get a photo count of zero.
     */
    Map<String, ListingSummary> idsListingSummaryMap;

    private RequestController.Helper requestControllerHelper = new RequestController.Helper();


    /**
     * The key is the decimal string of the sum of the two ids, so 10 and 5 give "15". The photo
     * response builds the same form from its property and listing ids so that lookups line up.
     */
    static String formatMapKey(long mprId, long listingId) {
        return "" + (mprId + listingId);
    }


    /**
     * Lets the anonymous photo callback reach this instance's task list.
     */
    SaleSearchCallbacks _this() {
        return this;
    }

    @Override
    public final void onSuccess(ApiResponse successObject) throws Exception {
        super.onSuccess(successObject);
        if (successObject != null) {
            StrictJsonObject jsonObject = successObject.getJsonObject();
            if (jsonObject != null) {
                StrictJsonObject metaJson = jsonObject.optJsonObject("meta");
                if (metaJson != null) {
                    String build = metaJson.optString("build");
                    // A build such as "abc/123" stores "abc"; a build with no slash is stored
                    // whole.
                    String[] parts = build.split("/");
                    AndroidAppInfo androidAppInfo = AndroidAppInfo.getInstance();
                    androidAppInfo.setRdcApiVersion(parts[0]);
                }
            }
        }
        // A total of -1 means the result has not been parsed yet. A parse failure ends the search
        // here with failure and then completion, and no photo requests are sent.
        if (getSearchTotal() == -1) {
            ApiResponse errorResponse = parseJsonResponse(successObject);
            if (errorResponse != null) {
                onSearchFailure(errorResponse);
                onSearchComplete();
                return;
            }
        }

        getAllPhotos(successObject);
    }

    private void getAllPhotos(ApiResponse successObject) throws Exception {
        idsListingSummaryMap = new HashMap<String, ListingSummary>();
        // With no results, completion runs at once with an empty map.
        if (getResultList().size() == 0) {
            // We have no results.
            onGetAllPhotosComplete(true, successObject);
        } else {
            getAllPhotosTasks = new ArrayList<List<Long>>();

            List<Long> propertyIds = null;
            for (ListingSummary summary : getResultList()) {

                // Only listings without an attached property that claim photos are changed; all
                // others keep their counts.
                if (!summary.hasProperty() && summary.getPhotoCount() > 0) {
                    if (summary.isExpired()) {
                        // Expired non-property listings show no photos.
                        summary.setPhotoCount(0);
                    } else {
                        // Summaries that already carry image infos are left as they are.
                        if (summary.getListingImageInfos() == null) {
                            // Get all the photos.
                            if (summary.getMasterListingId() == 0) {
                                // non-pro listing. handled here, without the getallphotos api.
                                if (summary.hasThumbnail()) {
                                    List<ListingImageInfo> listingPhotoArray = new ArrayList<ListingImageInfo>();
                                    // A non-pro listing gets a single image built from its
                                    // thumbnail URL and a count of 1.
                                    listingPhotoArray.add(new ListingImageInfo(summary.getPhotoUrl()));
                                    summary.setPhotoCount(1);
                                    summary.setListingImageInfos(listingPhotoArray);
                                } else {
                                    // No photos associated.
                                    summary.setPhotoCount(0);
                                }
                            } else {
                                // pro listing.
                                String key = formatMapKey(summary.getMasterPropertyRecordId(), summary.getMasterListingId());
                                idsListingSummaryMap.put(key, summary);

                                // Batch property ids, at most MAX_GET_PHOTOS_ID_COUNT per request.
                                if (propertyIds == null || propertyIds.size() >= MAX_GET_PHOTOS_ID_COUNT) {
                                    propertyIds = new ArrayList<Long>();
                                    getAllPhotosTasks.add(propertyIds);
                                }
                                propertyIds.add(summary.getMasterPropertyRecordId());
                            }
                        }
                    }
                }
            }

            // No pro listing needed fetching, so completion runs immediately.
            if (getAllPhotosTasks.size() <= 0) {
                onGetAllPhotosComplete(true, successObject);
            } else {
                // Only the first batch is sent here; the remaining batches go out from the
                // callback chain.
                getAllPhotos(successObject, getAllPhotosTasks.remove(0));
            }
        }
    }

    void getAllPhotos(final ApiResponse successObject, List<Long> propertyIds) {
        try {
            // Block any requests here.
            requestControllerHelper.beginControl();
            
            // endControl in the finally block runs even if dispatching the request throws.
            PropertyPhotoService.getInstance().getAllPhotos(propertyIds, new Callbacks<PropertyPhotoService.Data, ApiResponse>() {
                @Override
                public void onSuccess(PropertyPhotoService.Data data) throws Exception {
                    super.onSuccess(data);

                    // A response with no properties matches nothing, but the chain still moves on
                    // to the next batch.
                    if (data.properties == null) {
                        if (_this().getAllPhotosTasks.size() <= 0) {
                            onGetAllPhotosComplete(true, successObject);
                        } else {
                            getAllPhotos(successObject, _this().getAllPhotosTasks.remove(0));
                        }
                    } else {
                        for (PropertyPhotoService.Data.Property property : data.properties) {
                            if (property.listings != null) {
                                for (PropertyPhotoService.Data.Property.Listing listing : property.listings) {
                                    // Listings without URLs are skipped, so their summaries stay
                                    // in the map and end with a count of zero.
                                    if (listing.photo_urls != null && listing.photo_urls.size() > 0) {
                                        String key = formatMapKey(property.id, listing.id);
                                        // Removing the entry marks the listing as filled, so it
                                        // escapes the zeroing at completion.
                                        ListingSummary listingSummary = idsListingSummaryMap.remove(key);
                                        // listingSummary may be null if the listing isn't among the pending results.
                                        if (listingSummary != null) {
                                            listingSummary.setPhotoCount(listing.photo_urls.size());
                                            List<ListingImageInfo> listingPhotoArray = new ArrayList<ListingImageInfo>();
                                            for (String url : listing.photo_urls) {
                                                listingPhotoArray.add(new ListingImageInfo(url));
                                            }
                                            listingSummary.setListingImageInfos(listingPhotoArray);
                                        }
                                    }
                                }
                            }
                        }

                        // Batches run strictly in sequence: the next one is sent only after this
                        // one answers.
                        if (_this().getAllPhotosTasks.size() <= 0) {
                            onGetAllPhotosComplete(true, successObject);
                        } else {
                            getAllPhotos(successObject, _this().getAllPhotosTasks.remove(0));
                        }
                    }
                }

                @Override
                public void onFailure(ApiResponse failureObject) {
                    try {
                        // A failed batch ends the whole search as failed, and the remaining
                        // batches are never sent. Exceptions from the completion handlers are
                        // swallowed because onFailure declares no checked exceptions.
                        onGetAllPhotosComplete(false, failureObject);
                    } catch (Exception e) {
                        // Ignored.
                    }
                }
            });           
        } finally {
            // End the blocking of requests
            requestControllerHelper.endControl();
        }

    }

    void onGetAllPhotosComplete(boolean succeeded, ApiResponse response) throws Exception {
        // Every summary that no response filled gets a photo count of zero before the outcome is
        // reported.
        for (ListingSummary summary : idsListingSummaryMap.values()) {
            summary.setPhotoCount(0);
        }
        if (succeeded) {
            onSearchSuccess();
        } else {
            onSearchFailure(response);
        }
        onSearchComplete();
    }

    /**
     * @return Returns an error if there is one or null if there is none. Also
     * sets the result if there is no error.
     */
    ApiResponse parseJsonResponse(ApiResponse response) {
        try {
            final StrictJsonObject jsonObject = response.getJsonObject();
            if (jsonObject == null) throw new JsonException("Null json object");
            // Any JsonException raised while reading the total or extracting summaries is logged
            // with the request URL and raw body, and the response is returned as the error.
            final int theTotal = jsonObject.getInt("matching_rows");
            List<ListingSummary> summaries = SearchResults.extractJsonResult(jsonObject);
            setResult(theTotal, summaries);
            return null;
        } catch (JsonException e) {
            String msg = String.format(Locale.US, "10:Exception parsing response JSON. Url: [%s] Response: [%s]", response.getRequestUrlString(),
                    response.getRawResponseString());
            Log.e(LOG_TAG, msg, e);
            return response;
        }

    }
}
