/*
 * Backs the app's IGraphQLManager calls. Each method builds one generated Apollo query or mutation
 * from its arguments, wraps nullable arguments in Optional or forces them with !!, and awaits
 * execute() on the injected ApolloClient. The parser-based location lookups skip GraphQL and send
 * plain HTTP requests through the injected OkHttpClient. Their URLs come from parserUrl and their
 * headers from the private autocompleteHeaders, which reads userStore, appConfig and the settings
 * device id. Calls with no operation behind them end in missingOperation, which throws. The class
 * holds only its constructor dependencies and keeps no mutable state, so no call depends on
 * another having run first.
 */
package com.belvelix.network

import com.apollographql.apollo3.ApolloCall
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.ApolloResponse
import com.belvelix.realtor.queries.GetRmnPropertyNotesQuery
import com.belvelix.realtor.queries.GetAgentAssignedQuery
import com.belvelix.realtor.queries.GetRMNAgentConnectionQuery
import com.belvelix.realtor.queries.GetRMNConsumerConnectionsQuery
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Optional
import com.belvelix.network.data.models.AutocompleteDataModel
import com.belvelix.network.util.autocompleteHeaders
import com.belvelix.network.util.awaitGetResponse
import com.belvelix.network.util.awaitPostResponse
import com.belvelix.network.util.buildSearchUrl
import com.belvelix.network.util.trackRequestBody
import com.belvelix.realtor_core.config.AppConfig
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.settings.IUserStore
import okhttp3.OkHttpClient
import okhttp3.Response
import com.belvelix.network.data.models.ai_search.AiSearchNlpApiSpec
import com.belvelix.network.rest.upnest.domain.EvaluationRequest
import com.belvelix.realtor.mutations.AddClaimedPropertyMutation
import com.belvelix.realtor.mutations.AddDeviceTokenMutation
import com.belvelix.realtor.mutations.ContactPropertyMutation
import com.belvelix.realtor.mutations.CreatePropertyCollectionMutation
import com.belvelix.realtor.mutations.CreatePropertyNoteMutation
import com.belvelix.realtor.mutations.CreateRmnNoteMutation
import com.belvelix.realtor.mutations.DeleteContactPropertyMutation
import com.belvelix.realtor.mutations.DeleteFavoritePropertyMutation
import com.belvelix.realtor.mutations.DeletePropertyCollectionMutation
import com.belvelix.realtor.mutations.DeletePropertyFromPropertyCollectionMutation
import com.belvelix.realtor.mutations.DeletePropertyNoteMutation
import com.belvelix.realtor.mutations.DeleteRmnNoteMutation
import com.belvelix.realtor.mutations.DeleteSavedSearchMutation
import com.belvelix.realtor.mutations.FavoritePropertyMutation
import com.belvelix.realtor.mutations.HideListingMutation
import com.belvelix.realtor.mutations.IdentityGraphMobileVisitorAddMutation
import com.belvelix.realtor.mutations.InitiatePasswordRequestMutation
import com.belvelix.realtor.mutations.InviteCollaboratorMutation
import com.belvelix.realtor.mutations.RentalsSubmitApplicationMutation
import com.belvelix.realtor.mutations.RmnZlCancelTourRequestMutation
import com.belvelix.realtor.mutations.RmnZlRequestTourMutation
import com.belvelix.realtor.mutations.RmnZlSendMessageMutation
import com.belvelix.realtor.mutations.SavedSearchExistsQuery
import com.belvelix.realtor.mutations.SubmitFeedbackMutation
import com.belvelix.realtor.mutations.SubmitLeadYMALMutation
import com.belvelix.realtor.mutations.SubmitMovingLeadMutation
import com.belvelix.realtor.mutations.UnHideListingMutation
import com.belvelix.realtor.mutations.UpdateConnectionMutation
import com.belvelix.realtor.mutations.UpdateConsumerProfileMutation
import com.belvelix.realtor.mutations.UpdateNotificationDeviceSettingsMutation
import com.belvelix.realtor.mutations.UpdateNotificationSettingsMutation
import com.belvelix.realtor.mutations.UpdatePropertyCollectionMutation
import com.belvelix.realtor.mutations.UpdatePropertyNoteMutation
import com.belvelix.realtor.mutations.UpdateRmnAgentConnectionStatusMutation
import com.belvelix.realtor.mutations.UpdateRmnNoteMutation
import com.belvelix.realtor.queries.DiscoverFeedQuery
import com.belvelix.realtor.queries.DomGeoQuery
import com.belvelix.realtor.queries.GetAgentBrandingQuery
import com.belvelix.realtor.queries.GetClaimedHomesFactsQuery
import com.belvelix.realtor.queries.GetClaimedPropertiesQuery
import com.belvelix.realtor.queries.GetCommuteTimeQuery
import com.belvelix.realtor.queries.GetConnectionQuery
import com.belvelix.realtor.queries.GetConsumerContactedPropertiesQuery
import com.belvelix.realtor.queries.GetConsumerToursQuery
import com.belvelix.realtor.queries.GetContactedPropertiesQuery
import com.belvelix.realtor.queries.GetFavoritePropertiesQuery
import com.belvelix.realtor.queries.GetGeoStatisticsQuery
import com.belvelix.realtor.queries.GetHiddenListingsQuery
import com.belvelix.realtor.queries.GetListingDetailQuery
import com.belvelix.realtor.queries.GetSimilarHomesQuery
import com.belvelix.realtor.queries.GetCommunityHomesAvailableQuery
import com.belvelix.realtor.queries.frontdoor.GetHomeSearchDetailQuery
import com.belvelix.realtor.queries.GetMortgageCalculationQuery
import com.belvelix.realtor.queries.GetMortgageRateQuery
import com.belvelix.realtor.queries.GetNotificationSettingsQuery
import com.belvelix.realtor.queries.GetPropertiesByIdQuery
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
import com.belvelix.network.util.GetSchoolsQueryUtil
import com.belvelix.realtor.queries.GetSchoolsQuery
import com.belvelix.realtor.queries.GetSavedSearchesQuery
import com.belvelix.realtor.mutations.CreateSavedSearchMutation
import com.belvelix.realtor.queries.GetDPADataQuery
import com.belvelix.realtor.queries.GetSpotOfferEvaluationQuery
import com.belvelix.realtor.queries.UpnestAutomatchAgentsQuery
import com.belvelix.realtor.type.UpnestAutomatchAgentsCriteria
import com.belvelix.realtor.queries.GetSurroundingsCardDataQuery
import com.belvelix.realtor.queries.ListingNotesQuery
import com.belvelix.realtor.queries.RentalsZillowFeesAndTermsQuery
import com.belvelix.realtor.queries.frontdoor.GetMapOptionsConfigurationQuery
import com.belvelix.realtor.queries.frontdoor.GetMarketHotnessInfoQuery
import com.belvelix.realtor.queries.frontdoor.GetNeighborhoodInfoQuery
import com.belvelix.realtor.queries.frontdoor.HomeSearchCountQuery
import com.belvelix.realtor.queries.frontdoor.HomeSearchQuery
import com.belvelix.realtor.queries.frontdoor.PropertySearchQuery
import com.belvelix.realtor.queries.frontdoor.RentalsApplicationEligibilityCheckQuery
import com.belvelix.realtor.queries.frontdoor.RentalsScheduleTourDatesGetQuery
import com.belvelix.realtor.type.AgentBrandingInput
import com.belvelix.realtor.type.AlertPropertyStatus
import com.belvelix.realtor.type.AlertsCriteria
import com.belvelix.realtor.type.ClaimPropertyCreateInput
import com.belvelix.realtor.type.ConsumerProfileUpdateInput
import com.belvelix.realtor.type.ContactedPropertyCreateInput
import com.belvelix.realtor.type.ContactedPropertyDeleteInput
import com.belvelix.realtor.type.FeedbackInput
import com.belvelix.realtor.type.FilterTypeInput
import com.belvelix.realtor.type.ForYouSearchLocationFallbackCriteria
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
import com.belvelix.realtor.type.RentalsApplicationEligibilityInput
import com.belvelix.realtor.type.RentalsApplicationSubmissionInput
import com.belvelix.realtor.type.RentalsZillowFeesAndTermsInput
import com.belvelix.realtor.type.RmnCancelTourRequestInput
import com.belvelix.realtor.type.RmnCustomerSharedCollectionsInput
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
import com.belvelix.realtor.mutations.SubmitInquiryConsentMutation
import com.belvelix.realtor.type.InquiryConsentSubmissionInput

