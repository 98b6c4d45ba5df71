/*
 * Wraps one Apollo GraphQL client and one OkHttp client behind IGraphQLManager, turning each
 * account, listing, school, search and mortgage request into an RxJava Observable or Single. Most
 * methods first check userStore.refreshToken and, for member-scoped calls, userStore.memberId,
 * returning an error stream without touching the network when either is missing. Member-scoped
 * calls carry an "x-rdc-member-id" header, and many are built once and then run inside
 * Observable.defer on a clone, so each subscription gets its own copy of the configured call.
 * Search replies without a home_search block become SearchErrorStateException, logged with the
 * variables held by lastRequestLoggingInterceptor. Location and suggestion lookups skip GraphQL
 * and fetch a parser URL directly through the same OkHttp client.
 */
package com.belvelix.graphql

import android.net.Uri

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.ApolloMutationCall
import com.apollographql.apollo.ApolloQueryCall
import com.apollographql.apollo.request.RequestHeaders
import com.apollographql.apollo.rx3.Rx3Apollo
import com.belvelix.graphql.crashlytics.RequestDetailsInterceptor
import com.belvelix.graphql.crashlytics.SearchErrorStateException
import com.belvelix.graphql.interceptor.DevAnalyticInterceptor
import com.belvelix.realtor.GetCommuteTimeQuery
import com.belvelix.realtor.GetListingDetailQuery
import com.belvelix.realtor.mutations.AddDeviceTokenMutation
import com.belvelix.realtor.mutations.ContactPropertyMutation
import com.belvelix.realtor.mutations.CreatePropertyNoteMutation
import com.belvelix.realtor.mutations.CreateSavedSearchMutation
import com.belvelix.realtor.mutations.DeleteContactPropertyMutation
import com.belvelix.realtor.mutations.DeleteDeviceTokenMutation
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
import com.belvelix.realtor.queries.GetPropertiesByIdQuery
import com.belvelix.realtor.queries.GetPropertiesQuery
import com.belvelix.realtor.queries.GetPropertyNotesQuery
import com.belvelix.realtor.queries.GetPropertyNotificationsQuery
import com.belvelix.realtor.queries.GetSavedSearchesQuery
import com.belvelix.realtor.queries.GetSchoolDistrictQuery
import com.belvelix.realtor.queries.GetSchoolQuery
import com.belvelix.realtor.queries.GetSchoolsQuery
import com.belvelix.realtor.queries.GetSimilarHomesQuery
import com.belvelix.realtor.queries.GetSpotOfferQuery
import com.belvelix.realtor.queries.GetSurroundingsCardDataQuery
import com.belvelix.realtor.type.CallerPlatform
import com.belvelix.realtor.type.ContactedPropertyCreateInput
import com.belvelix.realtor.type.ContactedPropertyDeleteInput
import com.belvelix.realtor.type.CustomType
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
import com.belvelix.realtor.type.PropertySearchCriteria
import com.belvelix.realtor.type.SavedPropertyCreateInput
import com.belvelix.realtor.type.SavedPropertyDeleteInput
import com.belvelix.realtor.type.SavedSearchCreateInput
import com.belvelix.realtor.type.SavedSearchCriteria
import com.belvelix.realtor.type.SavedSearchDeleteInput
import com.belvelix.realtor.type.SavedSearchExistsInput
import com.belvelix.realtor.type.SchoolDistrictSearchCriteria
import com.belvelix.realtor.type.SchoolSearchCriteria
import com.belvelix.realtor.type.SearchAPIBucket
import com.belvelix.realtor.type.SearchAPISort
import com.belvelix.realtor.type.SearchPromotionInput
import com.belvelix.realtor.type.SpotOfferUserData
import com.belvelix.realtor.type.TransportationType
import com.belvelix.realtor.type.UserConnectionCreateInput
import com.belvelix.realtor.type.UserConnectionStatus
import com.belvelix.realtor.type.UserConnectionUpdateInput
import com.belvelix.realtor.type.UserNotificationDeviceSettingsInput
import com.belvelix.realtor.type.UserNotificationSettingsInput
import com.belvelix.realtor.type.YMALInput
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor_core.javalib.model.SearchResponse
import com.belvelix.realtor_core.javalib.model.SurroundingsCardData
import com.belvelix.realtor_core.javalib.model.domain.LatLong
import com.belvelix.realtor_core.javalib.model.domain.notification.PropertyNotifications
import com.belvelix.realtor_core.javalib.model.requests.GetPropertiesQueryLog
import com.belvelix.realtor_core.javalib.model.responses.SchoolSearchResponse
import com.belvelix.realtor_core.network.ITokenAuthenticator
import com.belvelix.realtor_core.settings.IUserStore
import com.newrelic.agent.android.instrumentation.Instrumented

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

import java.io.IOException
import java.math.BigDecimal
import java.net.URL
import java.util.Calendar

import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

/**
 * The class is open, and performOffMarketSearchQuery is open too, so a subclass can replace how
 * off-market searches are sent. apiEndpoint has to be a full URL with a scheme: graphqlUrl parses
 * it with HttpUrl.get, and buildParserUrl splits it on "//". devAnalyticInterceptor is not kept as
 * a field; it is only consumed while apolloClient is being built.
 */
