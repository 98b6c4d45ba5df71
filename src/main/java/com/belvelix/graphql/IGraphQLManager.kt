/*
 * Declares the client-side contract for the app's GraphQL and search traffic: each method takes
 * generated input types or plain values and returns an RxJava stream. Most query and mutation
 * calls hand back the generated Apollo Response, so callers read both its data and its errors
 * themselves. Some search, listing and notification calls instead return mapped domain models or
 * generated sub-objects, and two return raw OkHttp responses. Exactly three calls use Single,
 * which signals one result or an error, and the rest use Observable.
 */
package com.belvelix.graphql

import com.apollographql.apollo.api.Response
import com.belvelix.realtor.queries.GetCommuteTimeQuery
import com.belvelix.realtor.GetListingDetailQuery
import com.belvelix.realtor.mutations.AddDeviceTokenMutation
import com.belvelix.realtor.mutations.ContactPropertyMutation
import com.belvelix.realtor.mutations.CreatePropertyNoteMutation
import com.belvelix.realtor.mutations.CreateSavedSearchMutation
import com.belvelix.realtor.mutations.DeleteContactPropertyMutation
import com.belvelix.realtor.mutations.DeleteFavoritePropertyMutation
import com.belvelix.realtor.mutations.DeletePropertyNoteMutation
import com.belvelix.realtor.mutations.DeleteSavedSearchMutation
import com.belvelix.realtor.mutations.FavoritePropertyMutation
import com.belvelix.realtor.mutations.GetFeedbackLinkCreateMutation
import com.belvelix.realtor.mutations.HideListingMutation
import com.belvelix.realtor.mutations.InitiatePasswordRequestMutation
import com.belvelix.realtor.mutations.InviteCollaboratorMutation
import com.belvelix.realtor.mutations.SavedSearchExistsQuery
import com.belvelix.realtor.mutations.SendAppIdToBrazeMutation
import com.belvelix.realtor.mutations.SubmitLeadYMALMutation
import com.belvelix.realtor.mutations.SubmitMovingLeadMutation
import com.belvelix.realtor.mutations.UnHideListingMutation
import com.belvelix.realtor.mutations.UpdateConnectionMutation
import com.belvelix.realtor.mutations.UpdateNotificationDeviceSettingsMutation
import com.belvelix.realtor.mutations.UpdateNotificationSettingsMutation
import com.belvelix.realtor.mutations.UpdatePropertyNoteMutation
import com.belvelix.realtor.queries.GetAgentAssignedQuery
import com.belvelix.realtor.queries.GetConnectionQuery
import com.belvelix.realtor.queries.GetContactedPropertiesQuery
import com.belvelix.realtor.queries.GetFavoritePropertiesQuery
import com.belvelix.realtor.queries.GetHiddenListingsQuery
import com.belvelix.realtor.queries.GetMortgageCalculationQuery
import com.belvelix.realtor.queries.GetMortgageRateQuery
import com.belvelix.realtor.queries.GetNotificationSettingsQuery
import com.belvelix.realtor.queries.GetPropertyNotesQuery
import com.belvelix.realtor.queries.GetPropertyNotificationsQuery
import com.belvelix.realtor.queries.GetSavedSearchesQuery
import com.belvelix.realtor.queries.GetSchoolDistrictQuery
import com.belvelix.realtor.queries.GetSchoolQuery
import com.belvelix.realtor.queries.GetSimilarHomesQuery
import com.belvelix.realtor.queries.GetSpotOfferQuery
import com.belvelix.realtor.type.CallerPlatform
import com.belvelix.realtor.type.ContactedPropertyCreateInput
import com.belvelix.realtor.type.ContactedPropertyDeleteInput
import com.belvelix.realtor.type.HiddenPropertyInput
import com.belvelix.realtor.type.HomeSearchCriteria
import com.belvelix.realtor.type.HomeStatus
import com.belvelix.realtor.type.InitiatePasswordRequestInput
import com.belvelix.realtor.type.LeadSubmissionInput
import com.belvelix.realtor.type.LoanInput
import com.belvelix.realtor.type.MobileNotificationTokenInput
import com.belvelix.realtor.type.MonthlyCostsInput
import com.belvelix.realtor.type.MortgageFlags
import com.belvelix.realtor.type.MovingLeadSubmissionInput
import com.belvelix.realtor.type.PropertyNoteCreateInput
import com.belvelix.realtor.type.PropertyNoteDeleteInput
import com.belvelix.realtor.type.PropertyNoteUpdateInput
import com.belvelix.realtor.type.SavedPropertyCreateInput
import com.belvelix.realtor.type.SavedPropertyDeleteInput
import com.belvelix.realtor.type.SavedSearchCreateInput
import com.belvelix.realtor.type.SavedSearchCriteria
import com.belvelix.realtor.type.SavedSearchDeleteInput
import com.belvelix.realtor.type.SavedSearchExistsInput
import com.belvelix.realtor.type.SearchAPIBucket
import com.belvelix.realtor.type.SearchAPISort
import com.belvelix.realtor.type.SearchPromotionInput
import com.belvelix.realtor.type.TransportationType
import com.belvelix.realtor.type.UserConnectionCreateInput
import com.belvelix.realtor.type.UserConnectionStatus
import com.belvelix.realtor.type.UserConnectionUpdateInput
import com.belvelix.realtor.type.UserNotificationDeviceSettingsInput
import com.belvelix.realtor.type.UserNotificationSettingsInput
import com.belvelix.realtor.type.YMALInput
import com.belvelix.realtor_core.javalib.model.SearchResponse
import com.belvelix.realtor_core.javalib.model.SurroundingsCardData
import com.belvelix.realtor_core.javalib.model.domain.LatLong
import com.belvelix.realtor_core.javalib.model.domain.notification.PropertyNotifications
import com.belvelix.realtor_core.javalib.model.responses.SchoolSearchResponse

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

