/*
 * Adapts the RDCNetworking interface onto two backends, with each override making exactly one call
 * and returning its result. saveConsumerPreferences, getConsumerPreferences, fetchFromUrl and
 * getSignedMapImage go to restApiManager; every other method goes to frontdoorManager. The two
 * constructor-supplied managers are the only state, and no method reads or writes anything else,
 * so this class imposes no call order. Every method is suspend and must run inside a coroutine,
 * where it stays suspended for as long as the manager call does. Several interface methods make
 * the same manager call and differ only in nullability of inputs and declared return type, so
 * changing one manager method affects each of its callers below.
 */
package com.belvelix.network

import com.apollographql.apollo3.api.ApolloResponse
import com.belvelix.realtor.mutations.CreateSavedSearchMutation
import com.belvelix.realtor.queries.GetSavedSearchesQuery
import com.belvelix.realtor.queries.frontdoor.HomeSearchCountQuery
import com.belvelix.realtor.queries.frontdoor.HomeSearchQuery
import com.belvelix.realtor.queries.frontdoor.PropertySearchQuery
import com.belvelix.realtor.type.SearchAPISort
import com.belvelix.realtor.queries.ListingNotesQuery
import com.belvelix.realtor.queries.GetListingDetailQuery
import com.belvelix.realtor.queries.GetSimilarHomesQuery
import com.belvelix.realtor.queries.GetCommunityHomesAvailableQuery
import com.belvelix.realtor.queries.frontdoor.GetHomeSearchDetailQuery
import com.belvelix.realtor.mutations.UpdateRmnAgentConnectionStatusMutation
import com.belvelix.realtor.queries.GetRmnPropertyNotesQuery
import com.belvelix.realtor.queries.GetAgentAssignedQuery
import com.belvelix.realtor.queries.GetRMNAgentConnectionQuery
import com.belvelix.realtor.queries.GetRMNConsumerConnectionsQuery
import com.belvelix.network.data.models.AutocompleteDataModel
import com.belvelix.network.data.models.ai_search.AiSearchNlpApiSpec
import com.belvelix.network.domain.manager.rest.RestApiManager
import com.belvelix.network.graphql.NoMemberIdException
import com.belvelix.network.rest.consumer_profile_service.domain.MobileConsumerPrefResponse
import com.belvelix.network.rest.consumer_profile_service.domain.SaveConsumerPreferencesRequest
import com.belvelix.network.rest.model.SignMapImageData
import com.belvelix.network.rest.upnest.domain.EvaluationRequest
import com.belvelix.realtor.mutations.AddClaimedPropertyMutation
import com.belvelix.realtor.mutations.AddDeviceTokenMutation
import com.belvelix.realtor.mutations.ContactPropertyMutation
import com.belvelix.realtor.mutations.CreatePropertyCollectionMutation
import com.belvelix.realtor.mutations.CreatePropertyNoteMutation
import com.belvelix.realtor.mutations.CreateRmnNoteMutation
import com.belvelix.realtor.mutations.DeleteFavoritePropertyMutation
import com.belvelix.realtor.mutations.DeletePropertyCollectionMutation
import com.belvelix.realtor.mutations.DeletePropertyFromPropertyCollectionMutation
import com.belvelix.realtor.mutations.DeletePropertyNoteMutation
import com.belvelix.realtor.mutations.DeleteRmnNoteMutation
import com.belvelix.realtor.mutations.FavoritePropertyMutation
import com.belvelix.realtor.mutations.IdentityGraphMobileVisitorAddMutation
import com.belvelix.realtor.mutations.InitiatePasswordRequestMutation
import com.belvelix.realtor.mutations.RentalsSubmitApplicationMutation
import com.belvelix.realtor.mutations.RmnZlCancelTourRequestMutation
import com.belvelix.realtor.mutations.RmnZlRequestTourMutation
import com.belvelix.realtor.mutations.RmnZlSendMessageMutation
import com.belvelix.realtor.mutations.SubmitFeedbackMutation
import com.belvelix.realtor.mutations.SubmitMovingLeadMutation
import com.belvelix.realtor.mutations.UpdateConsumerProfileMutation
import com.belvelix.realtor.mutations.UpdateNotificationDeviceSettingsMutation
import com.belvelix.realtor.mutations.UpdateNotificationSettingsMutation
import com.belvelix.realtor.mutations.UpdatePropertyCollectionMutation
import com.belvelix.realtor.mutations.UpdatePropertyNoteMutation
import com.belvelix.realtor.mutations.UpdateRmnNoteMutation
import com.belvelix.realtor.queries.DiscoverFeedQuery
import com.belvelix.realtor.queries.DomGeoQuery
import com.belvelix.realtor.queries.GetAgentBrandingQuery
import com.belvelix.realtor.queries.GetClaimedHomesFactsQuery
import com.belvelix.realtor.queries.GetClaimedPropertiesQuery
import com.belvelix.realtor.queries.GetConsumerContactedPropertiesQuery
import com.belvelix.realtor.queries.GetConsumerToursQuery
import com.belvelix.realtor.queries.GetContactedPropertiesQuery
import com.belvelix.realtor.queries.GetFavoritePropertiesQuery
import com.belvelix.realtor.queries.GetGeoStatisticsQuery
import com.belvelix.realtor.queries.GetMortgageCalculationQuery
import com.belvelix.realtor.queries.GetMortgageRateQuery
import com.belvelix.realtor.queries.GetNotificationSettingsQuery
import com.belvelix.realtor.queries.GetPropertyNotesQuery
import com.belvelix.realtor.queries.GetPropertyNotificationsQuery
import com.belvelix.realtor.queries.GetRMNConsumerProfileQuery
import com.belvelix.realtor.queries.GetRMNCustomerSharedCollectionsQuery
import com.belvelix.realtor.queries.GetRMNUserCollectionsQuery
import com.belvelix.realtor.type.SavedPropertiesFilterCriteria
import com.belvelix.realtor.type.SavedPropertiesSortingCriteria
import com.belvelix.realtor.type.SizeStrategy
import com.belvelix.realtor.queries.GetRmnTourRequestedPropertiesQuery
import com.belvelix.realtor.queries.GetSchoolDistrictQuery
import com.belvelix.realtor.queries.GetSchoolQuery
import com.belvelix.realtor.queries.GetSchoolsQuery
import com.belvelix.realtor.queries.GetSurroundingsCardDataQuery
import com.belvelix.realtor.queries.GetDPADataQuery
import com.belvelix.realtor.queries.GetSpotOfferEvaluationQuery
import com.belvelix.realtor.queries.UpnestAutomatchAgentsQuery
import com.belvelix.realtor.type.UpnestAutomatchAgentsCriteria
import com.belvelix.realtor.queries.RentalsZillowFeesAndTermsQuery
import com.belvelix.realtor.queries.frontdoor.RentalsApplicationEligibilityCheckQuery
import com.belvelix.realtor.queries.frontdoor.RentalsScheduleTourDatesGetQuery
import com.belvelix.realtor.type.AgentBrandingInput
import com.belvelix.realtor.type.AlertPropertyStatus
import com.belvelix.realtor.type.ClaimPropertyCreateInput
import com.belvelix.realtor.type.ConsumerProfileUpdateInput
import com.belvelix.realtor.type.ContactedPropertyCreateInput
import com.belvelix.realtor.type.ContactedPropertyDeleteInput
import com.belvelix.realtor.type.FeedbackInput
import com.belvelix.realtor.type.HiddenPropertyInput
import com.belvelix.realtor.type.HomeSearchCriteria
import com.belvelix.realtor.type.HomeStatus
import com.belvelix.realtor.type.IdentityGraphMobileVisitorAddInput
import com.belvelix.realtor.type.InitiatePasswordRequestInput
import com.belvelix.realtor.type.LeadSubmissionInput
import com.belvelix.realtor.type.LoanInput
import com.belvelix.realtor.type.MapOptionsSearchCriteriaInput
import com.belvelix.realtor.type.MapOptionsSearchSort
import com.belvelix.realtor.type.MobileNotificationTokenInput
import com.belvelix.realtor.type.MonthlyCostsInput
import com.belvelix.realtor.type.MortgageFlags
import com.belvelix.realtor.type.MovingLeadSubmissionInput
import com.belvelix.realtor.type.PartnerProduct
import com.belvelix.realtor.type.PropertyCollectionCreateInput
import com.belvelix.realtor.type.PropertyCollectionDeleteInput
import com.belvelix.realtor.type.PropertyCollectionPropertyDeleteInput
import com.belvelix.realtor.type.PropertyCollectionUpdateInput
import com.belvelix.realtor.type.PropertyNoteCreateInput
import com.belvelix.realtor.type.PropertyNoteDeleteInput
import com.belvelix.realtor.type.PropertyNoteUpdateInput
import com.belvelix.realtor.type.PropertySearchCriteria
import com.belvelix.realtor.type.RentalsApplicationSubmissionInput
import com.belvelix.realtor.type.RmnCancelTourRequestInput
import com.belvelix.realtor.type.RmnNoteDeleteInput
import com.belvelix.realtor.type.RmnNoteInput
import com.belvelix.realtor.type.RmnNoteUpdateInput
import com.belvelix.realtor.type.RmnRequestTourInput
import com.belvelix.realtor.type.RmnSendMessageInput
import com.belvelix.realtor.type.RmnUpdateAgentConnectionInput
import com.belvelix.realtor.type.SavedPropertyCreateInput
import com.belvelix.realtor.type.SavedPropertyDeleteInput
import com.belvelix.realtor.type.SavedSearchCreateInput
import com.belvelix.realtor.type.SavedSearchCriteria
import com.belvelix.realtor.type.SavedSearchDeleteInput
import com.belvelix.realtor.type.SavedSearchExistsInput
import com.belvelix.realtor.type.SearchAPIBucket
import com.belvelix.realtor.type.SearchPromotionInput
import com.belvelix.realtor.type.SearchSortType
import com.belvelix.realtor.type.TransportationType
import com.belvelix.realtor.type.UserConnectionCreateInput
import com.belvelix.realtor.type.UserConnectionStatus
import com.belvelix.realtor.type.UserConnectionUpdateInput
import com.belvelix.realtor.type.UserNotificationDeviceSettingsInput
import com.belvelix.realtor.type.UserNotificationSettingsInput
import com.belvelix.realtor.type.YMALInput
import com.belvelix.realtor.type.YmalConsentInput
import com.belvelix.realtor_core.javalib.model.domain.LatLong
import java.util.Date
import retrofit2.Response
import com.belvelix.realtor.mutations.SubmitInquiryConsentMutation
import com.belvelix.realtor.type.InquiryConsentSubmissionInput

