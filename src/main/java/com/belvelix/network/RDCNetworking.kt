/*
 * Declares one coroutine-based contract through which the app reaches its back ends. GraphQL
 * queries and mutations return ApolloResponse wrappers, two REST calls return Retrofit Response
 * objects, and autocomplete, location and AI search return raw OkHttp responses. A large group of
 * methods is typed only as Any?. Every member is a suspend function, so callers must invoke it
 * from a coroutine. The interface holds no state and fixes no call order: each method takes its
 * input types and hands back the wrapper, and callers unwrap data and errors themselves.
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
 * The app's network calls: GraphQL operations and REST requests, each returning the server's response.
 */
interface RDCNetworking {
    /**
     * Takes a non-null input, unlike cancelTourRequest further down, which accepts a nullable
     * RmnCancelTourRequestInput and returns Any?. Here the result is the typed mutation data, with
     * any GraphQL errors carried alongside it in the ApolloResponse.
     */
    suspend fun cancelRmnTourRequest(input: RmnCancelTourRequestInput): ApolloResponse<RmnZlCancelTourRequestMutation.Data>

    /**
     * Takes no arguments, so nothing in the signature selects whose tour requests come back.
     */
    suspend fun getRmnTourRequestedProperties(): ApolloResponse<GetRmnTourRequestedPropertiesQuery.Data>

    /**
     * Both identifiers are nullable and neither is required by the type. A caller holding only one
     * passes null for the other. The interface does not say which one the query relies on when
     * both are given.
     */
    suspend fun fetchRentalsZillowFeesAndTerms(listingAlias: String?, propertyId: String?): ApolloResponse<RentalsZillowFeesAndTermsQuery.Data>

    /**
     * The input is nullable, so a call with null compiles. A caller that needs real request fields
     * must build the InitiatePasswordRequestInput before calling.
     */
    suspend fun initiatePasswordRequest(input: InitiatePasswordRequestInput?): ApolloResponse<InitiatePasswordRequestMutation.Data>

    /**
     * Takes the same input type as submitRentalsApplication further down, but this form returns
     * the typed mutation data rather than Any?, so result fields can be read without a cast.
     */
    suspend fun submitRentalApplication(input: RentalsApplicationSubmissionInput?): ApolloResponse<RentalsSubmitApplicationMutation.Data>

    /**
     * limit is a nullable Int, so the signature allows calling without any count.
     */
    suspend fun fetchDomGeo(visitorId: String?, limit: Int?): ApolloResponse<DomGeoQuery.Data>

    /**
     * filterBy is a List<Any>?, so a list of any element type compiles here.
     * getNewListingsForVisitor takes the same first six parameters but types filterBy as
     * List<AlertPropertyStatus?>? and returns Any?.
     */
    suspend fun getDiscoverFeed(visitorId: String?, lastVisitedDate: Date?, limit: Int?, city: String?, county: String?, stateCode: String?, filterBy: List<Any>?): ApolloResponse<DiscoverFeedQuery.Data>

    /**
     * Has the same parameter and the same result type as getRentalsApplicationEligibilityCheck on
     * the next member. The interface draws no difference between the two, so each implementation
     * decides whether they behave alike.
     */
    suspend fun fetchRentalsApplicationEligibilityCheck(propertyId: String?): ApolloResponse<RentalsApplicationEligibilityCheckQuery.Data>

    suspend fun getRentalsApplicationEligibilityCheck(propertyId: String?): ApolloResponse<RentalsApplicationEligibilityCheckQuery.Data>

    /**
     * propertyId is nullable. The result is the rentals schedule-tour dates query data, not a list
     * of dates, so callers read the dates out of the ApolloResponse data.
     */
    suspend fun getRentalsScheduleTourDates(propertyId: String?): ApolloResponse<RentalsScheduleTourDatesGetQuery.Data>

    suspend fun getClaimedProperties(): ApolloResponse<GetClaimedPropertiesQuery.Data>

    /**
     * Takes no arguments, like getConsumerProfile near the end. That member returns Any?, while
     * this one returns the typed GetRMNConsumerProfileQuery data.
     */
    suspend fun getRMNConsumerProfile(): ApolloResponse<GetRMNConsumerProfileQuery.Data>