import java.math.BigDecimal

interface IGraphQLManager {
    /**
     * Only homeSearchCriteria is required, and omitted arguments default to no bucket, no boundary
     * fetch, no sort and no promotion. Kotlin does not let an override redeclare default values,
     * so a change here reaches every implementation and caller.
     */
    fun performSearch(
        homeSearchCriteria: HomeSearchCriteria,
        bucket: SearchAPIBucket? = null,
        fetchBoundary: Boolean = false,
        sortList: List<SearchAPISort>? = null,
        searchPromotionInput: SearchPromotionInput? = null,
    ): Observable<SearchResponse>

    /**
     * The search area is given as two map corners, top-left then bottom-right, rather than as a
     * center point and a radius.
     */
    fun performOffMarketSearch(topLeft: LatLong,bottomRight: LatLong): Observable<SearchResponse>
    /**
     * Takes four separate id lists, one per listing status named in its parameter, typed as
     * MutableList of nullable String. Callers may therefore pass lists that contain nulls, and an
     * implementation is free to change them. bucket and sortList are nullable but have no
     * defaults, so callers must pass null explicitly.
     */
    fun performIdSearch(
        propertyIdSale: MutableList<String?>,
        propertyIdRent: MutableList<String?>,
        propertyIdSold: MutableList<String?>,
        propertyIdBuild: MutableList<String?>,
        bucket: SearchAPIBucket?,
        sortList: List<SearchAPISort>?,
    ): Observable<SearchResponse>

    /**
     * Uses the same criteria as performSearch plus limit and offset for paging. Here bucket and
     * sortList are non-null and no parameter has a default, so every page request must supply the
     * full set.
     */
    fun getNextSearchPage(
        homeSearchCriteria: HomeSearchCriteria,
        bucket: SearchAPIBucket,
        fetchBoundary: Boolean,
        sortList: List<SearchAPISort>,
        limit: Int,
        offset: Int,
        searchPromotionInput: SearchPromotionInput?,
    ): Observable<SearchResponse>

    /**
     * Returns the home object itself rather than an Apollo Response, so this type carries no
     * GraphQL error list to the caller.
     */
    fun getListingDetail(
        propertyId: String,
        listingId: String,
        platform: CallerPlatform,
    ): Observable<GetListingDetailQuery.Home>

