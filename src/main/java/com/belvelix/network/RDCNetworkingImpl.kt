package com.belvelix.network

import com.belvelix.network.data.models.AutocompleteDataModel
import com.belvelix.network.data.models.ai_search.AiSearchNlpApiSpec
import com.belvelix.network.domain.manager.rest.RestApiManager
import com.belvelix.network.graphql.NoMemberIdException
import com.belvelix.network.rest.consumer_profile_service.domain.SaveConsumerPreferencesRequest
import com.belvelix.network.rest.upnest.domain.EvaluationRequest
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
     * unchanged. Results are typed Any?, so callers must check or cast them. Nothing here retries,
     * caches or validates.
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

    override suspend fun createRmnNote(input: RmnNoteInput?): Any? = frontdoorManager.createRmnNote(input)

    override suspend fun getPropertyDetails(propertyId: String?): Any? = frontdoorManager.getPropertyDetails(propertyId)

    override suspend fun updateNotificationDeviceSettings(userNotificationDeviceSettingsInput: UserNotificationDeviceSettingsInput?): Any? = frontdoorManager.updateNotificationDeviceSettings(userNotificationDeviceSettingsInput)

    override suspend fun getHomeSearchCount(homeSearchCriteria: HomeSearchCriteria?): Any? = frontdoorManager.getHomeSearchCount(homeSearchCriteria)

    /**
     * searchHeaders may hold null values here, unlike searchHomesWithHeaders, which requires
     * non-null values. This method takes no limit, offset, promotion or sortType.
     */
    override suspend fun searchHomesForMap(
        homeSearchCriteria: HomeSearchCriteria?,
        bucket: SearchAPIBucket?,
        fetchBoundary: Boolean,
        sortList: List<MapOptionsSearchSort?>?,
        searchHeaders: Map<String, String?>?,
    ): Any? = frontdoorManager.searchHomesForMap(homeSearchCriteria, bucket, fetchBoundary, sortList, searchHeaders)

    override suspend fun updatePropertyNote(propertyNoteUpdateInput: PropertyNoteUpdateInput?): Any? = frontdoorManager.updatePropertyNote(propertyNoteUpdateInput)

    override suspend fun updateNotificationSettings(userNotificationSettingsInput: UserNotificationSettingsInput?): Any? = frontdoorManager.updateNotificationSettings(userNotificationSettingsInput)

    override suspend fun searchWithinBounds(
        topLeft: LatLong?,
        bottomRight: LatLong?,
    ): Any? = frontdoorManager.searchWithinBounds(topLeft, bottomRight)

    override suspend fun getRecentlyViewedForVisitor(
        visitorId: String?,
        limit: Int?,
    ): Any? = frontdoorManager.getRecentlyViewedForVisitor(visitorId, limit)

    override suspend fun getAgentById(id: String?): Any? = frontdoorManager.getAgentById(id)

    override suspend fun getPropertyEstimates(propertyId: String?): Any? = frontdoorManager.getPropertyEstimates(propertyId)

    override suspend fun updateRmnNote(input: RmnNoteUpdateInput?): Any? = frontdoorManager.updateRmnNote(input)

    override suspend fun createSavedProperty(savedPropertyCreateInput: SavedPropertyCreateInput?): Any? = frontdoorManager.createSavedProperty(savedPropertyCreateInput)

    override suspend fun submitMovingLead(submitMovingLeadSubmissionInput: MovingLeadSubmissionInput?): Any? = frontdoorManager.submitMovingLead(submitMovingLeadSubmissionInput)

    /**
     * Seven nullable String parameters are forwarded by position. Swapping any two would compile,
     * so the order must match the manager's signature.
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
    ): Any? = frontdoorManager.getGeoStatistics(geoType, stateCode, state, city, county, neighborhood, postalCode, byPropType)

    /**
     * Here limit and offset follow sortList, which is not the order searchHomes uses. The call
     * below keeps this method's own order, so it must match the manager's signature exactly,
     * because two Int values can be swapped without a compile error.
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

    override suspend fun getAutocompleteLocation(autocompleteDataModel: AutocompleteDataModel?): Any? = frontdoorManager.getAutocompleteLocation(autocompleteDataModel)

    override suspend fun getHomeSearchBoundary(homeSearchCriteria: HomeSearchCriteria?): Any? = frontdoorManager.getHomeSearchBoundary(homeSearchCriteria)

    override suspend fun getBySlugId(slugId: String?): Any? = frontdoorManager.getBySlugId(slugId)

    override suspend fun initiatePasswordRequest(initiatePasswordRequestInput: InitiatePasswordRequestInput?): Any? = frontdoorManager.initiatePasswordRequest(initiatePasswordRequestInput)

    /**
     * This declares NoMemberIdException for Java callers; any such exception comes from
     * frontdoorManager.
     */
    @Throws(NoMemberIdException::class)
    override suspend fun registerNotificationToken(mobileNotificationTokenInput: MobileNotificationTokenInput?): Any? = frontdoorManager.registerNotificationToken(mobileNotificationTokenInput)

    /**
     * There is no member id parameter, yet NoMemberIdException is still declared for Java callers.
     */
    @Throws(NoMemberIdException::class)
    override suspend fun getCurrentMember(): Any? = frontdoorManager.getCurrentMember()

    /**
     * first is a required page size and after is a nullable cursor. Both are forwarded as given,
     * so any default for a null after is decided by the manager.
     */
    override suspend fun getPropertyNotes(
        propertyId: String?,
        first: Int,
        after: String?,
    ): Any? = frontdoorManager.getPropertyNotes(propertyId, first, after)

    /**
     * This is one of three calls routed to restApiManager instead of the GraphQL manager; the
     * others are getConsumerPreferences and fetchFromUrl. Moving a call between the two managers
     * changes the transport it uses.
     */
    override suspend fun saveConsumerPreferences(saveConsumerPreferencesRequest: SaveConsumerPreferencesRequest?): Any? = restApiManager.saveConsumerPreferences(saveConsumerPreferencesRequest)

    override suspend fun getSavedProperties(): Any? = frontdoorManager.getSavedProperties()

    override suspend fun getSavedSearches(): Any? = frontdoorManager.getSavedSearches()

    /**
     * price is a non-null Int, while the address parts may be null; all three are forwarded as
     * given.
     */
    override suspend fun estimateByAddress(
        addressLine: String?,
        zip: String?,
        price: Int,
    ): Any? = frontdoorManager.estimateByAddress(addressLine, zip, price)

    /**
     * This goes through the REST manager, like saveConsumerPreferences. clientId is forwarded even
     * when null.
     */
    override suspend fun getConsumerPreferences(clientId: String?): Any? = restApiManager.getConsumerPreferences(clientId)

    /**
     * This goes through the REST manager, not GraphQL. The url, including a null one, is forwarded
     * as given.
     */
    override suspend fun fetchFromUrl(url: String?): Any? = restApiManager.fetchFromUrl(url)

    override suspend fun addMobileVisitorIdentity(input: IdentityGraphMobileVisitorAddInput?): Any? = frontdoorManager.addMobileVisitorIdentity(input)

    override suspend fun hideProperty(hiddenPropertyInput: HiddenPropertyInput?): Any? = frontdoorManager.hideProperty(hiddenPropertyInput)

    override suspend fun getPropertyByStatus(
        propertyId: String?,
        homeStatus: HomeStatus?,
    ): Any? = frontdoorManager.getPropertyByStatus(propertyId, homeStatus)

    /**
     * withTraffic is a non-null Boolean, so callers must choose one; the other inputs may be null.
     */
    override suspend fun getCommuteTime(
        propertyId: String?,
        destinationAddress: String?,
        transportationType: TransportationType?,
        withTraffic: Boolean,
    ): Any? = frontdoorManager.getCommuteTime(propertyId, destinationAddress, transportationType, withTraffic)

    override suspend fun submitFeedback(input: FeedbackInput?): Any? = frontdoorManager.submitFeedback(input)

    override suspend fun getHiddenProperties(): Any? = frontdoorManager.getHiddenProperties()

    /**
     * The four id lists are kept separate by status and passed in this fixed order. They share one
     * type, so reordering them would compile but would mix up the statuses.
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
     * The EvaluationRequest type comes from the rest.upnest package, yet this call goes to
     * frontdoorManager, not restApiManager. It shares its parameters with updateEvaluation, so
     * both calls must stay in step.
     */
    override suspend fun createEvaluation(
        visitorId: String?,
        sessionId: String?,
        evaluationRequest: EvaluationRequest?,
    ): Any? = frontdoorManager.createEvaluation(visitorId, sessionId, evaluationRequest)

    override suspend fun deleteSavedProperty(savedPropertyDeleteInput: SavedPropertyDeleteInput?): Any? = frontdoorManager.deleteSavedProperty(savedPropertyDeleteInput)

    override suspend fun getPropertyOverview(propertyId: String?): Any? = frontdoorManager.getPropertyOverview(propertyId)

    /**
     * searchHeaders maps to non-null values here, while searchHomesForMap accepts null values. A
     * Map<String, String?> built for the map search will not type-check for this method without
     * filtering.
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

    override suspend fun getListingDetails(
        propertyId: String?,
        listingId: String?,
        listingType: String?,
    ): Any? = frontdoorManager.getListingDetails(propertyId, listingId, listingType)

    /**
     * The dates, status, offset and limit are all nullable and forwarded unchanged.
     * NoMemberIdException is declared for Java callers.
     */
    @Throws(NoMemberIdException::class)
    override suspend fun getPropertyAlerts(
        startDate: Date?,
        endDate: Date?,
        propertyStatus: AlertPropertyStatus?,
        offset: Int?,
        limit: Int?,
    ): Any? = frontdoorManager.getPropertyAlerts(startDate, endDate, propertyStatus, offset, limit)

    override suspend fun getSearchSuggestions(searchText: String?): Any? = frontdoorManager.getSearchSuggestions(searchText)

    override suspend fun getAgentBranding(agentBrandingInput: AgentBrandingInput?): Any? = frontdoorManager.getAgentBranding(agentBrandingInput)

    /**
     * The coordinates keep four levels of nesting, with nullable elements at every level. They are
     * forwarded without flattening, copying or checking.
     */
    override suspend fun searchByPolygon(coordinates: List<List<List<List<Double?>?>?>?>?): Any? = frontdoorManager.searchByPolygon(coordinates)

    /**
     * This declares NoMemberIdException for Java callers, like the other user connection calls.
     */
    @Throws(NoMemberIdException::class)
    override suspend fun updateUserConnection(userConnectionUpdateInput: UserConnectionUpdateInput?): Any? = frontdoorManager.updateUserConnection(userConnectionUpdateInput)

    override suspend fun getAutocompleteBoundary(autocompleteDataModel: AutocompleteDataModel?): Any? = frontdoorManager.getAutocompleteBoundary(autocompleteDataModel)

    override suspend fun getLocationForCoordinate(coordinate: LatLong?): Any? = frontdoorManager.getLocationForCoordinate(coordinate)

    override suspend fun getContactedProperties(): Any? = frontdoorManager.getContactedProperties()

    override suspend fun unhideProperty(hiddenPropertyInput: HiddenPropertyInput?): Any? = frontdoorManager.unhideProperty(hiddenPropertyInput)

    override suspend fun getListingByAlias(
        listingAlias: String?,
        propertyId: String?,
    ): Any? = frontdoorManager.getListingByAlias(listingAlias, propertyId)

    /**
     * This declares NoMemberIdException for Java callers even though a clientVisitorId is passed.
     */
    @Throws(NoMemberIdException::class)
    override suspend fun getNotificationSettings(clientVisitorId: String?): Any? =
        frontdoorManager.getNotificationSettings(clientVisitorId)

    override suspend fun checkUserExists(
        email: String?,
        phoneNumber: String?,
    ): Any? = frontdoorManager.checkUserExists(email, phoneNumber)

    override suspend fun getUserConnections(): Any? = frontdoorManager.getUserConnections()

    override suspend fun createContactedProperty(contactedPropertyCreateInput: ContactedPropertyCreateInput?): Any? = frontdoorManager.createContactedProperty(contactedPropertyCreateInput)

    override suspend fun getListingById(id: String?): Any? = frontdoorManager.getListingById(id)

    override suspend fun getMapOptions(mapOptionsSearchCriteria: MapOptionsSearchCriteriaInput?): Any? = frontdoorManager.getMapOptions(mapOptionsSearchCriteria)

    override suspend fun deletePropertyNote(propertyNoteDeleteInput: PropertyNoteDeleteInput?): Any? = frontdoorManager.deletePropertyNote(propertyNoteDeleteInput)

    /**
     * This declares NoMemberIdException for Java callers.
     */
    @Throws(NoMemberIdException::class)
    override suspend fun createUserConnection(userConnectionCreateInput: UserConnectionCreateInput?): Any? = frontdoorManager.createUserConnection(userConnectionCreateInput)

    /**
     * Unlike submitLead, this takes a list of leads and a YmalConsentInput rather than a
     * YMALInput. Both are forwarded as given.
     */
    override suspend fun submitYmalLeads(
        input: List<LeadSubmissionInput?>?,
        ymalInput: YmalConsentInput?,
    ): Any? = frontdoorManager.submitYmalLeads(input, ymalInput)

    override suspend fun getPostalCodeDetails(postalCode: String?): Any? = frontdoorManager.getPostalCodeDetails(postalCode)

    override suspend fun submitRentalsApplication(input: RentalsApplicationSubmissionInput?): Any? = frontdoorManager.submitRentalsApplication(input)

    override suspend fun sendRmnMessage(input: RmnSendMessageInput?): Any? = frontdoorManager.sendRmnMessage(input)

    override suspend fun findSavedSearch(savedSearchCriteria: SavedSearchCriteria?): Any? = frontdoorManager.findSavedSearch(savedSearchCriteria)

    override suspend fun updateAgentConnection(agentConnectionStatusInput: RmnUpdateAgentConnectionInput?): Any? = frontdoorManager.updateAgentConnection(agentConnectionStatusInput)

    override suspend fun getPartnerOffers(
        propertyId: String?,
        requestOrigin: String?,
        partners: List<PartnerProduct?>?,
    ): Any? = frontdoorManager.getPartnerOffers(propertyId, requestOrigin, partners)

    /**
     * This takes a YMALInput, not the YmalConsentInput used by submitYmalLeads.
     */
    override suspend fun submitLead(
        submitLeadSubmissionInput: LeadSubmissionInput?,
        ymalInput: YMALInput?,
    ): Any? = frontdoorManager.submitLead(submitLeadSubmissionInput, ymalInput)

    override suspend fun cancelTourRequest(input: RmnCancelTourRequestInput?): Any? = frontdoorManager.cancelTourRequest(input)

    override suspend fun getConsumerProfile(): Any? = frontdoorManager.getConsumerProfile()

    override suspend fun getPostalCodeBoundary(postalCode: String?): Any? = frontdoorManager.getPostalCodeBoundary(postalCode)

    override suspend fun updateConsumerProfile(input: ConsumerProfileUpdateInput?): Any? = frontdoorManager.updateConsumerProfile(input)

    /**
     * This declares NoMemberIdException for Java callers. updatePropertyNote and
     * deletePropertyNote do not declare it.
     */
    @Throws(NoMemberIdException::class)
    override suspend fun createPropertyNote(propertyNoteCreateInput: PropertyNoteCreateInput?): Any? = frontdoorManager.createPropertyNote(propertyNoteCreateInput)

    override suspend fun createSavedSearch(savedSearchCreateInput: SavedSearchCreateInput?): Any? = frontdoorManager.createSavedSearch(savedSearchCreateInput)

    override suspend fun deleteContactedProperty(contactedPropertyDeleteInput: ContactedPropertyDeleteInput?): Any? = frontdoorManager.deleteContactedProperty(contactedPropertyDeleteInput)

    override suspend fun savedSearchExists(savedSearchExistsInput: SavedSearchExistsInput?): Any? = frontdoorManager.savedSearchExists(savedSearchExistsInput)

    override suspend fun getAiSearchResult(
        autocompleteDataModel: AutocompleteDataModel?,
        apiSpec: AiSearchNlpApiSpec?,
    ): Any? = frontdoorManager.getAiSearchResult(autocompleteDataModel, apiSpec)

    override suspend fun getRmnConversations(): Any? = frontdoorManager.getRmnConversations()

    override suspend fun deleteRmnNote(input: RmnNoteDeleteInput?): Any? = frontdoorManager.deleteRmnNote(input)

    /**
     * Unlike searchHomesPaged, limit and offset come before sortList here. Arguments are passed by
     * position, and both are Int, so swapping them would still compile but would silently change
     * which page is fetched.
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
     * This takes the same visitorId, sessionId and request shape as createEvaluation and also goes
     * to frontdoorManager.
     */
    override suspend fun updateEvaluation(
        visitorId: String?,
        sessionId: String?,
        evaluationRequest: EvaluationRequest?,
    ): Any? = frontdoorManager.updateEvaluation(visitorId, sessionId, evaluationRequest)

    override suspend fun getNotificationDevices(): Any? = frontdoorManager.getNotificationDevices()

    override suspend fun claimProperty(input: ClaimPropertyCreateInput?): Any? = frontdoorManager.claimProperty(input)

    override suspend fun getSavedSearchById(id: String?): Any? = frontdoorManager.getSavedSearchById(id)

    override suspend fun getPropertyHistory(propertyId: String?): Any? = frontdoorManager.getPropertyHistory(propertyId)

    /**
     * This declares NoMemberIdException for Java callers. createSavedSearch does not declare it.
     */
    @Throws(NoMemberIdException::class)
    override suspend fun deleteSavedSearch(savedSearchDeleteInput: SavedSearchDeleteInput?): Any? = frontdoorManager.deleteSavedSearch(savedSearchDeleteInput)

    override suspend fun getUserPropertyNotes(): Any? = frontdoorManager.getUserPropertyNotes()

    override suspend fun searchProperties(
        propertySearchCriteria: PropertySearchCriteria?,
        limit: Int,
        offset: Int,
        sortList: List<MapOptionsSearchSort?>?,
        fetchBoundary: Boolean,
    ): Any? = frontdoorManager.searchProperties(propertySearchCriteria, limit, offset, sortList, fetchBoundary)

    override suspend fun requestTour(input: RmnRequestTourInput?): Any? = frontdoorManager.requestTour(input)

    /**
     * propertyTaxRate is a non-null Double, while the loan, costs and flags may be null. It is
     * forwarded unchanged, so its scale, such as a fraction versus a percent, is whatever
     * frontdoorManager expects.
     */
    override suspend fun calculateMortgage(
        loan: LoanInput?,
        propertyTaxRate: Double,
        costs: MonthlyCostsInput?,
        options: MortgageFlags?,
    ): Any? = frontdoorManager.calculateMortgage(loan, propertyTaxRate, costs, options)
}
