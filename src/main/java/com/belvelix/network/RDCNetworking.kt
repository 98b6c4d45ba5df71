package com.belvelix.network

import com.apollographql.apollo3.api.ApolloResponse
import com.belvelix.realtor.mutations.InitiatePasswordRequestMutation
import com.belvelix.realtor.mutations.RentalsSubmitApplicationMutation
import com.belvelix.realtor.mutations.RmnZlCancelTourRequestMutation
import com.belvelix.realtor.queries.DomGeoQuery
import com.belvelix.realtor.queries.GetClaimedPropertiesQuery
import com.belvelix.realtor.queries.GetRmnTourRequestedPropertiesQuery
import com.belvelix.realtor.queries.RentalsZillowFeesAndTermsQuery
import com.belvelix.realtor.queries.frontdoor.RentalsApplicationEligibilityCheckQuery
import com.belvelix.realtor.queries.frontdoor.RentalsScheduleTourDatesGetQuery
import com.belvelix.realtor.type.InitiatePasswordRequestInput
import com.belvelix.realtor.type.RentalsApplicationSubmissionInput
import com.belvelix.realtor.type.RmnCancelTourRequestInput

/**
 * The app's network calls: GraphQL operations and REST requests, each returning the server's response.
 */
interface RDCNetworking {
    suspend fun cancelRmnTourRequest(input: RmnCancelTourRequestInput): ApolloResponse<RmnZlCancelTourRequestMutation.Data>

    suspend fun getRmnTourRequestedProperties(): ApolloResponse<GetRmnTourRequestedPropertiesQuery.Data>

    suspend fun fetchRentalsZillowFeesAndTerms(listingAlias: String?, propertyId: String?): ApolloResponse<RentalsZillowFeesAndTermsQuery.Data>

    suspend fun initiatePasswordRequest(input: InitiatePasswordRequestInput?): ApolloResponse<InitiatePasswordRequestMutation.Data>

    suspend fun submitRentalApplication(input: RentalsApplicationSubmissionInput?): ApolloResponse<RentalsSubmitApplicationMutation.Data>

    suspend fun fetchDomGeo(visitorId: String?, limit: Int?): ApolloResponse<DomGeoQuery.Data>

    suspend fun fetchRentalsApplicationEligibilityCheck(propertyId: String?): ApolloResponse<RentalsApplicationEligibilityCheckQuery.Data>

    suspend fun getRentalsApplicationEligibilityCheck(propertyId: String?): ApolloResponse<RentalsApplicationEligibilityCheckQuery.Data>

    suspend fun getRentalsScheduleTourDates(propertyId: String?): ApolloResponse<RentalsScheduleTourDatesGetQuery.Data>

    suspend fun getClaimedProperties(): ApolloResponse<GetClaimedPropertiesQuery.Data>
}
