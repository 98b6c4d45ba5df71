/*
 * Process-wide service that asks the command API gateway for the photos of several properties.
 * getAllPhotos wraps the ids in a request builder and the caller's callbacks in a request
 * callback, then sends both to the gateway. The reply comes back as nested Data objects.
 */
package com.belvelix.realtorlib.search;

import com.belvelix.realtorlib.command.ApiGateway;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtorlib.net.Callbacks;

import java.util.List;

public class PropertyPhotoService
{
    static final String LOG_TAG = PropertyPhotoService.class.getSimpleName();

    /**
     * Created lazily on the first getInstance call; the synchronized method keeps two threads from
     * creating separate instances.
     */
    private static PropertyPhotoService gInstance = null;
    ApiGateway apiGateway = ApiGateway.getInstance(ApiGateway.Type.COMMAND);

    public synchronized static PropertyPhotoService getInstance()
    {
        if (gInstance == null)
        {
            gInstance = new PropertyPhotoService();
        }
        return gInstance;
    }

    public void getAllPhotos(List<Long> propertyIds, Callbacks<PropertyPhotoService.Data, ApiResponse> callbacks)
    {
        GetAllPhotosRequestBuilder builder = new GetAllPhotosRequestBuilder(propertyIds);
        GetAllPhotosRequestCallbacks requestCallback = new GetAllPhotosRequestCallbacks(callbacks);
        apiGateway.makeRequest(builder, requestCallback);
    }

    /**
     * Reply shape: a list of properties, each holding listings, each holding photo URL strings.
     */
    public static class Data
    {
        List<Property> properties;

        public static class Property
        {
            long id;

            List<Listing> listings;

            public static class Listing
            {
                long id;

                List<String> photo_urls;
            }
        }

    }

}