    /**
     * From here on, most calls return the generated Response wrapper. A caller must null-check its
     * data and read its errors, because a GraphQL response can carry errors while the stream still
     * emits normally.
     */
    fun updateNotificationDeviceSettings(userNotificationDeviceSettingsInput: UserNotificationDeviceSettingsInput): Observable<Response<UpdateNotificationDeviceSettingsMutation.Data>>
    fun retrieveHiddenListings(): Observable<Response<GetHiddenListingsQuery.Data>>
    fun favoriteProperty(savedPropertyCreateInput: SavedPropertyCreateInput): Observable<Response<FavoritePropertyMutation.Data>>
    /**
     * ymalInput is optional, while the lead submission input is required.
     */
    fun submitLeadYmal(submitLeadSubmissionInput: LeadSubmissionInput, ymalInput: YMALInput?): Observable<Response<SubmitLeadYMALMutation.Data>>
    fun getContactedProperties(): Observable<Response<GetContactedPropertiesQuery.Data>>
    fun getFavoriteProperties(): Observable<Response<GetFavoritePropertiesQuery.Data>>
    /**
     * Takes the same isCobuyerEnabled flag as createSavedSearch.
     */
    fun getSavedSearches(savedSearchCriteria: SavedSearchCriteria, isCobuyerEnabled: Boolean): Observable<Response<GetSavedSearchesQuery.Data>>
    fun deleteSavedSearch(savedSearchDeleteInput: SavedSearchDeleteInput): Observable<Response<DeleteSavedSearchMutation.Data>>
    fun deleteFavoriteProperty(savedPropertyDeleteInput: SavedPropertyDeleteInput): Observable<Response<DeleteFavoritePropertyMutation.Data>>
    fun deleteContactedProperty(contactedPropertyDeleteInput: ContactedPropertyDeleteInput): Observable<Response<DeleteContactPropertyMutation.Data>>
    fun unhideListing(hiddenPropertyInput: HiddenPropertyInput): Observable<Response<UnHideListingMutation.Data>>
    fun contactProperty(contactedPropertyCreateInput: ContactedPropertyCreateInput): Observable<Response<ContactPropertyMutation.Data>>
    fun hideListing(hiddenPropertyInput: HiddenPropertyInput): Observable<Response<HideListingMutation.Data>>
    fun addDeviceToken(mobileNotificationTokenInput: MobileNotificationTokenInput): Observable<Response<AddDeviceTokenMutation.Data>>
    /**
     * Unlike addDeviceToken, this also needs the previous member id and returns a plain Boolean
     * rather than a Response.
     */
    fun updateDeviceToken(
        mobileNotificationTokenInput: MobileNotificationTokenInput,
        oldMemberId: String,
    ): Observable<Boolean>

