/*
 * Claims a property through the GraphQL mutation and turns the response into a ClaimedProperty or
 * null. claimHome builds ClaimPropertyCreateInput from ClaimHomeParams and runs the network call
 * on the injected IO dispatcher. It then checks the response and maps the claimed property with
 * ClaimedPropertyMapper. Callers get null for a missing id, an unsuccessful response or a thrown
 * exception. The exception is only logged at debug level under the caller's logTag.
 */
package com.obdato.functional.claimhome.domain.usecase.internal

import com.apollographql.apollo3.exception.ApolloException
import com.belvelix.network.RDCNetworking
import com.belvelix.network.util.toOptional
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor.type.ClaimPropertyCreateInput
import com.belvelix.realtor_core.di.IoDispatcher
import com.obdato.functional.claimhome.domain.mapper.ClaimedPropertyMapper
import com.obdato.functional.claimhome.domain.model.ClaimHomeParams
import com.obdato.functional.claimhome.domain.model.ClaimedProperty
import com.obdato.functional.claimhome.domain.usecase.ClaimHomeUseCase
import java.io.IOException
import java.util.NoSuchElementException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class ClaimHomeUseCaseImpl @Inject constructor(
    private val rdcNetworkManager: RDCNetworking,
    private val claimedPropertyMapper: ClaimedPropertyMapper,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : ClaimHomeUseCase {

    override suspend fun claimHome(logTag: String, claimHomeParams: ClaimHomeParams): ClaimedProperty? {
        // Without a property id, no request is sent.
        val propertyId = claimHomeParams.propertyId ?: return null
        // Arguments are positional, so their order must match the ClaimPropertyCreateInput
        // constructor. Only propertyId is passed as a plain value; each optional field goes
        // through toOptional.
        val claimPropertyCreateInput = ClaimPropertyCreateInput(
            propertyId,
            claimHomeParams.rdcVisitorId.toOptional(),
            claimHomeParams.rdcSessionId.toOptional(),
            claimHomeParams.adobeVisitId.toOptional(),
            claimHomeParams.pageName.toOptional(),
            claimHomeParams.linkName.toOptional(),
            claimHomeParams.claimSource.toOptional()
        )

        return try {
            // Only the network call runs on the IO dispatcher. Checking and mapping the response
            // happen back in the caller's context.
            val response = withContext(ioDispatcher) {
                rdcNetworkManager.addClaimedProperty(claimPropertyCreateInput)
            }

            val addClaimedProperty = response.data?.add_claimed_property
            val claimedProperty = addClaimedProperty?.claimed_property

            // Any one of these makes the result null: GraphQL errors, no add_claimed_property
            // payload, success false, or no claimed_property. For example, success true with a
            // null claimed_property still returns null.
            when {
                response.hasErrors() ||
                addClaimedProperty == null ||
                !addClaimedProperty.success ||
                claimedProperty == null -> null
                else -> claimedPropertyMapper.fromMutation(claimedProperty)
            }
        } catch (e: ApolloException) {
            RealtorLog.d(logTag, "Error claiming home", e)
            null
        } catch (e: IOException) {
            RealtorLog.d(logTag, "Error claiming home", e)
            null
        } catch (e: NoSuchElementException) {
            RealtorLog.d(logTag, "Error claiming home", e)
            null
        } catch (e: Exception) {
            // Any exception not caught above is also logged and returned as null, so claimHome
            // does not pass exceptions to its caller.
            RealtorLog.d(logTag, "Error claiming home", e)
            null
        }
    }

    private companion object
}