@Instrumented
open class GraphQLManager(
    private val debug: Boolean,
    private val iTokenAuthenticator: ITokenAuthenticator,
    private val clientAppId: String,
    private val apiEndpoint: String,
    private val userStore: IUserStore,
    private val lastRequestLoggingInterceptor: RequestDetailsInterceptor,
    devAnalyticInterceptor: DevAnalyticInterceptor,
    private val referralClientId: String,
    private val httpClientBuilder: OkHttpClient.Builder,
    private val upNestEligibilityBaseUrl:String
) : IGraphQLManager {

    /**
     * Derived from apiEndpoint together with the "graphql" segment and clientAppId under
     * "client_id". HttpUrl.get throws IllegalArgumentException when apiEndpoint is not a valid
     * http or https URL, so a bad endpoint fails while the manager is being constructed, not on
     * the first request.
     */
    private val graphqlUrl: HttpUrl =
        HttpUrl.get(apiEndpoint).newBuilder().b("graphql").c("client_id", clientAppId).build()

    /**
     * Level BODY records request and response headers and bodies in full. It is only given to the
     * HTTP client when debug is true.
     */
    private val loggingInterceptor = HttpLoggingInterceptor().apply {
        level = HttpLoggingInterceptor.Level.BODY
    }
    /**
     * Kotlin runs property initializers in declaration order. loggingInterceptor is declared above
     * this line, so createHttpClient sees it already set. apolloClient is declared below and reads
     * okHttpClient, so it gets the finished client. Moving any of these three declarations past
     * another would hand an uninitialized value to the code that reads it.
     */
    private val okHttpClient = createHttpClient()

    /**
     * Runs once, during construction, on the httpClientBuilder passed into the constructor. The
     * debug logger is registered first. The lambda interceptor and iTokenAuthenticator follow, and
     * the result is built into the single OkHttpClient that GraphQL calls and the plain URL
     * requests both use.
     */
    private fun createHttpClient(): OkHttpClient {
        // Only debug builds get the BODY-level logger. Release builds send requests without it.
        if (debug) {
            httpClientBuilder.a(loggingInterceptor)
        }

        // userStore.accessToken is read inside the lambda, so every request picks up the token
        // current when it is sent, not the one present at construction. A null token is
        // interpolated as the text "null" after "Bearer ".
        val builder = httpClientBuilder.a { chain: Interceptor.Chain ->
            val request = chain.request()
            val newRequest = request.newBuilder()
                .e("User-Agent", clientAppId)
                .a("Auth", "Bearer ${userStore.accessToken}")
            // The original request is left untouched. Only the rebuilt copy goes on down the
            // chain.
            chain.proceed(newRequest.build())
        }.c(iTokenAuthenticator)
        // The builder is built only after the interceptors and iTokenAuthenticator have been
        // passed to it, so the returned client carries all of them.
        return builder.build()
    }

    /**
     * Uses okHttpClient, so GraphQL traffic gets the same per-request interceptor and
     * authenticator as the parser requests. DATETIME scalars are read and written through
     * UtcDateTimeCustomAdapter. Both lastRequestLoggingInterceptor and devAnalyticInterceptor are
     * given to the Apollo builder, and the search error paths below read
     * lastRequestLoggingInterceptor.lastVariables.
     */
    private val apolloClient = ApolloClient.builder()
        .serverUrl(graphqlUrl)
        .f(okHttpClient)
        .addCustomTypeAdapter(CustomType.DATETIME, UtcDateTimeCustomAdapter)
        .a(lastRequestLoggingInterceptor)
        .a(devAnalyticInterceptor)
        .build()

    /**
     * Read once, when the manager is constructed. The request methods below read
     * userStore.memberId again on each call, so a member who signs in after construction is seen
     * by them but not by this field.
     */
    private val memberId: String? = userStore.memberId

    /**
     * The checks run when this method is called, not at subscription. A null or blank refresh
     * token yields AuthTokenNotAvailableException, and a null member id yields
     * NoMemberIdException, both as error streams with no request made. The headers, including the
     * A/B test value and the member id read now, are fixed into the call before it is returned.
     */
    override fun getFavoriteProperties(): Observable<com.apollographql.apollo.api.Response<GetFavoritePropertiesQuery.Data>> {

        // The guard tests the refresh token, not the access token that the interceptor sends.
        // isNullOrBlank treats "" and "   " the same as null, so both make the method return an
        // error.
        if (userStore.refreshToken.isNullOrBlank())
            return Observable.error(AuthTokenNotAvailableException())

        // The elvis return exits with an error stream, so the code below can treat memberId as a
        // non-null String.
        val memberId = userStore.memberId ?: return Observable.error(NoMemberIdException())

        val query = GetFavoritePropertiesQuery()
        val call = apolloClient.query(query).requestHeaders(
            RequestHeaders.builder()
                .addHeader("x-rdc-ab-tests", getAbTestsHeaderValue())
                .addHeader("x-rdc-member-id", memberId)
                .build()
        )
        // defer postpones the network work until someone subscribes. Each subscription then calls
        // deferFavoriteProperties, which starts from a clone of the call built above.
        return Observable.defer { deferFavoriteProperties(call) }
    }

    /**
     * Cloning on each subscription gives every subscriber its own copy of the call with the same
     * query and headers. The original call object is never executed directly.
     */
    private fun deferFavoriteProperties(query: ApolloQueryCall<GetFavoritePropertiesQuery.Data>)
            : ObservableSource<com.apollographql.apollo.api.Response<GetFavoritePropertiesQuery.Data>> =
        Rx3Apollo.from(query.clone())

    /**
     * Same guards as the favorites query, but the stream ends in a PropertyNotifications domain
     * object. PropertyNotificationsConverter is built with the member id checked at call time, and
     * requestHeaders is called with co-buyer off, so only the member header is attached.
     */
    override fun getPropertyNotifications(notificationsQuery: GetPropertyNotificationsQuery):
            Observable<PropertyNotifications> {

        if (userStore.refreshToken.isNullOrBlank())
            return Observable.error(AuthTokenNotAvailableException())

        val memberId = userStore.memberId ?: return Observable.error(NoMemberIdException())

        val query =
            apolloClient.query(notificationsQuery).requestHeaders(requestHeaders(memberId, false))

        return Observable.defer {
            deferPropertyNotifications(
                query,
                memberId
            )
        }
    }

    /**
     * The memberId passed in is the value read when getPropertyNotifications ran, not a later one
     * from userStore.
     */
    private fun deferPropertyNotifications(
        query: ApolloQueryCall<GetPropertyNotificationsQuery.Data>, memberId:String
    )
            : ObservableSource<PropertyNotifications> =
        Rx3Apollo.from(query.clone())
            .B(PropertyNotificationsConverter(memberId))

    /**
     * isCobuyerEnabled is used twice: once as the enableCobuyer query variable and once through
     * requestHeaders. For example, true adds "get-cobuyer-saved-searches: true" next to the member
     * header, while false sends only the member header.
     */
    override fun getSavedSearches(savedSearchCriteria: SavedSearchCriteria, isCobuyerEnabled: Boolean):
            Observable<com.apollographql.apollo.api.Response<GetSavedSearchesQuery.Data>> {

        if (userStore.refreshToken.isNullOrBlank())
            return Observable.error(AuthTokenNotAvailableException())

        val memberId = userStore.memberId ?: return Observable.error(NoMemberIdException())

        val query = GetSavedSearchesQuery.builder()
            .query(savedSearchCriteria)
            .enableCobuyer(isCobuyerEnabled)
            .build()

        val call = apolloClient.query(query)
            .requestHeaders(
                requestHeaders(memberId, isCobuyerEnabled)
            )

        return Observable.defer { deferSavedSearches(call) }
    }

    private fun deferSavedSearches(query: ApolloQueryCall<GetSavedSearchesQuery.Data>)
            : ObservableSource<com.apollographql.apollo.api.Response<GetSavedSearchesQuery.Data>> =
        Rx3Apollo.from(query.clone())

    /**
     * Only the refresh token is checked; no member id or member header is involved. The Apollo
     * call is created right here and handed to Rx3Apollo.from without defer or clone, then chained
     * with SimilarHomesMapper, so the stream emits Related_homes. A null homeStatus is passed to
     * the builder as it is.
     */
    override fun getSimilarHomes(
        propertyId: String, limit: Int, homeStatus: HomeStatus?
    ): Observable<GetSimilarHomesQuery.Related_homes> {

        if (userStore.refreshToken.isNullOrBlank())
            return Observable.error(AuthTokenNotAvailableException())

        val query = GetSimilarHomesQuery.builder()
            .property_id(propertyId)
            .limit(limit)
            .status(homeStatus)
            .build()


        return Rx3Apollo.from(apolloClient.query(query))
            .B(SimilarHomesMapper())
    }


    /**
     * Used by favoriteProperty. It sits apart from that method but follows the same
     * clone-per-subscription pattern as the other defer helpers.
     */
    private fun deferFavoriteProperty(mutation: ApolloMutationCall<FavoritePropertyMutation.Data>)
            : ObservableSource<com.apollographql.apollo.api.Response<FavoritePropertyMutation.Data>> =
        Rx3Apollo.from(mutation.clone())


    /**
     * Needs a refresh token but no member id, and sends no extra headers. The mutation is wrapped
     * exactly as given.
     */
    override fun initiatePasswordRequest(initiatePasswordRequestInput: InitiatePasswordRequestInput):
            Observable<com.apollographql.apollo.api.Response<InitiatePasswordRequestMutation.Data>> {

        if (userStore.refreshToken.isNullOrBlank())
            return Observable.error(AuthTokenNotAvailableException())

        val call = apolloClient.mutate(InitiatePasswordRequestMutation(initiatePasswordRequestInput))
        return Observable.defer { deferInitiatePasswordRequest(call) }
    }

    private fun deferInitiatePasswordRequest(call: ApolloMutationCall<InitiatePasswordRequestMutation.Data>)
            : ObservableSource<com.apollographql.apollo.api.Response<InitiatePasswordRequestMutation.Data>> =
        Rx3Apollo.from(call.clone())

    /**
     * Sends only the member header; unlike favorites and contacted properties, no A/B test header
     * is added.
     */
    override fun getPropertyNotes():
            Observable<com.apollographql.apollo.api.Response<GetPropertyNotesQuery.Data>> {

        if (userStore.refreshToken.isNullOrBlank())
            return Observable.error(AuthTokenNotAvailableException())

        val memberId = userStore.memberId ?: return Observable.error(NoMemberIdException())

        val query = GetPropertyNotesQuery()
        val call = apolloClient.query(query).requestHeaders(
            RequestHeaders.builder()
                .addHeader("x-rdc-member-id", memberId)
                .build()
        )

        return Observable.defer { deferPropertyNotes(call) }
    }

    private fun deferPropertyNotes(query: ApolloQueryCall<GetPropertyNotesQuery.Data>)
            : ObservableSource<com.apollographql.apollo.api.Response<GetPropertyNotesQuery.Data>> =
        Rx3Apollo.from(query.clone())


    /**
     * The note mutations for create, update and delete share one pattern: guard the tokens, attach
     * only the member header, and defer a cloned mutation so the input and header are captured
     * when the method is called.
     */
    override fun createPropertyNote(propertyNoteCreateInput: PropertyNoteCreateInput):
            Observable<com.apollographql.apollo.api.Response<CreatePropertyNoteMutation.Data>> {

        if (userStore.refreshToken.isNullOrBlank())
            return Observable.error(AuthTokenNotAvailableException())

        val memberId = userStore.memberId ?: return Observable.error(NoMemberIdException())

        val call = apolloClient.mutate(CreatePropertyNoteMutation(propertyNoteCreateInput)).requestHeaders(
            RequestHeaders.builder()
                .addHeader("x-rdc-member-id", memberId)
                .build()
        )

        return Observable.defer { deferCreatePropertyNote(call) }
    }

    private fun deferCreatePropertyNote(mutation: ApolloMutationCall<CreatePropertyNoteMutation.Data>)
            : ObservableSource<com.apollographql.apollo.api.Response<CreatePropertyNoteMutation.Data>> =
        Rx3Apollo.from(mutation.clone())


    override fun updatePropertyNote(propertyNoteUpdateInput: PropertyNoteUpdateInput):
            Observable<com.apollographql.apollo.api.Response<UpdatePropertyNoteMutation.Data>> {

        if (userStore.refreshToken.isNullOrBlank())
            return Observable.error(AuthTokenNotAvailableException())

        val memberId = userStore.memberId ?: return Observable.error(NoMemberIdException())

        val call = apolloClient.mutate(UpdatePropertyNoteMutation(propertyNoteUpdateInput)).requestHeaders(
            RequestHeaders.builder()
                .addHeader("x-rdc-member-id", memberId)
                .build()
        )

        return Observable.defer { deferUpdatePropertyNote(call) }
    }

    private fun deferUpdatePropertyNote(mutation: ApolloMutationCall<UpdatePropertyNoteMutation.Data>)
            : ObservableSource<com.apollographql.apollo.api.Response<UpdatePropertyNoteMutation.Data>> =
        Rx3Apollo.from(mutation.clone())


    override fun deletePropertyNote(propertyNoteDeleteInput: PropertyNoteDeleteInput):
            Observable<com.apollographql.apollo.api.Response<DeletePropertyNoteMutation.Data>> {

        if (userStore.refreshToken.isNullOrBlank())
            return Observable.error(AuthTokenNotAvailableException())

        val memberId = userStore.memberId ?: return Observable.error(NoMemberIdException())

        val call = apolloClient.mutate(DeletePropertyNoteMutation(propertyNoteDeleteInput)).requestHeaders(
            RequestHeaders.builder()
                .addHeader("x-rdc-member-id", memberId)
                .build()
        )

        return Observable.defer { deferDeletePropertyNote(call) }
    }

    private fun deferDeletePropertyNote(mutation: ApolloMutationCall<DeletePropertyNoteMutation.Data>)
            : ObservableSource<com.apollographql.apollo.api.Response<DeletePropertyNoteMutation.Data>> =
        Rx3Apollo.from(mutation.clone())

    /**
     * Like getFavoriteProperties, this adds the A/B test header from getAbTestsHeaderValue next to
     * the member header, so saving a favourite and reading favourites go out with the same
     * experiment value.
     */
    override fun favoriteProperty(savedPropertyCreateInput: SavedPropertyCreateInput): Observable<com.apollographql.apollo.api.Response<FavoritePropertyMutation.Data>> {
        if (userStore.refreshToken.isNullOrBlank())
            return Observable.error(AuthTokenNotAvailableException())

        val memId = userStore.memberId ?: return Observable.error(NoMemberIdException())

        val mutation = FavoritePropertyMutation(savedPropertyCreateInput)
        val call = apolloClient.mutate(mutation).requestHeaders(
            RequestHeaders.builder()
                .addHeader("x-rdc-ab-tests", getAbTestsHeaderValue())
                .addHeader("x-rdc-member-id", memId)
                .build()
        )
        return Observable.defer { deferFavoriteProperty(call) }
    }

    /**
     * isCobuyerEnabled goes both into the mutation constructor and into requestHeaders. Passing
     * true therefore also adds the "get-cobuyer-saved-searches" header to this mutation.
     */
    override fun createSavedSearch(savedSearchCreateInput: SavedSearchCreateInput, isCobuyerEnabled:Boolean):
            Observable<com.apollographql.apollo.api.Response<CreateSavedSearchMutation.Data>> {

        if (userStore.refreshToken.isNullOrBlank())
            return Observable.error(AuthTokenNotAvailableException())

        val memId = userStore.memberId ?: return Observable.error(NoMemberIdException())

        val mutation = CreateSavedSearchMutation(savedSearchCreateInput, isCobuyerEnabled)
        val call = apolloClient.mutate(mutation).requestHeaders(
            requestHeaders(memId, isCobuyerEnabled)
        )

        return Observable.defer { deferCreateSavedSearch(call) }
    }

    private fun deferCreateSavedSearch(mutation: ApolloMutationCall<CreateSavedSearchMutation.Data>)
            : ObservableSource<com.apollographql.apollo.api.Response<CreateSavedSearchMutation.Data>> =
        Rx3Apollo.from(mutation.clone())

    /**
     * Mirrors favoriteProperty, with the A/B test and member headers, for the delete mutation.
     */
    override fun deleteFavoriteProperty(savedPropertyDeleteInput: SavedPropertyDeleteInput): Observable<com.apollographql.apollo.api.Response<DeleteFavoritePropertyMutation.Data>> {
        if (userStore.refreshToken.isNullOrBlank())
            return Observable.error(AuthTokenNotAvailableException())

        val memId = userStore.memberId ?: return Observable.error(NoMemberIdException())

        val mutation = DeleteFavoritePropertyMutation(savedPropertyDeleteInput)
        val call = apolloClient.mutate(mutation).requestHeaders(
            RequestHeaders.builder()
                .addHeader("x-rdc-ab-tests", getAbTestsHeaderValue())
                .addHeader("x-rdc-member-id", memId)
                .build()
        )
        return Observable.defer { deferDeleteFavoriteProperty(call) }
    }

    private fun deferDeleteFavoriteProperty(mutation: ApolloMutationCall<DeleteFavoritePropertyMutation.Data>)
            : ObservableSource<com.apollographql.apollo.api.Response<DeleteFavoritePropertyMutation.Data>> =
        Rx3Apollo.from(mutation.clone())

    /**
     * requestHeaders is called with its default, so co-buyer stays off and only the member header
     * is sent. The type comes from the mutations package, but the call goes through
     * apolloClient.query.
     */
    override fun checkIfSavedSearchExists(savedSearchExistsInput: SavedSearchExistsInput): Observable<com.apollographql.apollo.api.Response<SavedSearchExistsQuery.Data>> {
        if (userStore.refreshToken.isNullOrBlank())
            return Observable.error(AuthTokenNotAvailableException())

        val memId = userStore.memberId ?: return Observable.error(NoMemberIdException())

        val query = SavedSearchExistsQuery(savedSearchExistsInput)
        val call = apolloClient.query(query).requestHeaders(requestHeaders(memId))

        return Observable.defer { deferSavedSearchExists(call) }
    }

    private fun deferSavedSearchExists(query: ApolloQueryCall<SavedSearchExistsQuery.Data>)
            : ObservableSource<com.apollographql.apollo.api.Response<SavedSearchExistsQuery.Data>> = Rx3Apollo.from(query.clone())

    /**
     * Co-buyer is passed explicitly as false, so a saved search is removed with only the member
     * header even when the list was fetched in co-buyer mode.
     */
    override fun deleteSavedSearch(savedSearchDeleteInput: SavedSearchDeleteInput): Observable<com.apollographql.apollo.api.Response<DeleteSavedSearchMutation.Data>> {
        if (userStore.refreshToken.isNullOrBlank())
            return Observable.error(AuthTokenNotAvailableException())

        val memId = userStore.memberId ?: return Observable.error(NoMemberIdException())

        val mutation = DeleteSavedSearchMutation(savedSearchDeleteInput)
        val call = apolloClient.mutate(mutation).requestHeaders(requestHeaders(memId, false))

        return Observable.defer { deferDeleteSavedSearch(call) }
    }

    private fun deferDeleteSavedSearch(mutation: ApolloMutationCall<DeleteSavedSearchMutation.Data>)
            : ObservableSource<com.apollographql.apollo.api.Response<DeleteSavedSearchMutation.Data>> =
        Rx3Apollo.from(mutation.clone())


    /**
     * School lookups by id need a refresh token but no member id and no custom headers.
     */
    override fun getSchool(id: String): Observable<com.apollographql.apollo.api.Response<GetSchoolQuery.Data>> {
        if (userStore.refreshToken.isNullOrBlank())
            return Observable.error(AuthTokenNotAvailableException())
        val query = GetSchoolQuery.builder().id(id).build()
        val call = apolloClient.query(query)
        return Observable.defer { deferSchool(call) }
    }

    private fun deferSchool(call: ApolloQueryCall<GetSchoolQuery.Data>)
            : ObservableSource<com.apollographql.apollo.api.Response<GetSchoolQuery.Data>> = Rx3Apollo.from(call.clone())

    override fun getSchoolDistrict(id: String): Observable<com.apollographql.apollo.api.Response<GetSchoolDistrictQuery.Data>> {
        if (userStore.refreshToken.isNullOrBlank())
            return Observable.error(AuthTokenNotAvailableException())
        val query = GetSchoolDistrictQuery.builder().id(id).build()
        val call = apolloClient.query(query)
        return Observable.defer { deferSchoolDistrict(call) }
    }

    private fun deferSchoolDistrict(call: ApolloQueryCall<GetSchoolDistrictQuery.Data>)
            : ObservableSource<com.apollographql.apollo.api.Response<GetSchoolDistrictQuery.Data>> =
        Rx3Apollo.from(call.clone())


    /**
     * Builds a GeoJSON Feature whose geometry is a Point at the given location. That Feature is
     * the bounding_box for the school search, with limit 200 and offset 0, and
     * SchoolSearchByLatLongMapper turns the reply into a SchoolSearchResponse. The call is not
     * deferred.
     */
    override fun getSchoolsNearLocation(lat: BigDecimal, lon: BigDecimal): Observable<SchoolSearchResponse> {

        if (userStore.refreshToken.isNullOrBlank())
            return Observable.error(AuthTokenNotAvailableException())

        val geometry = hashMapOf<String, Any>().apply {
            this["type"] = "Point"
            // GeoJSON puts longitude before latitude. For lat 40.1 and lon -75.2, the stored
            // coordinates are [-75.2, 40.1].
            this["coordinates"] = listOf(lon, lat)
        }

        val geoJson = hashMapOf<String, Any>().apply {
            this["type"] = "Feature"
            this["geometry"] = geometry
        }

        val query = GetSchoolsQuery.builder()
            .schoolSearchQuery(
                SchoolSearchCriteria.builder().bounding_box(geoJson).build()
            )
            .limit(200)
            .offset(0)
            .build()

        return Rx3Apollo.from(apolloClient.query(query))
            .B(SchoolSearchByLatLongMapper())
    }

    /**
     * The caller's coordinates describe one ring of points as [lon, lat] pairs. The same GeoJSON
     * Feature bounds both schools and school districts, and SchoolSearchMapper.instance() converts
     * the reply.
     */
    override fun getSchoolsInBounds(coordinates: List<List<BigDecimal>>): Observable<SchoolSearchResponse> {

        if (userStore.refreshToken.isNullOrBlank())
            return Observable.error(AuthTokenNotAvailableException())

        val geometry = hashMapOf<String, Any>().apply {
            this["type"] = "Polygon"
            // A GeoJSON Polygon holds a list of rings, so the single ring is wrapped in one more
            // list. For example, [[a,b],[c,d],[e,f],[a,b]] becomes [[[a,b],[c,d],[e,f],[a,b]]].
            this["coordinates"] = listOf(coordinates)
        }

        val geoJson = hashMapOf<String, Any>().apply {
            this["type"] = "Feature"
            this["geometry"] = geometry
        }

        // Passing the same geoJson to both criteria makes schools and districts be searched over
        // exactly the same area, capped at 200 results starting from offset 0.
        val query: GetSchoolsQuery = GetSchoolsQuery.builder()
            .schoolSearchQuery(
                SchoolSearchCriteria.builder().bounding_box(geoJson).build()
            ).schoolDistrictSearchQuery(
                SchoolDistrictSearchCriteria.builder().bounding_box(geoJson).build()
            )
            .limit(200)
            .offset(0)
            .build()

        return Rx3Apollo.from(apolloClient.query(query)).B(SchoolSearchMapper.instance())
    }

    /**
     * Unhiding and hiding a listing send the same HiddenPropertyInput shape with only the member
     * header. Each builds its call now and defers a clone of it.
     */
    override fun unhideListing(hiddenPropertyInput: HiddenPropertyInput): Observable<com.apollographql.apollo.api.Response<UnHideListingMutation.Data>> {
        if (userStore.refreshToken.isNullOrBlank())
            return Observable.error(AuthTokenNotAvailableException())

        val memId = userStore.memberId ?: return Observable.error(NoMemberIdException())
        val mutation = UnHideListingMutation(hiddenPropertyInput)
        val call = apolloClient.mutate(mutation).requestHeaders(
            requestHeaders(memId, false)
        )
        return Observable.defer { deferUnHideListing(call) }
    }

    private fun deferUnHideListing(mutation: ApolloMutationCall<UnHideListingMutation.Data>)
            : ObservableSource<com.apollographql.apollo.api.Response<UnHideListingMutation.Data>> =
        Rx3Apollo.from(mutation.clone())

    override fun hideListing(hiddenPropertyInput: HiddenPropertyInput): Observable<com.apollographql.apollo.api.Response<HideListingMutation.Data>> {
        if (userStore.refreshToken.isNullOrBlank())
            return Observable.error(AuthTokenNotAvailableException())

        val memId = userStore.memberId ?: return Observable.error(NoMemberIdException())
        val mutation = HideListingMutation(hiddenPropertyInput)
        val call = apolloClient.mutate(mutation).requestHeaders(
            requestHeaders(memId, false)
        )
        return Observable.defer { deferHideListing(call) }
    }

    private fun deferHideListing(mutation: ApolloMutationCall<HideListingMutation.Data>)
            : ObservableSource<com.apollographql.apollo.api.Response<HideListingMutation.Data>> =
        Rx3Apollo.from(mutation.clone())


    /**
     * The query takes no variables. Which listings come back is decided by the member id header
     * read at call time.
     */
    override fun retrieveHiddenListings(): Observable<com.apollographql.apollo.api.Response<GetHiddenListingsQuery.Data>> {
        if (userStore.refreshToken.isNullOrBlank())
            return Observable.error(AuthTokenNotAvailableException())

        val memId = userStore.memberId ?: return Observable.error(NoMemberIdException())
        val query = GetHiddenListingsQuery.builder().build()
        val call = apolloClient.query(query).requestHeaders(
            requestHeaders(memId, false)
        )
        return Observable.defer { deferHiddenListings(call) }
    }

    /**
     * Both arguments may be null and are passed to the query builder as they are. The member
     * header is still required, so a missing member id yields NoMemberIdException before either
     * argument matters.
     */
    override fun getConnection(connectionStatus: UserConnectionStatus?, invitationToken: String?): Observable<com.apollographql.apollo.api.Response<GetConnectionQuery.Data>> {
        if (userStore.refreshToken.isNullOrBlank())
            return Observable.error(AuthTokenNotAvailableException())

        val memId = userStore.memberId ?: return Observable.error(NoMemberIdException())
        val query = GetConnectionQuery.builder().connection_status(connectionStatus).invitation_token(invitationToken).build()
        val call = apolloClient.query(query).requestHeaders(
            requestHeaders(memId, false)
        )
        return Observable.defer { deferConnection(call) }
    }

    private fun deferConnection(query: ApolloQueryCall<GetConnectionQuery.Data>)
            : ObservableSource<com.apollographql.apollo.api.Response<GetConnectionQuery.Data>> =
        Rx3Apollo.from(query.clone())

    /**
     * Unlike the other methods, a missing refresh token does not produce an error here. The caller
     * gets a stream of one empty SurroundingsCardData instead.
     */
    override fun getSurroundingsCard(propertyId: String, isRental: Boolean): Observable<SurroundingsCardData> {
        val data = SurroundingsCardData()

        if (userStore.refreshToken.isNullOrBlank())
            // The same data instance is also handed to SurroundingsCardDataConverter on the
            // network path, so both paths emit that one object.
            return Observable.just(data)

        // Flood data is requested only for non-rentals: isRental true sends enableFlood false.
        val query = GetSurroundingsCardDataQuery.builder()
            .query(propertyId)
            .enableFlood(!isRental)
            .build()

        return Rx3Apollo.from(apolloClient.query(query))
            .B(SurroundingsCardDataConverter(data, isRental))
    }

    private fun deferHiddenListings(query: ApolloQueryCall<GetHiddenListingsQuery.Data>)
            : ObservableSource<com.apollographql.apollo.api.Response<GetHiddenListingsQuery.Data>> =
        Rx3Apollo.from(query.clone())

    /**
     * Updating a connection and inviting a collaborator both use only the member header and defer
     * a clone of the mutation.
     */
    override fun updateConnection(userConnectionUpdateInput: UserConnectionUpdateInput): Observable<com.apollographql.apollo.api.Response<UpdateConnectionMutation.Data>> {
        if (userStore.refreshToken.isNullOrBlank())
            return Observable.error(AuthTokenNotAvailableException())

        val memId = userStore.memberId ?: return Observable.error(NoMemberIdException())
        val mutation = UpdateConnectionMutation(userConnectionUpdateInput)
        val call = apolloClient.mutate(mutation).requestHeaders(
            RequestHeaders.builder()
                .addHeader("x-rdc-member-id", memId)
                .build()
        )
        return Observable.defer { deferUpdateConnection(call) }
    }

    private fun deferUpdateConnection(mutation: ApolloMutationCall<UpdateConnectionMutation.Data>)
            : ObservableSource<com.apollographql.apollo.api.Response<UpdateConnectionMutation.Data>> =
        Rx3Apollo.from(mutation.clone())


    override fun inviteCollaborator(userConnectionCreateInput: UserConnectionCreateInput): Observable<com.apollographql.apollo.api.Response<InviteCollaboratorMutation.Data>> {
        if (userStore.refreshToken.isNullOrBlank())
            return Observable.error(AuthTokenNotAvailableException())

        val memId = userStore.memberId ?: return Observable.error(NoMemberIdException())
        val mutation = InviteCollaboratorMutation(userConnectionCreateInput)
        val call = apolloClient.mutate(mutation).requestHeaders(
            RequestHeaders.builder()
                .addHeader("x-rdc-member-id", memId)
                .build()
        )
        return Observable.defer { deferInviteCollaborator(call) }
    }

    /**
     * The device settings input is sent with the member header. The call is built now, and each
     * subscription runs a clone of it.
     */
    override fun sendAppIdToBraze(userNotificationDeviceSettingsInput: UserNotificationDeviceSettingsInput): Observable<com.apollographql.apollo.api.Response<SendAppIdToBrazeMutation.Data>> {
        if (userStore.refreshToken.isNullOrBlank())
            return Observable.error(AuthTokenNotAvailableException())

        val memId = userStore.memberId ?: return Observable.error(NoMemberIdException())
        val mutation = SendAppIdToBrazeMutation(userNotificationDeviceSettingsInput)
        val call = apolloClient.mutate(mutation).requestHeaders(
            RequestHeaders.builder()
                .addHeader("x-rdc-member-id", memId)
                .build()
        )
        return Observable.defer { deferSendAppIdToBraze(call) }
    }

    /**
     * Registers a device token under the current member id read from userStore, with co-buyer off.
     */
    override fun addDeviceToken(mobileNotificationTokenInput: MobileNotificationTokenInput): Observable<com.apollographql.apollo.api.Response<AddDeviceTokenMutation.Data>> {
        if (userStore.refreshToken.isNullOrBlank())
            return Observable.error(AuthTokenNotAvailableException())

        val memId = userStore.memberId ?: return Observable.error(NoMemberIdException())
        val mutation = AddDeviceTokenMutation(mobileNotificationTokenInput)
        val call = apolloClient.mutate(mutation).requestHeaders(
            requestHeaders(memId, false)
        )
        return Observable.defer { deferAddDeviceToken(call) }
    }

    private fun deferAddDeviceToken(mutation: ApolloMutationCall<AddDeviceTokenMutation.Data>)
            : ObservableSource<com.apollographql.apollo.api.Response<AddDeviceTokenMutation.Data>> =
        Rx3Apollo.from(mutation.clone())

    /**
     * Sends DeleteDeviceTokenMutation under oldMemberId, not the current userStore.memberId, so a
     * token registered to the previous member can be removed. DeleteTokenMapper.instance() reduces
     * the reply to a Boolean.
     */
    override fun updateDeviceToken(mobileNotificationTokenInput: MobileNotificationTokenInput, oldMemberId:String): Observable<Boolean> {
        if (userStore.refreshToken.isNullOrBlank())
            return Observable.error(AuthTokenNotAvailableException())

        val memberId = oldMemberId
        // A blank oldMemberId such as "" or "  " is treated like a missing member id and returns
        // NoMemberIdException.
        if(memberId.isBlank())
            return Observable.error(NoMemberIdException())

        val mutation = DeleteDeviceTokenMutation(mobileNotificationTokenInput)
        val call = apolloClient.mutate(mutation).requestHeaders(
            requestHeaders(memberId, false)
        )
        // The call is created now and given to Rx3Apollo.from directly, with no defer or clone,
        // unlike addDeviceToken.
        return Rx3Apollo.from(call).B(DeleteTokenMapper.instance())
    }

    private fun deferInviteCollaborator(mutation: ApolloMutationCall<InviteCollaboratorMutation.Data>)
            : ObservableSource<com.apollographql.apollo.api.Response<InviteCollaboratorMutation.Data>> =
        Rx3Apollo.from(mutation.clone())

    private fun deferSendAppIdToBraze(mutation: ApolloMutationCall<SendAppIdToBrazeMutation.Data>)
            : ObservableSource<com.apollographql.apollo.api.Response<SendAppIdToBrazeMutation.Data>> =
        Rx3Apollo.from(mutation.clone())

    /**
     * No member id is needed here. The request instead carries "x-referral-client-id" with the
     * referralClientId passed to the constructor.
     */
    override fun getAssignedAgent(
        email: String, phoneNumber: String
    ): Observable<com.apollographql.apollo.api.Response<GetAgentAssignedQuery.Data>> {
        if (userStore.refreshToken.isNullOrBlank())
            return Observable.error(AuthTokenNotAvailableException())

        val queryBuilder = GetAgentAssignedQuery.builder().email(email)
        // An empty phone number is left out of the query entirely, so only the email is sent. Any
        // non-empty string, even one that is all spaces, is included.
        if (phoneNumber.isNotEmpty())
            queryBuilder.phone_number(phoneNumber)

        val query: GetAgentAssignedQuery = queryBuilder.build()

        val call = apolloClient.query(query).requestHeaders(
            RequestHeaders.builder()
                .addHeader("x-referral-client-id", referralClientId)
                .build()
        )

        return Observable.defer { deferAgentAssigned(call) }
    }

    private fun deferAgentAssigned(query: ApolloQueryCall<GetAgentAssignedQuery.Data>)
            : ObservableSource<com.apollographql.apollo.api.Response<GetAgentAssignedQuery.Data>> =
        Rx3Apollo.from(query.clone())

    /**
     * This guard rejects only a null refresh token. An empty or blank token passes, unlike the
     * isNullOrBlank checks in most other methods.
     */
    override fun updateNotificationSettings(userNotificationSettingsInput: UserNotificationSettingsInput): Observable<com.apollographql.apollo.api.Response<UpdateNotificationSettingsMutation.Data>> {
        if (userStore.refreshToken == null)
            return Observable.error(AuthTokenNotAvailableException())

        val memId = userStore.memberId ?: return Observable.error(NoMemberIdException())

        val mutation = UpdateNotificationSettingsMutation(userNotificationSettingsInput)
        val call = apolloClient.mutate(mutation).requestHeaders(
            RequestHeaders.builder()
                .addHeader("x-rdc-member-id", memId)
                .build()
        )
        return Observable.defer { deferUpdateNotificationSettings(call) }
    }

    private fun deferUpdateNotificationSettings(mutation: ApolloMutationCall<UpdateNotificationSettingsMutation.Data>)
            : ObservableSource<com.apollographql.apollo.api.Response<UpdateNotificationSettingsMutation.Data>> =
        Rx3Apollo.from(mutation.clone())

    override fun updateNotificationDeviceSettings(userNotificationDeviceSettingsInput: UserNotificationDeviceSettingsInput): Observable<com.apollographql.apollo.api.Response<UpdateNotificationDeviceSettingsMutation.Data>> {
        if (userStore.refreshToken.isNullOrBlank())
            return Observable.error(AuthTokenNotAvailableException())

        val memId = userStore.memberId ?: return Observable.error(NoMemberIdException())

        val mutation = UpdateNotificationDeviceSettingsMutation(userNotificationDeviceSettingsInput)
        val call = apolloClient.mutate(mutation).requestHeaders(
            RequestHeaders.builder()
                .addHeader("x-rdc-member-id", memId)
                .build()
        )
        return Observable.defer { deferUpdateNotificationDeviceSettings(call) }
    }

    private fun deferUpdateNotificationDeviceSettings(mutation: ApolloMutationCall<UpdateNotificationDeviceSettingsMutation.Data>)
            : ObservableSource<com.apollographql.apollo.api.Response<UpdateNotificationDeviceSettingsMutation.Data>> =
        Rx3Apollo.from(mutation.clone())

    /**
     * Like updateNotificationSettings, only a null refresh token is rejected. The clientVisitorId
     * goes into the query, and the member id goes into the header.
     */
    override fun getNotificationSettings(clientVisitorId: String): Observable<com.apollographql.apollo.api.Response<GetNotificationSettingsQuery.Data>> {
        if (userStore.refreshToken == null)
            return Observable.error(AuthTokenNotAvailableException())

        val memId = userStore.memberId ?: return Observable.error(NoMemberIdException())

        val query = GetNotificationSettingsQuery(clientVisitorId)
        val call = apolloClient.query(query).requestHeaders(
            requestHeaders(memId, false)
        )
        return Observable.defer { deferNotificationSettings(call) }
    }

    private fun deferNotificationSettings(query: ApolloQueryCall<GetNotificationSettingsQuery.Data>)
            : ObservableSource<com.apollographql.apollo.api.Response<GetNotificationSettingsQuery.Data>> =
        Rx3Apollo.from(query.clone())


    /**
     * Builds the same GetPropertiesQuery as performSearchInternal, except that the caller chooses
     * the offset, which allows paging through results. Property search is switched off, with empty
     * PropertySearchCriteria, so only the home search runs.
     */
    override fun getNextSearchPage(
        homeSearchCriteria: HomeSearchCriteria,
        bucket: SearchAPIBucket,
        fetchBoundary: Boolean,
        sortList: List<SearchAPISort>,
        limit: Int,
        offset: Int,
        searchPromotionInput: SearchPromotionInput?
    ): Observable<SearchResponse> {

        if (userStore.refreshToken.isNullOrBlank())
            return Observable.error(AuthTokenNotAvailableException())

        val query = GetPropertiesQuery.builder()
            .homeSearchQuery(homeSearchCriteria)
            .propertySearchQuery(PropertySearchCriteria.builder().build())
            .includePropertySearch(false)
            .boundary(fetchBoundary)
            .limit(limit)
            .offset(offset)
            .apply {
                // Bucket and sort are mutually exclusive. An empty sortList sends the bucket, and
                // a non-empty one sends the sort list without the bucket.
                if (sortList.isEmpty())
                    this.bucket(bucket)
            }
            .apply {
                if (sortList.isNotEmpty())
                    this.sort(sortList)
            }
            .apply {
                // A promotion is sent only when it is non-null and no sort is given. With sortList
                // [priceAsc] and a promotion present, the promotion is dropped.
                if (searchPromotionInput != null && sortList.isEmpty())
                    this.searchPromotion(searchPromotionInput)
            }
            .build()

        // When response.d()?.home_search() is non-null, the data is converted with
        // toHomeSearchResponse(false, 0). The later !! cannot fail on that branch because the same
        // chain was just checked. Otherwise buildSearchErrorObservable supplies an error stream.
        return Rx3Apollo.from(apolloClient.query(query))
            .B(Function { response: com.apollographql.apollo.api.Response<GetPropertiesQuery.Data> ->
                response.d()?.home_search()?.let {
                    Observable.just(response.d()!!.toHomeSearchResponse(false, 0))
                } ?: buildSearchErrorObservable(response)
            })
    }

    /**
     * A limit of 0 asks for no listings. The call goes through performSearchInternal with no
     * promotion, so the bucket and sort rules there still apply.
     */
    override fun getSearchCount(
        homeSearchCriteria: HomeSearchCriteria,
        bucket: SearchAPIBucket,
        fetchBoundary: Boolean,
        sortList: List<SearchAPISort>
    ): Observable<SearchResponse> =
        performSearchInternal(
            homeSearchCriteria = homeSearchCriteria,
            limit = 0,
            bucket = bucket,
            fetchBoundary = fetchBoundary,
            sortList = sortList,
            searchPromotionInput = null
        )

    /**
     * Searches by explicit property ids split into four groups, capped at 200 results from offset
     * 0. IdSearchMapper.instance() converts the reply into a SearchResponse.
     */
    override fun performIdSearch(
        propertyIdSale: List<String>,
        propertyIdRent: List<String>,
        propertyIdNotForSale: List<String>,
        propertyIdBuild: List<String>,
        bucket: SearchAPIBucket,
        sortList: List<SearchAPISort>
    ): Observable<SearchResponse> {

        if (userStore.refreshToken.isNullOrBlank())
            return Observable.error(AuthTokenNotAvailableException())

        // propertyIdNotForSale is sent as the propertyIdSold variable. The bucket is always set
        // here, even when a sort list is also given, unlike the home search builders.
        val query = GetPropertiesByIdQuery.builder()
            .propertyIdSale(propertyIdSale)
            .propertyIdRent(propertyIdRent)
            .propertyIdSold(propertyIdNotForSale)
            .propertyIdBuild(propertyIdBuild)
            .limit(200)
            .offset(0)
            .bucket(bucket)
            .apply {
                if (sortList.isNotEmpty())
                    this.sort(sortList)
            }
            .build()

        return Rx3Apollo.from(apolloClient.query(query))
            .B(IdSearchMapper.instance())
    }

    /**
     * Has no token check of its own; performOffMarketSearchQuery does that check. The two corners
     * become an "envelope" boundary restricted to off-market, sold and other statuses.
     */
    override fun performOffMarketSearch(
        topLeft: LatLong,
        bottomRight: LatLong
    ): Observable<SearchResponse> {
        // Each corner becomes [longitude, latitude], top-left first. A top-left of (41.0, -74.0)
        // and a bottom-right of (40.5, -73.5) give [[-74.0, 41.0], [-73.5, 40.5]].
        val boundingBoxCoordinates = listOf(
            listOf(topLeft.longitude, topLeft.latitude),
            listOf(bottomRight.longitude, bottomRight.latitude)
        )
        val includedHomeStatuses = listOf(HomeStatus.OFF_MARKET, HomeStatus.SOLD, HomeStatus.OTHER)

        val rectangleBoundingBox = hashMapOf<String, Any>().apply {
            this["type"] = "envelope"
            this["coordinates"] = boundingBoxCoordinates
        }

        val propertySearchCriteria: PropertySearchCriteria =
            PropertySearchCriteria.builder()
                .boundary(rectangleBoundingBox)
                .status(includedHomeStatuses)
                .build()

        return performOffMarketSearchQuery(propertySearchCriteria = propertySearchCriteria)
    }


    /**
     * Sends up to 200 results from offset 0 through performSearchInternal and passes the promotion
     * on, where it is kept only when sortList is empty.
     */
    override fun performSearch(
        homeSearchCriteria: HomeSearchCriteria,
        bucket: SearchAPIBucket,
        fetchBoundary: Boolean,
        sortList: List<SearchAPISort>,
        searchPromotionInput: SearchPromotionInput?
    ): Observable<SearchResponse> =
        performSearchInternal(
            homeSearchCriteria = homeSearchCriteria,
            limit = 200,
            bucket = bucket,
            fetchBoundary = fetchBoundary,
            sortList = sortList,
            searchPromotionInput = searchPromotionInput
        )

    // Shared by performSearch and getSearchCount, which differ only in limit and promotion input
    fun performSearchInternal(
        homeSearchCriteria: HomeSearchCriteria,
        limit: Int,
        bucket: SearchAPIBucket,
        fetchBoundary: Boolean,
        sortList: List<SearchAPISort>,
        searchPromotionInput: SearchPromotionInput?
    ): Observable<SearchResponse> {
        if (userStore.refreshToken.isNullOrBlank())
            return Observable.error(AuthTokenNotAvailableException())

        // The offset is always 0 here, so performSearch and getSearchCount only ever fetch the
        // first page. getNextSearchPage covers later offsets.
        val polygonQuery: GetPropertiesQuery = GetPropertiesQuery.builder()
            .homeSearchQuery(homeSearchCriteria)
            .propertySearchQuery(PropertySearchCriteria.builder().build())
            .includePropertySearch(false)
            .boundary(fetchBoundary)
            .limit(limit)
            .offset(0)
            .apply {
                if(sortList.isEmpty())
                    this.bucket(bucket)
            }
            .apply {
                if (sortList.isNotEmpty())
                    this.sort(sortList)
            }
            .apply {
                if (searchPromotionInput != null && sortList.isEmpty())
                    this.searchPromotion(searchPromotionInput)
            }
            .build()

        // Same success check as getNextSearchPage. A reply without home_search goes to
        // buildSearchErrorFallback.
        return Rx3Apollo.from(apolloClient.query(polygonQuery))
            .B(Function { response: com.apollographql.apollo.api.Response<GetPropertiesQuery.Data> ->
                response.d()?.home_search()?.let {
                    Observable.just(response.d()!!.toHomeSearchResponse(false, 0))
                } ?: buildSearchErrorFallback(response)
            })
    }

    /**
     * Turns a reply without search results into SearchErrorStateException carrying a
     * GetPropertiesQueryLog. The log holds the operation name, the variables
     * lastRequestLoggingInterceptor holds at this moment, the current time, a text form of the
     * reply, and the flag true.
     */
    private fun buildSearchErrorObservable(response: com.apollographql.apollo.api.Response<GetPropertiesQuery.Data>)
            : Observable<SearchResponse> {
        // When response.g() is true, the text is the first entry of response.e() converted with
        // toString. If that list is null or empty, firstOrNull gives null and the text becomes
        // "null". Otherwise the text is "Not initialized".
        val dataStr = if (response.g()) {
            response.e()?.firstOrNull().toString()
        } else "Not initialized"
        val logRequest = GetPropertiesQueryLog(
            GetPropertiesQuery.OPERATION_NAME.name(),
            lastRequestLoggingInterceptor.lastVariables,
            Calendar.getInstance().time, dataStr, true
        )
        return Observable.error(SearchErrorStateException(logRequest, "No Search Results Returned"))
    }

    /**
     * Used by performSearchInternal. It builds the same log record and the same "No Search Results
     * Returned" error as buildSearchErrorObservable.
     */
    private fun buildSearchErrorFallback(response: com.apollographql.apollo.api.Response<GetPropertiesQuery.Data>)
            : Observable<SearchResponse> {
        val dataStr = if (response.g()) {
            response.e()?.firstOrNull().toString()
        } else "Not initialized"
        val logRequest = GetPropertiesQueryLog(
            GetPropertiesQuery.OPERATION_NAME.name(),
            lastRequestLoggingInterceptor.lastVariables,
            Calendar.getInstance().time, dataStr, true
        )
        return Observable.error(SearchErrorStateException(logRequest, "No Search Results Returned"))
    }

    /**
     * Runs a property search with empty HomeSearchCriteria and includePropertySearch set to true,
     * so the given PropertySearchCriteria decides the results. Up to 200 results come back from
     * offset 0, converted by OffMarketSearchMapper.instance().
     */
    open fun performOffMarketSearchQuery(propertySearchCriteria: PropertySearchCriteria): Observable<SearchResponse> {
        if (userStore.refreshToken.isNullOrBlank())
            return Observable.error(AuthTokenNotAvailableException())

        val query: GetPropertiesQuery = GetPropertiesQuery.builder()
            .homeSearchQuery(HomeSearchCriteria.builder().build())
            .propertySearchQuery(propertySearchCriteria)
            .includePropertySearch(true)
            .limit(200)
            .offset(0)
            .build()

        return Rx3Apollo.from(apolloClient.query(query))
            .B(OffMarketSearchMapper.instance())
    }

    /**
     * Builds a parser "search" URL and fetches it with the shared OkHttp client. No refresh token
     * is required, and the raw OkHttp Response is emitted.
     */
    override fun performLocationSearch(searchText: String?): Observable<Response> {
        val urlString = buildParserUrl(searchText, "search")

        return executeUrlRequest(urlString)
    }

    /**
     * Same as performLocationSearch but against the "suggest" path segment.
     */
    override fun performSuggestionSearch(searchText: String?): Observable<Response> =
        executeUrlRequest(buildParserUrl(searchText, "suggest"))

    /**
     * The request is built when this method is called, and a malformed url string fails right here
     * instead of inside the stream. The returned Observable is cold: each subscription runs
     * executeRequest again and blocks the subscribing thread until the response arrives.
     */
    fun executeUrlRequest(url: String)
            : Observable<Response> {
        val request: Request = Request.Builder()
            .l(url)
            .build()

        return Observable.create {
            return@create executeRequest(request, it)
        }
    }

    /**
     * Emits the Response and completes it. The receiver owns the Response and has to close it, or
     * its body, to release the connection, as OkHttp requires. Responses with error status codes
     * are still emitted as normal items.
     */
    private fun executeRequest(request: Request, subscriber: ObservableEmitter<Response>) {
        try {
            val response = okHttpClient.newCall(request).execute()
            subscriber.onNext(response)
            subscriber.onComplete()
        } catch (e: IOException) {
            RealtorLog.logException(e)
            subscriber.onError(e)
        }
    }


    /**
     * The host is everything after the first "//" in apiEndpoint, followed by parser/<pathSegment>
     * and fixed query parameters: limit 10, a list of area types and client_id. The final replace
     * removes every "%2F" in the whole URL, including any in the encoded input, so the input "1/2
     * Main St" is sent as "12%20Main%20St".
     */
    private fun buildParserUrl(pureAddress: String?, pathSegment: String): String =
        URL(
            Uri.Builder().apply {
                scheme("https").authority(apiEndpoint.split("//")[1])
                    .appendPath("parser")
                    .appendPath(pathSegment)
                    .appendQueryParameter("input", pureAddress)
                    .appendQueryParameter("limit", "10")
                    .appendQueryParameter(
                        "area_types",
                        "city,county,postal_code,neighborhood,address,state,school,school_district,street,university,park"
                    )
                    .appendQueryParameter("client_id", clientAppId)
            }.build().toString()
        ).toString().replace("%2F", "")

    /**
     * Returns the raw Apollo response for a commute estimate. Only the refresh token is checked,
     * and the call is created immediately without defer or clone.
     */
    override fun getCommuteTime(
        propertyId: String,
        destinationAddress: String,
        transportationType: TransportationType,
        withTraffic: Boolean
    ): Observable<com.apollographql.apollo.api.Response<GetCommuteTimeQuery.Data>> {

        if (userStore.refreshToken.isNullOrBlank())
            return Observable.error(AuthTokenNotAvailableException())

        return Rx3Apollo.from(
            apolloClient.query(
                GetCommuteTimeQuery.builder()
                    .propertyId(propertyId)
                    .destinationAddress(destinationAddress)
                    .transportationType(transportationType)
                    .withTraffic(withTraffic)
                    .build()
            )
        )
    }

    /**
     * Builds the feedback link mutation for one property, with only the member header, and defers
     * a clone of it.
     */
    override fun createFeedbackLink(
        propertyId: String
    ): Observable<com.apollographql.apollo.api.Response<GetFeedbackLinkCreateMutation.Data>> {
        if (userStore.refreshToken.isNullOrBlank())
            return Observable.error(AuthTokenNotAvailableException())

        val memId = userStore.memberId ?: return Observable.error(NoMemberIdException())
        val mutation = GetFeedbackLinkCreateMutation(propertyId)
        val call = apolloClient.mutate(mutation).requestHeaders(
            RequestHeaders.builder()
                .addHeader("x-rdc-member-id", memId)
                .build()
        )
        return Observable.defer { deferFeedbackLinkCreate(call) }
    }

    private fun deferFeedbackLinkCreate(mutation: ApolloMutationCall<GetFeedbackLinkCreateMutation.Data>)
            : ObservableSource<com.apollographql.apollo.api.Response<GetFeedbackLinkCreateMutation.Data>> =
        Rx3Apollo.from(mutation.clone())

    /**
     * A fixed experiment value sent as "x-rdc-ab-tests" by the favorites and contacted-properties
     * requests.
     */
    private fun getAbTestsHeaderValue(): String = "use_file_cabinet:variant1"

    /**
     * Every call adds the member header. Co-buyer defaults to false, so requestHeaders(id) and
     * requestHeaders(id, false) give the same single header, and true adds
     * "get-cobuyer-saved-searches: true".
     */
    private fun requestHeaders(memberId: String, isCoBuyerEnabled: Boolean = false): RequestHeaders {
        val builder = RequestHeaders.builder()
            .addHeader("x-rdc-member-id", memberId)
        if(isCoBuyerEnabled){
            builder.addHeader("get-cobuyer-saved-searches","true")
        }
        return builder.build()
    }

    /**
     * A null listingId is passed on as it is. ListingDetailMapper reduces the reply to
     * GetListingDetailQuery.Home, and only the refresh token is checked.
     */
    override fun getListingDetail(
        propertyId: String,
        listingId: String?,
        platform: CallerPlatform
    ): Observable<GetListingDetailQuery.Home> {
        if (userStore.refreshToken.isNullOrBlank())
            return Observable.error(AuthTokenNotAvailableException())

        val query = GetListingDetailQuery.builder()
            .platform(platform)
            .property_id(propertyId)
            .listing_id(listingId)
            .build()

        return Rx3Apollo.from(apolloClient.query(query))
            .B(ListingDetailMapper())
    }

    /**
     * firstOrError turns the stream into a Single that holds its first item. If the stream
     * completes without emitting, the Single fails with NoSuchElementException.
     */
    override fun getMortgageRate(postal_code: String): Single<GetMortgageRateQuery.Market?> {

        if (userStore.refreshToken.isNullOrBlank())
            return Single.error(AuthTokenNotAvailableException())

        val query = GetMortgageRateQuery.builder()
            .postal_code(postal_code)
            .build()

        return Rx3Apollo.from(apolloClient.query(query))
            .B(MortgageRateMapper.instance())
            .firstOrError()
    }

    /**
     * The source is fixed to "pdp_spot_offer", and the session id is wrapped in SpotOfferUserData.
     * The Single fails the same way as getMortgageRate when SpotOfferMapper yields nothing.
     */
    override fun getSpotOffer(propertyId: String, sessionId: String):
            Single<GetSpotOfferQuery.Data?>{

        if (userStore.refreshToken.isNullOrBlank())
            return Single.error(AuthTokenNotAvailableException())

        val spotOfferData = SpotOfferUserData
            .builder()
            .session_id(sessionId)
            .build()

        val query = GetSpotOfferQuery.builder()
            .propertId(propertyId)
            .userData(spotOfferData)
            .source("pdp_spot_offer")
            .build()

        return Rx3Apollo.from(apolloClient.query(query))
            .B(SpotOfferMapper.instance())
            .firstOrError()
    }

    /**
     * Loan, tax rate, monthly costs and the optional flags go into one calculation query.
     * MortgageCalculationMapper.instance() supplies the Loan_mortgage, and firstOrError takes the
     * first one as a Single.
     */
    override fun calculateMortgage(
        loan: LoanInput, property_tax_rate: Double,
        costs: MonthlyCostsInput, options: MortgageFlags?
    ): Single<GetMortgageCalculationQuery.Loan_mortgage?> {

        if (userStore.refreshToken.isNullOrBlank())
            return Single.error(AuthTokenNotAvailableException())

        val query = GetMortgageCalculationQuery.builder()
            .loan(loan)
            .property_tax_rate(property_tax_rate)
            .costs(costs)
            .options(options)
            .build()

        return Rx3Apollo.from(apolloClient.query(query))
            .B(MortgageCalculationMapper.instance())
            .firstOrError()
    }

    /**
     * A null input is not rejected here; it is passed to the mutation builder as it is. The member
     * header is still required.
     */
    override fun submitMovingLead(
        submitMovingLeadSubmissionInput: MovingLeadSubmissionInput?
    ): Observable<com.apollographql.apollo.api.Response<SubmitMovingLeadMutation.Data>> {
        if (userStore.refreshToken.isNullOrBlank())
            return Observable.error(AuthTokenNotAvailableException())

        val memberId = userStore.memberId ?: return Observable.error(NoMemberIdException())

        val mutation = SubmitMovingLeadMutation.builder()
            .input(submitMovingLeadSubmissionInput)
            .build()

        val call = apolloClient.mutate(mutation).requestHeaders(requestHeaders(memberId, false))
        return Observable.defer { deferSubmitMovingLead(call) }
    }

    private fun deferSubmitMovingLead(mutation: ApolloMutationCall<SubmitMovingLeadMutation.Data>)
            : ObservableSource<com.apollographql.apollo.api.Response<SubmitMovingLeadMutation.Data>> =
        Rx3Apollo.from(mutation.clone())

    /**
     * The lead input is always sent, while the YMAL part is controlled by the includeYMAL
     * variable.
     */
    override fun submitLeadYmal(submitLeadSubmissionInput: LeadSubmissionInput?, ymalInput: YMALInput?): Observable<com.apollographql.apollo.api.Response<SubmitLeadYMALMutation.Data>> {
        if (userStore.refreshToken.isNullOrBlank())
            return Observable.error(AuthTokenNotAvailableException())

        val memberId = userStore.memberId ?: return Observable.error(NoMemberIdException())

        // When ymalInput is null, a placeholder YMALInput is built so the mutation always has one.
        // includeYMAL is false in that case, so the placeholder is used only to fill the variable.
        val input = ymalInput ?: YMALInput.builder()
            .property_id("")
            .build()

        val mutation = SubmitLeadYMALMutation.builder()
            .leadSubmissionInput(submitLeadSubmissionInput)
            .ymalInput(input)
            .includeYMAL(ymalInput != null) // Only run ymal if we have an input to give
            .build()

        val call = apolloClient.mutate(mutation).requestHeaders(requestHeaders(memberId, false))
        return Observable.defer { deferSubmitLeadYmal(call) }
    }

    private fun deferSubmitLeadYmal(mutation: ApolloMutationCall<SubmitLeadYMALMutation.Data>)
            : ObservableSource<com.apollographql.apollo.api.Response<SubmitLeadYMALMutation.Data>> =
        Rx3Apollo.from(mutation.clone())

    /**
     * Like the favorites query, this sends the A/B test header next to the member header.
     */
    override fun getContactedProperties():
            Observable<com.apollographql.apollo.api.Response<GetContactedPropertiesQuery.Data>> {

        if (userStore.refreshToken.isNullOrBlank())
            return Observable.error(AuthTokenNotAvailableException())

        val memberId = userStore.memberId ?: return Observable.error(NoMemberIdException())

        val query = GetContactedPropertiesQuery()
        val call = apolloClient.query(query).requestHeaders(
            RequestHeaders.builder()
                .addHeader("x-rdc-ab-tests", getAbTestsHeaderValue())
                .addHeader("x-rdc-member-id", memberId)
                .build()
        )

        return Observable.defer { deferContactedProperties(call) }
    }

    private fun deferContactedProperties(query: ApolloQueryCall<GetContactedPropertiesQuery.Data>)
            : ObservableSource<com.apollographql.apollo.api.Response<GetContactedPropertiesQuery.Data>> =
        Rx3Apollo.from(query.clone())

    /**
     * Records a contacted property with only the member header and defers a clone of the mutation.
     */
    override fun contactProperty(contactedPropertyCreateInput: ContactedPropertyCreateInput):
            Observable<com.apollographql.apollo.api.Response<ContactPropertyMutation.Data>> {

        if (userStore.refreshToken.isNullOrBlank())
            return Observable.error(AuthTokenNotAvailableException())

        val memberId = userStore.memberId ?: return Observable.error(NoMemberIdException())

        val mutation = ContactPropertyMutation(contactedPropertyCreateInput)

        val call = apolloClient.mutate(mutation).requestHeaders(
            RequestHeaders.builder()
                .addHeader("x-rdc-member-id", memberId)
                .build()
        )

        return Observable.defer { deferContactProperty(call) }
    }

    private fun deferContactProperty(mutation: ApolloMutationCall<ContactPropertyMutation.Data>)
            : ObservableSource<com.apollographql.apollo.api.Response<ContactPropertyMutation.Data>> =
        Rx3Apollo.from(mutation.clone())

    /**
     * The reverse of contactProperty, with the same guards and header.
     */
    override fun deleteContactedProperty(contactedPropertyDeleteInput: ContactedPropertyDeleteInput):
            Observable<com.apollographql.apollo.api.Response<DeleteContactPropertyMutation.Data>> {

        if (userStore.refreshToken.isNullOrBlank())
            return Observable.error(AuthTokenNotAvailableException())

        val memberId = userStore.memberId ?: return Observable.error(NoMemberIdException())

        val mutation = DeleteContactPropertyMutation(contactedPropertyDeleteInput)
        val call = apolloClient.mutate(mutation).requestHeaders(
            RequestHeaders.builder()
                .addHeader("x-rdc-member-id", memberId)
                .build()
        )

        return Observable.defer { deferDeleteContactProperty(call) }
    }

    private fun deferDeleteContactProperty(mutation: ApolloMutationCall<DeleteContactPropertyMutation.Data>)
            : ObservableSource<com.apollographql.apollo.api.Response<DeleteContactPropertyMutation.Data>> =
        Rx3Apollo.from(mutation.clone())

    /**
     * Holds one shared IGraphQLManager for the process. The field has no synchronization and
     * starts as null.
     */
    companion object {
        private var sharedInstance: IGraphQLManager? = null

        // Replaces whatever instance was stored, including with null, which clears it. Any type
        // implementing IGraphQLManager can be stored.
        fun setInstance(value: IGraphQLManager?) {
            sharedInstance = value
        }

        // Returns null until setInstance has been called with a non-null value, so callers have to
        // handle the absent case.
        fun getInstance(): IGraphQLManager? = sharedInstance
    }
}
