package com.belvelix.realtor_core.network.gateways;

import com.belvelix.realtor_core.javalib.model.requests.HiddenListings;
import com.belvelix.realtor_core.javalib.model.requests.LeadSubmissionRequest;
import com.belvelix.realtor_core.javalib.model.responses.LeadSubmissionResponse;
import com.belvelix.realtor_core.javalib.model.responses.SchoolSearchResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

/**
 * The mobile API's gateway for school searches, a member's hidden listings and lead submissions.
 * Retrofit builds it from these annotations; the Observable calls need its RxJava call adapter.
 */
public interface IAwsMapiGateway {

    @GET("/schools/v1/search")
    Observable<SchoolSearchResponse> schoolSearch(@Query("lat") String lat, @Query("lon") String lng);

    @GET("/schools/v1/search")
    Observable<SchoolSearchResponse> schoolSearchByLatLng(@Query("lat") double lat, @Query("lon") double lng);

    /** bounds: the polygon's points as the search's bounds string. */
    @GET("/schools/v1/search")
    Observable<SchoolSearchResponse> schoolSearchByBounds(@Query("bounds") String bounds);

    @GET("/members/v1/{member_id}/hidden_listings")
    Observable<HiddenListings> retrieveHiddenListings(@Path("member_id") String memberId);

    @POST("/members/v1/{member_id}/hidden_listings")
    Call<Void> hideListing(@Path("member_id") String memberId, @Body HiddenListings hiddenListings);

    /** The leads path is the one the older lead service posts its events to. */
    @POST("/api/v1/leads")
    Observable<LeadSubmissionResponse> submitLead(@Body LeadSubmissionRequest request);

    @DELETE("/members/v1/{member_id}/hidden_listings/{prop_status}/{property_id}")
    Call<Void> unHideListing(@Path("member_id") String memberId, @Path("prop_status") String propStatus,
            @Path("property_id") String propertyId);
}