    suspend fun updateConsumerProfile(input: ConsumerProfileUpdateInput?): ApolloResponse<UpdateConsumerProfileMutation.Data>

    /**
     * createRmnNote, updateRmnNote and deleteRmnNote each take their own input type, so the
     * create, update and delete shapes cannot be swapped at compile time. All three inputs are
     * nullable.
     */
    suspend fun createRmnNote(mutationInput: RmnNoteInput?): ApolloResponse<CreateRmnNoteMutation.Data>

    suspend fun updateRmnNote(mutationInput: RmnNoteUpdateInput?): ApolloResponse<UpdateRmnNoteMutation.Data>

    suspend fun deleteRmnNote(mutationInput: RmnNoteDeleteInput?): ApolloResponse<DeleteRmnNoteMutation.Data>

    /**
     * Takes a non-null ClaimPropertyCreateInput. claimProperty further down takes the same type as
     * nullable and returns Any?.
     */
    suspend fun addClaimedProperty(input: ClaimPropertyCreateInput): ApolloResponse<AddClaimedPropertyMutation.Data>

    /**
     * Uses SavedPropertyCreateInput, the same type createSavedProperty accepts. That member takes
     * it as nullable and returns Any?, while this one requires a value and returns typed data.
     */
    suspend fun performFavoriteListingMutation(savedProperty: SavedPropertyCreateInput): ApolloResponse<FavoritePropertyMutation.Data>

    /**
     * Pairs with the mutation above through SavedPropertyDeleteInput, the same type
     * deleteSavedProperty takes as nullable with an Any? result.
     */
    suspend fun performDeleteFavoriteListingMutation(input: SavedPropertyDeleteInput): ApolloResponse<DeleteFavoritePropertyMutation.Data>

    suspend fun getFavoriteProperties(): ApolloResponse<GetFavoritePropertiesQuery.Data>

    /**
     * Returns GetContactedPropertiesQuery data. getConsumerContactedProperties on the next member
     * returns a different query type, and getContactedProperties further down returns Any?, so the
     * three are not interchangeable.
     */
    suspend fun fetchContactedProperties(): ApolloResponse<GetContactedPropertiesQuery.Data>

    suspend fun getConsumerContactedProperties(): ApolloResponse<GetConsumerContactedPropertiesQuery.Data>

    suspend fun getConsumerTours(): ApolloResponse<GetConsumerToursQuery.Data>

    suspend fun submitFeedback(input: FeedbackInput?): ApolloResponse<SubmitFeedbackMutation.Data>

    /**
     * Requires a non-null input. addMobileVisitorIdentity takes the same
     * IdentityGraphMobileVisitorAddInput as nullable and returns Any?.
     */
    suspend fun identityGraphMobileVisitorAdd(input: IdentityGraphMobileVisitorAddInput): ApolloResponse<IdentityGraphMobileVisitorAddMutation.Data>

    /**
     * The id is a non-null String. The school query on the next member takes the same form of id
     * but returns a different query type.
     */
    suspend fun getSchoolDistrict(id: String): ApolloResponse<GetSchoolDistrictQuery.Data>

    suspend fun getSchool(id: String): ApolloResponse<GetSchoolQuery.Data>

    /**
     * The list and its elements are non-null. An empty list still compiles, and the signature sets
     * no minimum number of points.
     */
    suspend fun performSchoolSearch(coordinates: List<LatLong>): ApolloResponse<GetSchoolsQuery.Data>

    /**
     * The four property-collection members each take their own non-null input type. Removing one
     * property from a collection goes through deletePropertyFromPropertyCollection, not
     * deletePropertyCollection, which takes a separate delete input.
     */
    suspend fun createPropertyCollection(input: PropertyCollectionCreateInput): ApolloResponse<CreatePropertyCollectionMutation.Data>

    suspend fun updatePropertyCollection(input: PropertyCollectionUpdateInput): ApolloResponse<UpdatePropertyCollectionMutation.Data>

    suspend fun deletePropertyCollection(input: PropertyCollectionDeleteInput): ApolloResponse<DeletePropertyCollectionMutation.Data>

