/*
 * Stands in for the AWS gateway interface so that calling code runs with no network. Thirteen of
 * the methods hand back an anonymous MockRetrofitCall whose execute() wraps a newly built response
 * model in a successful Retrofit Response. Every argument is ignored, so a method gives the same
 * kind of result whatever it is passed. The parameter annotations mirror the interface, but this
 * class never reads the values. The class keeps no fields, so instances and calls are independent,
 * need no order, and a write such as saving a search is never seen by a later read.
 */
package com.belvelix.network.mocks;

import com.belvelix.javalib.model.SearchResponse;
import com.belvelix.javalib.model.domain.SavedSearch;
import com.belvelix.javalib.model.domain.notification.PropertyNotifications;
import com.belvelix.javalib.model.requests.DeleteSavedSearchRequest;
import com.belvelix.javalib.model.requests.FacebookSignInRequest;
import com.belvelix.javalib.model.requests.FavoriteListingRequest;
import com.belvelix.javalib.model.requests.GoogleNowCredentialRequest;
import com.belvelix.javalib.model.requests.IdSearchRequest;
import com.belvelix.javalib.model.requests.PushTokenRequest;
import com.belvelix.javalib.model.requests.RegisterRequest;
import com.belvelix.javalib.model.requests.SigninRequest;
import com.belvelix.javalib.model.requests.UpdateMemberRequest;
import com.belvelix.javalib.model.responses.FacebookSignInResponse;
import com.belvelix.javalib.model.responses.FavoriteListingResponse;
import com.belvelix.javalib.model.responses.ForgotPasswordResponse;
import com.belvelix.javalib.model.responses.GeoLocationResponse;
import com.belvelix.javalib.model.responses.GetSearchesResponse;
import com.belvelix.javalib.model.responses.GoogleNowCredentialResponse;
import com.belvelix.javalib.model.responses.IdSearchResponse;
import com.belvelix.javalib.model.responses.ParcelStreamKeyResponse;
import com.belvelix.javalib.model.responses.RegisterResponse;
import com.belvelix.javalib.model.responses.SaveSearchResponse;
import com.belvelix.javalib.model.responses.SigninResponse;
import com.belvelix.javalib.model.responses.UpdateMemberResponse;
import com.belvelix.network.gateways.IAwsMapiGateway;
import com.belvelix.network.mapitracking.PostBody;

import java.io.IOException;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

public class MockAwsMapiTrackingGateway implements IAwsMapiGateway {


    @Override
    public Observable<PropertyNotifications> getPropertyNotificationsByUrl(@Url String url) {
        return null;
    }

    @Override
    public Observable<ParcelStreamKeyResponse> getParcelStreamKeys() {
        return null;
    }

    @Override
    public Call<SearchResponse> searchProperties(@Query(value = "city") CharSequence city, @Query(value = "state_code") CharSequence state, @Query(value = "schema") String schema, @Query(value = "prop_status") String prop_status, @Query(value = "is_recently_sold") Boolean is_recently_sold) {
        return null;
    }