/**
 * Runs each operation on the frontdoor Apollo client and returns its response, GraphQL errors
 * included. A null that the operation's variables can't take fails the call before it is sent.
 */
class GraphQLManager(
    private val apolloClient: ApolloClient,
    private val okHttpClient: OkHttpClient,
    private val apiEndpoint: String,
    private val userStore: IUserStore,
    private val appConfig: AppConfig,
    private val settings: ISettings
) : IGraphQLManager {
    /**
     * Despite its name, this runs GetConnectionQuery through apolloClient.query, not a mutation.
     * connectionStatus and invitationToken are handed to the query as given, so either may be
     * null.
     */
    override suspend fun updateUserConnectionByInvitation(connectionStatus: UserConnectionStatus?, invitationToken: String?): ApolloResponse<GetConnectionQuery.Data> =
        apolloClient.query(GetConnectionQuery(connectionStatus, invitationToken)).execute()

    /**
     * Each RMN note write (create, update, delete) forces its input with !!, so a null input
     * throws NullPointerException here and no request goes out.
     */
    override suspend fun createRmnNote(input: RmnNoteInput?): ApolloResponse<CreateRmnNoteMutation.Data> =
        apolloClient.mutation(CreateRmnNoteMutation(input!!)).execute()

    /**
     * Runs the same GetListingDetailQuery as getListingDetails, but fills only the property id;
     * listingId and listingType go as null. A null propertyId throws before the query is built.
     */
    override suspend fun getPropertyDetails(propertyId: String?): ApolloResponse<GetListingDetailQuery.Data> =
        apolloClient.query(GetListingDetailQuery(propertyId!!, null, null)).execute()

    /**
     * Separate from updateNotificationSettings: this one sends a
     * UserNotificationDeviceSettingsInput to UpdateNotificationDeviceSettingsMutation. A null
     * input throws before anything is sent.
     */
    override suspend fun updateNotificationDeviceSettings(userNotificationDeviceSettingsInput: UserNotificationDeviceSettingsInput?): ApolloResponse<UpdateNotificationDeviceSettingsMutation.Data> =
        apolloClient.mutation(UpdateNotificationDeviceSettingsMutation(userNotificationDeviceSettingsInput!!)).execute()

    /**
     * Only the criteria go into HomeSearchCountQuery. Bucket, sort, paging and headers, which the
     * HomeSearchQuery methods carry, have no place in it.
     */
    override suspend fun getHomeSearchCount(homeSearchCriteria: HomeSearchCriteria?): ApolloResponse<HomeSearchCountQuery.Data> =
        apolloClient.query(HomeSearchCountQuery(homeSearchCriteria!!)).execute()

    /**
     * The map variant of the home search. limit and offset go as null, and searchPromotion and
     * sortType are not passed, so the query's defaults hold. sort and bucket become Absent when
     * null and are left out of the variables. searchHeaders may hold null values, which
     * withHeaders drops.
     */
    override suspend fun searchHomesForMap(homeSearchCriteria: HomeSearchCriteria?, bucket: SearchAPIBucket?, fetchBoundary: Boolean, sortList: List<MapOptionsSearchSort?>?, searchHeaders: Map<String, String?>?): ApolloResponse<HomeSearchQuery.Data> =
        apolloClient.query(
            HomeSearchQuery(
                query = homeSearchCriteria!!,
                limit = null,
                offset = null,
                sort = Optional.presentIfNotNull(sortList),
                bucket = Optional.presentIfNotNull(bucket),
                boundary = fetchBoundary,
                rdcAbTestDisabled = null,
            )
        ).withHeaders(searchHeaders).execute()

    /**
     * Property notes are created, updated and deleted through three mutations, each with its own
     * input type forced by !!. The RMN note methods form a separate set.
     */
    override suspend fun updatePropertyNote(propertyNoteUpdateInput: PropertyNoteUpdateInput?): ApolloResponse<UpdatePropertyNoteMutation.Data> =
        apolloClient.mutation(UpdatePropertyNoteMutation(propertyNoteUpdateInput!!)).execute()

    /**
     * User notification settings go through UpdateNotificationSettingsMutation; a null input
     * throws NullPointerException before the mutation is built.
     */
    override suspend fun updateNotificationSettings(userNotificationSettingsInput: UserNotificationSettingsInput?): ApolloResponse<UpdateNotificationSettingsMutation.Data> =
        apolloClient.mutation(UpdateNotificationSettingsMutation(userNotificationSettingsInput!!)).execute()

    /**
     * The two corners become an envelope boundary, top-left first, each point written longitude
     * before latitude. For example, topLeft at latitude 40.8, longitude -74.0 and bottomRight at
     * 40.7, -73.9 give [[-74.0, 40.8], [-73.9, 40.7]]. A null corner throws. The criteria carry
     * only the boundary, boundary is false, and limit and offset are null.
     */
    override suspend fun searchWithinBounds(topLeft: LatLong?, bottomRight: LatLong?): ApolloResponse<PropertySearchQuery.Data> =
        apolloClient.query(
            PropertySearchQuery(
                query = PropertySearchCriteria(
                    boundary = Optional.present(
                        mapOf(
                            "type" to "envelope",
                            "coordinates" to listOf(listOf(topLeft!!.longitude, topLeft.latitude), listOf(bottomRight!!.longitude, bottomRight.latitude)),
                        )
                    )
                ),
                limit = null,
                offset = null,
                boundary = false,
            )
        ).execute()

    /**
     * Takes an RmnNoteUpdateInput rather than the create input; null throws before sending, as
     * with the other RMN note writes.
     */
    override suspend fun updateRmnNote(input: RmnNoteUpdateInput?): ApolloResponse<UpdateRmnNoteMutation.Data> =
        apolloClient.mutation(UpdateRmnNoteMutation(input!!)).execute()

    /**
     * Saving a property runs FavoritePropertyMutation, and deleteSavedProperty runs the matching
     * DeleteFavoritePropertyMutation. The input is forced with !!.
     */
    override suspend fun createSavedProperty(savedPropertyCreateInput: SavedPropertyCreateInput?): ApolloResponse<FavoritePropertyMutation.Data> =
        apolloClient.mutation(FavoritePropertyMutation(savedPropertyCreateInput!!)).execute()

    /**
     * There is no !! here: a null MovingLeadSubmissionInput is handed to the
     * SubmitMovingLeadMutation constructor as is.
     */
    override suspend fun submitMovingLead(submitMovingLeadSubmissionInput: MovingLeadSubmissionInput?): ApolloResponse<SubmitMovingLeadMutation.Data> =
        apolloClient.mutation(SubmitMovingLeadMutation(submitMovingLeadSubmissionInput)).execute()

    /**
     * Every argument passes as given, null included, except byPropType, whose null entries are
     * dropped with filterNotNull. For example, ["condo", null, "land"] becomes ["condo", "land"];
     * a null list stays null.
     */
    override suspend fun getGeoStatistics(geoType: String?, stateCode: String?, state: String?, city: String?, county: String?, neighborhood: String?, postalCode: String?, byPropType: List<String?>?): ApolloResponse<GetGeoStatisticsQuery.Data> =
        apolloClient.query(GetGeoStatisticsQuery(geoType, stateCode, state, city, county, neighborhood, postalCode, byPropType?.filterNotNull())).execute()

    /**
     * Builds exactly the same HomeSearchQuery variables as searchHomes; only the parameter order
     * differs. Here bucket, fetchBoundary and sortList come before limit and offset, so positional
     * callers must match the method they call. No extra headers are added.
     */
    override suspend fun searchHomesPaged(homeSearchCriteria: HomeSearchCriteria?, bucket: SearchAPIBucket?, fetchBoundary: Boolean, sortList: List<MapOptionsSearchSort?>?, limit: Int, offset: Int, searchPromotionInput: SearchPromotionInput?, sortType: SearchSortType?): ApolloResponse<HomeSearchQuery.Data> =
        apolloClient.query(
            HomeSearchQuery(
                query = homeSearchCriteria!!,
                limit = limit,
                offset = offset,
                sort = Optional.presentIfNotNull(sortList),
                bucket = Optional.presentIfNotNull(bucket),
                searchPromotion = Optional.presentIfNotNull(searchPromotionInput),
                boundary = fetchBoundary,
                sortType = Optional.presentIfNotNull(sortType),
                rdcAbTestDisabled = null,
            )
        ).execute()

    /**
     * Asks for the boundary alone: boundary is true, limit and offset are null, and sort, bucket,
     * searchPromotion and sortType keep the query's defaults.
     */
    override suspend fun getHomeSearchBoundary(homeSearchCriteria: HomeSearchCriteria?): ApolloResponse<HomeSearchQuery.Data> =
        apolloClient.query(HomeSearchQuery(query = homeSearchCriteria!!, limit = null, offset = null, boundary = true, rdcAbTestDisabled = null)).execute()

    /**
     * A null InitiatePasswordRequestInput throws NullPointerException before
     * InitiatePasswordRequestMutation is built.
     */
    override suspend fun initiatePasswordRequest(initiatePasswordRequestInput: InitiatePasswordRequestInput?): ApolloResponse<InitiatePasswordRequestMutation.Data> =
        apolloClient.mutation(InitiatePasswordRequestMutation(initiatePasswordRequestInput!!)).execute()

    /**
     * The notification token goes through AddDeviceTokenMutation; the MobileNotificationTokenInput
     * must not be null, or the call throws here.
     */
    override suspend fun registerNotificationToken(mobileNotificationTokenInput: MobileNotificationTokenInput?): ApolloResponse<AddDeviceTokenMutation.Data> =
        apolloClient.mutation(AddDeviceTokenMutation(mobileNotificationTokenInput!!)).execute()

    /**
     * first is always wrapped in Optional.present, so it is sent even when it is 0. after passes
     * as given and may be null, and a null propertyId throws. For example, first 10 with after
     * null sends first = 10 and a null after.
     */
    override suspend fun getPropertyNotes(propertyId: String?, first: Int, after: String?): ApolloResponse<ListingNotesQuery.Data> =
        apolloClient.query(ListingNotesQuery(propertyId!!, Optional.present(first), after)).execute()

    /**
     * GetFavoritePropertiesQuery gets null for its one constructor argument on every call; the
     * method itself takes no input.
     */
    override suspend fun getSavedProperties(): ApolloResponse<GetFavoritePropertiesQuery.Data> =
        apolloClient.query(GetFavoritePropertiesQuery(null)).execute()

    /**
     * IdentityGraphMobileVisitorAddInput is forced with !!, so a null input throws before the
     * mutation is built.
     */
    override suspend fun addMobileVisitorIdentity(input: IdentityGraphMobileVisitorAddInput?): ApolloResponse<IdentityGraphMobileVisitorAddMutation.Data> =
        apolloClient.mutation(IdentityGraphMobileVisitorAddMutation(input!!)).execute()

    /**
     * hideProperty and unhideProperty take the same HiddenPropertyInput and differ only in the
     * mutation they run: HideListingMutation here, UnHideListingMutation there.
     */
    override suspend fun hideProperty(hiddenPropertyInput: HiddenPropertyInput?): ApolloResponse<HideListingMutation.Data> =
        apolloClient.mutation(HideListingMutation(hiddenPropertyInput!!)).execute()

    /**
     * propertyId, destinationAddress and transportationType are all forced with !!, so any one of
     * them null throws NullPointerException. withTraffic is a plain Boolean and is always sent.
     */
    override suspend fun getCommuteTime(propertyId: String?, destinationAddress: String?, transportationType: TransportationType?, withTraffic: Boolean): ApolloResponse<GetCommuteTimeQuery.Data> =
        apolloClient.query(GetCommuteTimeQuery(propertyId!!, destinationAddress!!, transportationType!!, withTraffic)).execute()

    /**
     * A null FeedbackInput throws before SubmitFeedbackMutation is built.
     */
    override suspend fun submitFeedback(input: FeedbackInput?): ApolloResponse<SubmitFeedbackMutation.Data> =
        apolloClient.mutation(SubmitFeedbackMutation(input!!)).execute()

    override suspend fun getHiddenProperties(): ApolloResponse<GetHiddenListingsQuery.Data> =
        apolloClient.query(GetHiddenListingsQuery()).execute()

    /**
     * The four id lists go through as given, null lists and null entries included. The next two
     * positional arguments are always null, sort becomes Absent when sortList is null, and bucket
     * is passed raw.
     */
    override suspend fun getPropertiesByIds(propertyIdSale: List<String?>?, propertyIdRent: List<String?>?, propertyIdSold: List<String?>?, propertyIdBuild: List<String?>?, bucket: SearchAPIBucket?, sortList: List<MapOptionsSearchSort?>?): ApolloResponse<GetPropertiesByIdQuery.Data> =
        apolloClient.query(GetPropertiesByIdQuery(propertyIdSale, propertyIdRent, propertyIdSold, propertyIdBuild, null, null, Optional.presentIfNotNull(sortList), bucket)).execute()

    /**
     * The counterpart of createSavedProperty: DeleteFavoritePropertyMutation with a forced
     * SavedPropertyDeleteInput.
     */
    override suspend fun deleteSavedProperty(savedPropertyDeleteInput: SavedPropertyDeleteInput?): ApolloResponse<DeleteFavoritePropertyMutation.Data> =
        apolloClient.mutation(DeleteFavoritePropertyMutation(savedPropertyDeleteInput!!)).execute()

    /**
     * Sends the same variables as searchHomes without paging (limit and offset null), plus the
     * caller's headers. Its header map has non-null values, and Kotlin's covariant Map lets it
     * pass where withHeaders takes Map<String, String?>.
     */
    override suspend fun searchHomesWithHeaders(homeSearchCriteria: HomeSearchCriteria?, bucket: SearchAPIBucket?, fetchBoundary: Boolean, sortList: List<MapOptionsSearchSort?>?, searchPromotionInput: SearchPromotionInput?, searchHeaders: Map<String, String>?, sortType: SearchSortType?): ApolloResponse<HomeSearchQuery.Data> =
        apolloClient.query(
            HomeSearchQuery(
                query = homeSearchCriteria!!,
                limit = null,
                offset = null,
                sort = Optional.presentIfNotNull(sortList),
                bucket = Optional.presentIfNotNull(bucket),
                searchPromotion = Optional.presentIfNotNull(searchPromotionInput),
                boundary = fetchBoundary,
                sortType = Optional.presentIfNotNull(sortType),
                rdcAbTestDisabled = null,
            )
        ).withHeaders(searchHeaders).execute()

    /**
     * propertyId is forced, while listingId and listingType may be null; getPropertyDetails is
     * this same call with both of those null.
     */
    override suspend fun getListingDetails(propertyId: String?, listingId: String?, listingType: String?): ApolloResponse<GetListingDetailQuery.Data> =
        apolloClient.query(GetListingDetailQuery(propertyId!!, listingId, listingType)).execute()

    /**
     * propertyId has a non-null Kotlin type, so no !! is needed; limit and homeStatus pass as
     * given, null included.
     */
    override suspend fun getSimilarHomes(propertyId: String, limit: Int?, homeStatus: HomeStatus?): ApolloResponse<GetSimilarHomesQuery.Data> =
        apolloClient.query(GetSimilarHomesQuery(propertyId, limit, homeStatus)).execute()

    /**
     * A non-null propertyId goes straight into GetCommunityHomesAvailableQuery, with nothing
     * forced.
     */
    override suspend fun queryCommunityDetailHomesAvailable(propertyId: String): ApolloResponse<GetCommunityHomesAvailableQuery.Data> =
        apolloClient.query(GetCommunityHomesAvailableQuery(propertyId)).execute()

    /**
     * The non-null HomeSearchCriteria goes straight into GetHomeSearchDetailQuery, and nothing
     * else is sent with it.
     */
    override suspend fun getHomeSearchDetail(query: HomeSearchCriteria): ApolloResponse<GetHomeSearchDetailQuery.Data> =
        apolloClient.query(GetHomeSearchDetailQuery(query)).execute()

    /**
     * Each alert filter becomes Absent when null and is left out of AlertsCriteria, while offset
     * and limit pass raw. For example, setting only propertyStatus gives a criteria holding status
     * alone, with start_date and end_date absent.
     */
    override suspend fun getPropertyAlerts(startDate: Date?, endDate: Date?, propertyStatus: AlertPropertyStatus?, offset: Int?, limit: Int?): ApolloResponse<GetPropertyNotificationsQuery.Data> =
        apolloClient.query(
            GetPropertyNotificationsQuery(
                AlertsCriteria(
                    start_date = Optional.presentIfNotNull(startDate),
                    end_date = Optional.presentIfNotNull(endDate),
                    status = Optional.presentIfNotNull(propertyStatus),
                ),
                offset,
                limit,
            )
        ).execute()

    /**
     * agentBrandingInput is not forced, so a null input reaches GetAgentBrandingQuery as is.
     */
    override suspend fun getAgentBranding(agentBrandingInput: AgentBrandingInput?): ApolloResponse<GetAgentBrandingQuery.Data> =
        apolloClient.query(GetAgentBrandingQuery(agentBrandingInput)).execute()

    /**
     * Updating a connection needs a non-null UserConnectionUpdateInput; creating one goes through
     * createUserConnection instead.
     */
    override suspend fun updateUserConnection(userConnectionUpdateInput: UserConnectionUpdateInput?): ApolloResponse<UpdateConnectionMutation.Data> =
        apolloClient.mutation(UpdateConnectionMutation(userConnectionUpdateInput!!)).execute()

    /**
     * Runs GetContactedPropertiesQuery, not the GetConsumerContactedPropertiesQuery that
     * getConsumerContactedProperties runs; neither takes variables.
     */
    override suspend fun getContactedProperties(): ApolloResponse<GetContactedPropertiesQuery.Data> =
        apolloClient.query(GetContactedPropertiesQuery()).execute()

    override suspend fun unhideProperty(hiddenPropertyInput: HiddenPropertyInput?): ApolloResponse<UnHideListingMutation.Data> =
        apolloClient.mutation(UnHideListingMutation(hiddenPropertyInput!!)).execute()

    /**
     * clientVisitorId is forced, so a null visitor id throws NullPointerException before the query
     * is built.
     */
    override suspend fun getNotificationSettings(clientVisitorId: String?): ApolloResponse<GetNotificationSettingsQuery.Data> =
        apolloClient.query(GetNotificationSettingsQuery(clientVisitorId!!)).execute()

    /**
     * Marking a property as contacted runs ContactPropertyMutation; deleteContactedProperty undoes
     * it with DeleteContactPropertyMutation.
     */
    override suspend fun createContactedProperty(contactedPropertyCreateInput: ContactedPropertyCreateInput?): ApolloResponse<ContactPropertyMutation.Data> =
        apolloClient.mutation(ContactPropertyMutation(contactedPropertyCreateInput!!)).execute()

    /**
     * Runs the same query as getMapOptionsConfiguration. This one takes a nullable criteria and
     * forces it, so null throws at run time; the other's non-null type rules null out at compile
     * time.
     */
    override suspend fun getMapOptions(mapOptionsSearchCriteria: MapOptionsSearchCriteriaInput?): ApolloResponse<GetMapOptionsConfigurationQuery.Data> =
        apolloClient.query(GetMapOptionsConfigurationQuery(mapOptionsSearchCriteria!!)).execute()

    override suspend fun deletePropertyNote(propertyNoteDeleteInput: PropertyNoteDeleteInput?): ApolloResponse<DeletePropertyNoteMutation.Data> =
        apolloClient.mutation(DeletePropertyNoteMutation(propertyNoteDeleteInput!!)).execute()

    /**
     * Creating a user connection runs InviteCollaboratorMutation; the UserConnectionCreateInput
     * must not be null.
     */
    override suspend fun createUserConnection(userConnectionCreateInput: UserConnectionCreateInput?): ApolloResponse<InviteCollaboratorMutation.Data> =
        apolloClient.mutation(InviteCollaboratorMutation(userConnectionCreateInput!!)).execute()

    /**
     * A null RentalsApplicationSubmissionInput throws before RentalsSubmitApplicationMutation is
     * built.
     */
    override suspend fun submitRentalsApplication(input: RentalsApplicationSubmissionInput?): ApolloResponse<RentalsSubmitApplicationMutation.Data> =
        apolloClient.mutation(RentalsSubmitApplicationMutation(input!!)).execute()

    /**
     * The RMN message input is forced with !!, so a null throws before the send-message mutation
     * is built.
     */
    override suspend fun sendRmnMessage(input: RmnSendMessageInput?): ApolloResponse<RmnZlSendMessageMutation.Data> =
        apolloClient.mutation(RmnZlSendMessageMutation(input!!)).execute()

    /**
     * The agent connection status update needs a non-null RmnUpdateAgentConnectionInput; null
     * throws here.
     */
    override suspend fun updateAgentConnection(agentConnectionStatusInput: RmnUpdateAgentConnectionInput?): ApolloResponse<UpdateRmnAgentConnectionStatusMutation.Data> =
        apolloClient.mutation(UpdateRmnAgentConnectionStatusMutation(agentConnectionStatusInput!!)).execute()

    /**
     * propertyId and requestOrigin are forced. Each partner becomes its raw string value; a null
     * entry stays null and a null list stays null. For example, [p1, null] becomes [p1.rawValue,
     * null].
     */
    override suspend fun getPartnerOffers(propertyId: String?, requestOrigin: String?, partners: List<PartnerProduct?>?): ApolloResponse<GetSpotOfferEvaluationQuery.Data> =
        apolloClient.query(GetSpotOfferEvaluationQuery(propertyId!!, requestOrigin!!, partners?.map { it?.rawValue })).execute()

    /**
     * submitLeadSubmissionInput passes as given, null included. includeYMAL is true only when a
     * ymalInput was passed. With null, the YMAL variable gets a YMALInput whose property_id is the
     * empty string, and includeYMAL is false.
     */
    override suspend fun submitLead(submitLeadSubmissionInput: LeadSubmissionInput?, ymalInput: YMALInput?): ApolloResponse<SubmitLeadYMALMutation.Data> =
        apolloClient.mutation(
            SubmitLeadYMALMutation(submitLeadSubmissionInput, ymalInput ?: YMALInput(property_id = ""), includeYMAL = ymalInput != null)
        ).execute()

    /**
     * Unlike submitLead, a null ymalInput is handed over unchanged and no include flag is set; the
     * consent list itself is non-null.
     */
    override suspend fun submitInquiryConsent(input: List<InquiryConsentSubmissionInput>, ymalInput: YmalConsentInput?): ApolloResponse<SubmitInquiryConsentMutation.Data> =
        apolloClient.mutation(SubmitInquiryConsentMutation(input, ymalInput)).execute()

    /**
     * Cancelling a tour needs a non-null RmnCancelTourRequestInput; requestTour is the matching
     * request.
     */
    override suspend fun cancelTourRequest(input: RmnCancelTourRequestInput?): ApolloResponse<RmnZlCancelTourRequestMutation.Data> =
        apolloClient.mutation(RmnZlCancelTourRequestMutation(input!!)).execute()

    /**
     * Takes no variables; updateConsumerProfile is the matching write.
     */
    override suspend fun getConsumerProfile(): ApolloResponse<GetRMNConsumerProfileQuery.Data> =
        apolloClient.query(GetRMNConsumerProfileQuery()).execute()

    /**
     * A null ConsumerProfileUpdateInput throws NullPointerException before the mutation is built.
     */
    override suspend fun updateConsumerProfile(input: ConsumerProfileUpdateInput?): ApolloResponse<UpdateConsumerProfileMutation.Data> =
        apolloClient.mutation(UpdateConsumerProfileMutation(input!!)).execute()

    override suspend fun createPropertyNote(propertyNoteCreateInput: PropertyNoteCreateInput?): ApolloResponse<CreatePropertyNoteMutation.Data> =
        apolloClient.mutation(CreatePropertyNoteMutation(propertyNoteCreateInput!!)).execute()

    /**
     * The counterpart of createContactedProperty; the delete input must not be null.
     */
    override suspend fun deleteContactedProperty(contactedPropertyDeleteInput: ContactedPropertyDeleteInput?): ApolloResponse<DeleteContactPropertyMutation.Data> =
        apolloClient.mutation(DeleteContactPropertyMutation(contactedPropertyDeleteInput!!)).execute()

    /**
     * SavedSearchExistsQuery is imported from the mutations package, but apolloClient.query
     * accepts it, so it runs as a query. Its input is forced with !!.
     */
    override suspend fun savedSearchExists(savedSearchExistsInput: SavedSearchExistsInput?): ApolloResponse<SavedSearchExistsQuery.Data> =
        apolloClient.query(SavedSearchExistsQuery(savedSearchExistsInput!!)).execute()

    override suspend fun deleteRmnNote(input: RmnNoteDeleteInput?): ApolloResponse<DeleteRmnNoteMutation.Data> =
        apolloClient.mutation(DeleteRmnNoteMutation(input!!)).execute()

    /**
     * The paged home search. limit and offset are always sent, and sort, bucket, searchPromotion
     * and sortType become Absent when null. searchHomesPaged builds identical variables with its
     * arguments in another order.
     */
    override suspend fun searchHomes(homeSearchCriteria: HomeSearchCriteria?, limit: Int, offset: Int, sortList: List<MapOptionsSearchSort?>?, bucket: SearchAPIBucket?, searchPromotionInput: SearchPromotionInput?, fetchBoundary: Boolean, sortType: SearchSortType?): ApolloResponse<HomeSearchQuery.Data> =
        apolloClient.query(
            HomeSearchQuery(
                query = homeSearchCriteria!!,
                limit = limit,
                offset = offset,
                sort = Optional.presentIfNotNull(sortList),
                bucket = Optional.presentIfNotNull(bucket),
                searchPromotion = Optional.presentIfNotNull(searchPromotionInput),
                boundary = fetchBoundary,
                sortType = Optional.presentIfNotNull(sortType),
                rdcAbTestDisabled = null,
            )
        ).execute()

    /**
     * Claiming a property runs AddClaimedPropertyMutation with a forced input, so a null throws
     * before sending.
     */
    override suspend fun claimProperty(input: ClaimPropertyCreateInput?): ApolloResponse<AddClaimedPropertyMutation.Data> =
        apolloClient.mutation(AddClaimedPropertyMutation(input!!)).execute()

    /**
     * DeleteSavedSearchMutation with a forced input; createSavedSearch is the matching create.
     */
    override suspend fun deleteSavedSearch(savedSearchDeleteInput: SavedSearchDeleteInput?): ApolloResponse<DeleteSavedSearchMutation.Data> =
        apolloClient.mutation(DeleteSavedSearchMutation(savedSearchDeleteInput!!)).execute()

    /**
     * There are three note reads. This one runs GetPropertyNotesQuery with no variables,
     * getRmnPropertyNotes runs GetRmnPropertyNotesQuery, and getPropertyNotes runs the paged
     * ListingNotesQuery for one property.
     */
    override suspend fun getUserPropertyNotes(): ApolloResponse<GetPropertyNotesQuery.Data> =
        apolloClient.query(GetPropertyNotesQuery()).execute()

    override suspend fun getRmnPropertyNotes(): ApolloResponse<GetRmnPropertyNotesQuery.Data> =
        apolloClient.query(GetRmnPropertyNotesQuery()).execute()

    /**
     * email and phoneNumber both pass as given, so either or both may be null.
     */
    override suspend fun getAssignedAgent(email: String?, phoneNumber: String?): ApolloResponse<GetAgentAssignedQuery.Data> =
        apolloClient.query(GetAgentAssignedQuery(email, phoneNumber)).execute()

    /**
     * The non-null id goes straight into GetRMNAgentConnectionQuery.
     */
    override suspend fun getRMNAgentConnection(id: String): ApolloResponse<GetRMNAgentConnectionQuery.Data> =
        apolloClient.query(GetRMNAgentConnectionQuery(id)).execute()

    override suspend fun getRMNConsumerConnections(): ApolloResponse<GetRMNConsumerConnectionsQuery.Data> =
        apolloClient.query(GetRMNConsumerConnectionsQuery()).execute()

    /**
     * Takes positional arguments: the criteria (forced), limit, offset, sort (Absent when null)
     * and fetchBoundary. searchWithinBounds also builds a PropertySearchQuery, but with only a
     * boundary and no paging.
     */
    override suspend fun searchProperties(propertySearchCriteria: PropertySearchCriteria?, limit: Int, offset: Int, sortList: List<MapOptionsSearchSort?>?, fetchBoundary: Boolean): ApolloResponse<PropertySearchQuery.Data> =
        apolloClient.query(PropertySearchQuery(propertySearchCriteria!!, limit, offset, Optional.presentIfNotNull(sortList), fetchBoundary)).execute()

    /**
     * requestTour sends a non-null RmnRequestTourInput, and cancelTourRequest undoes it.
     */
    override suspend fun requestTour(input: RmnRequestTourInput?): ApolloResponse<RmnZlRequestTourMutation.Data> =
        apolloClient.mutation(RmnZlRequestTourMutation(input!!)).execute()

    /**
     * loan and costs are forced with !!, so either one null throws. propertyTaxRate is a plain
     * Double, and options may be null.
     */
    override suspend fun calculateMortgage(loan: LoanInput?, propertyTaxRate: Double, costs: MonthlyCostsInput?, options: MortgageFlags?): ApolloResponse<GetMortgageCalculationQuery.Data> =
        apolloClient.query(GetMortgageCalculationQuery(loan!!, propertyTaxRate, costs!!, options)).execute()

    override suspend fun getRmnTourRequestedProperties(): ApolloResponse<GetRmnTourRequestedPropertiesQuery.Data> =
        apolloClient.query(GetRmnTourRequestedPropertiesQuery()).execute()

    /**
     * listingAlias is forced into the fees-and-terms input, and propertyId goes as Absent when
     * null, so only the alias is required.
     */
    override suspend fun fetchRentalsZillowFeesAndTerms(listingAlias: String?, propertyId: String?): ApolloResponse<RentalsZillowFeesAndTermsQuery.Data> =
        apolloClient.query(RentalsZillowFeesAndTermsQuery(RentalsZillowFeesAndTermsInput(listingAlias!!, Optional.presentIfNotNull(propertyId)))).execute()

    /**
     * visitorId is forced and limit is Absent when null. city and state_code are always empty
     * strings here, unlike getDiscoverFeed, which sends the caller's city and state code.
     */
    override suspend fun fetchDomGeo(visitorId: String?, limit: Int?): ApolloResponse<DomGeoQuery.Data> =
        apolloClient.query(DomGeoQuery(ForYouSearchLocationFallbackCriteria(visitor_id = visitorId!!, limit = Optional.presentIfNotNull(limit), city = "", state_code = ""))).execute()

    // The filter names become FilterTypeInput values; a name the schema does not know is sent as UNKNOWN__.
    override suspend fun getDiscoverFeed(visitorId: String?, lastVisitedDate: Date?, limit: Int?, city: String?, county: String?, stateCode: String?, filterBy: List<Any>?): ApolloResponse<DiscoverFeedQuery.Data> =
        apolloClient.query(DiscoverFeedQuery(ForYouSearchLocationFallbackCriteria(visitor_id = visitorId!!, last_visited_date = Optional.presentIfNotNull(lastVisitedDate), limit = Optional.presentIfNotNull(limit), city = city.orEmpty(), county = Optional.presentIfNotNull(county), state_code = stateCode.orEmpty(), filter_by = Optional.presentIfNotNull(filterBy?.map { FilterTypeInput.safeValueOf(it.toString()) })))).execute()

    /**
     * The property id is forced and wrapped in a RentalsApplicationEligibilityInput before the
     * query is built.
     */
    override suspend fun getRentalsApplicationEligibilityCheck(propertyId: String?): ApolloResponse<RentalsApplicationEligibilityCheckQuery.Data> =
        apolloClient.query(RentalsApplicationEligibilityCheckQuery(RentalsApplicationEligibilityInput(propertyId!!))).execute()

    /**
     * propertyId is forced, so a null id throws before RentalsScheduleTourDatesGetQuery is built.
     */
    override suspend fun getRentalsScheduleTourDates(propertyId: String?): ApolloResponse<RentalsScheduleTourDatesGetQuery.Data> =
        apolloClient.query(RentalsScheduleTourDatesGetQuery(propertyId!!)).execute()

    /**
     * The reads from here through getSchool take either a non-null id or no input at all, so
     * nothing needs forcing.
     */
    override suspend fun getClaimedHomesFacts(propertyId: String): ApolloResponse<GetClaimedHomesFactsQuery.Data> =
        apolloClient.query(GetClaimedHomesFactsQuery(propertyId)).execute()

    override suspend fun getClaimedProperties(): ApolloResponse<GetClaimedPropertiesQuery.Data> =
        apolloClient.query(GetClaimedPropertiesQuery()).execute()

    override suspend fun getConsumerContactedProperties(): ApolloResponse<GetConsumerContactedPropertiesQuery.Data> =
        apolloClient.query(GetConsumerContactedPropertiesQuery()).execute()

    override suspend fun getConsumerTours(): ApolloResponse<GetConsumerToursQuery.Data> =
        apolloClient.query(GetConsumerToursQuery()).execute()

    /**
     * Both school reads take a non-null id; performSchoolSearch searches by coordinates instead.
     */
    override suspend fun getSchoolDistrict(id: String): ApolloResponse<GetSchoolDistrictQuery.Data> =
        apolloClient.query(GetSchoolDistrictQuery(id)).execute()

    override suspend fun getSchool(id: String): ApolloResponse<GetSchoolQuery.Data> =
        apolloClient.query(GetSchoolQuery(id)).execute()

    // One point is searched as a GeoJSON Point, several as the ring of a Polygon.
    override suspend fun performSchoolSearch(coordinates: List<LatLong>): ApolloResponse<GetSchoolsQuery.Data> =
        apolloClient.query(GetSchoolsQueryUtil.buildSchoolsQuery(if (coordinates.size == 1) "Point" else "Polygon", coordinates)).execute()

    /**
     * The property collection writes take non-null input types, so they need no !! and Kotlin
     * callers cannot pass null.
     */
    override suspend fun createPropertyCollection(input: PropertyCollectionCreateInput): ApolloResponse<CreatePropertyCollectionMutation.Data> =
        apolloClient.mutation(CreatePropertyCollectionMutation(input)).execute()

    override suspend fun updatePropertyCollection(input: PropertyCollectionUpdateInput): ApolloResponse<UpdatePropertyCollectionMutation.Data> =
        apolloClient.mutation(UpdatePropertyCollectionMutation(input)).execute()

    override suspend fun deletePropertyCollection(input: PropertyCollectionDeleteInput): ApolloResponse<DeletePropertyCollectionMutation.Data> =
        apolloClient.mutation(DeletePropertyCollectionMutation(input)).execute()

    override suspend fun deletePropertyFromPropertyCollection(input: PropertyCollectionPropertyDeleteInput): ApolloResponse<DeletePropertyFromPropertyCollectionMutation.Data> =
        apolloClient.mutation(DeletePropertyFromPropertyCollectionMutation(input)).execute()

    /**
     * A new RmnCustomerSharedCollectionsInput with its default values is sent on every call; only
     * the relationship id varies.
     */
    override suspend fun getRMNCustomerSharedCollections(relationshipId: String): ApolloResponse<GetRMNCustomerSharedCollectionsQuery.Data> =
        apolloClient.query(GetRMNCustomerSharedCollectionsQuery(relationshipId, RmnCustomerSharedCollectionsInput())).execute()

    /**
     * Runs the same query as getRMNUserCollectionsWithFilter with the filter and the sort both
     * null.
     */
    override suspend fun getRMNUserCollections(size: SizeStrategy?): ApolloResponse<GetRMNUserCollectionsQuery.Data> =
        apolloClient.query(GetRMNUserCollectionsQuery(size, null, null)).execute()

    /**
     * size, query and sort all pass as given; null for query and sort is exactly what
     * getRMNUserCollections sends.
     */
    override suspend fun getRMNUserCollectionsWithFilter(
        size: SizeStrategy?,
        query: SavedPropertiesFilterCriteria?,
        sort: List<SavedPropertiesSortingCriteria>?,
    ): ApolloResponse<GetRMNUserCollectionsQuery.Data> =
        apolloClient.query(GetRMNUserCollectionsQuery(size, query, sort)).execute()

    /**
     * postalCode may be null and is passed through unchanged.
     */
    override suspend fun getMortgageRate(postalCode: String?): ApolloResponse<GetMortgageRateQuery.Data> =
        apolloClient.query(GetMortgageRateQuery(postalCode)).execute()

    /**
     * The non-null twin of getMapOptions; the criteria go in without !!.
     */
    override suspend fun getMapOptionsConfiguration(mapOptionsSearchCriteria: MapOptionsSearchCriteriaInput): ApolloResponse<GetMapOptionsConfigurationQuery.Data> =
        apolloClient.query(GetMapOptionsConfigurationQuery(mapOptionsSearchCriteria)).execute()

    /**
     * Neighborhood info and market hotness are both keyed by a non-null slug id.
     */
    override suspend fun getNeighborhoodInfo(slugId: String): ApolloResponse<GetNeighborhoodInfoQuery.Data> =
        apolloClient.query(GetNeighborhoodInfoQuery(slugId)).execute()

    override suspend fun getMarketHotness(slugId: String): ApolloResponse<GetMarketHotnessInfoQuery.Data> =
        apolloClient.query(GetMarketHotnessInfoQuery(slugId)).execute()

    override suspend fun getSurroundingsCardData(propertyId: String): ApolloResponse<GetSurroundingsCardDataQuery.Data> =
        apolloClient.query(GetSurroundingsCardDataQuery(propertyId)).execute()

    /**
     * address and zip are non-null types, while includePrograms and price may be null and pass as
     * given.
     */
    override suspend fun getDpaData(address: String, zip: String, includePrograms: Boolean?, price: Int?): ApolloResponse<GetDPADataQuery.Data> =
        apolloClient.query(GetDPADataQuery(address, zip, includePrograms, price)).execute()

    /**
     * criteria is not forced, so a null reaches the automatch query as is.
     */
    override suspend fun getUpnestAutomatchAgents(criteria: UpnestAutomatchAgentsCriteria?): ApolloResponse<UpnestAutomatchAgentsQuery.Data> =
        apolloClient.query(UpnestAutomatchAgentsQuery(criteria)).execute()

    /**
     * The calls below have no GraphQL operation generated in this build (no document, variables or
     * response adapter for them in com.belvelix.realtor.queries or .mutations), or, for the saved
     * search ones, an operation that needs a co-buyer flag the call doesn't carry, so they fail
     * instead of sending a request.
     */
    override suspend fun getNewListingsForVisitor(visitorId: String?, lastVisitedDate: Date?, limit: Int?, city: String?, county: String?, stateCode: String?, filterBy: List<AlertPropertyStatus?>?): Any? = missingOperation("getNewListingsForVisitor")

    /**
     * Each of these bodies is a call to missingOperation, whose Nothing type fits the declared
     * Any? return. The exception message carries the method name, for example "No GraphQL
     * operation is generated for getRecentlyViewedForVisitor".
     */
    override suspend fun getRecentlyViewedForVisitor(visitorId: String?, limit: Int?): Any? = missingOperation("getRecentlyViewedForVisitor")

    override suspend fun getAgentById(id: String?): Any? = missingOperation("getAgentById")

    override suspend fun getPropertyEstimates(propertyId: String?): Any? = missingOperation("getPropertyEstimates")

    override suspend fun getAutocompleteLocation(autocompleteDataModel: AutocompleteDataModel?): Any? = missingOperation("getAutocompleteLocation")

    override suspend fun getBySlugId(slugId: String?): Any? = missingOperation("getBySlugId")

    override suspend fun getCurrentMember(): Any? = missingOperation("getCurrentMember")

    /**
     * This saved-search read sends a request: query is null and enableCobuyer is always false.
     */
    override suspend fun getSavedSearches(): ApolloResponse<GetSavedSearchesQuery.Data> =
        apolloClient.query(GetSavedSearchesQuery(query = null, enableCobuyer = false)).execute()

    /**
     * Runs the same query with the caller's criteria, which may be null; enableCobuyer stays
     * false.
     */
    override suspend fun getSavedSearches(savedSearchCriteria: SavedSearchCriteria?): ApolloResponse<GetSavedSearchesQuery.Data> =
        apolloClient.query(GetSavedSearchesQuery(query = savedSearchCriteria, enableCobuyer = false)).execute()

    override suspend fun estimateByAddress(addressLine: String?, zip: String?, price: Int): Any? = missingOperation("estimateByAddress")

    override suspend fun getPropertyByStatus(propertyId: String?, homeStatus: HomeStatus?): Any? = missingOperation("getPropertyByStatus")

    override suspend fun createEvaluation(visitorId: String?, sessionId: String?, evaluationRequest: EvaluationRequest?): Any? = missingOperation("createEvaluation")

    override suspend fun getPropertyOverview(propertyId: String?): Any? = missingOperation("getPropertyOverview")

    override suspend fun getSearchSuggestions(searchText: String?): Any? = missingOperation("getSearchSuggestions")

    override suspend fun searchByPolygon(coordinates: List<List<List<List<Double?>?>?>?>?): Any? = missingOperation("searchByPolygon")

    override suspend fun getAutocompleteBoundary(autocompleteDataModel: AutocompleteDataModel?): Any? = missingOperation("getAutocompleteBoundary")

    override suspend fun getLocationForCoordinate(coordinate: LatLong?): Any? = missingOperation("getLocationForCoordinate")

    override suspend fun getListingByAlias(listingAlias: String?, propertyId: String?): Any? = missingOperation("getListingByAlias")

    override suspend fun checkUserExists(email: String?, phoneNumber: String?): Any? = missingOperation("checkUserExists")

    override suspend fun getUserConnections(): Any? = missingOperation("getUserConnections")

    override suspend fun getListingById(id: String?): Any? = missingOperation("getListingById")

    override suspend fun submitYmalLeads(input: List<LeadSubmissionInput?>?, ymalInput: YmalConsentInput?): Any? = missingOperation("submitYmalLeads")

    override suspend fun getPostalCodeDetails(postalCode: String?): Any? = missingOperation("getPostalCodeDetails")

    /**
     * This lookup throws, so getSavedSearches with criteria is the saved-search read here that
     * reaches the server.
     */
    override suspend fun findSavedSearch(savedSearchCriteria: SavedSearchCriteria?): Any? = missingOperation("findSavedSearch")

    override suspend fun getPostalCodeBoundary(postalCode: String?): Any? = missingOperation("getPostalCodeBoundary")

    /**
     * Saved searches are created with isCobuyerEnabled fixed at false. The input is forced, so a
     * null throws.
     */
    override suspend fun createSavedSearch(savedSearchCreateInput: SavedSearchCreateInput?): ApolloResponse<CreateSavedSearchMutation.Data> =
        apolloClient.mutation(CreateSavedSearchMutation(savedSearchCreateInput!!, isCobuyerEnabled = false)).execute()

    override suspend fun getRmnConversations(): Any? = missingOperation("getRmnConversations")

    override suspend fun updateEvaluation(visitorId: String?, sessionId: String?, evaluationRequest: EvaluationRequest?): Any? = missingOperation("updateEvaluation")

    override suspend fun getNotificationDevices(): Any? = missingOperation("getNotificationDevices")

    override suspend fun getSavedSearchById(id: String?): Any? = missingOperation("getSavedSearchById")

    override suspend fun getPropertyHistory(propertyId: String?): Any? = missingOperation("getPropertyHistory")

    /**
     * The location service calls are plain requests to the parser URLs on the frontdoor host, sent
     * on the frontdoor client; the response comes back open, for the caller to read and close. The
     * autocomplete ones carry the autocomplete headers, with the device id as the visitor id.
     */
    override suspend fun sendAutocompleteRequest(autocompleteDataModel: AutocompleteDataModel): Response =
        okHttpClient.awaitPostResponse(
            parserUrl(autocompleteDataModel.searchText, "track", autocompleteDataModel.isParserV2),
            trackRequestBody(autocompleteDataModel.slugId, autocompleteDataModel.citySlugId),
            autocompleteHeaders(autocompleteDataModel)
        )

    /**
     * A GET to the parser's search path, always with isParserV2 false and no headers. The
     * autocomplete calls instead take the version flag and headers from the model.
     */
    override suspend fun performLocationSearch(searchText: String): Response =
        okHttpClient.awaitGetResponse(parserUrl(searchText, "search", false), null)

    /**
     * A GET to the suggest path. The model's isParserV2 chooses the parser version, and its fields
     * fill the autocomplete headers.
     */
    override suspend fun getLocationSuggestions(autocompleteDataModel: AutocompleteDataModel): Response =
        okHttpClient.awaitGetResponse(
            parserUrl(autocompleteDataModel.searchText, "suggest", autocompleteDataModel.isParserV2),
            autocompleteHeaders(autocompleteDataModel)
        )

    /** The AI search's parser request is the one its spec holds: the URL, JSON body and headers. */
    override suspend fun getAiSearchResult(autocompleteDataModel: AutocompleteDataModel?, apiSpec: AiSearchNlpApiSpec?): Response =
        okHttpClient.awaitPostResponse(apiSpec!!.apiUrl, apiSpec.body, apiSpec.headers)

    /**
     * Every parser URL comes from buildSearchUrl. It is built from the search text (possibly
     * null), the path name (track, search or suggest), apiEndpoint, appConfig.plainHeader and the
     * version flag.
     */
    private fun parserUrl(searchText: String?, parserApiPath: String, isParserV2: Boolean): String =
        buildSearchUrl(searchText, parserApiPath, apiEndpoint, appConfig.plainHeader, isParserV2)

    /**
     * This one-argument overload fills in the shared context and calls the imported five-argument
     * autocompleteHeaders, which Kotlin picks by argument count. The device id is read from
     * settings on each call.
     */
    private fun autocompleteHeaders(autocompleteDataModel: AutocompleteDataModel) = autocompleteHeaders(
        userStore,
        appConfig,
        autocompleteDataModel.autocompleteId,
        autocompleteDataModel.experimentInfo,
        settings.getDeviceId()
    )

    /**
     * Each search header goes on the request as an HTTP header; a header without a value is left off.
     */
    private fun <D : Operation.Data> ApolloCall<D>.withHeaders(headers: Map<String, String?>?): ApolloCall<D> = apply {
        // A null map adds nothing; otherwise each non-null entry is added in the map's iteration
        // order.
        headers?.forEach { (name, value) -> if (value != null) addHttpHeader(name, value) }
    }

    /**
     * Declared Nothing, so the compiler treats every call as never returning, and it can be the
     * body of a function with any return type.
     */
    private fun missingOperation(name: String): Nothing =
        throw UnsupportedOperationException("No GraphQL operation is generated for $name")
}