    suspend fun deletePropertyFromPropertyCollection(input: PropertyCollectionPropertyDeleteInput): ApolloResponse<DeletePropertyFromPropertyCollectionMutation.Data>

    /**
     * REST call. The Retrofit Response carries the HTTP status, and body() is null when the
     * response is not successful. Callers check isSuccessful before reading
     * MobileConsumerPrefResponse and use errorBody otherwise. getConsumerPreferences, which reads
     * preferences, returns Any? instead.
     */
    suspend fun saveConsumerPreferences(saveConsumerPreferencesRequest: SaveConsumerPreferencesRequest): Response<MobileConsumerPrefResponse>

    /**
     * Requires a non-null RmnRequestTourInput. requestTour further down takes the same type as
     * nullable and returns Any?.
     */
    suspend fun requestRmnTour(input: RmnRequestTourInput): ApolloResponse<RmnZlRequestTourMutation.Data>

    /**
     * Requires a non-null RmnSendMessageInput. sendRmnMessage takes the same type as nullable and
     * returns Any?.
     */
    suspend fun sendChatMessage(input: RmnSendMessageInput): ApolloResponse<RmnZlSendMessageMutation.Data>

    /**
     * The input is nullable. The matching removal is deleteContactedProperty, which takes a
     * separate ContactedPropertyDeleteInput and returns Any?.
     */
    suspend fun createContactedProperty(contactedProperty: ContactedPropertyCreateInput?): ApolloResponse<ContactPropertyMutation.Data>

    suspend fun getNotificationSettings(clientVisitorId: String?): ApolloResponse<GetNotificationSettingsQuery.Data>

    /**
     * Takes a non-null UserNotificationDeviceSettingsInput. updateNotificationDeviceSettings
     * accepts the same type as nullable and returns Any?.
     */
    suspend fun updateUserNotificationDeviceSettings(deviceNotificationSettings: UserNotificationDeviceSettingsInput): ApolloResponse<UpdateNotificationDeviceSettingsMutation.Data>

    /**
     * Takes a non-null MobileNotificationTokenInput. registerNotificationToken accepts the same
     * type as nullable and returns Any?.
     */
    suspend fun addDeviceToken(notificationToken: MobileNotificationTokenInput): ApolloResponse<AddDeviceTokenMutation.Data>

    /**
     * Has the same parameter list as getPropertyAlerts, which returns Any?. All five arguments are
     * nullable, and nothing here checks that startDate precedes endDate or that offset and limit
     * are non-negative.
     */
    suspend fun fetchPropertyNotifications(startDate: Date?, endDate: Date?, propertyStatus: AlertPropertyStatus?, offset: Int?, limit: Int?): ApolloResponse<GetPropertyNotificationsQuery.Data>

    suspend fun getRMNCustomerSharedCollections(relationshipId: String): ApolloResponse<GetRMNCustomerSharedCollectionsQuery.Data>

    /**
     * getRMNUserCollectionsWithFilter returns the same GetRMNUserCollectionsQuery data but adds a
     * filter and a list of sort criteria. Callers can therefore read both results through one data
     * type.
     */
    suspend fun getRMNUserCollections(size: SizeStrategy?): ApolloResponse<GetRMNUserCollectionsQuery.Data>

    suspend fun getRMNUserCollectionsWithFilter(
        size: SizeStrategy?,
        query: SavedPropertiesFilterCriteria?,
        sort: List<SavedPropertiesSortingCriteria>?,
    ): ApolloResponse<GetRMNUserCollectionsQuery.Data>

    /**
     * getRmnPropertyNotes on the next member takes no arguments either but returns
     * GetRmnPropertyNotesQuery data, a different type from GetPropertyNotesQuery.
     */
    suspend fun getUserPropertyNotes(): ApolloResponse<GetPropertyNotesQuery.Data>

    suspend fun getRmnPropertyNotes(): ApolloResponse<GetRmnPropertyNotesQuery.Data>

    /**
     * email and phoneNumber are both nullable, so the type does not require either one.
     * checkUserExists further down takes the same pair and returns Any?.
     */
    suspend fun getAssignedAgent(email: String?, phoneNumber: String?): ApolloResponse<GetAgentAssignedQuery.Data>