/**
 * Forwards GraphQL calls to [IGraphQLManager] and REST calls to [RestApiManager].
 */
class RDCNetworkingImpl(
    private val frontdoorManager: IGraphQLManager,
    private val restApiManager: RestApiManager,
) : RDCNetworking {
    /**
     * Every method in this class works the same way. Arguments, including nulls and lists holding
     * null elements, reach the manager unchanged, and its result or exception comes back
     * unchanged. Results that the app's callers read are typed by their response; the others are
     * typed Any?, so callers must check or cast them. Nothing here retries, caches or validates.
     */
    override suspend fun getNewListingsForVisitor(
        visitorId: String?,
        lastVisitedDate: Date?,
        limit: Int?,
        city: String?,
        county: String?,
        stateCode: String?,
        filterBy: List<AlertPropertyStatus?>?,
    ): Any? = frontdoorManager.getNewListingsForVisitor(visitorId, lastVisitedDate, limit, city, county, stateCode, filterBy)

    @Throws(NoMemberIdException::class)
    override suspend fun updateUserConnectionByInvitation(
        connectionStatus: UserConnectionStatus?,
        invitationToken: String?,
    ): Any? = frontdoorManager.updateUserConnectionByInvitation(connectionStatus, invitationToken)

    /**
     * The raw ApolloResponse is returned, and GraphQL errors can arrive in its errors list with
     * null data rather than as an exception, so callers should inspect both.
     */
    override suspend fun createRmnNote(input: RmnNoteInput?): ApolloResponse<CreateRmnNoteMutation.Data> = frontdoorManager.createRmnNote(input)

    /**
     * The result is untyped, so callers must cast it. A null id is passed on rather than rejected.
     */
    override suspend fun getPropertyDetails(propertyId: String?): Any? = frontdoorManager.getPropertyDetails(propertyId)

    /**
     * This is the same manager call as updateUserNotificationDeviceSettings further down, which
     * requires a non-null input and declares the mutation's response type.
     */
    override suspend fun updateNotificationDeviceSettings(userNotificationDeviceSettingsInput: UserNotificationDeviceSettingsInput?): Any? = frontdoorManager.updateNotificationDeviceSettings(userNotificationDeviceSettingsInput)

    /**
     * This shares the manager's getHomeSearchCount with fetchHomeSearchResultCount. This form
     * accepts null criteria and returns Any?, while that one requires criteria and is typed by
     * HomeSearchCountQuery.
     */
    override suspend fun getHomeSearchCount(homeSearchCriteria: HomeSearchCriteria?): Any? = frontdoorManager.getHomeSearchCount(homeSearchCriteria)

    /**
     * searchHeaders here allows null values (Map<String, String?>), unlike searchHomesWithHeaders,
     * whose values are non-null. The map goes over untouched, so what a null value does is the
     * manager's choice. fetchBoundary is a non-null Boolean, so every caller must choose it.
     */
    override suspend fun searchHomesForMap(
        homeSearchCriteria: HomeSearchCriteria?,
        bucket: SearchAPIBucket?,
        fetchBoundary: Boolean,
        sortList: List<MapOptionsSearchSort?>?,
        searchHeaders: Map<String, String?>?,
    ): Any? = frontdoorManager.searchHomesForMap(homeSearchCriteria, bucket, fetchBoundary, sortList, searchHeaders)

    /**
     * This edits an existing note. It pairs with createPropertyNote and deletePropertyNote, which
     * route to the manager methods of the same names and also return typed mutation responses.
     */
    override suspend fun updatePropertyNote(propertyNoteUpdateInput: PropertyNoteUpdateInput?): ApolloResponse<UpdatePropertyNoteMutation.Data> = frontdoorManager.updatePropertyNote(propertyNoteUpdateInput)

    /**
     * The settings object travels as one input, and nothing here merges it with what
     * getNotificationSettings returned, so any merge must be done before the call.
     */
    override suspend fun updateNotificationSettings(userNotificationSettingsInput: UserNotificationSettingsInput?): ApolloResponse<UpdateNotificationSettingsMutation.Data> = frontdoorManager.updateNotificationSettings(userNotificationSettingsInput)

    /**
     * Both corners are forwarded untouched. This layer neither checks their relative position nor
     * rejects null corners.
     */
    override suspend fun searchWithinBounds(
        topLeft: LatLong?,
        bottomRight: LatLong?,
    ): Any? = frontdoorManager.searchWithinBounds(topLeft, bottomRight)

    /**
     * A null limit is forwarded, and any default page size is chosen downstream.
     */
    override suspend fun getRecentlyViewedForVisitor(
        visitorId: String?,
        limit: Int?,
    ): Any? = frontdoorManager.getRecentlyViewedForVisitor(visitorId, limit)

    /**
     * The result is untyped for a nullable id.
     */
    override suspend fun getAgentById(id: String?): Any? = frontdoorManager.getAgentById(id)

    /**
     * This is an untyped lookup keyed by a nullable propertyId, like getPropertyDetails,
     * getPropertyOverview and getPropertyHistory.
     */
    override suspend fun getPropertyEstimates(propertyId: String?): Any? = frontdoorManager.getPropertyEstimates(propertyId)

    /**
     * It is the update step of the Rmn note trio with createRmnNote and deleteRmnNote, and all
     * three return typed Apollo mutation responses.
     */
    override suspend fun updateRmnNote(input: RmnNoteUpdateInput?): ApolloResponse<UpdateRmnNoteMutation.Data> = frontdoorManager.updateRmnNote(input)

    /**
     * This is the same manager call as performFavoriteListingMutation, which requires a non-null
     * input and declares FavoritePropertyMutation.Data.
     */
    override suspend fun createSavedProperty(savedPropertyCreateInput: SavedPropertyCreateInput?): Any? = frontdoorManager.createSavedProperty(savedPropertyCreateInput)

    /**
     * The parameter name differs from the manager method's, but the value is forwarded unchanged.
     */
    override suspend fun submitMovingLead(submitMovingLeadSubmissionInput: MovingLeadSubmissionInput?): ApolloResponse<SubmitMovingLeadMutation.Data> = frontdoorManager.submitMovingLead(submitMovingLeadSubmissionInput)

    /**
     * Eight String-based filters are passed positionally. Reordering the seven String? parameters
     * would still compile but send values to the wrong fields, so keep this order in step with the
     * manager's. byPropType may be null or hold null entries.
     */
    override suspend fun getGeoStatistics(
        geoType: String?,
        stateCode: String?,
        state: String?,
        city: String?,
        county: String?,
        neighborhood: String?,
        postalCode: String?,
        byPropType: List<String?>?,
    ): ApolloResponse<GetGeoStatisticsQuery.Data> = frontdoorManager.getGeoStatistics(geoType, stateCode, state, city, county, neighborhood, postalCode, byPropType)

    /**
     * limit and offset are non-null Ints and pass through untouched, so what offset counts is set
     * by the manager. Arguments come in a different order from searchHomes (limit and offset after
     * sortList here, before it there), so copying a call between the two needs care.
     */
    override suspend fun searchHomesPaged(
        homeSearchCriteria: HomeSearchCriteria?,
        bucket: SearchAPIBucket?,
        fetchBoundary: Boolean,
        sortList: List<MapOptionsSearchSort?>?,
        limit: Int,
        offset: Int,
        searchPromotionInput: SearchPromotionInput?,
        sortType: SearchSortType?,
    ): Any? =
        frontdoorManager.searchHomesPaged(
            homeSearchCriteria,
            bucket,
            fetchBoundary,
            sortList,
            limit,
            offset,
            searchPromotionInput,
            sortType,
        )

    /**
     * This returns Any?, while sendAutocompleteRequest and getLocationSuggestions take the same
     * model type but return a raw OkHttp response.
     */
    override suspend fun getAutocompleteLocation(autocompleteDataModel: AutocompleteDataModel?): Any? = frontdoorManager.getAutocompleteLocation(autocompleteDataModel)

    /**
     * This fetches a boundary for the same criteria type the search methods use, and the result is
     * untyped.
     */
    override suspend fun getHomeSearchBoundary(homeSearchCriteria: HomeSearchCriteria?): Any? = frontdoorManager.getHomeSearchBoundary(homeSearchCriteria)

    /**
     * The slug goes through as given, and the result is untyped.
     */
    override suspend fun getBySlugId(slugId: String?): Any? = frontdoorManager.getBySlugId(slugId)

    /**
     * The response is typed by the mutation, and a null input is forwarded.
     */
    override suspend fun initiatePasswordRequest(initiatePasswordRequestInput: InitiatePasswordRequestInput?): ApolloResponse<InitiatePasswordRequestMutation.Data> = frontdoorManager.initiatePasswordRequest(initiatePasswordRequestInput)

    /**
     * NoMemberIdException is declared to Java callers. addDeviceToken further down makes the same
     * manager call with a non-null input and a typed result.
     */
    @Throws(NoMemberIdException::class)
    override suspend fun registerNotificationToken(mobileNotificationTokenInput: MobileNotificationTokenInput?): Any? = frontdoorManager.registerNotificationToken(mobileNotificationTokenInput)

    /**
     * There are no arguments, so which member is fetched is decided entirely by the manager. The
     * declared exception can only originate there.
     */
    @Throws(NoMemberIdException::class)
    override suspend fun getCurrentMember(): Any? = frontdoorManager.getCurrentMember()

    /**
     * limit is a required page size and offset is a nullable cursor. Both are forwarded as given,
     * so any default for a null offset is decided by the manager.
     */
    override suspend fun fetchListingNotes(
        propertyId: String?,
        limit: Int,
        offset: String?,
    ): ApolloResponse<ListingNotesQuery.Data> = frontdoorManager.getPropertyNotes(propertyId, limit, offset)

    /**
     * This uses the REST path and keeps Retrofit's Response, which for a suspend call does not
     * throw on an HTTP error status. Callers must check isSuccessful and read body() or
     * errorBody() themselves. The request is non-null here.
     */
    override suspend fun saveConsumerPreferences(saveConsumerPreferencesRequest: SaveConsumerPreferencesRequest): Response<MobileConsumerPrefResponse> = restApiManager.saveConsumerPreferences(saveConsumerPreferencesRequest)

    /**
     * This is the untyped form of the manager's getSavedProperties, which getFavoriteProperties
     * also calls with a typed result.
     */
    override suspend fun getSavedProperties(): Any? = frontdoorManager.getSavedProperties()

    /**
     * This is the no-argument form. fetchSavedSearches calls getSavedSearches with a
     * SavedSearchCriteria and is typed by GetSavedSearchesQuery.
     */
    override suspend fun getSavedSearches(): Any? = frontdoorManager.getSavedSearches()

    /**
     * price is a non-null Int, so a caller must always supply a number, and zero is forwarded like
     * any other value. addressLine and zip may be null.
     */
    override suspend fun estimateByAddress(
        addressLine: String?,
        zip: String?,
        price: Int,
    ): Any? = frontdoorManager.estimateByAddress(addressLine, zip, price)

    /**
     * This is a REST call returning Any?, unlike saveConsumerPreferences, which keeps the Retrofit
     * Response type.
     */
    override suspend fun getConsumerPreferences(clientId: String?): Any? = restApiManager.getConsumerPreferences(clientId)

    /**
     * The URL is a plain nullable string, and a null or malformed value reaches restApiManager
     * unchanged, so any failure comes back from there.
     */
    override suspend fun fetchFromUrl(url: String?): Any? = restApiManager.fetchFromUrl(url)

    /**
     * This is the same manager call as identityGraphMobileVisitorAdd, which requires input and
     * returns the typed mutation response.
     */
    override suspend fun addMobileVisitorIdentity(input: IdentityGraphMobileVisitorAddInput?): Any? = frontdoorManager.addMobileVisitorIdentity(input)

    /**
     * It is the counterpart of unhideProperty, and both take HiddenPropertyInput.
     * getHiddenProperties reads the resulting list.
     */
    override suspend fun hideProperty(hiddenPropertyInput: HiddenPropertyInput?): Any? = frontdoorManager.hideProperty(hiddenPropertyInput)

    /**
     * homeStatus picks which status form of the property is requested, and a null is forwarded.
     */
    override suspend fun getPropertyByStatus(
        propertyId: String?,
        homeStatus: HomeStatus?,
    ): Any? = frontdoorManager.getPropertyByStatus(propertyId, homeStatus)

    /**
     * withTraffic must always be given, while the property id, destination and transportationType
     * may each be null.
     */
    override suspend fun getCommuteTime(
        propertyId: String?,
        destinationAddress: String?,
        transportationType: TransportationType?,
        withTraffic: Boolean,
    ): Any? = frontdoorManager.getCommuteTime(propertyId, destinationAddress, transportationType, withTraffic)

    /**
     * The feedback mutation response is typed, and a null input is forwarded.
     */
    override suspend fun submitFeedback(input: FeedbackInput?): ApolloResponse<SubmitFeedbackMutation.Data> = frontdoorManager.submitFeedback(input)

    /**
     * This is an untyped read of the list that hideProperty and unhideProperty change.
     */
    override suspend fun getHiddenProperties(): Any? = frontdoorManager.getHiddenProperties()

    /**
     * Four id lists of the same type go in this fixed order, so swapping two compiles but sends
     * ids under the wrong status. Any list may be null or contain null ids.
     */
    override suspend fun getPropertiesByIds(
        propertyIdSale: List<String?>?,
        propertyIdRent: List<String?>?,
        propertyIdSold: List<String?>?,
        propertyIdBuild: List<String?>?,
        bucket: SearchAPIBucket?,
        sortList: List<MapOptionsSearchSort?>?,
    ): Any? = frontdoorManager.getPropertiesByIds(propertyIdSale, propertyIdRent, propertyIdSold, propertyIdBuild, bucket, sortList)

    /**
     * This takes the same visitorId, sessionId and request triple as updateEvaluation, but reaches
     * a separate manager call.
     */
    override suspend fun createEvaluation(
        visitorId: String?,
        sessionId: String?,
        evaluationRequest: EvaluationRequest?,
    ): Any? = frontdoorManager.createEvaluation(visitorId, sessionId, evaluationRequest)

    /**
     * This is the same manager call as performDeleteFavoriteListingMutation, which requires the
     * input and is typed.
     */
    override suspend fun deleteSavedProperty(savedPropertyDeleteInput: SavedPropertyDeleteInput?): Any? = frontdoorManager.deleteSavedProperty(savedPropertyDeleteInput)

    /**
     * This is an untyped lookup keyed by property id.
     */
    override suspend fun getPropertyOverview(propertyId: String?): Any? = frontdoorManager.getPropertyOverview(propertyId)

    /**
     * Header values are non-null here (Map<String, String>), whereas searchHomesForMap accepts
     * null values. There is no limit or offset, and searchHeaders sits between
     * searchPromotionInput and sortType, so argument order differs from the other search methods.
     */
    override suspend fun searchHomesWithHeaders(
        homeSearchCriteria: HomeSearchCriteria?,
        bucket: SearchAPIBucket?,
        fetchBoundary: Boolean,
        sortList: List<MapOptionsSearchSort?>?,
        searchPromotionInput: SearchPromotionInput?,
        searchHeaders: Map<String, String>?,
        sortType: SearchSortType?,
    ): Any? =
        frontdoorManager.searchHomesWithHeaders(
            homeSearchCriteria,
            bucket,
            fetchBoundary,
            sortList,
            searchPromotionInput,
            searchHeaders,
            sortType,
        )

    /**
     * This maps to the manager's getListingDetails (plural), and any of the three ids may be null.
     */
    override suspend fun getListingDetail(
        propertyId: String?,
        listingId: String?,
        listingType: String?,
    ): ApolloResponse<GetListingDetailQuery.Data> = frontdoorManager.getListingDetails(propertyId, listingId, listingType)

    /**
     * propertyId is non-null here, while limit and homeStatus may be null and are forwarded as
     * such.
     */
    override suspend fun getSimilarHomes(
        propertyId: String,
        limit: Int?,
        homeStatus: HomeStatus?,
    ): ApolloResponse<GetSimilarHomesQuery.Data> = frontdoorManager.getSimilarHomes(propertyId, limit, homeStatus)

    /**
     * The id must be non-null, and the result is typed by the community query.
     */
    override suspend fun queryCommunityDetailHomesAvailable(propertyId: String): ApolloResponse<GetCommunityHomesAvailableQuery.Data> =
        frontdoorManager.queryCommunityDetailHomesAvailable(propertyId)

    /**
     * Criteria are required here, unlike getHomeSearchBoundary and getHomeSearchCount.
     */
    override suspend fun getHomeSearchDetail(query: HomeSearchCriteria): ApolloResponse<GetHomeSearchDetailQuery.Data> =
        frontdoorManager.getHomeSearchDetail(query)

    /**
     * This takes the same five arguments, in the same order, as fetchPropertyNotifications, which
     * makes this manager call with a typed result. offset and limit are both nullable, unlike in
     * the paged search methods.
     */
    @Throws(NoMemberIdException::class)
    override suspend fun getPropertyAlerts(
        startDate: Date?,
        endDate: Date?,
        propertyStatus: AlertPropertyStatus?,
        offset: Int?,
        limit: Int?,
    ): Any? = frontdoorManager.getPropertyAlerts(startDate, endDate, propertyStatus, offset, limit)

    /**
     * This returns Any?. performLocationSearch takes a non-null search string and returns a raw
     * OkHttp response from a separate manager call.
     */
    override suspend fun getSearchSuggestions(searchText: String?): Any? = frontdoorManager.getSearchSuggestions(searchText)

    /**
     * The response is typed, and the branding input may be null.
     */
    override suspend fun getAgentBranding(agentBrandingInput: AgentBrandingInput?): ApolloResponse<GetAgentBrandingQuery.Data> = frontdoorManager.getAgentBranding(agentBrandingInput)

    /**
     * Four levels of nested lists, with null allowed at every level, reach the manager unchanged.
     * This layer neither closes rings nor checks point values.
     */
    override suspend fun searchByPolygon(coordinates: List<List<List<List<Double?>?>?>?>?): Any? = frontdoorManager.searchByPolygon(coordinates)

    /**
     * NoMemberIdException is declared. This is a sibling of createUserConnection and
     * updateUserConnectionByInvitation, which also declare it.
     */
    @Throws(NoMemberIdException::class)
    override suspend fun updateUserConnection(userConnectionUpdateInput: UserConnectionUpdateInput?): Any? = frontdoorManager.updateUserConnection(userConnectionUpdateInput)

    /**
     * The result is untyped and uses the same model type as getAutocompleteLocation.
     */
    override suspend fun getAutocompleteBoundary(autocompleteDataModel: AutocompleteDataModel?): Any? = frontdoorManager.getAutocompleteBoundary(autocompleteDataModel)

    /**
     * This looks up a location from one coordinate, and a null coordinate is forwarded.
     */
    override suspend fun getLocationForCoordinate(coordinate: LatLong?): Any? = frontdoorManager.getLocationForCoordinate(coordinate)

    /**
     * This is the untyped form of the manager's getContactedProperties, which
     * fetchContactedProperties also calls with a typed result.
     */
    override suspend fun getContactedProperties(): Any? = frontdoorManager.getContactedProperties()

    /**
     * This reverses hideProperty, using the same input type.
     */
    override suspend fun unhideProperty(hiddenPropertyInput: HiddenPropertyInput?): Any? = frontdoorManager.unhideProperty(hiddenPropertyInput)

    /**
     * It takes the same argument pair as fetchRentalsZillowFeesAndTerms, though that method
     * reaches a different manager method.
     */
    override suspend fun getListingByAlias(
        listingAlias: String?,
        propertyId: String?,
    ): Any? = frontdoorManager.getListingByAlias(listingAlias, propertyId)

    /**
     * This typed read of notification settings declares NoMemberIdException, which can only come
     * from the manager.
     */
    @Throws(NoMemberIdException::class)
    override suspend fun getNotificationSettings(clientVisitorId: String?): ApolloResponse<GetNotificationSettingsQuery.Data> =
        frontdoorManager.getNotificationSettings(clientVisitorId)

    /**
     * Either field may be null, and how a missing one is treated is left to the manager.
     */
    override suspend fun checkUserExists(
        email: String?,
        phoneNumber: String?,
    ): Any? = frontdoorManager.checkUserExists(email, phoneNumber)

    /**
     * The result is untyped and takes no arguments.
     */
    override suspend fun getUserConnections(): Any? = frontdoorManager.getUserConnections()

    /**
     * The response is typed by ContactPropertyMutation, while deleteContactedProperty returns
     * Any?.
     */
    override suspend fun createContactedProperty(contactedPropertyCreateInput: ContactedPropertyCreateInput?): ApolloResponse<ContactPropertyMutation.Data> = frontdoorManager.createContactedProperty(contactedPropertyCreateInput)

    /**
     * This is an untyped lookup by a nullable listing id.
     */
    override suspend fun getListingById(id: String?): Any? = frontdoorManager.getListingById(id)

    /**
     * The criteria may be null, and the result is untyped.
     */
    override suspend fun getMapOptions(mapOptionsSearchCriteria: MapOptionsSearchCriteriaInput?): Any? = frontdoorManager.getMapOptions(mapOptionsSearchCriteria)

    /**
     * The response is typed, and it completes the property note create, update and delete set.
     */
    override suspend fun deletePropertyNote(propertyNoteDeleteInput: PropertyNoteDeleteInput?): ApolloResponse<DeletePropertyNoteMutation.Data> = frontdoorManager.deletePropertyNote(propertyNoteDeleteInput)

    /**
     * NoMemberIdException is declared to Java callers, and the input may be null.
     */
    @Throws(NoMemberIdException::class)
    override suspend fun createUserConnection(userConnectionCreateInput: UserConnectionCreateInput?): Any? = frontdoorManager.createUserConnection(userConnectionCreateInput)

    /**
     * A list of leads goes with one consent object. submitLead sends a single lead with YMALInput,
     * a different type, and submitInquiryConsent takes the same YmalConsentInput with a stricter
     * list.
     */
    override suspend fun submitYmalLeads(
        input: List<LeadSubmissionInput?>?,
        ymalInput: YmalConsentInput?,
    ): Any? = frontdoorManager.submitYmalLeads(input, ymalInput)

    /**
     * This is an untyped lookup; getPostalCodeBoundary takes the same nullable code.
     */
    override suspend fun getPostalCodeDetails(postalCode: String?): Any? = frontdoorManager.getPostalCodeDetails(postalCode)

    /**
     * This is the same manager call as submitRentalApplication, which is typed by
     * RentalsSubmitApplicationMutation.
     */
    override suspend fun submitRentalsApplication(input: RentalsApplicationSubmissionInput?): Any? = frontdoorManager.submitRentalsApplication(input)

    /**
     * This is the same manager call as sendChatMessage, which requires input and is typed.
     */
    override suspend fun sendRmnMessage(input: RmnSendMessageInput?): Any? = frontdoorManager.sendRmnMessage(input)

    /**
     * The result is untyped. Nothing here relates it to savedSearchExists, which takes its own
     * input type.
     */
    override suspend fun findSavedSearch(savedSearchCriteria: SavedSearchCriteria?): Any? = frontdoorManager.findSavedSearch(savedSearchCriteria)

    /**
     * This maps to the manager's updateAgentConnection, and the result is typed.
     */
    override suspend fun updateRmnAgentConnectionStatus(agentConnectionStatusInput: RmnUpdateAgentConnectionInput?): ApolloResponse<UpdateRmnAgentConnectionStatusMutation.Data> = frontdoorManager.updateAgentConnection(agentConnectionStatusInput)

    /**
     * partners may be null or hold null entries. The result is typed by
     * GetSpotOfferEvaluationQuery.
     */
    override suspend fun getPartnerOffers(
        propertyId: String?,
        requestOrigin: String?,
        partners: List<PartnerProduct?>?,
    ): ApolloResponse<GetSpotOfferEvaluationQuery.Data> = frontdoorManager.getPartnerOffers(propertyId, requestOrigin, partners)

    /**
     * This is the single-lead counterpart of submitYmalLeads, and both inputs may be null.
     */
    override suspend fun submitLead(
        submitLeadSubmissionInput: LeadSubmissionInput?,
        ymalInput: YMALInput?,
    ): Any? = frontdoorManager.submitLead(submitLeadSubmissionInput, ymalInput)

    /**
     * The list is non-null and holds only non-null entries, which is stricter than
     * submitYmalLeads, though ymalInput may still be null.
     */
    override suspend fun submitInquiryConsent(
        input: List<InquiryConsentSubmissionInput>,
        ymalInput: YmalConsentInput?,
    ): ApolloResponse<SubmitInquiryConsentMutation.Data> = frontdoorManager.submitInquiryConsent(input, ymalInput)

    /**
     * This is the same manager call as cancelRmnTourRequest, which requires input and is typed.
     */
    override suspend fun cancelTourRequest(input: RmnCancelTourRequestInput?): Any? = frontdoorManager.cancelTourRequest(input)

    /**
     * This is the same manager call as getRMNConsumerProfile, the typed form.
     */
    override suspend fun getConsumerProfile(): Any? = frontdoorManager.getConsumerProfile()

    /**
     * The result is untyped and keyed by a nullable postal code.
     */
    override suspend fun getPostalCodeBoundary(postalCode: String?): Any? = frontdoorManager.getPostalCodeBoundary(postalCode)

    /**
     * The profile mutation response is typed, and the input may be null.
     */
    override suspend fun updateConsumerProfile(input: ConsumerProfileUpdateInput?): ApolloResponse<UpdateConsumerProfileMutation.Data> = frontdoorManager.updateConsumerProfile(input)

    /**
     * NoMemberIdException is declared, and the response is typed by CreatePropertyNoteMutation.
     */
    @Throws(NoMemberIdException::class)
    override suspend fun createPropertyNote(propertyNoteCreateInput: PropertyNoteCreateInput?): ApolloResponse<CreatePropertyNoteMutation.Data> = frontdoorManager.createPropertyNote(propertyNoteCreateInput)

    /**
     * The response is typed, and the input may be null.
     */
    override suspend fun createSavedSearch(savedSearchCreateInput: SavedSearchCreateInput?): ApolloResponse<CreateSavedSearchMutation.Data> = frontdoorManager.createSavedSearch(savedSearchCreateInput)

    /**
     * The result is untyped and undoes createContactedProperty.
     */
    override suspend fun deleteContactedProperty(contactedPropertyDeleteInput: ContactedPropertyDeleteInput?): Any? = frontdoorManager.deleteContactedProperty(contactedPropertyDeleteInput)

    /**
     * The result is untyped, and callers must cast it to read the answer.
     */
    override suspend fun savedSearchExists(savedSearchExistsInput: SavedSearchExistsInput?): Any? = frontdoorManager.savedSearchExists(savedSearchExistsInput)

    /**
     * This is a raw OkHttp Response rather than an ApolloResponse. The caller owns it and must
     * close it or fully consume its body to release the connection, and an HTTP error status is
     * reported through isSuccessful rather than thrown.
     */
    override suspend fun getAiSearchResult(
        autocompleteDataModel: AutocompleteDataModel?,
        apiSpec: AiSearchNlpApiSpec?,
    ): okhttp3.Response = frontdoorManager.getAiSearchResult(autocompleteDataModel, apiSpec)

    /**
     * The result is untyped, with no arguments.
     */
    override suspend fun getRmnConversations(): Any? = frontdoorManager.getRmnConversations()

    /**
     * The response is typed, and it completes the Rmn note trio.
     */
    override suspend fun deleteRmnNote(input: RmnNoteDeleteInput?): ApolloResponse<DeleteRmnNoteMutation.Data> = frontdoorManager.deleteRmnNote(input)

    /**
     * limit and offset come before sortList here. fetchHomeSearchResults calls the same manager
     * method in the same order, but with required criteria and a List<SearchAPISort>.
     */
    override suspend fun searchHomes(
        homeSearchCriteria: HomeSearchCriteria?,
        limit: Int,
        offset: Int,
        sortList: List<MapOptionsSearchSort?>?,
        bucket: SearchAPIBucket?,
        searchPromotionInput: SearchPromotionInput?,
        fetchBoundary: Boolean,
        sortType: SearchSortType?,
    ): Any? =
        frontdoorManager.searchHomes(
            homeSearchCriteria,
            limit,
            offset,
            sortList,
            bucket,
            searchPromotionInput,
            fetchBoundary,
            sortType,
        )

    /**
     * This is the update twin of createEvaluation, with the same three nullable arguments.
     */
    override suspend fun updateEvaluation(
        visitorId: String?,
        sessionId: String?,
        evaluationRequest: EvaluationRequest?,
    ): Any? = frontdoorManager.updateEvaluation(visitorId, sessionId, evaluationRequest)

    /**
     * The result is untyped, with no arguments.
     */
    override suspend fun getNotificationDevices(): Any? = frontdoorManager.getNotificationDevices()

    /**
     * This is the same manager call as addClaimedProperty, which requires input and is typed.
     */
    override suspend fun claimProperty(input: ClaimPropertyCreateInput?): Any? = frontdoorManager.claimProperty(input)

    /**
     * This is an untyped lookup by a nullable id.
     */
    override suspend fun getSavedSearchById(id: String?): Any? = frontdoorManager.getSavedSearchById(id)

    /**
     * This is an untyped lookup keyed by property id.
     */
    override suspend fun getPropertyHistory(propertyId: String?): Any? = frontdoorManager.getPropertyHistory(propertyId)

    /**
     * NoMemberIdException is declared, and the input may be null.
     */
    @Throws(NoMemberIdException::class)
    override suspend fun deleteSavedSearch(savedSearchDeleteInput: SavedSearchDeleteInput?): Any? = frontdoorManager.deleteSavedSearch(savedSearchDeleteInput)

    /**
     * This fetches the current user's notes with no property id, unlike fetchListingNotes. The
     * result is typed.
     */
    override suspend fun getUserPropertyNotes(): ApolloResponse<GetPropertyNotesQuery.Data> = frontdoorManager.getUserPropertyNotes()

    /**
     * The result is typed, with no arguments.
     */
    override suspend fun getRmnPropertyNotes(): ApolloResponse<GetRmnPropertyNotesQuery.Data> = frontdoorManager.getRmnPropertyNotes()

    /**
     * Either contact field may be null, and both are forwarded.
     */
    override suspend fun getAssignedAgent(email: String?, phoneNumber: String?): ApolloResponse<GetAgentAssignedQuery.Data> = frontdoorManager.getAssignedAgent(email, phoneNumber)

    /**
     * The connection id is required.
     */
    override suspend fun getRMNAgentConnection(id: String): ApolloResponse<GetRMNAgentConnectionQuery.Data> = frontdoorManager.getRMNAgentConnection(id)

    /**
     * The result is typed, with no arguments.
     */
    override suspend fun getRMNConsumerConnections(): ApolloResponse<GetRMNConsumerConnectionsQuery.Data> = frontdoorManager.getRMNConsumerConnections()

    /**
     * This is the property-search form, with no bucket or promotion input.
     * fetchPropertySearchResults makes the same manager call with required criteria.
     */
    override suspend fun searchProperties(
        propertySearchCriteria: PropertySearchCriteria?,
        limit: Int,
        offset: Int,
        sortList: List<MapOptionsSearchSort?>?,
        fetchBoundary: Boolean,
    ): Any? = frontdoorManager.searchProperties(propertySearchCriteria, limit, offset, sortList, fetchBoundary)

    /**
     * This is the same manager call as requestRmnTour, the typed form.
     */
    override suspend fun requestTour(input: RmnRequestTourInput?): Any? = frontdoorManager.requestTour(input)

    /**
     * propertyTaxRate is a non-null Double forwarded unchanged, with no scaling here, so 1.2 and
     * 0.012 reach the manager as different values.
     */
    override suspend fun calculateMortgage(
        loan: LoanInput?,
        propertyTaxRate: Double,
        costs: MonthlyCostsInput?,
        options: MortgageFlags?,
    ): ApolloResponse<GetMortgageCalculationQuery.Data> = frontdoorManager.calculateMortgage(loan, propertyTaxRate, costs, options)

    /**
     * The calls below are the ones the app's screens and repositories make under their own names.
     * Each runs the same manager call as the method above that it names, typed by its response.
     */
    override suspend fun cancelRmnTourRequest(input: RmnCancelTourRequestInput): ApolloResponse<RmnZlCancelTourRequestMutation.Data> = frontdoorManager.cancelTourRequest(input)

    /**
     * The result is typed, with no arguments.
     */
    override suspend fun getRmnTourRequestedProperties(): ApolloResponse<GetRmnTourRequestedPropertiesQuery.Data> = frontdoorManager.getRmnTourRequestedProperties()

    /**
     * Both identifiers may be null and are forwarded in this order.
     */
    override suspend fun fetchRentalsZillowFeesAndTerms(listingAlias: String?, propertyId: String?): ApolloResponse<RentalsZillowFeesAndTermsQuery.Data> = frontdoorManager.fetchRentalsZillowFeesAndTerms(listingAlias, propertyId)

    /**
     * This is the same manager call as submitRentalsApplication, which returns Any?.
     */
    override suspend fun submitRentalApplication(input: RentalsApplicationSubmissionInput?): ApolloResponse<RentalsSubmitApplicationMutation.Data> = frontdoorManager.submitRentalsApplication(input)

    /**
     * visitorId and limit are nullable and forwarded unchanged.
     */
    override suspend fun fetchDomGeo(visitorId: String?, limit: Int?): ApolloResponse<DomGeoQuery.Data> = frontdoorManager.fetchDomGeo(visitorId, limit)

    /**
     * This makes the same manager call as getRentalsApplicationEligibilityCheck, with the same
     * argument and return type.
     */
    override suspend fun fetchRentalsApplicationEligibilityCheck(propertyId: String?): ApolloResponse<RentalsApplicationEligibilityCheckQuery.Data> = frontdoorManager.getRentalsApplicationEligibilityCheck(propertyId)

    /**
     * filterBy is List<Any>?, so its element type is unconstrained, unlike
     * getNewListingsForVisitor's List<AlertPropertyStatus?>. The other six arguments match that
     * method in order.
     */
    override suspend fun getDiscoverFeed(visitorId: String?, lastVisitedDate: Date?, limit: Int?, city: String?, county: String?, stateCode: String?, filterBy: List<Any>?): ApolloResponse<DiscoverFeedQuery.Data> = frontdoorManager.getDiscoverFeed(visitorId, lastVisitedDate, limit, city, county, stateCode, filterBy)

    /**
     * This is identical in effect to fetchRentalsApplicationEligibilityCheck.
     */
    override suspend fun getRentalsApplicationEligibilityCheck(propertyId: String?): ApolloResponse<RentalsApplicationEligibilityCheckQuery.Data> = frontdoorManager.getRentalsApplicationEligibilityCheck(propertyId)

    /**
     * The property id may be null, and the result is typed by the tour dates query.
     */
    override suspend fun getRentalsScheduleTourDates(propertyId: String?): ApolloResponse<RentalsScheduleTourDatesGetQuery.Data> = frontdoorManager.getRentalsScheduleTourDates(propertyId)

    /**
     * The property id is required.
     */
    override suspend fun getClaimedHomesFacts(propertyId: String): ApolloResponse<GetClaimedHomesFactsQuery.Data> = frontdoorManager.getClaimedHomesFacts(propertyId)

    /**
     * The result is typed, with no arguments.
     */
    override suspend fun getClaimedProperties(): ApolloResponse<GetClaimedPropertiesQuery.Data> = frontdoorManager.getClaimedProperties()

    /**
     * This is the same manager call as getConsumerProfile, but typed by
     * GetRMNConsumerProfileQuery.
     */
    override suspend fun getRMNConsumerProfile(): ApolloResponse<GetRMNConsumerProfileQuery.Data> = frontdoorManager.getConsumerProfile()

    /**
     * This reaches the manager's claimProperty, with required input.
     */
    override suspend fun addClaimedProperty(input: ClaimPropertyCreateInput): ApolloResponse<AddClaimedPropertyMutation.Data> = frontdoorManager.claimProperty(input)

    /**
     * This reaches the manager's createSavedProperty, typed by FavoritePropertyMutation.
     */
    override suspend fun performFavoriteListingMutation(savedProperty: SavedPropertyCreateInput): ApolloResponse<FavoritePropertyMutation.Data> = frontdoorManager.createSavedProperty(savedProperty)

    /**
     * This reaches the manager's deleteSavedProperty, typed by DeleteFavoritePropertyMutation.
     */
    override suspend fun performDeleteFavoriteListingMutation(input: SavedPropertyDeleteInput): ApolloResponse<DeleteFavoritePropertyMutation.Data> = frontdoorManager.deleteSavedProperty(input)

    /**
     * This reaches the manager's getSavedProperties, typed by GetFavoritePropertiesQuery.
     */
    override suspend fun getFavoriteProperties(): ApolloResponse<GetFavoritePropertiesQuery.Data> = frontdoorManager.getSavedProperties()

    /**
     * This reaches the manager's getContactedProperties, typed by GetContactedPropertiesQuery.
     */
    override suspend fun fetchContactedProperties(): ApolloResponse<GetContactedPropertiesQuery.Data> = frontdoorManager.getContactedProperties()

    /**
     * This is a separate manager call from getContactedProperties, and the result is typed.
     */
    override suspend fun getConsumerContactedProperties(): ApolloResponse<GetConsumerContactedPropertiesQuery.Data> = frontdoorManager.getConsumerContactedProperties()

    /**
     * The result is typed, with no arguments.
     */
    override suspend fun getConsumerTours(): ApolloResponse<GetConsumerToursQuery.Data> = frontdoorManager.getConsumerTours()

    /**
     * This reaches the manager's addMobileVisitorIdentity, with required input.
     */
    override suspend fun identityGraphMobileVisitorAdd(input: IdentityGraphMobileVisitorAddInput): ApolloResponse<IdentityGraphMobileVisitorAddMutation.Data> = frontdoorManager.addMobileVisitorIdentity(input)

    /**
     * The district id is required.
     */
    override suspend fun getSchoolDistrict(id: String): ApolloResponse<GetSchoolDistrictQuery.Data> = frontdoorManager.getSchoolDistrict(id)

    /**
     * The school id is required.
     */
    override suspend fun getSchool(id: String): ApolloResponse<GetSchoolQuery.Data> = frontdoorManager.getSchool(id)

    /**
     * The list is non-null, but an empty list is forwarded unchecked.
     */
    override suspend fun performSchoolSearch(coordinates: List<LatLong>): ApolloResponse<GetSchoolsQuery.Data> = frontdoorManager.performSchoolSearch(coordinates)

    /**
     * This creates a collection and is the first of four collection mutations here, each requiring
     * non-null input.
     */
    override suspend fun createPropertyCollection(input: PropertyCollectionCreateInput): ApolloResponse<CreatePropertyCollectionMutation.Data> = frontdoorManager.createPropertyCollection(input)

    /**
     * The update input is required.
     */
    override suspend fun updatePropertyCollection(input: PropertyCollectionUpdateInput): ApolloResponse<UpdatePropertyCollectionMutation.Data> = frontdoorManager.updatePropertyCollection(input)

    /**
     * This deletes a whole collection, while the next method removes only one property from it.
     */
    override suspend fun deletePropertyCollection(input: PropertyCollectionDeleteInput): ApolloResponse<DeletePropertyCollectionMutation.Data> = frontdoorManager.deletePropertyCollection(input)

    /**
     * This removes one property from a collection and leaves the collection itself in place.
     */
    override suspend fun deletePropertyFromPropertyCollection(input: PropertyCollectionPropertyDeleteInput): ApolloResponse<DeletePropertyFromPropertyCollectionMutation.Data> = frontdoorManager.deletePropertyFromPropertyCollection(input)

    /**
     * This is a REST call that keeps Retrofit's Response, so HTTP errors arrive as a
     * non-successful response, not an exception.
     */
    override suspend fun getSignedMapImage(url: String): Response<SignMapImageData> = restApiManager.getSignedMapImage(url)

    /**
     * This reaches the manager's requestTour, with required input.
     */
    override suspend fun requestRmnTour(input: RmnRequestTourInput): ApolloResponse<RmnZlRequestTourMutation.Data> = frontdoorManager.requestTour(input)

    /**
     * This reaches the manager's sendRmnMessage, typed by RmnZlSendMessageMutation.
     */
    override suspend fun sendChatMessage(input: RmnSendMessageInput): ApolloResponse<RmnZlSendMessageMutation.Data> = frontdoorManager.sendRmnMessage(input)

    /**
     * This reaches the manager's updateNotificationDeviceSettings, with required input.
     */
    override suspend fun updateUserNotificationDeviceSettings(deviceNotificationSettings: UserNotificationDeviceSettingsInput): ApolloResponse<UpdateNotificationDeviceSettingsMutation.Data> = frontdoorManager.updateNotificationDeviceSettings(deviceNotificationSettings)

    /**
     * This reaches the manager's registerNotificationToken, typed by AddDeviceTokenMutation.
     */
    override suspend fun addDeviceToken(notificationToken: MobileNotificationTokenInput): ApolloResponse<AddDeviceTokenMutation.Data> = frontdoorManager.registerNotificationToken(notificationToken)

    /**
     * This reaches the manager's getPropertyAlerts, with the same five arguments as
     * getPropertyAlerts here.
     */
    override suspend fun fetchPropertyNotifications(startDate: Date?, endDate: Date?, propertyStatus: AlertPropertyStatus?, offset: Int?, limit: Int?): ApolloResponse<GetPropertyNotificationsQuery.Data> = frontdoorManager.getPropertyAlerts(startDate, endDate, propertyStatus, offset, limit)

    /**
     * The relationship id is required.
     */
    override suspend fun getRMNCustomerSharedCollections(relationshipId: String): ApolloResponse<GetRMNCustomerSharedCollectionsQuery.Data> = frontdoorManager.getRMNCustomerSharedCollections(relationshipId)

    /**
     * size may be null and is forwarded, and the result is typed by GetRMNUserCollectionsQuery.
     */
    override suspend fun getRMNUserCollections(size: SizeStrategy?): ApolloResponse<GetRMNUserCollectionsQuery.Data> = frontdoorManager.getRMNUserCollections(size)

    /**
     * This returns the same data type as getRMNUserCollections but reaches a separate manager
     * method. query and sort may be null, and sort elements are non-null.
     */
    override suspend fun getRMNUserCollectionsWithFilter(
        size: SizeStrategy?,
        query: SavedPropertiesFilterCriteria?,
        sort: List<SavedPropertiesSortingCriteria>?,
    ): ApolloResponse<GetRMNUserCollectionsQuery.Data> = frontdoorManager.getRMNUserCollectionsWithFilter(size, query, sort)

    /**
     * The postal code may be null.
     */
    override suspend fun getMortgageRate(postalCode: String?): ApolloResponse<GetMortgageRateQuery.Data> = frontdoorManager.getMortgageRate(postalCode)

    /**
     * The property id is required.
     */
    override suspend fun getSurroundingsCardData(propertyId: String): ApolloResponse<GetSurroundingsCardDataQuery.Data> = frontdoorManager.getSurroundingsCardData(propertyId)

    /**
     * address and zip are required, while includePrograms and price may be null.
     */
    override suspend fun getDpaData(address: String, zip: String, includePrograms: Boolean?, price: Int?): ApolloResponse<GetDPADataQuery.Data> =
        frontdoorManager.getDpaData(address, zip, includePrograms, price)

    /**
     * The criteria may be null, and the result is typed.
     */
    override suspend fun getUpnestAutomatchAgents(criteria: UpnestAutomatchAgentsCriteria?): ApolloResponse<UpnestAutomatchAgentsQuery.Data> =
        frontdoorManager.getUpnestAutomatchAgents(criteria)

    /**
     * This reaches the manager's getHomeSearchCount with required criteria.
     */
    override suspend fun fetchHomeSearchResultCount(criteria: HomeSearchCriteria): ApolloResponse<HomeSearchCountQuery.Data> =
        frontdoorManager.getHomeSearchCount(criteria)

    /**
     * This reaches the manager's searchHomes in the same argument order as searchHomes here, but
     * with required criteria and a non-null List<SearchAPISort>.
     */
    override suspend fun fetchHomeSearchResults(criteria: HomeSearchCriteria, limit: Int, offset: Int, sortList: List<SearchAPISort>, bucket: SearchAPIBucket?, searchPromotionInput: SearchPromotionInput?, fetchBoundary: Boolean, sortType: SearchSortType?): ApolloResponse<HomeSearchQuery.Data> =
        frontdoorManager.searchHomes(criteria, limit, offset, sortList, bucket, searchPromotionInput, fetchBoundary, sortType)

    /**
     * This reaches the manager's searchProperties in the same order as searchProperties here, but
     * with required criteria.
     */
    override suspend fun fetchPropertySearchResults(criteria: PropertySearchCriteria, limit: Int, offset: Int, sortList: List<SearchAPISort>, fetchBoundary: Boolean): ApolloResponse<PropertySearchQuery.Data> =
        frontdoorManager.searchProperties(criteria, limit, offset, sortList, fetchBoundary)

    /**
     * The criteria are required, unlike the no-argument getSavedSearches.
     */
    override suspend fun fetchSavedSearches(criteria: SavedSearchCriteria): ApolloResponse<GetSavedSearchesQuery.Data> =
        frontdoorManager.getSavedSearches(criteria)

    /**
     * This is a raw OkHttp Response that the caller must close and check with isSuccessful.
     */
    override suspend fun sendAutocompleteRequest(autocompleteDataModel: AutocompleteDataModel): okhttp3.Response =
        frontdoorManager.sendAutocompleteRequest(autocompleteDataModel)

    /**
     * The search string is required, and the raw OkHttp Response must be closed by the caller.
     */
    override suspend fun performLocationSearch(searchText: String): okhttp3.Response =
        frontdoorManager.performLocationSearch(searchText)

    /**
     * This is a raw OkHttp Response from a call separate from sendAutocompleteRequest, and the
     * caller must close it.
     */
    override suspend fun getLocationSuggestions(autocompleteDataModel: AutocompleteDataModel): okhttp3.Response =
        frontdoorManager.getLocationSuggestions(autocompleteDataModel)
}