    /**
     * Takes the full set of search filters but reads none of them, so a query with beds_min 3 and
     * price_max 500000 gets the same empty SearchResponse as one with no filters; offset and limit
     * are primitive int, so callers must still pass numbers.
     */
    @Override
    public Call<SearchResponse> searchPropertiesAdvanced(@Query(value = "loc") CharSequence loc, @Query(value = "postal_code") CharSequence postal_code, @Query(value = "city") CharSequence city, @Query(value = "state") CharSequence state, @Query(value = "beds_min") Integer beds_min, @Query(value = "beds_max") Integer beds_max, @Query(value = "baths_min") Float baths_min, @Query(value = "baths_max") Float baths_max, @Query(value = "price_min") Integer price_min, @Query(value = "price_max") Integer price_max, @Query(value = "photo_count_min") Integer photo_count_min, @Query(value = "prop_type") String prop_types, @Query(value = "prop_sub_type") String prop_sub_type, @Query(value = "features") String features, @Query(value = "mls_id") String mls_id, @Query(value = "notification") Boolean notification, @Query(value = "start_date") String start_date, @Query(value = "end_date") String end_date, @Query(value = "listing_type") String listing_type, @Query(value = "offset") int offset, @Query(value = "limit") int limit, @Query(value = "schema") String schema, @Query(value = "sort") String sort, @Query(value = "allows_cats") Boolean allows_cats, @Query(value = "allows_dogs") Boolean allows_dogs, @Query(value = "mapi_recently_added") Boolean mapi_recently_added, @Query(value = "radius") Float radius, @Query(value = "points") String points, @Query(value = "prop_status") String prop_status, @Query(value = "is_recently_sold") Boolean is_recently_sold, @Query(value = "recently_removed_from_mls") Boolean recently_removed_from_mls, @Query(value = "sqft_min") Integer sqft_min, @Query(value = "lot_sqft_min") Integer lotsqft, @Query(value = "age_min") Integer age_min, @Query(value = "age_max") Integer age_max, @Query(value = "is_foreclosure") Boolean is_foreclosure, @Query(value = "is_new_construction") Boolean is_new_construction, @Query(value = "reduced") Boolean reduced, @Query(value = "listed_date_min") String listed_date_min, @Query(value = "open_house_date_min") String open_house_date_min, @Query(value = "open_house_date_max") String open_house_date_max, @Query(value = "is_pending") Boolean is_pending) {
        // A new anonymous call object is created on each invocation; only execute() is overridden
        // here, so all other Call behaviour comes from MockRetrofitCall.
        return new MockRetrofitCall<SearchResponse>() {
            @Override
            public Response<SearchResponse> execute() throws IOException {
                // Response.success builds a 200 OK response, so isSuccessful() is true and body()
                // returns this newly constructed SearchResponse.
                return Response.success(new SearchResponse());
            }
        };
    }

    /**
     * Returns a successful call whose body is a newly constructed GoogleNowCredentialResponse; the
     * request is never inspected, so even a null request succeeds.
     */
    @Override
    public Call<GoogleNowCredentialResponse> registerGoogleNowCredential(@Body GoogleNowCredentialRequest request) {
        return new MockRetrofitCall<GoogleNowCredentialResponse>() {
            @Override
            public Response<GoogleNowCredentialResponse> execute() throws IOException {
                return Response.success(new GoogleNowCredentialResponse());
            }
        };
    }

    /**
     * Behaves exactly like registerGoogleNowCredential, with the same response type, the same
     * fresh body and the request ignored, so a test cannot tell a register from an update by the
     * result.
     */
    @Override
    public Call<GoogleNowCredentialResponse> updateGoogleNowCredential(@Body GoogleNowCredentialRequest request) {
        return new MockRetrofitCall<GoogleNowCredentialResponse>() {
            @Override
            public Response<GoogleNowCredentialResponse> execute() throws IOException {
                return Response.success(new GoogleNowCredentialResponse());
            }
        };
    }

    @Override
    public Call<Void> registerPushToken(@Path(value = "member_id") String member_id, @Body PushTokenRequest request) {
        return null;
    }

    @Override
    public Call<Void> deletePushToken(@Path(value = "member_id") String member_id, @Path(value = "device_push_token") String device_push_token) {
        return null;
    }

    /**
     * Signs anyone in: email, request and include_resources are not read, so any credentials, null
     * included, produce a successful SigninResponse built by its no-argument constructor.
     */
    @Override
    public Call<SigninResponse> signIn(@Path(value = "email") String email, @Body SigninRequest request, @Query(value = "include_resources") Boolean include_resources) {
        return new MockRetrofitCall<SigninResponse>() {
            @Override
            public Response<SigninResponse> execute() throws IOException {
                return Response.success(new SigninResponse());
            }
        };
    }

    /**
     * Every registration succeeds with a new RegisterResponse, and duplicate or empty requests are
     * not detected because the request is unused.
     */
    @Override
    public Call<RegisterResponse> register(@Body RegisterRequest request) {
        return new MockRetrofitCall<RegisterResponse>() {
            @Override
            public Response<RegisterResponse> execute() throws IOException {
                return Response.success(new RegisterResponse());
            }
        };
    }

    /**
     * Always reports success with a newly constructed FacebookSignInResponse, whatever the request
     * holds.
     */
    @Override
    public Call<FacebookSignInResponse> signInWithFacebook(@Body FacebookSignInRequest request) {
        return new MockRetrofitCall<FacebookSignInResponse>() {
            @Override
            public Response<FacebookSignInResponse> execute() throws IOException {
                return Response.success(new FacebookSignInResponse());
            }
        };
    }