    suspend fun getRMNAgentConnection(id: String): ApolloResponse<GetRMNAgentConnectionQuery.Data>

    suspend fun getRMNConsumerConnections(): ApolloResponse<GetRMNConsumerConnectionsQuery.Data>

    /**
     * The create, update and delete members for property notes each take their own nullable input
     * type. They are separate from the RmnNote members above.
     */
    suspend fun createPropertyNote(propertyNoteCreateInput: PropertyNoteCreateInput?): ApolloResponse<CreatePropertyNoteMutation.Data>

    suspend fun updatePropertyNote(propertyNoteUpdateInput: PropertyNoteUpdateInput?): ApolloResponse<UpdatePropertyNoteMutation.Data>

    suspend fun deletePropertyNote(propertyNoteDeleteInput: PropertyNoteDeleteInput?): ApolloResponse<DeletePropertyNoteMutation.Data>

    /**
     * geoType is a plain String rather than an enum, so its accepted values are not checked at
     * compile time. byPropType allows a null list as well as null elements inside it.
     */
    suspend fun getGeoStatistics(geoType: String?, stateCode: String?, state: String?, city: String?, county: String?, neighborhood: String?, postalCode: String?, byPropType: List<String?>?): ApolloResponse<GetGeoStatisticsQuery.Data>

    /**
     * propertyTaxRate is the only non-null argument, so a caller must always pass a Double. The
     * signature does not say whether it is a fraction or a percentage.
     */
    suspend fun calculateMortgage(loan: LoanInput?, propertyTaxRate: Double, costs: MonthlyCostsInput?, options: MortgageFlags?): ApolloResponse<GetMortgageCalculationQuery.Data>

    suspend fun getMortgageRate(postalCode: String?): ApolloResponse<GetMortgageRateQuery.Data>

    /**
     * Returns Any?, as many members from here on do. Callers must cast the result to whatever type
     * the implementation returns, and a wrong cast fails only at run time.
     */
    suspend fun getNewListingsForVisitor(visitorId: String?, lastVisitedDate: Date?, limit: Int?, city: String?, county: String?, stateCode: String?, filterBy: List<AlertPropertyStatus?>?): Any?

    suspend fun updateUserConnectionByInvitation(connectionStatus: UserConnectionStatus?, invitationToken: String?): Any?

    suspend fun getPropertyDetails(propertyId: String?): Any?

    suspend fun updateNotificationDeviceSettings(userNotificationDeviceSettingsInput: UserNotificationDeviceSettingsInput?): Any?

    suspend fun getHomeSearchCount(homeSearchCriteria: HomeSearchCriteria?): Any?

    suspend fun searchHomesForMap(homeSearchCriteria: HomeSearchCriteria?, bucket: SearchAPIBucket?, fetchBoundary: Boolean, sortList: List<MapOptionsSearchSort?>?, searchHeaders: Map<String, String?>?): Any?

    suspend fun updateNotificationSettings(userNotificationSettingsInput: UserNotificationSettingsInput?): ApolloResponse<UpdateNotificationSettingsMutation.Data>

    /**
     * Two corner points bound the search. Both are nullable, and nothing in the signature checks
     * that they describe a valid rectangle.
     */
    suspend fun searchWithinBounds(topLeft: LatLong?, bottomRight: LatLong?): Any?

    suspend fun getRecentlyViewedForVisitor(visitorId: String?, limit: Int?): Any?

    suspend fun getAgentById(id: String?): Any?

    suspend fun getPropertyEstimates(propertyId: String?): Any?

    suspend fun createSavedProperty(savedPropertyCreateInput: SavedPropertyCreateInput?): Any?

    suspend fun submitMovingLead(submitMovingLeadSubmissionInput: MovingLeadSubmissionInput?): ApolloResponse<SubmitMovingLeadMutation.Data>

    /**
     * limit and offset are non-null Ints here, unlike the nullable ones in
     * fetchPropertyNotifications. searchHomesForMap and searchHomesWithHeaders take the same
     * criteria, bucket, boundary flag and sort list, but they have header maps instead of paging.
     */
    suspend fun searchHomesPaged(homeSearchCriteria: HomeSearchCriteria?, bucket: SearchAPIBucket?, fetchBoundary: Boolean, sortList: List<MapOptionsSearchSort?>?, limit: Int, offset: Int, searchPromotionInput: SearchPromotionInput?, sortType: SearchSortType?): Any?