    /**
     * This call and performSuggestionSearch return the raw OkHttp response rather than parsed
     * data. Checking the status, reading the body and closing it all fall to the subscriber.
     */
    fun performLocationSearch(searchText: String): Observable<okhttp3.Response>
    fun performSuggestionSearch(searchText: String): Observable<okhttp3.Response>
    fun submitMovingLead(submitMovingLeadSubmissionInput: MovingLeadSubmissionInput): Observable<Response<SubmitMovingLeadMutation.Data>>
    /**
     * homeStatus is optional, and the result is the generated related-homes object rather than a
     * Response wrapper.
     */
    fun getSimilarHomes(propertyId: String, limit: Int, homeStatus: HomeStatus?): Observable<GetSimilarHomesQuery.Related_homes>
    fun getSchool(id: String): Observable<Response<GetSchoolQuery.Data>>
    /**
     * Both coordinates are nullable BigDecimal values, so the signature accepts a call made
     * without a known location.
     */
    fun getSchoolsNearLocation(lat: BigDecimal?, lon: BigDecimal?): Observable<SchoolSearchResponse>
    fun createFeedbackLink(propertyId: String): Observable<Response<GetFeedbackLinkCreateMutation.Data>>
    fun getSurroundingsCard(propertyId: String, isRental: Boolean): Observable<SurroundingsCardData>
    /**
     * bounds is a list of coordinate lists, whereas getSchoolsNearLocation takes a single point.
     * Both calls yield the same SchoolSearchResponse type.
     */
    fun getSchoolsInBounds(bounds: List<List<BigDecimal>>): Observable<SchoolSearchResponse>
    fun getSchoolDistrict(id: String): Observable<Response<GetSchoolDistrictQuery.Data>>
    fun initiatePasswordRequest(initiatePasswordRequestInput: InitiatePasswordRequestInput): Observable<Response<InitiatePasswordRequestMutation.Data>>
    /**
     * Takes an already-built generated query object rather than its variables, and returns mapped
     * PropertyNotifications instead of a Response.
     */
    fun getPropertyNotifications(query: GetPropertyNotificationsQuery): Observable<PropertyNotifications>
    fun checkIfSavedSearchExists(savedSearchExistsInput: SavedSearchExistsInput): Observable<Response<SavedSearchExistsQuery.Data>>
    fun updateNotificationSettings(userNotificationSettingsInput: UserNotificationSettingsInput): Observable<Response<UpdateNotificationSettingsMutation.Data>>
    fun inviteCollaborator(userConnectionCreateInput: UserConnectionCreateInput): Observable<Response<InviteCollaboratorMutation.Data>>
    fun getConnection(connectionStatus: UserConnectionStatus, invitationToken: String): Observable<Response<GetConnectionQuery.Data>>
    fun createSavedSearch(savedSearchCreateInput: SavedSearchCreateInput,isCobuyerEnabled: Boolean): Observable<Response<CreateSavedSearchMutation.Data>>
    fun updateConnection(userConnectionUpdateInput: UserConnectionUpdateInput): Observable<Response<UpdateConnectionMutation.Data>>
    fun getNotificationSettings(clientVisitorId: String): Observable<Response<GetNotificationSettingsQuery.Data>>
    fun sendAppIdToBraze(userNotificationDeviceSettingsInput: UserNotificationDeviceSettingsInput): Observable<Response<SendAppIdToBrazeMutation.Data>>
    /**
     * This call, calculateMortgage and getMortgageRate each return a Single that emits one
     * unwrapped value or an error. None of them exposes a Response to inspect for GraphQL errors.
     */
    fun getSpotOffer(propertyId: String, sessionId: String): Single<GetSpotOfferQuery.Data>
    /**
     * property_tax_rate is a plain Double, passed alongside the structured loan, cost and flag
     * inputs.
     */
    fun calculateMortgage(loan: LoanInput, property_tax_rate: Double, costs: MonthlyCostsInput, options: MortgageFlags): Single<GetMortgageCalculationQuery.Loan_mortgage>
    fun createPropertyNote(propertyNoteCreateInput: PropertyNoteCreateInput): Observable<Response<CreatePropertyNoteMutation.Data>>
    fun deletePropertyNote(propertyNoteDeleteInput: PropertyNoteDeleteInput): Observable<Response<DeletePropertyNoteMutation.Data>>
    fun getPropertyNotes(): Observable<Response<GetPropertyNotesQuery.Data>>
    /**
     * Both email and phoneNumber are nullable, so the lookup accepts either one, both or neither.
     */
    fun getAssignedAgent(email: String?, phoneNumber: String?): Observable<Response<GetAgentAssignedQuery.Data>>
    fun updatePropertyNote(propertyNoteUpdateInput: PropertyNoteUpdateInput): Observable<Response<UpdatePropertyNoteMutation.Data>>
    /**
     * Mirrors performSearch but drops the promotion input and all defaults. sortList is the only
     * nullable argument, and here it is a MutableList, while performSearch takes a read-only List.
     */
    fun getSearchCount(
        homeSearchCriteria: HomeSearchCriteria,
        bucket: SearchAPIBucket,
        fetchBoundary: Boolean,
        sortList: MutableList<SearchAPISort>?,
    ): Observable<SearchResponse>
    fun getMortgageRate(postal_code : String): Single<GetMortgageRateQuery.Market>
    /**
     * Every argument is required, including the transportation type and the traffic flag. The
     * result keeps the Response wrapper, unlike the Single-returning mortgage calls.
     */
    fun getCommuteTime(
        propertyId: String,
        destinationAddress: String,
        transportationType: TransportationType,
        withTraffic: Boolean,
    ): Observable<Response<GetCommuteTimeQuery.Data>>

}