    /**
     * The email path value is ignored, so an unknown or empty address still gets a successful
     * ForgotPasswordResponse.
     */
    @Override
    public Call<ForgotPasswordResponse> forgotPassword(@Path(value = "email") String email) {
        return new MockRetrofitCall<ForgotPasswordResponse>() {
            @Override
            public Response<ForgotPasswordResponse> execute() throws IOException {
                return Response.success(new ForgotPasswordResponse());
            }
        };
    }

    /**
     * Neither the member id nor the update request is applied anywhere; the call only returns a
     * new UpdateMemberResponse marked successful.
     */
    @Override
    public Call<UpdateMemberResponse> updateMember(@Path(value = "member_id") String member_id, @Body UpdateMemberRequest request) {
        return new MockRetrofitCall<UpdateMemberResponse>() {
            @Override
            public Response<UpdateMemberResponse> execute() throws IOException {
                return Response.success(new UpdateMemberResponse());
            }
        };
    }

    /**
     * Adding a favorite stores nothing, so a later getFavoriteListings call does not see it; each
     * of the two methods returns its own freshly built FavoriteListingResponse.
     */
    @Override
    public Call<FavoriteListingResponse> addFavoriteListing(@Path(value = "member_id") String member_id, @Body FavoriteListingRequest request) {
        return new MockRetrofitCall<FavoriteListingResponse>() {
            @Override
            public Response<FavoriteListingResponse> execute() throws IOException {
                return Response.success(new FavoriteListingResponse());
            }
        };
    }

    @Override
    public Call<Void> deleteFavoriteListing(@Path(value = "member_id") String member_id, @Path(value = "favorite_id") String favorite_id) {
        return null;
    }

    /**
     * Returns the same response type as addFavoriteListing, built anew on each execute(), so two
     * executions never share a body instance.
     */
    @Override
    public Call<FavoriteListingResponse> getFavoriteListings(@Path(value = "member_id") String member_id) {
        return new MockRetrofitCall<FavoriteListingResponse>() {
            @Override
            public Response<FavoriteListingResponse> execute() throws IOException {
                return Response.success(new FavoriteListingResponse());
            }
        };
    }

    @Override
    public Call<IdSearchResponse> idsSearch(@Query(value = "schema") String schema, @Body IdSearchRequest request) {
        return null;
    }

    /**
     * The SavedSearch passed in is not kept; the result is a new SaveSearchResponse, and
     * getSavedSearches will not reflect the saved search.
     */
    @Override
    public Call<SaveSearchResponse> saveSearch(@Path(value = "member_id") String member_id, @Body SavedSearch request) {
        return new MockRetrofitCall<SaveSearchResponse>() {
            @Override
            public Response<SaveSearchResponse> execute() throws IOException {
                return Response.success(new SaveSearchResponse());
            }
        };
    }

    /**
     * Ignores member_id and returns a successful call holding a new GetSearchesResponse, whatever
     * searches were saved before.
     */
    @Override
    public Call<GetSearchesResponse> getSavedSearches(@Path(value = "member_id") String member_id) {
        return new MockRetrofitCall<GetSearchesResponse>() {
            @Override
            public Response<GetSearchesResponse> execute() throws IOException {
                return Response.success(new GetSearchesResponse());
            }
        };
    }

    @Override
    public Call<Void> deleteSavedSearch(@Path(value = "member_id") String member_id, @Body DeleteSavedSearchRequest request) {
        return null;
    }

    /**
     * Any loc string, empty or null included, gives a successful call carrying a newly constructed
     * GeoLocationResponse.
     */
    @Override
    public Call<GeoLocationResponse> getGeoLocation(@Query(value = "loc") String loc) {
        return new MockRetrofitCall<GeoLocationResponse>() {
            @Override
            public Response<GeoLocationResponse> execute() throws IOException {
                return Response.success(new GeoLocationResponse());
            }
        };
    }

    @Override
    public Call<ResponseBody> sendRawRequest(@Body RequestBody body) {
        return null;
    }

    @Override
    public Call<Void> postTracking(@Body PostBody body) {
        return null;
    }

    @Override
    public Observable<PropertyNotifications> getPropertyNotifications(@Path(value = "member_id") String member_id, @Query(value = "schema") String schema, @Query(value = "start_date") String start_date, @Query(value = "end_date") String end_date, @Query(value = "prop_status") String prop_status, @Query(value = "offset") Integer offset, @Query(value = "limit") Integer limit) {
        return null;
    }
}