    suspend fun getAutocompleteLocation(autocompleteDataModel: AutocompleteDataModel?): Any?

    suspend fun getHomeSearchBoundary(homeSearchCriteria: HomeSearchCriteria?): Any?

    suspend fun getBySlugId(slugId: String?): Any?

    suspend fun registerNotificationToken(mobileNotificationTokenInput: MobileNotificationTokenInput?): Any?

    suspend fun getCurrentMember(): Any?

    suspend fun fetchListingNotes(propertyId: String?, limit: Int, offset: String?): ApolloResponse<ListingNotesQuery.Data>

    /**
     * Takes no criteria and returns Any?. fetchSavedSearches near the end requires a
     * SavedSearchCriteria and returns typed GetSavedSearchesQuery data.
     */
    suspend fun getSavedProperties(): Any?

    suspend fun getSavedSearches(): Any?

    suspend fun estimateByAddress(addressLine: String?, zip: String?, price: Int): Any?

    suspend fun getConsumerPreferences(clientId: String?): Any?

    suspend fun fetchFromUrl(url: String?): Any?

    suspend fun addMobileVisitorIdentity(input: IdentityGraphMobileVisitorAddInput?): Any?

    suspend fun hideProperty(hiddenPropertyInput: HiddenPropertyInput?): Any?

    suspend fun getPropertyByStatus(propertyId: String?, homeStatus: HomeStatus?): Any?

    suspend fun getCommuteTime(propertyId: String?, destinationAddress: String?, transportationType: TransportationType?, withTraffic: Boolean): Any?

    suspend fun getHiddenProperties(): Any?

    suspend fun getPropertiesByIds(propertyIdSale: List<String?>?, propertyIdRent: List<String?>?, propertyIdSold: List<String?>?, propertyIdBuild: List<String?>?, bucket: SearchAPIBucket?, sortList: List<MapOptionsSearchSort?>?): Any?

    suspend fun createEvaluation(visitorId: String?, sessionId: String?, evaluationRequest: EvaluationRequest?): Any?

    suspend fun deleteSavedProperty(savedPropertyDeleteInput: SavedPropertyDeleteInput?): Any?

    suspend fun getPropertyOverview(propertyId: String?): Any?

    suspend fun searchHomesWithHeaders(homeSearchCriteria: HomeSearchCriteria?, bucket: SearchAPIBucket?, fetchBoundary: Boolean, sortList: List<MapOptionsSearchSort?>?, searchPromotionInput: SearchPromotionInput?, searchHeaders: Map<String, String>?, sortType: SearchSortType?): Any?

    suspend fun getListingDetail(propertyId: String?, listingId: String?, listingType: String? = null): ApolloResponse<GetListingDetailQuery.Data>

    /**
     * propertyId must be non-null, while limit and homeStatus may be null.
     */
    suspend fun getSimilarHomes(propertyId: String, limit: Int?, homeStatus: HomeStatus?): ApolloResponse<GetSimilarHomesQuery.Data>

    suspend fun queryCommunityDetailHomesAvailable(propertyId: String): ApolloResponse<GetCommunityHomesAvailableQuery.Data>

    /**
     * Requires a non-null HomeSearchCriteria, unlike the older search members, which accept null
     * criteria.
     */
    suspend fun getHomeSearchDetail(query: HomeSearchCriteria): ApolloResponse<GetHomeSearchDetailQuery.Data>

    /**
     * Has the same parameter list as fetchPropertyNotifications, but the result is Any? instead of
     * GetPropertyNotificationsQuery data.
     */
    suspend fun getPropertyAlerts(startDate: Date?, endDate: Date?, propertyStatus: AlertPropertyStatus?, offset: Int?, limit: Int?): Any?

    suspend fun getSearchSuggestions(searchText: String?): Any?

    suspend fun getAgentBranding(agentBrandingInput: AgentBrandingInput?): ApolloResponse<GetAgentBrandingQuery.Data>

    /**
     * coordinates nests four list levels, with nullable Double values at the innermost level. Any
     * level may be null. One polygon with a single ring of points is passed as
     * listOf(listOf(listOf(listOf(x, y), …))).
     */
    suspend fun searchByPolygon(coordinates: List<List<List<List<Double?>?>?>?>?): Any?

    suspend fun updateUserConnection(userConnectionUpdateInput: UserConnectionUpdateInput?): Any?

    suspend fun getAutocompleteBoundary(autocompleteDataModel: AutocompleteDataModel?): Any?

    suspend fun getLocationForCoordinate(coordinate: LatLong?): Any?

    suspend fun getContactedProperties(): Any?

    suspend fun unhideProperty(hiddenPropertyInput: HiddenPropertyInput?): Any?

    suspend fun getListingByAlias(listingAlias: String?, propertyId: String?): Any?

    suspend fun checkUserExists(email: String?, phoneNumber: String?): Any?

    suspend fun getUserConnections(): Any?

    suspend fun getListingById(id: String?): Any?

    suspend fun getMapOptions(mapOptionsSearchCriteria: MapOptionsSearchCriteriaInput?): Any?

    suspend fun createUserConnection(userConnectionCreateInput: UserConnectionCreateInput?): Any?

    suspend fun submitYmalLeads(input: List<LeadSubmissionInput?>?, ymalInput: YmalConsentInput?): Any?

    suspend fun getPostalCodeDetails(postalCode: String?): Any?

    suspend fun submitRentalsApplication(input: RentalsApplicationSubmissionInput?): Any?

    suspend fun sendRmnMessage(input: RmnSendMessageInput?): Any?

    suspend fun findSavedSearch(savedSearchCriteria: SavedSearchCriteria?): Any?

    suspend fun updateRmnAgentConnectionStatus(agentConnectionStatusInput: RmnUpdateAgentConnectionInput?): ApolloResponse<UpdateRmnAgentConnectionStatusMutation.Data>

    /**
     * partners lets one call ask about several PartnerProduct values. The result type is
     * GetSpotOfferEvaluationQuery data.
     */
    suspend fun getPartnerOffers(propertyId: String?, requestOrigin: String?, partners: List<PartnerProduct?>?): ApolloResponse<GetSpotOfferEvaluationQuery.Data>

    /**
     * Takes a YMALInput, while submitYmalLeads and submitInquiryConsent take YmalConsentInput.
     * These are distinct types and are not interchangeable.
     */
    suspend fun submitLead(submitLeadSubmissionInput: LeadSubmissionInput?, ymalInput: YMALInput?): Any?

    suspend fun submitInquiryConsent(input: List<InquiryConsentSubmissionInput>, ymalInput: YmalConsentInput?): ApolloResponse<SubmitInquiryConsentMutation.Data>

    /**
     * Takes the same input type as cancelRmnTourRequest, but nullable, and returns Any?.
     */
    suspend fun cancelTourRequest(input: RmnCancelTourRequestInput?): Any?

    suspend fun getConsumerProfile(): Any?

    suspend fun getPostalCodeBoundary(postalCode: String?): Any?

    suspend fun createSavedSearch(savedSearchCreateInput: SavedSearchCreateInput?): ApolloResponse<CreateSavedSearchMutation.Data>

    /**
     * The delete input is a separate type from the ContactedPropertyCreateInput used by
     * createContactedProperty.
     */
    suspend fun deleteContactedProperty(contactedPropertyDeleteInput: ContactedPropertyDeleteInput?): Any?

    suspend fun savedSearchExists(savedSearchExistsInput: SavedSearchExistsInput?): Any?

    suspend fun getAiSearchResult(autocompleteDataModel: AutocompleteDataModel?, apiSpec: AiSearchNlpApiSpec?): okhttp3.Response

    /**
     * Takes no arguments and returns Any?. The RmnSendMessageInput used by sendChatMessage and
     * sendRmnMessage is not involved here.
     */
    suspend fun getRmnConversations(): Any?

    suspend fun searchHomes(homeSearchCriteria: HomeSearchCriteria?, limit: Int, offset: Int, sortList: List<MapOptionsSearchSort?>?, bucket: SearchAPIBucket?, searchPromotionInput: SearchPromotionInput?, fetchBoundary: Boolean, sortType: SearchSortType?): Any?

    suspend fun updateEvaluation(visitorId: String?, sessionId: String?, evaluationRequest: EvaluationRequest?): Any?

    suspend fun getNotificationDevices(): Any?

    suspend fun claimProperty(input: ClaimPropertyCreateInput?): Any?

    suspend fun getSavedSearchById(id: String?): Any?

    suspend fun getPropertyHistory(propertyId: String?): Any?

    suspend fun deleteSavedSearch(savedSearchDeleteInput: SavedSearchDeleteInput?): Any?

    suspend fun searchProperties(propertySearchCriteria: PropertySearchCriteria?, limit: Int, offset: Int, sortList: List<MapOptionsSearchSort?>?, fetchBoundary: Boolean): Any?

    suspend fun requestTour(input: RmnRequestTourInput?): Any?

    suspend fun getClaimedHomesFacts(propertyId: String): ApolloResponse<GetClaimedHomesFactsQuery.Data>

    /**
     * REST call taking a non-null URL. As with saveConsumerPreferences, body() is null for a
     * response that is not successful, so callers check isSuccessful first.
     */
    suspend fun getSignedMapImage(url: String): Response<SignMapImageData>

    suspend fun getSurroundingsCardData(propertyId: String): ApolloResponse<GetSurroundingsCardDataQuery.Data>

    /**
     * address and zip must be non-null, while includePrograms and price may be null.
     * estimateByAddress, by contrast, takes nullable address parts and a non-null price.
     */
    suspend fun getDpaData(address: String, zip: String, includePrograms: Boolean?, price: Int?): ApolloResponse<GetDPADataQuery.Data>

    suspend fun getUpnestAutomatchAgents(criteria: UpnestAutomatchAgentsCriteria?): ApolloResponse<UpnestAutomatchAgentsQuery.Data>

    /**
     * Takes the same non-null HomeSearchCriteria as fetchHomeSearchResults, so a caller can run a
     * count and a results page against one criteria object.
     */
    suspend fun fetchHomeSearchResultCount(criteria: HomeSearchCriteria): ApolloResponse<HomeSearchCountQuery.Data>

    /**
     * sortList is a non-null List<SearchAPISort>, not the MapOptionsSearchSort list that
     * searchHomes uses. An empty list compiles, null does not.
     */
    suspend fun fetchHomeSearchResults(criteria: HomeSearchCriteria, limit: Int, offset: Int, sortList: List<SearchAPISort>, bucket: SearchAPIBucket?, searchPromotionInput: SearchPromotionInput?, fetchBoundary: Boolean, sortType: SearchSortType?): ApolloResponse<HomeSearchQuery.Data>

    /**
     * Takes PropertySearchCriteria with no bucket, promotion or sort type. Apart from that, paging
     * and sorting follow fetchHomeSearchResults.
     */
    suspend fun fetchPropertySearchResults(criteria: PropertySearchCriteria, limit: Int, offset: Int, sortList: List<SearchAPISort>, fetchBoundary: Boolean): ApolloResponse<PropertySearchQuery.Data>

    /**
     * Requires a non-null SavedSearchCriteria. findSavedSearch takes the same type as nullable and
     * returns Any?.
     */
    suspend fun fetchSavedSearches(criteria: SavedSearchCriteria): ApolloResponse<GetSavedSearchesQuery.Data>

    /**
     * Returns a raw OkHttp Response, as getAiSearchResult also does. The caller owns it and must
     * close it or its body once read; otherwise the connection is not released.
     */
    suspend fun sendAutocompleteRequest(autocompleteDataModel: AutocompleteDataModel): okhttp3.Response

    /**
     * Takes plain text instead of an AutocompleteDataModel, and likewise returns an
     * okhttp3.Response that the caller must close.
     */
    suspend fun performLocationSearch(searchText: String): okhttp3.Response

    /**
     * Takes the same non-null AutocompleteDataModel as sendAutocompleteRequest and also returns an
     * okhttp3.Response the caller must close.
     */
    suspend fun getLocationSuggestions(autocompleteDataModel: AutocompleteDataModel): okhttp3.Response
}
